/*
 * Fills one mutable OperationBasicFleetRequest through chained setters, each returning this
 * builder via apply. Extra key-value pairs go into a map on the same request that is created on
 * first use. build first checks the required fields, where require throws IllegalArgumentException
 * with the first failing message. It then converts the request with the toJson extension from
 * models. Because the request is shared across calls, a later setter overwrites an earlier value,
 * and every build reflects all calls made so far.
 */
package com.belrelia.paykit.common.builder

import com.belrelia.paykit.common.builder.models.OperationBasicFleetRequest
import com.belrelia.paykit.common.builder.models.ServiceType
import com.belrelia.paykit.common.builder.models.toJson
import org.json.JSONObject
import java.math.BigDecimal

class TefFleetBasicBuilder : JSONObjectBuilder {
    private val operationBasicFleetRequest = OperationBasicFleetRequest()

    fun setServiceType(serviceType: ServiceType) = apply {
        operationBasicFleetRequest.serviceType = serviceType
    }

    fun serviceCode(serviceCode: String) = apply {
        operationBasicFleetRequest.serviceCode = serviceCode
    }

    fun setRefuelFuelType(refuelFuelType: String) = apply {
        operationBasicFleetRequest.refuelFuelType = refuelFuelType
    }

    fun setQuantity(quantity: BigDecimal) = apply {
        operationBasicFleetRequest.quantity = quantity
    }

    fun setQuantity3Decimal(quantity: BigDecimal) = apply {
        operationBasicFleetRequest.quantity3Decimal = quantity
    }

    fun setUnitValue(unitValue: BigDecimal) = apply {
        operationBasicFleetRequest.unitValue = unitValue
    }

    fun setTotalValue(totalValue: BigDecimal) = apply {
        operationBasicFleetRequest.totalValue = totalValue
    }

    fun setTotalValueWithDiscount(totalValueWithDiscount: BigDecimal) = apply {
        operationBasicFleetRequest.totalValueWithDiscount = totalValueWithDiscount
    }

    /**
     * The map is created only on first use, so newParameters stays null when no extra parameter is
     * set. A repeated key replaces the earlier value. The declared return type is the interface,
     * so calls chained after this one see only setParameter and build.
     */
    override fun setParameter(key: String, value: ParameterValue): JSONObjectBuilder = apply {
        if(operationBasicFleetRequest.newParameters == null){
            operationBasicFleetRequest.newParameters = mutableMapOf()
        }
        operationBasicFleetRequest.newParameters?.put(key, value)
    }

    override fun build(): JSONObject {
        validate()
        return operationBasicFleetRequest.toJson()
    }

    /**
     * serviceCode, refuelFuelType and quantity3Decimal are not checked, so build accepts them when
     * they are null.
     */
    private fun validate() {
        require(operationBasicFleetRequest.serviceType != null) {
            "Tipo do Serviço não pode ser nulo"
        }

        require(operationBasicFleetRequest.quantity != null) {
            "Quantidade não pode ser nulo"
        }

        require(operationBasicFleetRequest.unitValue != null) {
            "Valor Unitário não pode ser nulo"
        }

        require(operationBasicFleetRequest.totalValue != null) {
            "Valor Total não pode ser nulo"
        }

        require(operationBasicFleetRequest.totalValueWithDiscount != null) {
            "Valor Total com Desconto não pode ser nulo"
        }
    }
}
