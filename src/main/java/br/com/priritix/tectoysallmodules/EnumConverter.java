/*
 * Converts between the SP-suffixed PED types used by callers and the dal entity types. Three
 * methods map an SP enum to the dal enum one constant at a time, one copies a DUKPTResult into an
 * SPDUKPTResult, and one turns a numeric PED return code into an EPedReturnsSP constant. The
 * methods keep no state of their own, so they can be called in any order. Each mapping is an
 * explicit name-to-name switch rather than a valueOf lookup, so a constant added on either side
 * has no mapping until a case for it is written here.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.SPDUKPTResult;
import br.com.calmeza.ped.enums.EAlgorithmTypeSP;
import br.com.calmeza.ped.enums.ECheckModeSP;
import br.com.calmeza.ped.enums.EPedKeyTypeSP;
import br.com.calmeza.ped.enums.EPedReturnsSP;

import com.pax.dal.entity.DUKPTResult;
import com.pax.dal.entity.EAlgorithmType;
import com.pax.dal.entity.ECheckMode;
import com.pax.dal.entity.EPedKeyType;

/**
 * Declaring the class abstract stops direct instantiation; every member is static and is called
 * through the class name.
 */
public abstract class EnumConverter {

    /**
     * Switching on a null argument throws NullPointerException before any case is tested, so
     * callers must pass a non-null mode; this holds for every enum switch in this class.
     */
    public static ECheckMode toCheckMode(ECheckModeSP sp) {
        switch (sp) {
            case KCV_ENCRYPT_0:       return ECheckMode.KCV_ENCRYPT_0;
            case KCV_SM4_ENCRYPT_0:   return ECheckMode.KCV_SM4_ENCRYPT_0;
            case KCV_MAC_INPUT_DATA:  return ECheckMode.KCV_MAC_INPUT_DATA;
            case KCV_ENCRYPT_FIX_DATA:return ECheckMode.KCV_ENCRYPT_FIX_DATA;
            case KCV_NONE:            return ECheckMode.KCV_NONE;
            // Any ECheckModeSP constant not listed above returns null instead of throwing, so
            // callers that pass the result to the device must check for null themselves.
            default:                  return null;
        }
    }

    /**
     * Maps each listed key type by identical name, so for example AES_TPK becomes
     * EPedKeyType.AES_TPK; the plain, AES, SM4 and SM2 families are all handled by the same flat
     * switch.
     */
    public static EPedKeyType toPedKeyType(EPedKeyTypeSP sp) {
        switch (sp) {
            case TMK:       return EPedKeyType.TMK;
            case AES_TAK:   return EPedKeyType.AES_TAK;
            case TAK:       return EPedKeyType.TAK;
            case TDK:       return EPedKeyType.TDK;
            case TIK:       return EPedKeyType.TIK;
            case TLK:       return EPedKeyType.TLK;
            case TPK:       return EPedKeyType.TPK;
            case TAESK:     return EPedKeyType.TAESK;
            case AES_TIK:   return EPedKeyType.AES_TIK;
            case AES_TMK:   return EPedKeyType.AES_TMK;
            case AES_TPK:   return EPedKeyType.AES_TPK;
            case SM4_TAK:   return EPedKeyType.SM4_TAK;
            case SM4_TDK:   return EPedKeyType.SM4_TDK;
            case SM4_TMK:   return EPedKeyType.SM4_TMK;
            case SM4_TPK:   return EPedKeyType.SM4_TPK;
            case PPAD_TPK:  return EPedKeyType.PPAD_TPK;
            case AES_TCHDK: return EPedKeyType.AES_TCHDK;
            case SM2_PUB_KEY: return EPedKeyType.SM2_PUB_KEY;
            case SM2_PVT_KEY: return EPedKeyType.SM2_PVT_KEY;
            // An unlisted key type returns null, and a null argument throws NullPointerException.
            default:        return null;
        }
    }

    /**
     * Unlike the enum methods, this method tolerates null: a null result gives back null instead
     * of an empty SPDUKPTResult.
     */
    public static SPDUKPTResult toDukptResultSP(DUKPTResult result) {
        if (result == null) return null;
        SPDUKPTResult spResult = new SPDUKPTResult();
        // Only the result and KSN values are carried over, through the getters and setters; the
        // new object gets nothing else from the source.
        spResult.setResultSP(result.getResult());
        spResult.setKsnSP(result.getKsn());
        return spResult;
    }

    /**
     * Converts the eight algorithm constants listed here, covering the TDEA, AES and HMAC sizes,
     * by identical name.
     */
    public static EAlgorithmType toAlgorithmType(EAlgorithmTypeSP sp) {
        switch (sp) {
            case _2TDEA_:     return EAlgorithmType._2TDEA_;
            case _3TDEA_:     return EAlgorithmType._3TDEA_;
            case _AES128_:    return EAlgorithmType._AES128_;
            case _AES192_:    return EAlgorithmType._AES192_;
            case _AES256_:    return EAlgorithmType._AES256_;
            case _HMAC128_:   return EAlgorithmType._HMAC128_;
            case _HMAC192_:   return EAlgorithmType._HMAC192_;
            case _HMAC256_:   return EAlgorithmType._HMAC256_;
            // Any other EAlgorithmTypeSP constant gives null, which the caller must handle.
            default:          return null;
        }
    }

    /**
     * Maps a raw integer return code to its named constant by exact value; there is no range
     * arithmetic, so each supported code needs its own case. For example, 4 returns
     * PED_ERR_CHECK_KEY_FAIL, while 20 has no case and falls through to GENERIC_ERROR.
     */
    public static EPedReturnsSP toPedReturnsSP(int pedReturn) {
        switch (pedReturn) {
            // Codes from 1 to 94 form the first block; 0 and negative values have no case here, so
            // they also end up as GENERIC_ERROR.
            case 1: return EPedReturnsSP.PED_ERR_NO_KEY;
            case 2: return EPedReturnsSP.PED_ERR_KEY_IDX;
            case 3: return EPedReturnsSP.PED_ERR_DERIVE;
            case 4: return EPedReturnsSP.PED_ERR_CHECK_KEY_FAIL;
            case 5: return EPedReturnsSP.PED_ERR_INPUT_CANCEL;
            case 6: return EPedReturnsSP.PED_ERR_WAIT_INTERVAL;
            case 7: return EPedReturnsSP.PED_ERR_CHECK_MODE;
            case 8: return EPedReturnsSP.PED_ERR_NO_RIGHT_USE;
            case 9: return EPedReturnsSP.PED_ERR_KEY_TYPE;
            case 10: return EPedReturnsSP.PED_ERR_EXPLEN;
            case 11: return EPedReturnsSP.PED_ERR_DST_KEY_IDX;
            case 12: return EPedReturnsSP.PED_ERR_SRC_KEY_IDX;
            case 13: return EPedReturnsSP.PED_ERR_KEY_LEN;
            case 14: return EPedReturnsSP.PED_ERR_INPUT_TIMEOUT;
            case 15: return EPedReturnsSP.PED_ERR_NO_ICC;
            case 16: return EPedReturnsSP.PED_ERR_ICC_NO_INIT;
            case 17: return EPedReturnsSP.PED_ERR_GROUP_IDX;
            case 18: return EPedReturnsSP.PED_ERR_PARAM_PTR_NULL;
            case 19: return EPedReturnsSP.PED_ERR_LOCKED;
            // No case exists for 20, so that value yields GENERIC_ERROR.
            case 21: return EPedReturnsSP.PED_ERR_NO_MORE_BUF;
            case 22: return EPedReturnsSP.PED_ERR_NEED_ADMIN;
            case 23: return EPedReturnsSP.PED_ERR_DUKPT_OVERFLOW;
            case 24: return EPedReturnsSP.PED_ERR_KCV_CHECK_FAIL;
            case 25: return EPedReturnsSP.PED_ERR_SRC_KEY_TYPE;
            case 26: return EPedReturnsSP.PED_ERR_UNSPT_CMD;
            case 27: return EPedReturnsSP.PED_ERR_COMM;
            case 28: return EPedReturnsSP.PED_ERR_NO_UAPUK;
            case 29: return EPedReturnsSP.PED_ERR_ADMIN;
            case 30: return EPedReturnsSP.PED_ERR_DOWNLOAD_INACTIVE;
            case 31: return EPedReturnsSP.PED_ERR_KCV_ODD_CHECK_FAIL;
            case 32: return EPedReturnsSP.PED_ERR_DATA_RW_FAIL;
            case 33: return EPedReturnsSP.PED_ERR_ICC_CMD;
            case 34: return EPedReturnsSP.PED_ERR_INPUT_CLEAR;
            case 35: return EPedReturnsSP.PED_ERR_NO_FREE_FLASH;
            case 36: return EPedReturnsSP.PED_ERR_DUKPT_NEED_INC_KSN;
            case 37: return EPedReturnsSP.PED_ERR_KCV_MODE;
            case 38: return EPedReturnsSP.PED_ERR_DUKPT_NO_KCV;
            case 39: return EPedReturnsSP.PED_ERR_PIN_BYPASS_BY_FUN_KEY;
            case 40: return EPedReturnsSP.PED_ERR_MAC;
            case 41: return EPedReturnsSP.PED_ERR_CRC;
            case 42: return EPedReturnsSP.PED_ERR_EX_A_LEN;
            case 43: return EPedReturnsSP.PED_ERR_EX_A_INVALID_INDEX;
            case 44: return EPedReturnsSP.PED_ERR_EX_A_INVALID_MODE;
            case 45: return EPedReturnsSP.PED_ERR_EX_A_COORDONATE;
            case 46: return EPedReturnsSP.PED_ERR_EX_A_INPUT_LEN;
            case 47: return EPedReturnsSP.PED_ERR_EX_A_SUSPEND;
            case 48: return EPedReturnsSP.PED_ERR_EX_A_TIMEOUT;
            case 49: return EPedReturnsSP.PED_ERR_EX_A_NOT_CONSISTENT;
            case 50: return EPedReturnsSP.PED_ERR_EX_A_NOT_EXIST;
            case 51: return EPedReturnsSP.PED_ERR_EX_A_MEMERY;
            case 52: return EPedReturnsSP.PED_ERR_EX_A_ODD_CHECK;
            case 53: return EPedReturnsSP.PED_ERR_EX_A_TMK;
            case 54: return EPedReturnsSP.PED_ERR_EX_A_MAC2;
            case 55: return EPedReturnsSP.PED_ERR_EX_A_TIME_INTERVAL;
            case 56: return EPedReturnsSP.PED_ERR_EX_A_KEY;
            case 57: return EPedReturnsSP.PED_ERR_EX_A_DUKPT_FULL;
            case 58: return EPedReturnsSP.PED_ERR_EX_A_APP_NO;
            case 59: return EPedReturnsSP.PED_ERR_EX_A_KEY_CHECK;
            case 60: return EPedReturnsSP.PED_ERR_EX_A_BDK_LEN;
            case 61: return EPedReturnsSP.PED_ERR_EX_A_KSN_LEN;
            case 62: return EPedReturnsSP.PED_ERR_EX_A_NO_EXIST;
            case 63: return EPedReturnsSP.PED_ERR_EX_A_CANCEL;
            case 64: return EPedReturnsSP.PED_ERR_EX_A_LOCK;
            case 65: return EPedReturnsSP.PED_ERR_EX_A_UNLOCK;
            case 66: return EPedReturnsSP.PED_ERR_EX_A_CMD;
            case 67: return EPedReturnsSP.PED_ERR_EX_A_TXK;
            case 68: return EPedReturnsSP.PED_ERR_EX_A_WKEY_LEN;
            case 69: return EPedReturnsSP.PED_ERR_EX_A_MAC_CIPHER_FLAG;
            case 70: return EPedReturnsSP.PED_ERR_EX_A_CLEAR_CANCEL;
            case 71: return EPedReturnsSP.PED_ERR_EX_A_OTHER;
            case 72: return EPedReturnsSP.PED_ERR_EX_A_COMM;
            case 73: return EPedReturnsSP.PED_ERR_EX_A_LRC;
            case 74: return EPedReturnsSP.PED_ERR_EX_A_NOT_SUPPORT;
            case 75: return EPedReturnsSP.TRSYS_RET_BUF_TOO_SMALL;
            case 76: return EPedReturnsSP.TRSYS_RET_CERT_FORMAT_ERR;
            case 77: return EPedReturnsSP.TRSYS_RET_ERROR;
            case 78: return EPedReturnsSP.TRSYS_RET_KCV_CHECK_FAIL;
            case 79: return EPedReturnsSP.TRSYS_RET_KCV_MODE_ERR;
            case 80: return EPedReturnsSP.TRSYS_RET_KEY_PRESENT;
            case 81: return EPedReturnsSP.TRSYS_RET_NO_RSA_CERT;
            case 82: return EPedReturnsSP.TRSYS_RET_NO_RSA_KEY;
            case 83: return EPedReturnsSP.TRSYS_RET_PARAM_INVALID;
            case 84: return EPedReturnsSP.TRSYS_RET_RSA_PADDING_ERROR;
            case 85: return EPedReturnsSP.TRSYS_RET_TAMPERED;
            case 86: return EPedReturnsSP.TRSYS_RET_VERIFY_KEY_FAIL;
            case 87: return EPedReturnsSP.PED_ERR_NO_PIN_INPUT;
            case 88: return EPedReturnsSP.PED_ERR_ALLOCATE_FIND;
            case 89: return EPedReturnsSP.PED_ERR_ALLOCATE_PREALLOCATE;
            case 90: return EPedReturnsSP.PED_ERR_ALLOCATE_SET_ALLOCATED;
            case 91: return EPedReturnsSP.PED_ERR_ALLOCATE_DEALLOCATE;
            case 92: return EPedReturnsSP.PED_ERR_ALLOCATE_GET_SLOT_ALLOCATOR_LOCK;
            case 93: return EPedReturnsSP.PED_ERR_ALLOCATE_RELEASE_SLOT_ALLOCATOR_LOCK;
            case 94: return EPedReturnsSP.PED_ERR_ALLOCATE_LOGICAL_ALLOCATED;

            // Values 95 to 97 have no case, so they also yield GENERIC_ERROR; this second block
            // runs from 98 to 102.
            case 98: return EPedReturnsSP.INVALID_PARAMETER;
            case 99: return EPedReturnsSP.CONN_ERR;
            case 100: return EPedReturnsSP.METHOD_UNAVAILABLE;
            case 101: return EPedReturnsSP.NO_PERMISSION;
            case 102: return EPedReturnsSP.DISABLED_ERR;

            // The third block runs from 200 to 213; codes 103 to 199 and anything above 213 have
            // no case.
            case 200: return EPedReturnsSP.PED_ERR_EX_C_LEN;
            case 201: return EPedReturnsSP.PED_ERR_EX_C_INVALID_INDEX;
            case 202: return EPedReturnsSP.PED_ERR_EX_C_SUSPEND;
            case 203: return EPedReturnsSP.PED_ERR_EX_C_INVALID_ARG;
            case 204: return EPedReturnsSP.PED_ERR_EX_C_KEY;
            case 205: return EPedReturnsSP.PED_ERR_EX_C_KSN_LEN;
            case 206: return EPedReturnsSP.PED_ERR_EX_C_WKEY_LEN;
            case 207: return EPedReturnsSP.PED_ERR_EX_C_INPUT_LEN;
            case 208: return EPedReturnsSP.PED_ERR_EX_C_INVALID_RESP;
            case 209: return EPedReturnsSP.PED_ERR_EX_C_COMM;
            case 210: return EPedReturnsSP.PED_ERR_EX_C_TIMEOUT;
            case 211: return EPedReturnsSP.PED_ERR_EX_C_LRC;
            case 212: return EPedReturnsSP.PED_ERR_EX_C_NOT_SUPPORT;
            case 213: return EPedReturnsSP.PED_ERR_EX_C_OTHER;
        }

        // Every unmatched code, whether it falls in a gap, is zero or negative, or lies beyond the
        // last block, reaches this line. So unlike the enum converters, this method never returns
        // null and never throws, and a new code added on the device side shows up as GENERIC_ERROR
        // until a case for it is added.
        return EPedReturnsSP.GENERIC_ERROR;
    }
}
