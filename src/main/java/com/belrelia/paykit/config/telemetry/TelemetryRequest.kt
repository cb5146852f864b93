/*
 * Assembles a telemetry request from a header, a data block and an activation block through a
 * fluent builder. Each add method returns the builder and either changes the current header and
 * data objects in place or replaces them. build hands over whichever objects are current at that
 * moment. Nested data fields are written with safe calls, so they take effect only when the nested
 * object exists. addDefaultInformation rebuilds the header but carries over numeroSerie and nsu,
 * so it may run before or after addSdkInfo and addTransactionData.
 */
package com.belrelia.paykit.config.telemetry

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TelemetryRequest private constructor(
    val cabecalho: TelemetryHeader,
    val dados: TelemetryData,
    val ativacao: TelemetryActivation
) {

    class Builder() {
        private var builderCabecalho = TelemetryHeader()
        private var builderData = TelemetryData()
        private var builderActivation = TelemetryActivation()

        fun addDefaultInformation(appName: String, cnpj: String?) = apply {
            // Local-time timestamp of 14 digits, from year down to second, shared by header and
            // data so both carry the same instant.
            val currentDate =
                SimpleDateFormat(
                    "yyyyMMddHHmmss",
                    Locale.getDefault()
                ).format(Date())

            val previousCabecalho = builderCabecalho
            builderCabecalho = TelemetryHeader(
                cnpj = cnpj,
                dataHora = currentDate,
                versao = "2.0.0.84r",
                automacao = appName
            ).apply {
                this.numeroSerie = previousCabecalho.numeroSerie
                this.nsu = previousCabecalho.nsu
            }

            builderData.apply {
                this.dataHora = currentDate
                this.informacoes?.versao = "2.0.0.84r"
            }
        }

        fun addSdkInfo(numeroSerie: String, sdkVersion: String) = apply {
            builderData.apply {
                this.informacoes?.versaoSdkUnico = sdkVersion
            }

            builderCabecalho.apply {
                this.numeroSerie = numeroSerie
            }
        }

        fun addRequestInformation(
            operacao: String,
            processador: String,
            status: String,
            metodo: String,
            stacktrace: String? = null
        ) = apply {
            builderData.apply {
                this.requisicao?.apply {
                    this.processador = processador
                    this.status = status
                    this.metodo = metodo
                    // A call without stacktrace sets it to null, clearing any earlier value.
                    this.stacktrace = stacktrace
                }

                this.informacoes?.operacao = operacao
            }
        }

        fun addTransactionData(
            nsu: String?,
            transactionData: MutableMap<String, String?>? = mutableMapOf()
        ) = apply {
            builderCabecalho.apply {
                this.nsu = nsu
            }

            builderData.apply {
                // Passing null explicitly clears the map, while omitting the argument stores a new
                // empty map.
                this.requisicao?.transacao = transactionData
            }
        }

        fun addActivationInfo(
            activationId: String? = null,
            paykitId: String
        ) = apply {
            builderActivation = TelemetryActivation(
                id = activationId,
                paykitId = paykitId
            )
        }

        /**
         * The data object is passed without copying, so later builder calls can still change a
         * built request's data.
         */
        fun build() = TelemetryRequest(
            cabecalho = builderCabecalho,
            dados = builderData,
            ativacao = builderActivation
        )
    }
}
