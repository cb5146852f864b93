/*
 * Lists the states a transaction query result can report.
 */
package com.belrelia.paykit.common

enum class TransactionStatus {
    PENDING,
    APPROVED,
    CANCELLED,
    ERROR,
    DECLINED
}
