/*
 * Translates between the calmeza and dorvafen SDK types in both directions: a UART port enum is
 * mapped by name, and the PICC parameter object is rebuilt field by field. The two PICC methods
 * call the same setters in the same order, so comparing them line by line shows whether a field is
 * missing from one side. No state is kept, and each call builds a fresh result from its argument.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.picc.SPPiccException;
import br.com.calmeza.picc.SPPiccPara;
import br.com.calmeza.picc.enums.EPiccReturnsSP;

import com.dorvafen.spiralis.commmanager.enums.EUartPortSP;

/**
 * Conversões entre os tipos SP do SDK e os equivalentes
 * de com.dorvafen.spiralis.
 */
public abstract class PiccConverter {

    /**
     * Maps the calmeza UART port to the constant of the same name in the dorvafen enum. A null port
     * throws NullPointerException from the switch.
     */
    public static EUartPortSP convertUartPort(br.com.calmeza.commmanager.enums.EUartPortSP port)
            throws SPPiccException {

        // Each case returns the dorvafen constant spelled the same as the calmeza one. The mapping
        // goes by name, not by ordinal, so reordering either enum does not change it.
        switch (port) {
            case USBDEV:   return EUartPortSP.USBDEV;
            case WIRELESS: return EUartPortSP.WIRELESS;
            case USBDEV50: return EUartPortSP.USBDEV50;
            case USBCOM30: return EUartPortSP.USBCOM30;
            case USBCOM10: return EUartPortSP.USBCOM10;
            case USBHOST:  return EUartPortSP.USBHOST;
            case USBCCID:  return EUartPortSP.USBCCID;
            case PINPAD:   return EUartPortSP.PINPAD;
            case MODEM:    return EUartPortSP.MODEM;
            case COM19:    return EUartPortSP.COM19;
            case COM2:     return EUartPortSP.COM2;
            case COM1:     return EUartPortSP.COM1;
            case WIFI:     return EUartPortSP.WIFI;
            // FTDIUSB has no dorvafen result here; the call fails with INVALID_PARAMETER, so
            // callers must handle SPPiccException for this port.
            case FTDIUSB:
                throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        }
        // This line is reached only for a calmeza constant that has no case above, and the caller
        // then gets null rather than an exception.
        return null;
    }

    /**
     * Copies every PICC parameter field one by one from the dorvafen object into a new calmeza
     * object. A null argument throws NullPointerException on the first getter.
     */
    public static SPPiccPara fromDorvafenPiccPara(
            com.dorvafen.spiralis.picc.SPPiccPara dorvafenPara) {

        // Every call returns a new calmeza object, and the argument is only read.
        SPPiccPara out = new SPPiccPara();

        // Most settings come in _val/_w pairs, and both halves of each pair are set next to each
        // other. The A group covers antenna gain, filter, RxThreshold, conduct and modulate.
        out.setA_card_antenna_gain_valSP(dorvafenPara.getA_card_antenna_gain_valSP());
        out.setA_card_antenna_gain_wSP(dorvafenPara.getA_card_antenna_gain_wSP());
        out.setA_card_filter_valSP(dorvafenPara.getA_card_filter_valSP());
        out.setA_card_filter_wSP(dorvafenPara.getA_card_filter_wSP());
        out.setA_card_RxThreshold_valSP(dorvafenPara.getA_card_RxThreshold_valSP());
        out.setA_card_RxThreshold_wSP(dorvafenPara.getA_card_RxThreshold_wSP());
        out.setA_conduct_valSP(dorvafenPara.getA_conduct_valSP());
        out.setA_conduct_wSP(dorvafenPara.getA_conduct_wSP());
        out.setA_modulate_valSP(dorvafenPara.getA_modulate_valSP());
        out.setA_modulate_wSP(dorvafenPara.getA_modulate_wSP());

        // The B group has only the antenna gain, filter and modulate pairs; unlike A and F, it has
        // no RxThreshold or conduct pair.
        out.setB_card_antenna_gain_valSP(dorvafenPara.getB_card_antenna_gain_valSP());
        out.setB_card_antenna_gain_wSP(dorvafenPara.getB_card_antenna_gain_wSP());
        out.setB_card_filter_valSP(dorvafenPara.getB_card_filter_valSP());
        out.setB_card_filter_wSP(dorvafenPara.getB_card_filter_wSP());
        out.setB_modulate_valSP(dorvafenPara.getB_modulate_valSP());
        out.setB_modulate_wSP(dorvafenPara.getB_modulate_wSP());

        // The unprefixed pairs follow: buffer, RxThreshold, type check and technology type.
        out.setCard_buffer_valSP(dorvafenPara.getCard_buffer_valSP());
        out.setCard_buffer_wSP(dorvafenPara.getCard_buffer_wSP());
        out.setCard_RxThreshold_valSP(dorvafenPara.getCard_RxThreshold_valSP());
        out.setCard_RxThreshold_wSP(dorvafenPara.getCard_RxThreshold_wSP());
        out.setCard_type_check_valSP(dorvafenPara.getCard_type_check_valSP());
        out.setCard_type_check_wSP(dorvafenPara.getCard_type_check_wSP());
        out.setConfigure_technology_type_valSP(dorvafenPara.getConfigure_technology_type_valSP());
        out.setConfigure_technology_type_wSP(dorvafenPara.getConfigure_technology_type_wSP());

        // Driver date and version are single values with no _w partner, and they are passed
        // through exactly as the getters return them.
        out.setDrvDateSP(dorvafenPara.getDrvDateSP());
        out.setDrvVerSP(dorvafenPara.getDrvVerSP());

        // The F group mirrors A and has the same five pairs.
        out.setF_card_antenna_gain_valSP(dorvafenPara.getF_card_antenna_gain_valSP());
        out.setF_card_antenna_gain_wSP(dorvafenPara.getF_card_antenna_gain_wSP());
        out.setF_card_filter_valSP(dorvafenPara.getF_card_filter_valSP());
        out.setF_card_filter_wSP(dorvafenPara.getF_card_filter_wSP());
        out.setF_card_RxThreshold_valSP(dorvafenPara.getF_card_RxThreshold_valSP());
        out.setF_card_RxThreshold_wSP(dorvafenPara.getF_card_RxThreshold_wSP());
        out.setF_conduct_valSP(dorvafenPara.getF_conduct_valSP());
        out.setF_conduct_wSP(dorvafenPara.getF_conduct_wSP());
        out.setF_modulate_valSP(dorvafenPara.getF_modulate_valSP());
        out.setF_modulate_wSP(dorvafenPara.getF_modulate_wSP());

        // M has only a conduct pair, and Reserved is a single value. User control pairs a key_val
        // accessor with a plain _w accessor, so keep both names as they are when editing.
        out.setM_conduct_valSP(dorvafenPara.getM_conduct_valSP());
        out.setM_conduct_wSP(dorvafenPara.getM_conduct_wSP());
        out.setPicc_cmd_exchange_set_valSP(dorvafenPara.getPicc_cmd_exchange_set_valSP());
        out.setPicc_cmd_exchange_set_wSP(dorvafenPara.getPicc_cmd_exchange_set_wSP());
        out.setProtocol_layer_fwt_set_valSP(dorvafenPara.getProtocol_layer_fwt_set_valSP());
        out.setProtocol_layer_fwt_set_wSP(dorvafenPara.getProtocol_layer_fwt_set_wSP());
        out.setReservedSP(dorvafenPara.getReservedSP());
        out.setUser_control_key_valSP(dorvafenPara.getUser_control_key_valSP());
        out.setUser_control_wSP(dorvafenPara.getUser_control_wSP());
        out.setWait_retry_limit_valSP(dorvafenPara.getWait_retry_limit_valSP());
        out.setWait_retry_limit_wSP(dorvafenPara.getWait_retry_limit_wSP());

        return out;
    }

    /**
     * This is the inverse of fromDorvafenPiccPara and must copy the same field list. A field added
     * to only one direction is lost on a round trip.
     */
    public static com.dorvafen.spiralis.picc.SPPiccPara toDorvafenPiccPara(SPPiccPara para) {

        // A new object is built on every call, as in fromDorvafenPiccPara. para is only read, and
        // a null para fails on the first getter.
        com.dorvafen.spiralis.picc.SPPiccPara out = new com.dorvafen.spiralis.picc.SPPiccPara();

        // The A group appears in the same order as in the other direction, so the two methods can
        // be compared line by line.
        out.setA_card_antenna_gain_valSP(para.getA_card_antenna_gain_valSP());
        out.setA_card_antenna_gain_wSP(para.getA_card_antenna_gain_wSP());
        out.setA_card_filter_valSP(para.getA_card_filter_valSP());
        out.setA_card_filter_wSP(para.getA_card_filter_wSP());
        out.setA_card_RxThreshold_valSP(para.getA_card_RxThreshold_valSP());
        out.setA_card_RxThreshold_wSP(para.getA_card_RxThreshold_wSP());
        out.setA_conduct_valSP(para.getA_conduct_valSP());
        out.setA_conduct_wSP(para.getA_conduct_wSP());
        out.setA_modulate_valSP(para.getA_modulate_valSP());
        out.setA_modulate_wSP(para.getA_modulate_wSP());

        // As in the other direction, B has no RxThreshold or conduct pair.
        out.setB_card_antenna_gain_valSP(para.getB_card_antenna_gain_valSP());
        out.setB_card_antenna_gain_wSP(para.getB_card_antenna_gain_wSP());
        out.setB_card_filter_valSP(para.getB_card_filter_valSP());
        out.setB_card_filter_wSP(para.getB_card_filter_wSP());
        out.setB_modulate_valSP(para.getB_modulate_valSP());
        out.setB_modulate_wSP(para.getB_modulate_wSP());

        out.setCard_buffer_valSP(para.getCard_buffer_valSP());
        out.setCard_buffer_wSP(para.getCard_buffer_wSP());
        out.setCard_RxThreshold_valSP(para.getCard_RxThreshold_valSP());
        out.setCard_RxThreshold_wSP(para.getCard_RxThreshold_wSP());
        out.setCard_type_check_valSP(para.getCard_type_check_valSP());
        out.setCard_type_check_wSP(para.getCard_type_check_wSP());
        out.setConfigure_technology_type_valSP(para.getConfigure_technology_type_valSP());
        out.setConfigure_technology_type_wSP(para.getConfigure_technology_type_wSP());

        // Driver date and version pass across unchanged as single values.
        out.setDrvDateSP(para.getDrvDateSP());
        out.setDrvVerSP(para.getDrvVerSP());

        out.setF_card_antenna_gain_valSP(para.getF_card_antenna_gain_valSP());
        out.setF_card_antenna_gain_wSP(para.getF_card_antenna_gain_wSP());
        out.setF_card_filter_valSP(para.getF_card_filter_valSP());
        out.setF_card_filter_wSP(para.getF_card_filter_wSP());
        out.setF_card_RxThreshold_valSP(para.getF_card_RxThreshold_valSP());
        out.setF_card_RxThreshold_wSP(para.getF_card_RxThreshold_wSP());
        out.setF_conduct_valSP(para.getF_conduct_valSP());
        out.setF_conduct_wSP(para.getF_conduct_wSP());
        out.setF_modulate_valSP(para.getF_modulate_valSP());
        out.setF_modulate_wSP(para.getF_modulate_wSP());

        // The remaining fields match the end of fromDorvafenPiccPara one for one, including the
        // key_val/_w naming of user control.
        out.setM_conduct_valSP(para.getM_conduct_valSP());
        out.setM_conduct_wSP(para.getM_conduct_wSP());
        out.setPicc_cmd_exchange_set_valSP(para.getPicc_cmd_exchange_set_valSP());
        out.setPicc_cmd_exchange_set_wSP(para.getPicc_cmd_exchange_set_wSP());
        out.setProtocol_layer_fwt_set_valSP(para.getProtocol_layer_fwt_set_valSP());
        out.setProtocol_layer_fwt_set_wSP(para.getProtocol_layer_fwt_set_wSP());
        out.setReservedSP(para.getReservedSP());
        out.setUser_control_key_valSP(para.getUser_control_key_valSP());
        out.setUser_control_wSP(para.getUser_control_wSP());
        out.setWait_retry_limit_valSP(para.getWait_retry_limit_valSP());
        out.setWait_retry_limit_wSP(para.getWait_retry_limit_wSP());

        // Every setter above has a matching call in fromDorvafenPiccPara, so a round trip through
        // both methods keeps the value of each listed field.
        return out;
    }
}
