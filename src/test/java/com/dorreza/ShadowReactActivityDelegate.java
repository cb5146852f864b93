/*
 * Replaces ReactActivityDelegate.loadApp with an empty body, so MainActivity starts under
 * Robolectric without a React surface. MainActivityTest turns it on through its Config.
 */
package com.dorreza;

import com.facebook.react.ReactActivityDelegate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part for an activity: there is no JS bundle to load here, so the React surface is not started. */
@Implements(ReactActivityDelegate.class)
public class ShadowReactActivityDelegate {
  @Implementation
  protected void loadApp(String appKey) {}
}
