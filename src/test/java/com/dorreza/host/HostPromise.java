/*
 * Records how a native module settles a promise so a test can read value or code afterwards. Every
 * reject overload funnels into the four-argument form, which keeps the message or, when that is
 * absent, the throwable's message. await drives the Robolectric main looper, because work a module
 * posts there runs only when the looper is idled.
 */
package com.dorreza.host;

import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import static org.robolectric.Shadows.shadowOf;

/** A JS promise as the host sees it: records what the module resolves or rejects. */
public class HostPromise implements Promise {
  /**
   * Set by resolve or by any reject. A later call still overwrites the recorded fields.
   */
  public boolean settled;
  public Object value;
  public String code;
  public String message;
  public Throwable error;

  /** Runs the main looper until the promise settles or the time is up; true if it settled. */
  public boolean await(long millis) {
    long end = System.currentTimeMillis() + millis;
    // Each pass idles the main looper, then sleeps 10 ms, so work posted from other threads is
    // picked up on a later pass. An interrupt ends the wait with false.
    while (!settled && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      if (!settled) {
        try { Thread.sleep(10); } catch (InterruptedException e) { return false; }
      }
    }
    return settled;
  }

  @Override public void resolve(Object value) { this.value = value; settled = true; }
  @Override public void reject(String code, String message) { reject(code, message, null, null); }
  @Override public void reject(String code, Throwable e) { reject(code, null, e, null); }
  @Override public void reject(String code, String message, Throwable e) { reject(code, message, e, null); }
  @Override public void reject(Throwable e) { reject(null, null, e, null); }
  @Override public void reject(Throwable e, WritableMap userInfo) { reject(null, null, e, userInfo); }
  /**
   * userInfo is accepted by these overloads but never stored.
   */
  @Override public void reject(String code, WritableMap userInfo) { reject(code, null, null, userInfo); }
  @Override public void reject(String code, Throwable e, WritableMap userInfo) { reject(code, null, e, userInfo); }
  @Override public void reject(String code, String message, WritableMap userInfo) { reject(code, message, null, userInfo); }
  @Override public void reject(String message) { reject(null, message, null, null); }

  @Override
  public void reject(String code, String message, Throwable e, WritableMap userInfo) {
    this.code = code;
    this.message = message != null ? message : e != null ? e.getMessage() : null;
    this.error = e;
    settled = true;
  }

  @Override
  public String toString() {
    if (!settled) return "pending";
    // A promise counts as rejected only when a code, message or error was recorded, so a reject
    // with all of them null prints as resolved null.
    return code == null && message == null && error == null
        ? "resolved " + Host.toJson(value) : "rejected " + code + ": " + message;
  }
}
