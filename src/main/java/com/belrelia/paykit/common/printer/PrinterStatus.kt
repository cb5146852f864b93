/*
 * Maps the Calmeza SDK's EPrinterReturnsSP values one-to-one onto a local enum that carries a
 * numeric code and a Portuguese message. The printer wrappers format these as "Status: code -
 * message" in PrintResult, and isError decides PrintResult.success.
 */
package com.belrelia.paykit.common.printer

import br.com.calmeza.printer.enums.EPrinterReturnsSP

/**
 * Codes are not unique, since NORMALLY and SUCCESS both use 0, so a lookup by code alone cannot
 * tell them apart. The constants are also not declared in code order.
 */
enum class PrinterStatus(val code: Int, val message: String) {
    NORMALLY(0, "Impressora funcionando normalmente"),
    WITHOUT_PAPER(-1, "Impressora sem papel"),
    VOLTAGE_TO_LOW(-2, "Voltagem muito baixa"),
    NO_PRINTER_DETECTED(-3, "Nenhuma impressora detectada"),
    OVERHEATED(-4, "Impressora superaquecida"),
    CUT_JAM_ERROR(-5, "Erro de atolamento no cortador"),
    PREPARING_PRINTER(-6, "Preparando impressora"),
    PRINTING_UNFINISHED(-10, "A última impressão não foi concluída"),
    ABNORMAL_COMMUNICATION(-11, "Comunicação anormal com a impressora"),
    NO_PRINTER_BLACK_MARK(-16, "Marca preta não detectada"),
    CUTTER_RECOVERED(-17, "Cortador recuperado"),
    OPEN_THE_LID(-18, "Abra a tampa"),
    ERROR_DATA_PACKAGE_TOO_LONG(-19, "Pacote de dados muito longo"),
    FONT_ERROR(-20, "Biblioteca de fontes não instalada"),
    FORMAT_PRINT_ERROR(-21, "Erro no formato do pacote de impressão"),
    BUSY_PRINTER(-12, "Impressora ocupada"),
    /**
     * VeroPrinterWrapper reports every listener error as GENERIC_ERROR, whatever code the device
     * gives.
     */
    GENERIC_ERROR(-99, "Algo está errado com o módulo"),
    SERVICE_UNAVAILABLE(-50, "Serviço indisponível"),
    METHOD_UNAVAILABLE(-98, "Método indisponível"),
    INVALID_PARAMETER(-100, "Parâmetro inválido"),
    UNAVAILABLE_PARAMETER(-101, "Parâmetro indisponível"),
    NO_PERMISSION(-102, "Sem permissão para a operação"),
    DEPRECATED(-103, "Método/parâmetro obsoleto"),
    SUCCESS(0, "Tarefa concluída com sucesso");

    /**
     * Only SUCCESS and NORMALLY count as non-errors. Every other constant, including
     * PREPARING_PRINTER and CUTTER_RECOVERED, makes isError true, so a print reporting them yields
     * success = false.
     */
    val isError: Boolean
        get() = this != SUCCESS && this != NORMALLY

    companion object {
        /**
         * Matches by constant rather than by code, so the two code-0 values stay distinct. The
         * when has no else branch, so it must name every EPrinterReturnsSP constant, and a
         * constant added to the SDK stops compilation until it is mapped here.
         */
        fun fromEPrinterStatus(status: EPrinterReturnsSP): PrinterStatus {
            return when (status) {
                EPrinterReturnsSP.NORMALLY -> NORMALLY
                EPrinterReturnsSP.WITHOUT_PAPER -> WITHOUT_PAPER
                EPrinterReturnsSP.VOLTAGE_TO_LOW -> VOLTAGE_TO_LOW
                EPrinterReturnsSP.NO_PRINTER_DETECTED -> NO_PRINTER_DETECTED
                EPrinterReturnsSP.OVERHEATED -> OVERHEATED
                EPrinterReturnsSP.CUT_JAM_ERROR -> CUT_JAM_ERROR
                EPrinterReturnsSP.PREPARING_PRINTER -> PREPARING_PRINTER
                EPrinterReturnsSP.PRINTING_UNFINISHED -> PRINTING_UNFINISHED
                EPrinterReturnsSP.ABNORMAL_COMMUNICATION -> ABNORMAL_COMMUNICATION
                EPrinterReturnsSP.NO_PRINTER_BLACK_MARK -> NO_PRINTER_BLACK_MARK
                EPrinterReturnsSP.CUTTER_RECOVERED -> CUTTER_RECOVERED
                EPrinterReturnsSP.OPEN_THE_LID -> OPEN_THE_LID
                EPrinterReturnsSP.ERROR_DATA_PACKAGE_TOO_LONG -> ERROR_DATA_PACKAGE_TOO_LONG
                EPrinterReturnsSP.FONT_ERROR -> FONT_ERROR
                EPrinterReturnsSP.FORMAT_PRINT_ERROR -> FORMAT_PRINT_ERROR
                EPrinterReturnsSP.BUSY_PRINTER -> BUSY_PRINTER
                EPrinterReturnsSP.GENERIC_ERROR -> GENERIC_ERROR
                EPrinterReturnsSP.SERVICE_UNAVAILABLE -> SERVICE_UNAVAILABLE
                EPrinterReturnsSP.METHOD_UNAVAILABLE -> METHOD_UNAVAILABLE
                EPrinterReturnsSP.INVALID_PARAMETER -> INVALID_PARAMETER
                EPrinterReturnsSP.UNAVAILABLE_PARAMETER -> UNAVAILABLE_PARAMETER
                EPrinterReturnsSP.NO_PERMISSION -> NO_PERMISSION
                EPrinterReturnsSP.DEPRECATED -> DEPRECATED
                EPrinterReturnsSP.SUCCESS -> SUCCESS
            }
        }
    }

}
