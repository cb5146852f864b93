package com.belrelia.paykit.common.parameter

/**
 * Option to select the type of receipt to print.
 */
enum class ReceiptType {
  /**
   * Declaration order sets ordinal values: MERCHANT is 0, CLIENT is 1.
   */
  MERCHANT,
  CLIENT
}
