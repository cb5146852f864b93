/*
 * Holds the log tag used by every Log call, plus date-pattern strings.
 */
package com.sytadex.libs.paykit

object Constants {

  const val LOG_TAG = "ReactPaykit"

  const val NATIVE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSZ"
  const val JS_DATE_FORMAT = "YYYY-MM-DD HH:mm:ss.SSSZZ"
}
