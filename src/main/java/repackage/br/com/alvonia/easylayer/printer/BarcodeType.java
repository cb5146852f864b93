/*
 * Lists the barcode symbologies, each tagged with a fixed integer code from 0 to 16 in declaration
 * order, which getValue returns.
 */
package repackage.br.com.alvonia.easylayer.printer;

public enum BarcodeType {
    AZTEC(0), CODABAR(1), CODE_39(2), CODE_93(3), CODE_128(4), DATA_MATRIX(5), EAN_8(6),
    EAN_13(7), ITF(8), MAXICODE(9), PDF_417(10), QR_CODE(11),
    RSS_14(12), RSS_EXPANDED(13), UPC_A(14), UPC_E(15), UPC_EAN_EXTENSION(16);

    private int value;

    private BarcodeType(int v) {
        value = v;
    }

    public int getValue() {
        return this.value;
    }
}
