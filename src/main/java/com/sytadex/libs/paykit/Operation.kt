/*
 * Each value keys one PaykitModule bridge method and is passed to provider.get.
 */
package com.sytadex.libs.paykit

enum class Operation {

  ACTIVATE,

  CANCEL,

  CONFIRM_PENDING_TRANSACTION,

  CREDIT,

  DEBIT,

  FLEET,

  GET_TRANSACTION,

  PIX,

  PRINT,

  PRINT_LAST_RECEIPT,

  PRINT_RECEIPT,

  RETRIEVE_SDK_INFO,

  UNDO_PENDING_TRANSACTION,

  VOUCHER,
}
