/*
 * Builds org.json objects from the two fleet request models. The unified request always writes the
 * acquirer code. It then writes each optional field only when it is non-null, and nests a details
 * object holding a services array and a refuels array built from the item lists. The basic request
 * follows the same pattern with literal keys. Both finish by merging the caller's extra
 * parameters, so those are applied after every built-in field.
 */
package com.belrelia.paykit.common.builder.models

import com.belrelia.paykit.common.builder.toJson
import org.json.JSONArray
import org.json.JSONObject

fun OperationUnifiedFleetRequest.toJson(): JSONObject {
    val json = JSONObject()

    // There is no null check here. org.json's put drops a key whose value is null, so a null
    // acquirer code leaves "codigoRede" out rather than writing a null.
    json.put(OperationUnifiedFleetRequest.ACQUIRER_CODE, acquirerCode)

    operationType?.let { json.put(OperationUnifiedFleetRequest.OPERATION_TYPE, it) }
    vehiclePlate?.let { json.put(OperationUnifiedFleetRequest.VEHICLE_PLATE, it) }
    driverId?.let { json.put(OperationUnifiedFleetRequest.DRIVER_ID, it) }
    odometer?.let { json.put(OperationUnifiedFleetRequest.ODOMETER, it) }
    hourMeter?.let { json.put(OperationUnifiedFleetRequest.HOUR_METER, it) }
    mileage?.let { json.put(OperationUnifiedFleetRequest.MILEAGE, it) }
    cpf?.let { json.put(OperationUnifiedFleetRequest.CPF, it) }
    workOrderNumber?.let { json.put(OperationUnifiedFleetRequest.WORK_ORDER_NUMBER, it) }

    employeeId?.let { json.put(OperationUnifiedFleetRequest.EMPLOYEE_ID, it) }

    hasBrPremmia?.let { json.put(OperationUnifiedFleetRequest.HAS_BR_PREMMIA, it) }

    brPremmiaEmployeeCode?.let {
        json.put(OperationUnifiedFleetRequest.BR_PREMMIA_EMPLOYEE_CODE, it)
    }

    // When details is present, both arrays are always written. An empty services or refuels list
    // yields an empty array rather than a missing key.
    details?.let { details ->
        val detailsJson = JSONObject()
        val servicesArray = JSONArray()

        details.services.forEach { item ->
            val arrayObject = JSONObject()
            arrayObject.put(OperationUnifiedFleetRequest.SERVICE_CODE, item.code)
            arrayObject.put(OperationUnifiedFleetRequest.SERVICE_QUANTITY, item.quantity)
            // This "valorTotal" key is the same string as the refuel total, which does not clash
            // because each item gets its own object.
            arrayObject.put(OperationUnifiedFleetRequest.SERVICE_TOTAL_VALUE, item.totalValue)
            servicesArray.put(arrayObject)
        }

        val refuelsArray = JSONArray()
        details.refuels.forEach { item ->
            val arrayObject = JSONObject()
            arrayObject.put(OperationUnifiedFleetRequest.REFUEL_FUEL_TYPE, item.fuelType)
            arrayObject.put(OperationUnifiedFleetRequest.REFUEL_LITERS, item.liters)
            arrayObject.put(OperationUnifiedFleetRequest.REFUEL_TOTAL_VALUE, item.totalValue)
            refuelsArray.put(arrayObject)
        }

        detailsJson.put(OperationUnifiedFleetRequest.SERVICES, servicesArray)
        detailsJson.put(OperationUnifiedFleetRequest.REFUEL, refuelsArray)
        json.put(OperationUnifiedFleetRequest.DETAILS, detailsJson)
    }

    // Extra parameters are put last, so an entry whose key equals a built-in key (for example
    // "cpf") overwrites that field. Each value is converted by its own toJson.
    newParameters?.forEach { (key, value) ->
        json.put(key, value.toJson())
    }

    return json
}

fun OperationBasicFleetRequest.toJson(): JSONObject {
    val json = JSONObject()

    serviceType?.let {
        // The service type is written as its code string, so OIL_CHANGE becomes "002" with its
        // leading zeros kept.
        json.put("tipoServico", it.number)
    }

    serviceCode?.let { json.put("codigoServico", it) }
    refuelFuelType?.let { json.put("tipoAbastecimento", it) }

    // quantity and quantity3Decimal are independent, so both keys appear when both are set.
    quantity?.let { json.put("quantidade", it) }
    quantity3Decimal?.let { json.put("quantidade3decimais", it) }
    unitValue?.let { json.put("valorUnitario", it) }
    totalValue?.let { json.put("valorTotal", it) }
    totalValueWithDiscount?.let { json.put("valorTotalComDesconto", it) }

    // These are merged last, as in the unified request, so they take precedence over the fixed
    // keys above.
    newParameters?.forEach { (key, value) ->
        json.put(key, value.toJson())
    }

    return json
}
