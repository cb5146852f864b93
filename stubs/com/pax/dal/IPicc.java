// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.PiccDevException;

import com.pax.dal.entity.EPiccRemoveMode;

import com.pax.dal.entity.ApduRespInfo;
import com.pax.dal.entity.ApduSendInfo;
import com.pax.dal.entity.EDetectMode;
import com.pax.dal.entity.EM1KeyType;
import com.pax.dal.entity.EM1OperateType;
import com.pax.dal.entity.EUartPort;
import com.pax.dal.entity.PiccCardInfo;
import com.pax.dal.entity.PiccPara;

public interface IPicc {

    void changeBaudRate(int p0) throws PiccDevException;

    void close() throws PiccDevException;

    byte[] cmdExchange(byte[] p0, int p1) throws PiccDevException;

    PiccCardInfo detect(byte p0) throws PiccDevException;

    byte[] extendFunction(byte[] p0) throws PiccDevException;

    void initFelica(byte p0, byte p1) throws PiccDevException;

    ApduRespInfo isoCommandByApdu(byte p0, ApduSendInfo p1) throws PiccDevException;

    byte[] isoCommand(byte p0, byte[] p1) throws PiccDevException;

    void m1Auth(EM1KeyType p0, byte p1, byte[] p2, byte[] p3) throws PiccDevException;

    void m1Operate(EM1OperateType p0, byte p1, byte[] p2, byte p3) throws PiccDevException;

    byte[] m1Read(byte p0) throws PiccDevException;

    void m1Write(byte p0, byte[] p1) throws PiccDevException;

    void open() throws PiccDevException;

    PiccPara readParam() throws PiccDevException;

    void resetCarrier() throws PiccDevException;

    void setFelicaTimeOut(long p0) throws PiccDevException;

    void setFelicaTimeout(int p0) throws PiccDevException;

    void setLed(byte p0) throws PiccDevException;

    void setParam(PiccPara p0) throws PiccDevException;

    void setPort(EUartPort p0);

    PiccCardInfo detect(byte p0, byte[] p1) throws PiccDevException;

    PiccCardInfo detect(EDetectMode p0) throws PiccDevException;

    void remove(EPiccRemoveMode p0, byte p1) throws PiccDevException;
}
