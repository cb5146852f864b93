/*
 * Groups integer result codes for the printer, integer cipher-mode codes for the Ped operations,
 * and string operation codes under ApKey.
 */
package com.dorvafen.spiralis;

/**
 * Constants for the SDK. Defines some return values and some mapping values.
 */
public class Constant {

    /**
     * Printer result codes
     */
    public static class Printer {
        /**
         * Zero means success, and each failure is a distinct negative value.
         */
        public static final int SUCCESS = 0;
        public static final int FAIL = -1;
        public static final int BUSY = -2;
        public static final int PAPER_LACK = -3;
        public static final int OTHER_ERROR = -4;
    }

    public static class Ped {

        /**
         * Even codes decrypt and the next odd code encrypts in the same mode, for example
         * DECRYPT_CBC is 2 and ENCRYPT_CBC is 3.
         */
        public static final int DECRYPT_ECB = 0;
        public static final int ENCRYPT_ECB = 1;
        public static final int DECRYPT_CBC = 2;
        public static final int ENCRYPT_CBC = 3;
        public static final int DECRYPT_OFB = 4;
        public static final int ENCRYPT_OFB = 5;
        public static final int DECRYPT_CFB8 = 6;
        public static final int ENCRYPT_CFB8 = 7;
    }

    public final class ApKey {
         public final static String KEY_WRITE = "1001";
         public final static String KEY_READ = "1003";
         public final static String KEY_CLEAR = "1005";
    }

}
