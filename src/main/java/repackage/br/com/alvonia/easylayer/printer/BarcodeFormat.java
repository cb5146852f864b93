/*
 * Holds the settings for one printed barcode: its symbology, a size that defaults to HALF_PAPER,
 * and a white-space amount that defaults to 0. The constructors that take a size reject pairing
 * PDF_417 with SMALL by throwing a PrinterException. The setters run no such check.
 */
package repackage.br.com.alvonia.easylayer.printer;

public class BarcodeFormat {
    private BarcodeType barCodeType;
    private Size size = Size.HALF_PAPER;
    /**
     * Set only by the three-argument constructor or setWhiteSpace, and no range is checked.
     */
    private int whiteSpace;

    public enum Size {SMALL, HALF_PAPER, FULL_PAPER}

    public BarcodeFormat(BarcodeType barCode) {
        this.barCodeType = barCode;
    }

    public BarcodeFormat(BarcodeType barCode, Size size) throws PrinterException  {
        // Compares numeric codes, and only PDF_417 has 10. A null barCode or size throws
        // NullPointerException here.
        if (barCode.getValue() == BarcodeType.PDF_417.getValue() && size.equals(Size.SMALL)) {
            throw new PrinterException("Tamanho inválido (SMALL) para o BarCode selecionado.");
        } else {
            this.barCodeType = barCode;
            this.size = size;
        }
    }

    public BarcodeFormat(BarcodeType barCode, Size size, int whiteSpace) throws PrinterException  {
        if (barCode.getValue() == BarcodeType.PDF_417.getValue() && size.equals(Size.SMALL)) {
            throw new PrinterException("Tamanho inválido (SMALL) para o BarCode selecionado.");
        } else {
            this.barCodeType = barCode;
            this.size = size;
            this.whiteSpace = whiteSpace;

        }
    }

    public BarcodeType getBarCodeType() {
        return barCodeType;
    }

    public void setBarCodeType(BarcodeType barCodeType) {
        this.barCodeType = barCodeType;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public int getWhiteSpace() {
        return whiteSpace;
    }

    public void setWhiteSpace(int whiteSpace) {
        this.whiteSpace = whiteSpace;
    }
}
