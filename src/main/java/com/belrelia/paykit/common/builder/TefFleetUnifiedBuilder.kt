package com.belrelia.paykit.common.builder

import com.belrelia.paykit.common.builder.models.OperationDetails
import com.belrelia.paykit.common.builder.models.OperationUnifiedFleetRequest
import com.belrelia.paykit.common.builder.models.RefuelItem
import com.belrelia.paykit.common.builder.models.ServiceItem
import com.belrelia.paykit.common.builder.models.toJson
import org.json.JSONException
import org.json.JSONObject

/**
 * Builder for creating unified fleet operation requests.
 */
class TefFleetUnifiedBuilder : JSONObjectBuilder {
    /**
     * Every setter mutates this single request, so one builder instance holds one request and a
     * second build() returns the accumulated state.
     */
    private val operationUnifiedFleetRequest = OperationUnifiedFleetRequest()

    /**
     * Sets the acquirer code
     */
    fun setAcquirerCode(acquirerCode: Int) = apply {
        operationUnifiedFleetRequest.acquirerCode = acquirerCode
    }

    /**
     * Sets the operation type
     */
    fun setOperationType(operationType: Int) = apply {
        operationUnifiedFleetRequest.operationType = operationType
    }
    /**
     * Sets the vehicle plate
     */
    fun setVehiclePlate(vehiclePlate: String) = apply {
        operationUnifiedFleetRequest.vehiclePlate = vehiclePlate
    }

    /**
     * Sets the driver ID
     */
    fun setDriverId(driverId: String) = apply {
        operationUnifiedFleetRequest.driverId = driverId
    }

    /**
     * Sets the odometer reading
     */
    fun setOdometer(odometer: Int) = apply {
        operationUnifiedFleetRequest.odometer = odometer
    }

    /**
     * Sets the hour meter reading
     */
    fun setHourMeter(hourMeter: Int) = apply {
        operationUnifiedFleetRequest.hourMeter = hourMeter
    }

    /**
     * Sets the mileage
     */
    fun setMileage(mileage: Int) = apply {
        operationUnifiedFleetRequest.mileage = mileage
    }

    /**
     * Sets the CPF
     */
    fun setCpf(cpf: String) = apply {
        operationUnifiedFleetRequest.cpf = cpf
    }

    /**
     * Sets the work order number
     */
    fun setWorkOrderNumber(workOrderNumber: String) = apply {
        operationUnifiedFleetRequest.workOrderNumber = workOrderNumber
    }

    /**
     * Sets the employee ID
     */
    fun setEmployeeId(employeeId: String) = apply {
        operationUnifiedFleetRequest.employeeId = employeeId
    }

    /**
     * Sets whether the transaction has BR Premmia
     */
    fun setHasBrPremmia(hasBrPremmia: Boolean) = apply {
        operationUnifiedFleetRequest.hasBrPremmia = hasBrPremmia
    }

    /**
     * Sets the BR Premmia employee code
     */
    fun setBrPremmiaEmployeeCode(brPremmiaEmployeeCode: String) = apply {
        operationUnifiedFleetRequest.brPremmiaEmployeeCode = brPremmiaEmployeeCode
    }

    /**
     * Adds a service item
     */
    fun addServiceItem(service: ServiceItem) = apply {
        // The details container is created lazily, so a request with no items keeps details null
        // rather than carrying two empty lists.
        if (operationUnifiedFleetRequest.details == null) {
            operationUnifiedFleetRequest.details = OperationDetails()
        }
        // Items are appended, never replaced; calling this twice with the same item stores it
        // twice.
        operationUnifiedFleetRequest.details?.services?.add(service)
    }

    /**
     * Adds a refuel item
     */
    fun addRefuelItem(refuel: RefuelItem) = apply {
        if (operationUnifiedFleetRequest.details == null) {
            operationUnifiedFleetRequest.details = OperationDetails()
        }
        operationUnifiedFleetRequest.details?.refuels?.add(refuel)
    }

    /**
     * Adds multiple service items to the existing list
     */
    fun setServiceItems(serviceList: List<ServiceItem>) = apply {
        if (operationUnifiedFleetRequest.details == null) {
            operationUnifiedFleetRequest.details = OperationDetails()
        }
        // Despite the name, this appends to any items already added rather than replacing them; an
        // empty list leaves details created but empty.
        operationUnifiedFleetRequest.details?.services?.addAll(serviceList)
    }

    /**
     * Adds multiple refuel items to the existing list
     */
    fun setRefuelItems(refuelList: List<RefuelItem>) = apply {
        if (operationUnifiedFleetRequest.details == null) {
            operationUnifiedFleetRequest.details = OperationDetails()
        }
        // Like setServiceItems, this appends; call it once per batch to avoid duplicating refuel
        // entries.
        operationUnifiedFleetRequest.details?.refuels?.addAll(refuelList)
    }
    /**
     * Sets a custom parameter using the standard Parameter system.
     * An existing value for the same key is replaced.
     *
     * @param key The parameter key
     * @param value The parameter value wrapped in ParameterValue
     * @return This builder instance for method chaining
     */
    override fun setParameter(key: String, value: ParameterValue) = apply {
        // The map is created only on first use, so requests without custom parameters keep
        // newParameters null.
        if (operationUnifiedFleetRequest.newParameters == null) {
            operationUnifiedFleetRequest.newParameters = mutableMapOf()
        }
        // Putting a key that already exists overwrites the earlier value, giving last-write-wins
        // semantics.
        operationUnifiedFleetRequest.newParameters?.put(key, value)
    }

    /**
     * Validation hook run before building; currently performs no checks.
     */
    fun validate() {
    }

    /**
     * Builds the final request object after validation.
     * Uses type-safe models internally, serialization only happens at this step.
     *
     * @return The constructed JSONObject ready to be sent to TEF
     */
    @Throws(JSONException::class)
    override fun build(): JSONObject {
        // Validate before building
        validate()

        // Build using type-safe models then serialize
        return operationUnifiedFleetRequest.toJson()
    }
}
