/*
 * Holds the result returned by IKMS.CapturePINBlock, storing the given list reference as it is.
 */
package br.com.alvonia.gedi.structs;

import java.util.List;

/**
 * The result of a PIN capture: the PIN blocks built.
 */
public class GEDI_KMS_st_CapturePINBlockInfo {
    public List<GEDI_KMS_st_PINBlock> astPB;

    public GEDI_KMS_st_CapturePINBlockInfo(List<GEDI_KMS_st_PINBlock> astPB) {
        this.astPB = astPB;
    }
}
