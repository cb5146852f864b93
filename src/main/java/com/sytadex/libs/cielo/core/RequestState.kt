/*
 * Shared flags for the current request, which reset clears together.
 */
package com.sytadex.libs.cielo.core

object RequestState {
  var isInitialized = false
  var isDataReceived = false

  fun reset() {
    isInitialized = false
    isDataReceived = false
  }
}
