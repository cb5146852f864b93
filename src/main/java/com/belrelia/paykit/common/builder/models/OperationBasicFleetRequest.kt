package com.belrelia.paykit.common.builder.models

import com.belrelia.paykit.common.builder.ParameterValue
import java.math.BigDecimal

/**
 * Type-safe data class representing basic information for fleet operations.
 * Contains common fleet-related fields shared across fleet operations.
 *
 * @property serviceType Type of fleet service
 * @property serviceCode Code identifying the specific service
 * @property refuelFuelType Type of fuel for refueling operations
 * @property quantity Quantity of fuel/service
 * @property quantity3Decimal Quantity with 3 decimal precision
 * @property unitValue Unit price value
 * @property totalValue Total operation value
 * @property totalValueWithDiscount Total value with discount applied
 * @property newParameters Map of custom parameters using standard Parameter system
 */
data class OperationBasicFleetRequest(
    var serviceType: ServiceType? = null,
    var serviceCode: String? = null,
    var refuelFuelType: String? = null,
    var quantity: BigDecimal? = null,
    var quantity3Decimal: BigDecimal? = null,
    var unitValue: BigDecimal? = null,
    var totalValue: BigDecimal? = null,
    var totalValueWithDiscount: BigDecimal? = null,
    internal var newParameters: MutableMap<String, ParameterValue>? = null
) {
    /**
     * These keys are the field names used for this request's fields, so renaming one changes the
     * wire format expected by the receiver.
     */
    companion object {
        const val SERVICE_TYPE = "tipoServico"
        const val SERVICE_CODE = "codigoServico"
        const val REFUEL_FUEL_TYPE = "tipoAbastecimento"
        const val QUANTITY = "quantidade"
        /**
         * Kept separate from QUANTITY so the same amount can be sent with three decimal places
         * under its own key.
         */
        const val QUANTITY_3_DECIMAL = "quantidade3decimais"
        const val UNIT_VALUE = "valorUnitario"
        const val TOTAL_VALUE = "valorTotal"
        /**
         * This key is used alongside TOTAL_VALUE, so both the undiscounted and discounted totals
         * can be present in one request.
         */
        const val TOTAL_VALUE_WITH_DISCOUNT = "valorTotalComDesconto"
    }
}
