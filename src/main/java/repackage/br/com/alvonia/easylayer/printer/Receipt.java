/*
 * Holds the data drawn onto a printed receipt: shop and customer identification, payment strings,
 * free text, barcode and QR images, and the item lines. Each field starts with sample content or
 * null and is read and written only through its getter and setter, with no validation or
 * computation. Xml.generateBitmapByViewID reads all fields except cardNumber to fill one inflated
 * layout, so a Receipt should be fully populated before that call.
 */
package repackage.br.com.alvonia.easylayer.printer;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.List;

/**
 * Each getter returns the stored reference and each setter replaces it, with null allowed
 * everywhere.
 */
public class Receipt {

    /**
     * Null until set. The three image fields below also default to null and are handed to
     * ImageViews unchanged.
     */
    private Bitmap logoReceiptHead = null;
    private String nameFantasy = "Loja Exemplo";
    /**
     * Null by default, like observText and numberSat. Xml passes these straight to setText.
     */
    private String reasonSocial = null;
    private String adressRef = "Rua das Flores, 100 - Centro, Cidade/UF";
    private String cpfCnpjLocal = "00.123.400/0000-90";
    private String paymentType = "Debito";
    /**
     * cardNumber has a getter and setter but is not placed on the layout by Xml.
     */
    private String cardNumber = "0234002435";
    private String IENumber = "IE Number";
    /**
     * The default begins with a space, which is displayed as part of the text. The accessors keep
     * the IMNumer spelling.
     */
    private String IMNumer = " IM Number";
    private String numberExtract = "Extrato No. 0002";
    private String headCoupon = "Cumpom Fiscal Eletrônico - Sat";
    private String nameUser = "Maria";
    private String cpfCnpjUser = "011000120-45";
    /**
     * Amounts are plain strings displayed as given. The defaults mix comma and dot decimals, and
     * nothing derives the change from the total and the amount paid.
     */
    private String valueTotal = "50,00";
    private String valuePay = "100.00";
    private String valueReturn = "45,00";
    private String observText = null;
    private String numberSat = null;
    private String dateHour = "22/06/2022 - 08:30: 37";
    private String codeNumber1 = "9999 9999 9999 9999 8888 7780";
    private String codeNumber2 = "9999 9999 9999 9999 9999";
    private Bitmap imageCodebar1 = null;
    private Bitmap imageCodebar2 = null;
    private Bitmap imageQrCode = null;
    /**
     * Arrays.asList gives fixed-size lists, so any add throws UnsupportedOperationException.
     * Callers must replace the list through the setter instead.
     */
    private List<String> listItens = Arrays.asList("01 000000023 Desodorante ");
    /**
     * Paired by index with listItens: row i shows listItens[i] beside listValueItens[i], and the
     * row count comes from listItens.
     */
    private List<String> listValueItens = Arrays.asList("7.00");

    public Bitmap getLogoReceiptHead() {
        return logoReceiptHead;
    }

    public void setLogoReceiptHead(Bitmap logoReceiptHead) {
        this.logoReceiptHead = logoReceiptHead;
    }

    public String getNameFantasy() {
        return nameFantasy;
    }

    public void setNameFantasy(String nameFantasy) {
        this.nameFantasy = nameFantasy;
    }

    public String getReasonSocial() {
        return reasonSocial;
    }

    public void setReasonSocial(String reasonSocial) {
        this.reasonSocial = reasonSocial;
    }

    public String getAdressRef() {
        return adressRef;
    }

    public void setAdressRef(String adressRef) {
        this.adressRef = adressRef;
    }

    public String getCpfCnpjLocal() {
        return cpfCnpjLocal;
    }

    public void setCpfCnpjLocal(String cpfCnpjLocal) {
        this.cpfCnpjLocal = cpfCnpjLocal;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getIENumber() {
        return IENumber;
    }

    public void setIENumber(String IENumber) {
        this.IENumber = IENumber;
    }

    public String getIMNumer() {
        return IMNumer;
    }

    public void setIMNumer(String IMNumer) {
        this.IMNumer = IMNumer;
    }

    public String getNumberExtract() {
        return numberExtract;
    }

    public void setNumberExtract(String numberExtract) {
        this.numberExtract = numberExtract;
    }

    public String getHeadCoupon() {
        return headCoupon;
    }

    public void setHeadCoupon(String headCoupon) {
        this.headCoupon = headCoupon;
    }

    public String getNameUser() {
        return nameUser;
    }

    public void setNameUser(String nameUser) {
        this.nameUser = nameUser;
    }

    public String getCpfCnpjUser() {
        return cpfCnpjUser;
    }

    public void setCpfCnpjUser(String cpfCnpjUser) {
        this.cpfCnpjUser = cpfCnpjUser;
    }

    public String getValueTotal() {
        return valueTotal;
    }

    public void setValueTotal(String valueTotal) {
        this.valueTotal = valueTotal;
    }

    public String getValuePay() {
        return valuePay;
    }

    public void setValuePay(String valuePay) {
        this.valuePay = valuePay;
    }

    public String getValueReturn() {
        return valueReturn;
    }

    public void setValueReturn(String valueReturn) {
        this.valueReturn = valueReturn;
    }

    public String getObservText() {
        return observText;
    }

    public void setObservText(String observText) {
        this.observText = observText;
    }

    public String getNumberSat() {
        return numberSat;
    }

    public void setNumberSat(String numberSat) {
        this.numberSat = numberSat;
    }

    public String getDateHour() {
        return dateHour;
    }

    public void setDateHour(String dateHour) {
        this.dateHour = dateHour;
    }

    /**
     * The two code numbers are shown as text under their barcode images. Nothing checks that the
     * text and the image agree.
     */
    public String getCodeNumber1() {
        return codeNumber1;
    }

    public void setCodeNumber1(String codeNumber1) {
        this.codeNumber1 = codeNumber1;
    }

    public String getCodeNumber2() {
        return codeNumber2;
    }

    public void setCodeNumber2(String codeNumber2) {
        this.codeNumber2 = codeNumber2;
    }

    public Bitmap getImageCodebar1() {
        return imageCodebar1;
    }

    public void setImageCodebar1(Bitmap imageCodebar1) {
        this.imageCodebar1 = imageCodebar1;
    }

    public Bitmap getImageCodebar2() {
        return imageCodebar2;
    }

    public void setImageCodebar2(Bitmap imageCodebar2) {
        this.imageCodebar2 = imageCodebar2;
    }

    public Bitmap getImageQrCode() {
        return imageQrCode;
    }

    public void setImageQrCode(Bitmap imageQrCode) {
        this.imageQrCode = imageQrCode;
    }

    public List<String> getListItens() {
        return listItens;
    }

    /**
     * The list is stored by reference, so later changes by the caller show up in the next
     * rendering.
     */
    public void setListItens(List<String> listItens) {
        this.listItens = listItens;
    }

    public List<String> getListValueItens() {
        return listValueItens;
    }

    /**
     * Must hold at least as many entries as listItens, or binding a row in Xml's adapter throws
     * IndexOutOfBoundsException.
     */
    public void setListValueItens(List<String> listValueItens) {
        this.listValueItens = listValueItens;
    }
}
