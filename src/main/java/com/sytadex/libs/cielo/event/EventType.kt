package com.sytadex.libs.cielo.event

/**
 * The type of SDK callback
 */
enum class EventType {
  /**
   * These are the callback kinds that events can be queued under.
   */
  CANCEL,
  ERROR,
  LOG,
  ORDERS,
  PAYMENT,
  PRINT,
  PRODUCTS
}
