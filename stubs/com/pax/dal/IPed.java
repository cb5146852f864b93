// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.entity.DUKPTResult;

import com.pax.dal.exceptions.PedDevException;

import com.pax.dal.entity.EFuncKeyMode;

import com.pax.dal.entity.EPedDesMode;

import com.pax.dal.entity.EIdKeycCalcMode;

import com.pax.dal.entity.EAesCheckMode;
import com.pax.dal.entity.EAlgorithmType;
import com.pax.dal.entity.ECheckMode;
import com.pax.dal.entity.ECryptOperate;
import com.pax.dal.entity.ECryptOpt;
import com.pax.dal.entity.EDUKPTDesMode;
import com.pax.dal.entity.EDUKPTMacMode;
import com.pax.dal.entity.EDUKPTPinMode;
import com.pax.dal.entity.EPedKeyType;
import com.pax.dal.entity.EPedMacMode;
import com.pax.dal.entity.EPinBlockMode;
import com.pax.dal.entity.EUartPort;
import com.pax.dal.entity.KeyInfo;
import com.pax.dal.entity.RSAKeyInfo;
import com.pax.dal.entity.RSAPinKey;
import com.pax.dal.entity.RSARecoverInfo;

import com.pax.dal.entity.EKeyCode;

public interface IPed {

    interface IPedInputPinListener {
        void onKeyEvent(EKeyCode key) throws PedDevException;
    }

    byte[] getDUKPTKsn(byte p0) throws PedDevException;

    byte[] paxCARecover(byte p0, byte p1, byte[] p2) throws PedDevException;

    RSARecoverInfo RSARecover(byte p0, byte[] p1) throws PedDevException;

    byte[] SM2Recover(byte p0, byte[] p1, ECryptOperate p2) throws PedDevException;

    byte[] SM2Sign(byte p0, byte p1, byte[] p2, byte[] p3) throws PedDevException;

    void SM2Verify(byte p0, byte[] p1, byte[] p2, byte[] p3) throws PedDevException;

    byte[] SM3(byte[] p0, byte p1) throws PedDevException;

    DUKPTResult calcAesDUKPTData(byte p0, byte p1, byte[] p2, byte[] p3, EAlgorithmType p4, byte p5) throws PedDevException;

    byte[] calcAes(byte p0, byte[] p1, byte[] p2, ECryptOperate p3, ECryptOpt p4) throws PedDevException;

    DUKPTResult calcDUKPTData(byte p0, byte p1, byte[] p2, byte[] p3, byte p4) throws PedDevException;

    DUKPTResult calcDUKPTDes(byte p0, byte p1, byte[] p2, byte[] p3, EDUKPTDesMode p4) throws PedDevException;

    byte[] calcDes(byte p0, byte[] p1, byte[] p2, byte p3) throws PedDevException;

    byte[] calcDesfireAuth(byte p0, byte p1, byte[] p2, byte[] p3, byte[] p4, byte p5) throws PedDevException;

    byte[] calcHMAC(int p0, byte[] p1, int p2) throws PedDevException;

    void cancelInput() throws PedDevException;

    void eraseKeyEx(byte p0) throws PedDevException;

    void eraseKey(byte p0, byte p1) throws PedDevException;

    boolean erase() throws PedDevException;

    String genCSR(byte p0, byte p1, String p2) throws PedDevException;

    void genRSAKey(byte p0, byte p1, short p2, byte p3) throws PedDevException;

    byte[] getAesDUKPTKsn(byte p0) throws PedDevException;

    DUKPTResult getAesDUKPTMac(byte p0, byte[] p1, EAlgorithmType p2, byte p3) throws PedDevException;

    DUKPTResult getAesDUKPTPin(byte p0, String p1, byte[] p2, EAlgorithmType p3, byte p4, long p5) throws PedDevException;

    DUKPTResult getDUKPTMac(byte p0, byte[] p1, byte p2) throws PedDevException;

    DUKPTResult getDUKPTPin(byte p0, String p1, byte[] p2, boolean p3, String p4, String p5, int p6) throws PedDevException;

    byte[] getKCV(EPedKeyType p0, byte p1, byte p2, byte[] p3) throws PedDevException;

    int getKeyBoardType() throws PedDevException;

    byte[] getMacSM(byte p0, byte[] p1, byte[] p2, byte p3) throws PedDevException;

    byte[] getMac(byte p0, byte[] p1, EPedMacMode p2) throws PedDevException;

    byte[] getPinBlockSM4(byte p0, String p1, byte[] p2, EPinBlockMode p3, int p4) throws PedDevException;

    byte[] getPinBlock(byte p0, String p1, byte[] p2, byte p3, int p4) throws PedDevException;

    String getSN() throws PedDevException;

    String getVersion() throws PedDevException;

    byte[] idKeyCalc(byte p0, byte[] p1, byte[] p2, EIdKeycCalcMode p3) throws PedDevException;

    void incAesDUKPTKsn(byte p0) throws PedDevException;

    void incDUKPTKsn(byte p0) throws PedDevException;

    void inputPin(String p0, long p1, byte p2) throws PedDevException;

    String inputStr(byte p0, byte p1, byte p2, int p3) throws PedDevException;

    byte[] keyCalcMac(byte p0, byte p1, byte[] p2, byte p3) throws PedDevException;

    DUKPTResult pinEndGetAesDukptPin(byte p0, byte[] p1, EAlgorithmType p2, byte p3) throws PedDevException;

    DUKPTResult pinEndGetDukptPin(byte p0, byte[] p1, byte p2) throws PedDevException;

    byte[] pinEndGetPinBlock(byte p0, byte[] p1, byte p2) throws PedDevException;

    byte[] pinEndVerifyCipherPin(byte p0, RSAPinKey p1, byte p2) throws PedDevException;

    byte[] pinEndVerifyPlainPin(byte p0, byte p1) throws PedDevException;

    KeyInfo queryKeyInfo(byte p0, byte p1) throws PedDevException;

    byte[] readPaxCA(byte p0) throws PedDevException;

    byte[] readKeyInfo(byte p0, byte p1, byte p2) throws PedDevException;

    RSAKeyInfo readRSAKey(byte p0) throws PedDevException;

    void setAmount(String p0) throws PedDevException;

    void setDoubleTapKeyboardLanguage(byte p0) throws PedDevException;

    void setFunctionKey(byte p0) throws PedDevException;

    void setIntervalTime(int p0, int p1) throws PedDevException;

    byte[] setKeyBoardLayout(boolean p0, java.util.LinkedHashMap p1) throws PedDevException;

    void setKeyBoardType(int p0) throws PedDevException;

    void setKeyboardLayoutLandscape(boolean p0) throws PedDevException;

    void setKeyboardRandom(boolean p0) throws PedDevException;

    void setKeyboard(byte p0) throws PedDevException;

    void setPort(EUartPort p0);

    void showInputBox(boolean p0, String p1) throws PedDevException;

    byte[] verifyCipherPin(byte p0, String p1, RSAPinKey p2, byte p3, int p4) throws PedDevException;

    byte[] verifyPlainPin(byte p0, String p1, byte p2, int p3) throws PedDevException;

    void writeAesDUKPTTIK(byte p0, byte p1, byte[] p2, byte[] p3, byte p4, byte[] p5) throws PedDevException;

    void writeAesKey(byte p0, byte p1, byte p2, byte p3, byte[] p4, EAesCheckMode p5, byte[] p6) throws PedDevException;

    void writeCipherKey(byte p0, byte p1, byte[] p2, byte[] p3, byte p4) throws PedDevException;

    void writeKeyEx(EPedKeyType p0, byte p1, EPedKeyType p2, byte p3, byte[] p4, ECheckMode p5, byte[] p6, byte[] p7, byte p8) throws PedDevException;

    void writeKey(EPedKeyType p0, byte p1, EPedKeyType p2, byte p3, byte[] p4, ECheckMode p5, byte[] p6) throws PedDevException;

    void writeKeyVar(EPedKeyType p0, byte p1, byte p2, byte[] p3, ECheckMode p4, byte[] p5) throws PedDevException;

    void writeRSAKey(byte p0, RSAKeyInfo p1) throws PedDevException;

    void writeSM2CipherKey(EPedKeyType p0, byte p1, EPedKeyType p2, byte p3, byte[] p4) throws PedDevException;

    void writeSM2Key(byte p0, EPedKeyType p1, byte[] p2) throws PedDevException;

    void writeTIK(byte p0, byte p1, byte[] p2, byte[] p3, ECheckMode p4, byte[] p5) throws PedDevException;

    void writeTR31Key(byte p0, byte p1, byte p2, byte[] p3) throws PedDevException;

    byte[] calcDes(byte p0, byte[] p1, EPedDesMode p2) throws PedDevException;

    DUKPTResult getDUKPTMac(byte p0, byte[] p1, EDUKPTMacMode p2) throws PedDevException;

    DUKPTResult getDUKPTPin(byte p0, String p1, byte[] p2, EDUKPTPinMode p3, int p4) throws PedDevException;

    byte[] getPinBlock(byte p0, String p1, byte[] p2, byte p3, int p4, int p5) throws PedDevException;

    void setFunctionKey(EFuncKeyMode p0) throws PedDevException;

    byte[] setKeyBoardLayout(boolean p0, String p1) throws PedDevException;

    byte[] verifyPlainPin(byte p0, String p1, byte p2, int p3, int p4) throws PedDevException;

    void writeTIK(byte p0, byte p1, byte p2, byte[] p3) throws PedDevException;

    byte[] getPinBlock(byte p0, String p1, byte[] p2, EPinBlockMode p3, int p4) throws PedDevException;

    byte[] verifyCipherPin(byte p0, String p1, RSAPinKey p2, byte p3, int p4, int p5) throws PedDevException;

    void writeAesKey(EPedKeyType p0, byte p1, byte p2, byte[] p3, EAesCheckMode p4, byte[] p5) throws PedDevException;

    void setInputPinListener(IPedInputPinListener p0);
}
