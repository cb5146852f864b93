/*
 * Sends log messages to SLF4J when its classes can be loaded, and to Android's Log otherwise. One
 * static flag is shared by every instance and by the static log methods. The first
 * NoClassDefFoundError from LoggerFactory clears it, and no lookup is tried after that. An
 * instance keeps the SLF4J logger it got when it was built, while the static log methods look one
 * up on every call.
 */
package br.com.alvonia;

import android.util.Log;

import java.nio.charset.Charset;

import org.slf4j.LoggerFactory;

public class Logger {
  /**
   * Cleared once and never set back to true; while it is false, the constructor and log skip the
   * LoggerFactory call.
   */
  private static boolean slf4jAvailable = true;
  private String tag = "";
  private org.slf4j.Logger slf4jLogger;

  private Logger(String tag) {
    this.tag = tag;
    slf4jLogger = null;
    if(slf4jAvailable == false) return;

    try {
      slf4jLogger = LoggerFactory.getLogger(tag);
    } catch (java.lang.NoClassDefFoundError e) {
      // slf4jLogger stays null, so every method of this instance takes the Android Log branch.
      slf4jAvailable = false;
    }

  }

  /**
   * Each pass searches from the start for the first {} and replaces it with String.valueOf of the
   * next argument. Extra arguments are dropped and leftover placeholders stay: "a {} b {}" with
   * (1) gives "a 1 b {}", and with (1, 2, 3) gives "a 1 b 2".
   */
  private String substitutePlaceholders(String message, Object... args) {
    StringBuffer msg = new StringBuffer(message);
    int size = args.length;
    for(int i=0; i < size; i++) {
      Object arg = args[i];
      int startIndexToReplace = msg.indexOf("{}");
      if(startIndexToReplace >= 0) {
        msg.replace(startIndexToReplace, startIndexToReplace+2, String.valueOf(arg));
      }
    }
    return msg.toString();
  }

  /**
   * Builds a new instance on each call; nothing is cached per tag.
   */
  public static Logger getLogger(String tag) {
    return new Logger(tag);
  }

  public static void log(int priority, String tag, String msg) {
    org.slf4j.Logger logger = null;

    if(slf4jAvailable == true) {
      try {
        logger = LoggerFactory.getLogger(tag);
      } catch (java.lang.NoClassDefFoundError e) {
        slf4jAvailable = false;
        logger = null;
      }
    }

    if(logger == null) {
      // VERBOSE, DEBUG and any unknown priority all go out at debug level, and the SLF4J branch
      // below uses the same mapping.
      switch(priority) {
        case android.util.Log.INFO:
          android.util.Log.i(tag, msg);
          break;
        case android.util.Log.WARN:
          android.util.Log.w(tag, msg);
          break;
        case android.util.Log.ERROR:
          android.util.Log.e(tag, msg);
          break;
        case android.util.Log.VERBOSE:
        case android.util.Log.DEBUG:
        default:
          android.util.Log.d(tag, msg);
          break;
      }
    }
    else {
      switch(priority) {
        case android.util.Log.INFO:
          logger.info(msg);
          break;
        case android.util.Log.WARN:
          logger.warn(msg);
          break;
        case android.util.Log.ERROR:
          logger.error(msg);
          break;
        case android.util.Log.VERBOSE:
        case android.util.Log.DEBUG:
        default:
          logger.debug(msg);
          break;
      }
    }
  }

  /**
   * Decodes both arrays as UTF-8, then hands them to the String overload.
   */
  public static void log(int priority, byte[] byteTag, byte[] byteMsg) {
    final String tag = new String(byteTag, Charset.forName("UTF-8"));
    final String msg = new String(byteMsg, Charset.forName("UTF-8"));
    log(priority, tag, msg);
  }

  // Debug output is discarded.
  public void debug(String message) {
  }

  public void debug(String message, Object... args) {
  }

  public void error(String message) {
    if(slf4jLogger != null)
      slf4jLogger.error(message);
    else
      Log.e(tag, message);
  }

  /**
   * With SLF4J the arguments are substituted by SLF4J itself; without it, substitutePlaceholders
   * does it here.
   */
  public void error(String message, Object... args) {
    if(slf4jLogger != null)
      slf4jLogger.error(message, args);
    else
      Log.e(tag, substitutePlaceholders(message, args));
  }

  public void error(String message, Throwable throwableBErtec) {
    if(slf4jLogger != null)
      slf4jLogger.error(message, throwableBErtec);
    else {
      Log.e(tag, message);
      // Log.e does not get the throwable in this branch; its stack trace goes to standard error
      // instead.
      throwableBErtec.printStackTrace();
    }
  }

  public void info(String message) {
    if(slf4jLogger != null)
      slf4jLogger.info(message);
    else
      Log.i(tag, message);
  }

  public void info(String message, Object... args) {
    if(slf4jLogger != null)
      slf4jLogger.info(message, args);
    else
      Log.i(tag, substitutePlaceholders(message, args));
  }

  public void warn(String message) {
    if(slf4jLogger != null)
      slf4jLogger.warn(message);
    else
      Log.w(tag, message);
  }

  public void warn(String message, Object... args) {
    if(slf4jLogger != null)
      slf4jLogger.warn(message, args);
    else
      Log.w(tag, substitutePlaceholders(message, args));
  }
}
