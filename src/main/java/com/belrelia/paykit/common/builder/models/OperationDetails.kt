package com.belrelia.paykit.common.builder.models

/**
 * Type-safe data class containing fleet operation details.
 * Groups service and refuel items into a structured container.
 *
 * @property services List of service items performed during the operation
 * @property refuels List of refuel items dispensed during the operation
 */
data class OperationDetails(
    val services: MutableList<ServiceItem> = mutableListOf(),
    val refuels: MutableList<RefuelItem> = mutableListOf()
)
