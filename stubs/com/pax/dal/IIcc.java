// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.IccDevException;

import com.pax.dal.entity.ApduRespInfo;
import com.pax.dal.entity.ApduSendInfo;
import com.pax.dal.entity.IccPara;

public interface IIcc {

    void autoResp(byte p0, boolean p1) throws IccDevException;

    void close(byte p0) throws IccDevException;

    byte[] cmdExchange(byte p0, byte[] p1) throws IccDevException;

    boolean detect(byte p0) throws IccDevException;

    com.pax.dal.memorycard.ICardAT24Cxx getCardAT24Cxx();

    com.pax.dal.memorycard.ICardAT88SC102 getCardAT88SC102();

    com.pax.dal.memorycard.ICardAT88SC153 getCardAT88SC153();

    com.pax.dal.memorycard.ICardAT88SC1608 getCardAT88SC1608();

    com.pax.dal.memorycard.ICardSle4428 getCardSle4428();

    com.pax.dal.memorycard.ICardSle4442 getCardSle4442();

    byte[] init(byte p0) throws IccDevException;

    ApduRespInfo isoCommandByApdu(byte p0, ApduSendInfo p1) throws IccDevException;

    byte[] isoCommand(byte p0, byte[] p1) throws IccDevException;

    void light(boolean p0) throws IccDevException;

    IccPara readParam(byte p0) throws IccDevException;

    void setParam(byte p0, IccPara p1) throws IccDevException;
}
