/*
 * Card reader interface in which most calls name a slot byte. Raw commands go through isoCommandSP
 * or cmdExchangeSP as byte arrays, or through isoCommandByApduSP with an SPApduSendInfo, which
 * returns the picc package's SPApduRespInfo. The getCard methods hand out per-card-type interfaces
 * and take no slot, and neither does lightSP. Every method can throw SPICCException.
 */
package br.com.calmeza.icc;

import br.com.calmeza.picc.SPApduRespInfo;

public interface SPIIcc {
    byte[] initSP(byte slot) throws SPICCException;
    void closeSP(byte slot) throws SPICCException;
    void autoRestSP(byte slot, boolean enable) throws SPICCException;
    SPIccPara readParamSP(byte slot) throws SPICCException;
    void setParamSP(byte slot, SPIccPara para) throws SPICCException;
    byte[] isoCommandSP(byte slot, byte[] commIn) throws SPICCException;
    boolean detectSP(byte slot) throws SPICCException;
    SPApduRespInfo isoCommandByApduSP(byte slot, SPApduSendInfo apduSend) throws SPICCException;
    SPICardSle4428 getCardSle4428SP() throws SPICCException;
    SPICardSle4442 getCardSle4442SP() throws SPICCException;
    SPICardAT88SC102 getCardAT88SC102SP() throws SPICCException;
    SPICardAT88SC153 getCardAT88SC153SP() throws SPICCException;
    SPICardAT88SC1608 getCardAT88SC1608SP() throws SPICCException;
    SPICardAT24Cxx getCardAT24CxxSP() throws SPICCException;
    byte[] cmdExchangeSP(byte slot, byte[] cmd) throws SPICCException;
    void lightSP(boolean status) throws SPICCException;
}
