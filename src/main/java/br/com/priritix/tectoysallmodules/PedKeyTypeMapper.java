/*
 * Both static helpers report problems only through SPPedException. They separate input this code
 * recognises but does not support (UNAVAILABLE_PARAMETER) from input it does not recognise
 * (INVALID_PARAMETER).
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.SPPedException;
import br.com.calmeza.ped.enums.EPedReturnsSP;

import sunmi.paylib.adapter.bean.EPedKeyTypeSP;

/**
 * Converts key types from the calmeza enum to the sunmi enum and checks numeric ranges for PED
 * calls.
 */
public abstract class PedKeyTypeMapper {

    /**
     * The parameter is the calmeza enum, written fully qualified because the sunmi enum of the
     * same simple name is imported. The result is the sunmi constant with the matching name. A
     * null argument makes the switch throw NullPointerException.
     */
    public static EPedKeyTypeSP convertKeyType(br.com.calmeza.ped.enums.EPedKeyTypeSP ePedKeyTypeSP) throws SPPedException {
        EPedKeyTypeSP keyType;
        switch (ePedKeyTypeSP) {
            case TPK:
                keyType = EPedKeyTypeSP.TPK;
                break;
            case TAK:
                keyType = EPedKeyTypeSP.TAK;
                break;
            case TMK:
                keyType = EPedKeyTypeSP.TMK;
                break;
            case TDK:
                keyType = EPedKeyTypeSP.TDK;
                break;
            case TIK:
                keyType = EPedKeyTypeSP.TIK;
                break;
            case TLK:
                keyType = EPedKeyTypeSP.TLK;
                break;
            case TAESK:
                keyType = EPedKeyTypeSP.TAESK;
                break;
            case AES_TMK:
                keyType = EPedKeyTypeSP.AES_TMK;
                break;
            // The SM4 and SM2 key types have no sunmi counterpart in this mapping, so they fail
            // with UNAVAILABLE_PARAMETER rather than INVALID_PARAMETER.
            case SM4_TAK:
            case SM4_TMK:
            case SM4_TPK:
            case SM4_TDK:
            case SM2_PVT_KEY:
            case SM2_PUB_KEY:
                throw new SPPedException(EPedReturnsSP.UNAVAILABLE_PARAMETER);
            case AES_TAK:
                keyType = EPedKeyTypeSP.AES_TAK;
                break;
            case AES_TIK:
                keyType = EPedKeyTypeSP.AES_TIK;
                break;
            case AES_TLK:
                keyType = EPedKeyTypeSP.AES_TLK;
                break;
            case PPAD_TPK:
                keyType = EPedKeyTypeSP.PPAD_TPK;
                break;
            case AES_TPK:
                keyType = EPedKeyTypeSP.AES_TPK;
                break;
            case AES_TCHDK:
                keyType = EPedKeyTypeSP.AES_TCHDK;
                break;
            // Any calmeza constant not listed above ends here with INVALID_PARAMETER.
            default:
                throw new SPPedException(EPedReturnsSP.INVALID_PARAMETER);

        }
        return keyType;
    }

    /**
     * Both bounds are inclusive: with min 1 and max 10, the values 1 and 10 pass while 0 and 11
     * throw UNAVAILABLE_PARAMETER. If min is greater than max, every value throws.
     */
    public static void checkParameterRange(int parameter, int min, int max) throws SPPedException {
        if (parameter < min || parameter > max) {
            throw new SPPedException(EPedReturnsSP.UNAVAILABLE_PARAMETER);
        }
    }
}
