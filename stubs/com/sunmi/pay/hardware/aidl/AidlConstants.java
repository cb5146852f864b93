// Stand-in for the SUNMI terminal SDK (not served by any registry): the card type codes of the card reader.
package com.sunmi.pay.hardware.aidl;

public class AidlConstants {
    public enum CardType {
        MAGNETIC(1), IC(2), NFC(4), MIFARE(8), SAM1(16), SAM2(32), SAM3(64), SLE4442(128), SLE4428(256), AT88SC1608(512);

        private final int value;

        CardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
