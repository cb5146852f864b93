package br.com.brariren.icc;

/**
 * Placeholder holder for two byte arrays: getters return null and setters discard their argument.
 */
public class QInfo {

    byte[] getQ1() {
        // TODO: Not implemented
        return null;
    }

    void setQ1(byte[] q1) {
        // TODO: Not implemented
    }

    byte[] getQ2() {
        // TODO: Not implemented
        return null;
    }

    void setQ2(byte[] q2) {
        // TODO: Not implemented
    }
}
