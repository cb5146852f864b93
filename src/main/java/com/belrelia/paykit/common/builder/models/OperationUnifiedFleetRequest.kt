/*
 * Mutable holder for a unified fleet operation request, plus the JSON key names its serializer
 * writes. Every field defaults to null, so callers can fill it piecemeal. The toJson extension in
 * OperationFleetRequest.kt reads these fields together with the constants below.
 */
package com.belrelia.paykit.common.builder.models

import com.belrelia.paykit.common.builder.ParameterValue

/**
 * Only non-null fields reach the JSON output, and newParameters carries extra keys merged in after
 * the fixed ones.
 */
data class OperationUnifiedFleetRequest(
    var acquirerCode: Int? = null,
    var operationType: Int? = null,
    var vehiclePlate: String? = null,
    var driverId: String? = null,
    var odometer: Int? = null,
    var hourMeter: Int? = null,
    var mileage: Int? = null,
    var cpf: String? = null,
    var workOrderNumber: String? = null,
    var employeeId: String? = null,
    var hasBrPremmia: Boolean? = null,
    var brPremmiaEmployeeCode: String? = null,
    var details: OperationDetails? = null,
    internal var newParameters: MutableMap<String, ParameterValue>? = null
) {
    /**
     * These keys are shared by the serializer for top-level fields and for the nested service and
     * refuel item objects.
     */
    companion object {
        internal const val ACQUIRER_CODE = "codigoRede"
        internal const val OPERATION_TYPE = "tipoOperacao"
        internal const val VEHICLE_PLATE = "placaVeiculo"
        internal const val DRIVER_ID = "matriculaCondutor"
        internal const val ODOMETER = "odometro"
        internal const val HOUR_METER = "horimetro"
        internal const val MILEAGE = "quilometragem"
        internal const val CPF = "cpf"
        internal const val WORK_ORDER_NUMBER = "numOrdemServico"
        internal const val EMPLOYEE_ID = "registroFuncionario"
        internal const val HAS_BR_PREMMIA = "brPremmia"
        internal const val BR_PREMMIA_EMPLOYEE_CODE = "brPreemiaCodFunc"
        internal const val DETAILS = "detalhes"
        internal const val SERVICES = "servicos"
        internal const val SERVICE_CODE = "codigo"
        internal const val SERVICE_QUANTITY = "quantidade"
        internal const val SERVICE_TOTAL_VALUE = "valorTotal"
        internal const val REFUEL = "abastecimentos"
        internal const val REFUEL_FUEL_TYPE = "combustivel"
        internal const val REFUEL_LITERS = "litros"
        internal const val REFUEL_TOTAL_VALUE = "valorTotal"
    }
}
