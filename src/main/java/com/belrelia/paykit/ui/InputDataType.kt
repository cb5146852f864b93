/*
 * Lists the kinds of input data: amounts, text, numbers, card fields and dates.
 */
package com.belrelia.paykit.ui

enum class InputDataType {
  AMOUNT,
  AMOUNT_DECIMALS,
  TEXT,
  NUMBER,
  CARD_NUMBER,
  CARD_DATE,
  CARD_SECURITY_CODE,
  DATE,
}
