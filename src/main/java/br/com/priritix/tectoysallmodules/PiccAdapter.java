package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.icc.SPApduSendInfo;
import br.com.calmeza.picc.SPApduRespInfo;
import br.com.calmeza.picc.SPIPicc;
import br.com.calmeza.picc.SPPiccCardInfo;
import br.com.calmeza.picc.SPPiccException;
import br.com.calmeza.picc.SPPiccPara;
import br.com.calmeza.picc.enums.EDetectModeSP;
import br.com.calmeza.picc.enums.EM1KeyTypeSP;
import br.com.calmeza.picc.enums.EM1OperateTypeSP;
import br.com.calmeza.picc.enums.EPiccRemoveModeSP;
import br.com.calmeza.picc.enums.EPiccReturnsSP;

import com.pax.dal.IPicc;
import com.pax.dal.entity.ApduRespInfo;
import com.pax.dal.entity.ApduSendInfo;
import com.pax.dal.entity.EDetectMode;
import com.pax.dal.entity.EM1KeyType;
import com.pax.dal.entity.EM1OperateType;
import com.pax.dal.entity.EPiccRemoveMode;
import com.pax.dal.entity.EUartPort;
import com.pax.dal.entity.PiccCardInfo;
import com.pax.dal.entity.PiccPara;
import com.pax.dal.exceptions.PiccDevException;

import lombok.SneakyThrows;

/**
 * Adaptador entre o {@link SPIPicc} e o
 * {@link IPicc} (SDK PAX). Delega cada chamada ao driver
 * subjacente, convertendo os tipos de dados entre as duas
 * camadas e traduzindo as exceções de erro para {@link SPPiccException}.
 *
 * <p>Controla o ciclo de vida do leitor de cartões sem contato através
 * do {@link ResultHolder}, de modo que {@code open}/{@code close} só
 * acionem o driver quando o estado registrado muda.
 */
public final class PiccAdapter implements SPIPicc {

    /** Instância do driver PAX de cartões por indução (PICC). */
    public final IPicc picc;

    /** Estado de atividade do leitor de cartões sem contato. */
    public final ResultHolder state;

    /**
     * Constrói um adaptador sobre a interface PICC fornecida.
     *
     * @param piccDevice driver PAX de cartões sem contato subjacente
     * @param readerState estado compartilhado que rastreia se
     *                    o leitor está ativo
     */
    public PiccAdapter(IPicc piccDevice, ResultHolder readerState) {

        // The adapter keeps both references and does not copy them. Several adapters given the
        // same ResultHolder share one open/closed flag, so an open or close through one is seen by
        // the others.
        this.picc = piccDevice;
        this.state = readerState;
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public void changeBaudRateSP(int baudRate) {

        // Every driver call in this class follows the same shape. A PiccDevException is mapped
        // through PiccExceptionMapper, and @SneakyThrows lets the resulting checked
        // SPPiccException escape without a throws clause.
        try {            
            picc.changeBaudRate(baudRate);
            
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>Fecha o driver apenas quando <i>state</i> rastreia o dispositivo
     * como ativo.
     *
     * @throws SPPiccException se o fechamento do driver falhar
     */
    @Override
    @SneakyThrows
    public void closeSP() {

        try {

            // This guard makes closeSP idempotent. A second close, or a close before any open,
            // never reaches the driver.
            if (state.active) {

                // The flag is cleared before the driver call. If picc.close() throws, state.active
                // is already false, so a later closeSP will not try the driver again.
                state.active = false;
                picc.close();
            }
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public byte[] cmdExchangeSP(byte[] command, int delay) {

        try {
            
            return picc.cmdExchange(command, delay);
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public SPPiccCardInfo detectSP(byte cardMode) {

        try {
            
            // This overload passes cardMode through unchanged. Like the other overloads, it turns
            // a null PiccCardInfo (no card in the field) into PICC_ERR_NOT_SEARCH_CARD.
            PiccCardInfo paxCardInfo = picc.detect(cardMode);

            if (paxCardInfo == null) {
                throw new SPPiccException(EPiccReturnsSP.PICC_ERR_NOT_SEARCH_CARD);
            }

            SPPiccCardInfo cardInfo = new SPPiccCardInfo();

            // These four fields are copied one by one. A field added to PiccCardInfo has to be
            // added here and in both other detectSP overloads.
            cardInfo.setCardTypeSP(paxCardInfo.getCardType());
            cardInfo.setCidSP(paxCardInfo.getCID());
            cardInfo.setSerialInfoSP(paxCardInfo.getSerialInfo());
            cardInfo.setOtherSP(paxCardInfo.getOther());
            
            return cardInfo;
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public byte[] extendFunctionSP(byte[] extendCommand) {

        try {

            return picc.extendFunction(extendCommand);
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public void initFelicaSP(byte maxVarTime, byte flags) {

        try {
            
            picc.initFelica(maxVarTime, flags);
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public SPApduRespInfo isoCommandByApduSP(byte cardType, SPApduSendInfo apduSendInfo) {

        try {
            
            // The request is rebuilt as a PAX object before sending. The status bytes come back
            // split into SwA and SwB and are copied as separate fields.
            ApduRespInfo apduRespInfo = picc.isoCommandByApdu(cardType, toPaxApduSendInfo(apduSendInfo));
            
            SPApduRespInfo spRespInfo = new SPApduRespInfo();
            
            spRespInfo.setGetDataOutSP(apduRespInfo.getDataOut());
            spRespInfo.setSwaSP(apduRespInfo.getSwA());
            spRespInfo.setSwbSP(apduRespInfo.getSwB());
            
            return spRespInfo;
            
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public byte[] isoCommandSP(byte cardType, byte[] apduCommand) {

        try {
            
            return picc.isoCommand(cardType, apduCommand);
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>Não disponível no SDK PAX; sempre lança exceção.
     *
     * @throws SPPiccException sempre
     */
    @Override
    public int m1AuthResponseSP(EM1KeyTypeSP keyType, byte blockNumber,
                                    byte[] serialNumber,
                                    byte[] outData) throws SPPiccException {

        // This always throws METHOD_UNAVAILABLE without touching the driver, so outData is never
        // written.
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public void m1AuthSP(EM1KeyTypeSP keyType, byte blockNumber,
                             byte[] serialNumber, byte[] keyValue) {

        try {

            // Only TYPE_A maps to TYPE_A. Every other value, including null, is sent as TYPE_B, so
            // a new key type added to EM1KeyTypeSP would silently authenticate as B.
            EM1KeyType paxKeyType = keyType == EM1KeyTypeSP.TYPE_A
                    ? EM1KeyType.TYPE_A
                    : EM1KeyType.TYPE_B;

            picc.m1Auth(paxKeyType, blockNumber, serialNumber, keyValue);
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public void m1OperateSP(EM1OperateTypeSP operationType, byte blockNumber,
                                byte[] valueData, byte targetBlock) {

        try {

            // The operation type is translated first. An unrecognised type reaches the driver as
            // BACKUP, not as an error.
            picc.m1Operate(toPaxOperateType(operationType),
                    blockNumber, valueData, targetBlock);
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public byte[] m1ReadSP(byte blockNumber) {

        try {

            return picc.m1Read(blockNumber);
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>Não disponível no SDK PAX; sempre lança exceção.
     *
     * @throws SPPiccException sempre
     */
    @Override
    public int m1WriteResponseSP(byte blockNumber, byte[] data)
            throws SPPiccException {

        // This always throws METHOD_UNAVAILABLE without touching the driver.
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public void m1WriteSP(byte blockNumber, byte[] data) {

        try {

            picc.m1Write(blockNumber, data);
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>Abre o driver apenas quando <i>state</i> rastreia o
     * dispositivo como inativo.
     *
     * @throws SPPiccException se a abertura do driver falhar
     */
    @Override
    @SneakyThrows
    public void openSP() {

        try {

            // This guard makes openSP idempotent. The driver is opened only on the
            // inactive-to-active transition.
            if (!state.active) {

                // The flag is set after the driver call. If picc.open() throws, state.active
                // stays false, so a later openSP tries the driver again.
                this.picc.open();
                state.active = true;
            }
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public SPPiccPara readParamSP() {

        try {
            
            PiccPara piccPara = picc.readParam();
            
            // The local variable has the same name as its type. Inside this block, SPPiccPara
            // refers to the instance, not the class.
            SPPiccPara SPPiccPara = new SPPiccPara();
            
            // Each PAX parameter is copied as a _val/_w pair. setParamSP mirrors this list in
            // reverse, so any field added or dropped must change in both methods, or a
            // read-then-write round trip loses it.
            SPPiccPara.setA_card_antenna_gain_valSP(piccPara.getA_card_antenna_gain_val());
            SPPiccPara.setA_card_antenna_gain_wSP(piccPara.getA_card_antenna_gain_w());
            SPPiccPara.setA_card_filter_valSP(piccPara.getA_card_filter_val());
            SPPiccPara.setA_card_filter_wSP(piccPara.getA_card_filter_w());
            SPPiccPara.setA_card_RxThreshold_valSP(piccPara.getA_card_RxThreshold_val());
            SPPiccPara.setA_card_RxThreshold_wSP(piccPara.getA_card_RxThreshold_w());
            SPPiccPara.setA_conduct_valSP(piccPara.getA_conduct_val());
            SPPiccPara.setA_conduct_wSP(piccPara.getA_conduct_w());
            SPPiccPara.setA_modulate_valSP(piccPara.getA_modulate_val());
            SPPiccPara.setA_modulate_wSP(piccPara.getA_modulate_w());
            SPPiccPara.setB_card_antenna_gain_valSP(piccPara.getB_card_antenna_gain_val());
            SPPiccPara.setB_card_antenna_gain_wSP(piccPara.getB_card_antenna_gain_w());
            SPPiccPara.setB_card_filter_valSP(piccPara.getB_card_filter_val());
            SPPiccPara.setB_card_filter_wSP(piccPara.getB_card_filter_w());
            SPPiccPara.setB_modulate_valSP(piccPara.getB_modulate_val());
            SPPiccPara.setB_modulate_wSP(piccPara.getB_modulate_w());
            SPPiccPara.setCard_buffer_valSP(piccPara.getCard_buffer_val());
            SPPiccPara.setCard_buffer_wSP(piccPara.getCard_buffer_w());
            SPPiccPara.setCard_RxThreshold_valSP(piccPara.getCard_RxThreshold_val());
            SPPiccPara.setCard_RxThreshold_wSP(piccPara.getCard_RxThreshold_w());
            SPPiccPara.setCard_type_check_valSP(piccPara.getCard_type_check_val());
            SPPiccPara.setCard_type_check_wSP(piccPara.getCard_type_check_w());
            SPPiccPara.setF_card_antenna_gain_valSP(piccPara.getF_card_antenna_gain_val());
            SPPiccPara.setF_card_antenna_gain_wSP(piccPara.getF_card_antenna_gain_w());
            SPPiccPara.setF_card_filter_valSP(piccPara.getF_card_filter_val());
            SPPiccPara.setF_card_filter_wSP(piccPara.getF_card_filter_w());
            SPPiccPara.setF_card_RxThreshold_valSP(piccPara.getF_card_RxThreshold_val());
            SPPiccPara.setF_card_RxThreshold_wSP(piccPara.getF_card_RxThreshold_w());
            SPPiccPara.setF_conduct_valSP(piccPara.getF_conduct_val());
            SPPiccPara.setF_conduct_wSP(piccPara.getF_conduct_w());
            SPPiccPara.setF_modulate_valSP(piccPara.getF_modulate_val());
            SPPiccPara.setF_modulate_wSP(piccPara.getF_modulate_w());
            SPPiccPara.setM_conduct_valSP(piccPara.getM_conduct_val());
            SPPiccPara.setM_conduct_wSP(piccPara.getM_conduct_w());
            SPPiccPara.setConfigure_technology_type_valSP(piccPara.getConfigure_technology_type_val());
            SPPiccPara.setConfigure_technology_type_wSP(piccPara.getConfigure_technology_type_w());
            SPPiccPara.setDrvDateSP(piccPara.getDrvDate());
            SPPiccPara.setDrvVerSP(piccPara.getDrvVer());
            SPPiccPara.setPicc_cmd_exchange_set_valSP(piccPara.getPicc_cmd_exchange_set_val());
            SPPiccPara.setPicc_cmd_exchange_set_wSP(piccPara.getPicc_cmd_exchange_set_w());
            SPPiccPara.setProtocol_layer_fwt_set_valSP(piccPara.getProtocol_layer_fwt_set_val());
            SPPiccPara.setProtocol_layer_fwt_set_wSP(piccPara.getProtocol_layer_fwt_set_w());
            SPPiccPara.setReservedSP(piccPara.getReserved());
            SPPiccPara.setUser_control_key_valSP(piccPara.getUser_control_key_val());
            SPPiccPara.setUser_control_wSP(piccPara.getUser_control_w());
            SPPiccPara.setWait_retry_limit_valSP(piccPara.getWait_retry_limit_val());
            SPPiccPara.setWait_retry_limit_wSP(piccPara.getWait_retry_limit_w());
            
            return SPPiccPara;
            
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>Traduz a estratégia de remoção para a enumeração do SDK PAX:
     * {@code EMV} torna-se {@code EMV}. {@code REMOVE} e
     *      {@code HALT} são rejeitadas
     *      com uma exceção de <i>método obsoleto</i>.
     *
     * @throws SPPiccException se o driver PICC reportar falha,
     *                                ou se a estratégia de remoção for obsoleta ou desconhecida
     */
    @Override
    @SneakyThrows
    public void removeSP(EPiccRemoveModeSP removeMode, byte timeout) {

        // Switching on a null removeMode throws NullPointerException before any case runs.
        switch (removeMode) {

            case REMOVE:
            case HALT:
                
                // REMOVE and HALT are rejected without a driver call. Only EMV reaches
                // picc.remove.
                throw new SPPiccException(EPiccReturnsSP.DEPRECATED);

            case EMV:
                
                try {
                    
                     // The timeout byte is passed to the driver unchanged.
                     picc.remove(EPiccRemoveMode.EMV, timeout);
                } catch (PiccDevException piccError) {

                    throw PiccExceptionMapper.convert(piccError);
                }
            break;

            default:
                
                // This is reached only by an enum constant not listed above.
                throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public void resetCarrierSP() {

        try {

            picc.resetCarrier();
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public void setFelicaTimeOutSP(long timeoutMs) {

        try {
            
            picc.setFelicaTimeOut(timeoutMs);
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public void setFelicaTimeoutSP(int timeout) {

        try {
            
            picc.setFelicaTimeout(timeout);
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public void setLedSP(byte ledState) {

        try {
            
            picc.setLed(ledState);
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public void setParamSP(SPPiccPara param) {

        try {
            
            // A fresh PiccPara is filled from every field of param, so each field is overwritten,
            // not only those the caller changed. Read with readParamSP first to keep the current
            // values.
            PiccPara piccPara = new PiccPara();
            
            piccPara.setA_card_antenna_gain_val(param.getA_card_antenna_gain_valSP());
            piccPara.setA_card_antenna_gain_w(param.getA_card_antenna_gain_wSP());
            piccPara.setA_card_filter_val(param.getA_card_filter_valSP());
            piccPara.setA_card_filter_w(param.getA_card_filter_wSP());
            piccPara.setA_card_RxThreshold_val(param.getA_card_RxThreshold_valSP());
            piccPara.setA_card_RxThreshold_w(param.getA_card_RxThreshold_wSP());
            piccPara.setA_conduct_val(param.getA_conduct_valSP());
            piccPara.setA_conduct_w(param.getA_conduct_wSP());
            piccPara.setA_modulate_val(param.getA_modulate_valSP());
            piccPara.setA_modulate_w(param.getA_modulate_wSP());
            piccPara.setB_card_antenna_gain_val(param.getB_card_antenna_gain_valSP());
            piccPara.setB_card_antenna_gain_w(param.getB_card_antenna_gain_wSP());
            piccPara.setB_card_filter_val(param.getB_card_filter_valSP());
            piccPara.setB_card_filter_w(param.getB_card_filter_wSP());
            piccPara.setB_modulate_val(param.getB_modulate_valSP());
            piccPara.setB_modulate_w(param.getB_modulate_wSP());
            piccPara.setCard_buffer_val(param.getCard_buffer_valSP());
            piccPara.setCard_buffer_w(param.getCard_buffer_wSP());
            piccPara.setCard_RxThreshold_val(param.getCard_RxThreshold_valSP());
            piccPara.setCard_RxThreshold_w(param.getCard_RxThreshold_wSP());
            piccPara.setCard_type_check_val(param.getCard_type_check_valSP());
            piccPara.setCard_type_check_w(param.getCard_type_check_wSP());
            piccPara.setF_card_antenna_gain_val(param.getF_card_antenna_gain_valSP());
            piccPara.setF_card_antenna_gain_w(param.getF_card_antenna_gain_wSP());
            piccPara.setF_card_filter_val(param.getF_card_filter_valSP());
            piccPara.setF_card_filter_w(param.getF_card_filter_wSP());
            piccPara.setF_card_RxThreshold_val(param.getF_card_RxThreshold_valSP());
            piccPara.setF_card_RxThreshold_w(param.getF_card_RxThreshold_wSP());
            piccPara.setF_conduct_val(param.getF_conduct_valSP());
            piccPara.setF_conduct_w(param.getF_conduct_wSP());
            piccPara.setF_modulate_val(param.getF_modulate_valSP());
            piccPara.setF_modulate_w(param.getF_modulate_wSP());
            piccPara.setM_conduct_val(param.getM_conduct_valSP());
            piccPara.setM_conduct_w(param.getM_conduct_wSP());
            piccPara.setConfigure_technology_type_val(param.getConfigure_technology_type_valSP());
            piccPara.setConfigure_technology_type_w(param.getConfigure_technology_type_wSP());
            piccPara.setDrvDate(param.getDrvDateSP());
            piccPara.setDrvVer(param.getDrvVerSP());
            piccPara.setPicc_cmd_exchange_set_val(param.getPicc_cmd_exchange_set_valSP());
            piccPara.setPicc_cmd_exchange_set_w(param.getPicc_cmd_exchange_set_wSP());
            piccPara.setProtocol_layer_fwt_set_val(param.getProtocol_layer_fwt_set_valSP());
            piccPara.setProtocol_layer_fwt_set_w(param.getProtocol_layer_fwt_set_wSP());
            piccPara.setReserved(param.getReservedSP());
            piccPara.setUser_control_key_val(param.getUser_control_key_valSP());
            piccPara.setUser_control_w(param.getUser_control_wSP());
            piccPara.setWait_retry_limit_val(param.getWait_retry_limit_valSP());
            piccPara.setWait_retry_limit_w(param.getWait_retry_limit_wSP());
            
            // Only the call to setParam is inside the error mapping that matters here. The getters
            // above do not throw PiccDevException.
            picc.setParam(piccPara);
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPortSP(EUartPortSP portSP) {

        // COM1 is the fallback for any EUartPortSP constant without a case below. A null portSP
        // throws NullPointerException at the switch.
        EUartPort uartPort = EUartPort.COM1;
        
        switch (portSP) {

            case COM1:
                uartPort = EUartPort.COM1;
                break;
            case COM2:
                uartPort = EUartPort.COM2;
                break;
            case WIFI:
                uartPort = EUartPort.WIFI;
                break;
            case COM19:
                uartPort = EUartPort.COM19;
                break;
            case MODEM:
                uartPort = EUartPort.MODEM;
                break;
            case PINPAD:
                uartPort = EUartPort.PINPAD;
                break;
            case USBDEV:
                uartPort = EUartPort.USBDEV;
                break;
            case FTDIUSB:
                uartPort = EUartPort.FTDIUSB;
                break;
            case USBCCID:
                uartPort = EUartPort.USBCCID;
                break;
            case USBHOST:
                uartPort = EUartPort.USBHOST;
                break;
            case USBCOM10:
                uartPort = EUartPort.USBCOM10;
                break;
            case USBCOM30:
                uartPort = EUartPort.USBCOM30;
                break;
            case USBDEV50:
                uartPort = EUartPort.USBDEV50;
                break;
            case WIRELESS:
                uartPort = EUartPort.WIRELESS;
                break;
        }
        // This method has no try/catch and no @SneakyThrows. Any exception from setPort reaches
        // the caller unmapped.
        picc.setPort(uartPort);
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha
     */
    @Override
    @SneakyThrows
    public SPPiccCardInfo detectSP(byte cardType, byte[] atqaSak) {

        try {
            
            PiccCardInfo paxCardInfo = picc.detect(cardType, atqaSak);

            if (paxCardInfo == null) {
                throw new SPPiccException(EPiccReturnsSP.PICC_ERR_NOT_SEARCH_CARD);
            }
            
            SPPiccCardInfo cardInfo = new SPPiccCardInfo();
            
            cardInfo.setCardTypeSP(paxCardInfo.getCardType());
            cardInfo.setCidSP(paxCardInfo.getCID());
            cardInfo.setSerialInfoSP(paxCardInfo.getSerialInfo());
            cardInfo.setOtherSP(paxCardInfo.getOther());
            
            return cardInfo;
            
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @throws SPPiccException se o driver PICC reportar falha ou
     *                         se nenhum cartão for encontrado
     */
    @Override
    @SneakyThrows
    public SPPiccCardInfo detectSP(EDetectModeSP detectModeSP) {

        // EMV_AB is the fallback for every EDetectModeSP constant not listed below.
        EDetectMode detectMode = EDetectMode.EMV_AB;
        
        switch (detectModeSP) {
            
            case ONLY_A:
                detectMode = EDetectMode.ONLY_A;
                break;
            case ONLY_B:
                detectMode = EDetectMode.ONLY_B;
                break;
            case ONLY_M:
                detectMode = EDetectMode.ONLY_M;
                break;
            case ISO14443_AB:
                detectMode = EDetectMode.ISO14443_AB;
                break;
        }
        try {
            
            PiccCardInfo paxCardInfo = picc.detect(detectMode);

            // If null, throw SPPiccException with appropriate error code
            if(paxCardInfo == null)
            {
                InstanceHolder.getInstance();
                throw new SPPiccException(EPiccReturnsSP.PICC_ERR_NOT_SEARCH_CARD);
            }

            SPPiccCardInfo cardInfo = new SPPiccCardInfo();
            
            cardInfo.setCardTypeSP(paxCardInfo.getCardType());
            cardInfo.setCidSP(paxCardInfo.getCID());
            cardInfo.setSerialInfoSP(paxCardInfo.getSerialInfo());
            cardInfo.setOtherSP(paxCardInfo.getOther());
            
            return cardInfo;
            
        } catch (PiccDevException piccError) {

            throw PiccExceptionMapper.convert(piccError);
        }
    }

    /**
     * Traduz uma {@link SPApduSendInfo} para
     * {@link ApduSendInfo} (SDK PAX).
     */
    private static ApduSendInfo toPaxApduSendInfo(SPApduSendInfo apduSendInfo) {

        // Fields are copied as they are, with no check that Lc matches the length of dataIn.
        ApduSendInfo paxSendInfo = new ApduSendInfo();

        paxSendInfo.setCommand(apduSendInfo.getCommandSP());
        paxSendInfo.setDataIn(apduSendInfo.getDataInSP());
        paxSendInfo.setLc(apduSendInfo.getLcSP());
        paxSendInfo.setLe(apduSendInfo.getLeSP());

        return paxSendInfo;
    }

    /**
     * Traduz o tipo de operação M1 para o SDK PAX; qualquer valor além de
     * {@code DECREMENT} e {@code INCREMENT} torna-se {@code BACKUP}.
     */
    private static EM1OperateType toPaxOperateType(EM1OperateTypeSP operationType) {

        // BACKUP is the result for every value other than DECREMENT or INCREMENT, including
        // constants added to EM1OperateTypeSP later.
        EM1OperateType paxOperateType = EM1OperateType.BACKUP;

        // A null operationType throws NullPointerException at this switch.
        switch (operationType) {

            case DECREMENT:
                paxOperateType = EM1OperateType.DECREMENT;
                break;
            case INCREMENT:
                paxOperateType = EM1OperateType.INCREMENT;
                break;
            default:
                break;
        }
        return paxOperateType;
    }
}
