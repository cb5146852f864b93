/*
 * Converts an int result code from the base SDK into an EBaseReturnsSP constant with a single
 * switch. Eleven codes have their own constant, and every other value, including 0, falls to
 * GENERIC_ERROR.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.base.enums.EBaseReturnsSP;

public abstract class BaseReturnMapper {

    /**
     * Método de conversão do código int (resposta SDK) para o módulo {@link EBaseReturnsSP}
     * @param result Resposta SDK
     * @return {@link EBaseReturnsSP}
     */
    public static EBaseReturnsSP toBaseReturns(int result) {
        // The hex cases are plain int literals, so negative SDK codes match them: 0xFFFFFFFF
        // equals -1, 0xFFFFFFFC equals -4 and 0xFFFFFF9C equals -100. Only 1 is a positive case.
        switch (result) {
            case 0x1:
                return EBaseReturnsSP.SERVICE_UNAVAILABLE;

            case 0xFFFFFFFF:
                return EBaseReturnsSP.BASE_ERR_FILE_SIG;

            case 0xFFFFFFFE:
                return EBaseReturnsSP.BASE_ERR_FILE_NO_EXIST;

            case 0xFFFFFFFC:
                return EBaseReturnsSP.BASE_ERR_COMM_TIME_OUT;

            case 0xFFFFFFF4:
                return EBaseReturnsSP.INVALID_PARAMETER;

            case 0xFFFFFFF8:
                return EBaseReturnsSP.BASE_ERR_READ_FILE;

            case 0xFFFFFFF9:
                return EBaseReturnsSP.BASE_ERR_WRITE_FILE;

            case 0xFFFFFF9D:
                return EBaseReturnsSP.BASE_ERR_GET_CFG;

            case 0xFFFFFFFA:
                return EBaseReturnsSP.BASE_ERR_FILE_TYPE;

            case 0xFFFFFFF2:
                return EBaseReturnsSP.BASE_ERR_FILE_TOO_BIG;

            case 0xFFFFFF9C:
                return EBaseReturnsSP.BASE_ERR_NOT_SUPPORT_CFG_KEY;

            default:
                return EBaseReturnsSP.GENERIC_ERROR;
        }
    }
}
