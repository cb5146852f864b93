/*
 * Fixed set of four financial types a payment can take.
 */
package com.belrelia.paykit.common.parameter;

public enum FinancialType {

    ONE_INSTALMENT,
    ISSUER,
    MERCHANT,
    PRE_DATED

}
