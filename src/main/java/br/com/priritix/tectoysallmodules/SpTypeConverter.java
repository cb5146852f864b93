package br.com.priritix.tectoysallmodules;

import br.com.calmeza.ped.SPDUKPTResult;

import com.dorvafen.spiralis.commmanager.enums.EUartPortSP;
import com.dorvafen.spiralis.ped.enums.ECheckModeSP;

/**
 * Classe utilitária que reúne métodos de adaptação de tipos relacionados a segurança e SPI.
 */
public abstract class SpTypeConverter {

    /**
     * Converte o resultado de DUKPT da biblioteca da DorvaFen para o tipo {@code br.com.calmeza.ped}.
     *
     * @param result resultado do DUKPT.
     * @return resultado adaptado.
     */
    public static SPDUKPTResult convertDukptResult(
            com.dorvafen.spiralis.ped.SPDUKPTResult result) {
        // Only the result and the KSN are copied; a new object is returned each time, so the
        // source is not shared.
        var r = new SPDUKPTResult();
        r.setResultSP(result.getResultSP());
        r.setKsnSP(result.getKsnSP());

        return r;
    }

    /**
     * Converte o tipo de checagem para a biblioteca da DorvaFen.
     *
     * @param checkMode Tipo de checagem.
     * @return Tipo de checagem adaptado para a biblioteca da DorvaFen.
     */
    public static ECheckModeSP convertCheckMode(final br.com.calmeza.ped.enums.ECheckModeSP checkMode) {
        // Constants with no counterpart fall to default and yield null; callers must check for
        // null before passing the result on.
        return switch (checkMode) {
            case KCV_ENCRYPT_0 -> ECheckModeSP.KCV_ENCRYPT_0;
            case KCV_NONE -> ECheckModeSP.KCV_NONE;
            case KCV_MAC_INPUT_DATA -> ECheckModeSP.KCV_MAC_INPUT_DATA;
            case KCV_ENCRYPT_FIX_DATA -> ECheckModeSP.KCV_ENCRYPT_FIX_DATA;
            case KCV_SM4_ENCRYPT_0 -> ECheckModeSP.KCV_SM4_ENCRYPT_0;
            default -> null;
        };
    }

    /**
     * Converte {@linkplain br.com.calmeza.ped.enums.EPedKeyTypeSP EPedKeyTypeSP} para
     * {@linkplain com.dorvafen.spiralis.ped.enums.EPedKeyTypeSP EPedKeyTypeSP}.
     *
     * @param keyType Tipo de chave.
     * @return Tipo de chave adaptado, ou {@code null} se não houver correspondente.
     */
    public static com.dorvafen.spiralis.ped.enums.EPedKeyTypeSP convertPedKeyType(
            final br.com.calmeza.ped.enums.EPedKeyTypeSP keyType) {
        // Matches by constant name, so renaming a constant on either side silently turns the
        // result into null; a null keyType throws NullPointerException.
        for (var suped : com.dorvafen.spiralis.ped.enums.EPedKeyTypeSP.values()) {
            if (suped.name().equals(keyType.name())) {
                return suped;
            }
        }
        return null;
    }

    /**
     * Converte {@linkplain br.com.calmeza.ped.enums.EAlgorithmTypeSP EAlgorithmTypeSP} para
     * {@linkplain com.dorvafen.spiralis.ped.enums.EAlgorithmTypeSP EAlgorithmTypeSP}.
     *
     * @param algorithmType Algoritmo.
     * @return Algoritmo adaptado.
     */
    public static com.dorvafen.spiralis.ped.enums.EAlgorithmTypeSP convertAlgorithmType(
            final br.com.calmeza.ped.enums.EAlgorithmTypeSP algorithmType) {
        // A new algorithm constant that is not added here returns null instead of failing at
        // compile time.
        return switch (algorithmType) {
            case _3TDEA_ -> com.dorvafen.spiralis.ped.enums.EAlgorithmTypeSP._3TDEA_;
            case _2TDEA_ -> com.dorvafen.spiralis.ped.enums.EAlgorithmTypeSP._2TDEA_;
            case _AES128_ -> com.dorvafen.spiralis.ped.enums.EAlgorithmTypeSP._AES128_;
            case _AES192_ -> com.dorvafen.spiralis.ped.enums.EAlgorithmTypeSP._AES192_;
            case _AES256_ -> com.dorvafen.spiralis.ped.enums.EAlgorithmTypeSP._AES256_;
            case _HMAC128_ -> com.dorvafen.spiralis.ped.enums.EAlgorithmTypeSP._HMAC128_;
            case _HMAC192_ -> com.dorvafen.spiralis.ped.enums.EAlgorithmTypeSP._HMAC192_;
            case _HMAC256_ -> com.dorvafen.spiralis.ped.enums.EAlgorithmTypeSP._HMAC256_;
            default -> null;
        };
    }

    /**
     * Converte {@linkplain br.com.calmeza.commmanager.enums.EUartPortSP EUartPortSP} para
     * {@linkplain EUartPortSP}.
     *
     * @param eUartPortSP origem.
     * @return porta uart na lib de destino.
     */
    public static EUartPortSP convertUartPort(br.com.calmeza.commmanager.enums.EUartPortSP eUartPortSP) {
        // Both enums must keep the same constant names; unlisted ports such as any only on this
        // side map to null.
        return switch (eUartPortSP) {
            case COM1 -> EUartPortSP.COM1;
            case COM2 -> EUartPortSP.COM2;
            case COM19 -> EUartPortSP.COM19;
            case MODEM -> EUartPortSP.MODEM;
            case PINPAD -> EUartPortSP.PINPAD;
            case USBCOM10 -> EUartPortSP.USBCOM10;
            case USBDEV -> EUartPortSP.USBDEV;
            case USBDEV50 -> EUartPortSP.USBDEV50;
            case USBHOST -> EUartPortSP.USBHOST;
            case WIFI -> EUartPortSP.WIFI;
            case USBCOM30 -> EUartPortSP.USBCOM30;
            case WIRELESS -> EUartPortSP.WIRELESS;
            default -> null;
        };
    }
}
