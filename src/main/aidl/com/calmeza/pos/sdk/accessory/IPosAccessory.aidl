package com.calmeza.pos.sdk.accessory;

import com.calmeza.pos.sdk.accessory.IPosAccessoryListener;
import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * Service side of the terminal's accessories (versions, LEDs, beeper, RF registers, attack logs, cash box), registered as "com.pos.service.accessory".
 */
interface IPosAccessory {
    void registerListener(IPosAccessoryListener listener);
    void unregisterListener(IPosAccessoryListener listener);
    void setDateTime(in byte[] date);
    byte[] getDateTime();
    String getSpVersion();
    String getApVersion();
    String getSdkVersion();
    String getVersion(int type);
    String getSpVersionEx(int sp);
    void setLed(int led, boolean onoff);
    void setLedFlash(int led, int onFlashTimeMs, int offFlashTimeMs);
    void setBeep(boolean on, int level, int type);
    void setRFRegister(int mode, int number, int value);
    int getRFRegister(in byte[] input, out PosByteArray sensitivity);
    int getAttackedLogs(in byte[] date, out PosByteArray logs);
    int switchI2CInteractive(in byte[] input, out PosByteArray output);
    int transmitRawCmd(boolean callBackFlag, in byte[] input, out PosByteArray output);
    int getRFRegisterValue(int registerType, int addr);
    int setFactoryFlag(int flag);
    int getFactoryFlag(int flag);
    int clearFactoryFlag(int flag);
    int setRFRegisterRaw(in byte[] rawRF);
    int setRFTempRegisterRaw(in byte[] rawRF);
    int getRFTempRegisterValueRaw(in byte[] type, out PosByteArray value);
    int setParameters(in byte[] type, inout PosByteArray value);
    int setProperty(String type, String value);
    int getSystemInfo(in byte[] type, out PosByteArray value);
    int setScannerLed(boolean on);
    int openCashbox();
    int setParametersEx(int spIndex, in byte[] inputData, out PosByteArray outputData);
    int transmitRawCmdEx(int spIndex, boolean callBackFlag, in byte[] src, out PosByteArray dst);
    int getAntennaPerformance(out PosByteArray dst);
    int setSpCmdTimeout(int spIndex, long seconds);
    int setApplicationScene(int scene);
    int getCurrentApplicationScene();
    byte[] getCertificate();
    int setCertificate(in byte[] data);
    int setSpSleep();
    int deleteCertificate();
}
