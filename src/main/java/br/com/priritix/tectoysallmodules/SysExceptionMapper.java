package br.com.priritix.tectoysallmodules;

import br.com.calmeza.sys.SPSysException;
import br.com.calmeza.sys.enums.ESysReturnsSP;

import java.util.Objects;

/**
 * Turns system-module exceptions into this library's system exception, picking the code from the
 * message text.
 */
public abstract class SysExceptionMapper {

    public static SPSysException toSpSysException(Exception error) {
        ESysReturnsSP retCode;

        error.printStackTrace();

        // An exception without a message is treated as having an empty message, so it maps to
        // GENERIC_ERROR.
        if (Objects.toString(error.getMessage(), "").contains("Not Support for this device") ||
                Objects.toString(error.getMessage(), "").contains("no support")) {
            // Either "not supported" phrase means the device lacks the feature, reported as
            // METHOD_UNAVAILABLE; all else is GENERIC_ERROR.
            retCode = ESysReturnsSP.METHOD_UNAVAILABLE;
        } else {
            retCode = ESysReturnsSP.GENERIC_ERROR;
        }

        return new SPSysException(retCode);
    }
}
