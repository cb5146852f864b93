package br.com.brariren.icc;

/**
 * Every accessor here is a placeholder: getters return null or 0 and setters discard their
 * argument, so no APDU field survives a set.
 */
public class ApduSendInfo {

    byte[] getCommand() {
        // TODO: Not implemented
        return null;
    }

    void setCommand(byte[] command) {
        // TODO: Not implemented
    }

    int getLc() {
        // TODO: Not implemented
        return 0;
    }

    void setLc(int lc) {
        // TODO: Not implemented
    }

    byte[] getDataIn() {
        // TODO: Not implemented
        return null;
    }

    void setDataIn(byte[] dataIn) {
        // TODO: Not implemented
    }

    int getLe() {
        // TODO: Not implemented
        return 0;
    }

    void setLe(int le) {
        // TODO: Not implemented
    }

}
