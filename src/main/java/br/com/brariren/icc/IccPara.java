package br.com.brariren.icc;

/**
 * Every accessor is a placeholder: getters return null or 0 and setters discard their argument.
 */
public class IccPara {

    byte[] getReserved() {
        // TODO: Not implemented
        return null;
    }

    void setReserved(byte[] reserved){
        // TODO: Not implemented
    }

    byte getApdu_format_w() {
        // TODO: Not implemented
        return 0;
    }

    void setApdu_format_w(byte apdu_format_w){
        // TODO: Not implemented
    }

    byte getApdu_format_val() {
        // TODO: Not implemented
        return 0;
    }

    void setApdu_format_val(byte apdu_format_val){
        // TODO: Not implemented
    }
}
