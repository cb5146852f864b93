/*
 * Replaces UIManagerHelper's dispatcher lookup under Robolectric, so every event a view dispatches
 * lands in the static dispatched list, whatever context or tag is passed. Callers clear the list
 * before use, since it is shared across the JVM.
 */
package com.sytadex.camera;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The host's part for views: without a JS surface there is no UI manager, so the events views dispatch are recorded here. */
@Implements(UIManagerHelper.class)
public class ShadowUIManagerHelper {
  /**
   * Static and never cleared by this class, so callers must clear it before counting.
   */
  public static final List<Event<?>> dispatched = new ArrayList<>();

  @Implementation
  protected static EventDispatcher getEventDispatcherForReactTag(ReactContext context, int reactTag) {
    // A new proxy is made for each lookup; only dispatchEvent records anything, and every other
    // method returns null.
    return (EventDispatcher) Proxy.newProxyInstance(EventDispatcher.class.getClassLoader(), new Class<?>[] {EventDispatcher.class}, (proxy, m, a) -> {
      if (m.getName().equals("dispatchEvent")) dispatched.add((Event<?>) a[0]);
      return null;
    });
  }
}
