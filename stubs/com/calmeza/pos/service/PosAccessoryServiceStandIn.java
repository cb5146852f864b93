// Stand-in for the POS SDK accessory service ("com.pos.service.accessory"): versions, LEDs, beeper, cash box, SP clock, registers and flags kept in memory, the per-SP parameters it is sent.
package com.calmeza.pos.service;

import android.os.Build;
import android.os.RemoteException;
import android.os.SystemProperties;

import com.calmeza.pos.sdk.accessory.IPosAccessory;
import com.calmeza.pos.sdk.accessory.IPosAccessoryListener;
import com.calmeza.pos.sdk.utils.PosByteArray;
import com.calmeza.pos.sdk.utils.PosTlv;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps all its state in memory on this object: LED, beep, cash-box and setParametersEx calls are
 * recorded in public fields for tests to read. RF registers live in one map keyed (type << 8) |
 * address, which setRFRegister, the TLV setters (tag as type, then address/value byte pairs) and
 * getRFTempRegisterValueRaw (one TLV per type) share. getRFRegister looks up input[0] alone, so it
 * finds only type-0 registers. The clock, certificate and scene give back what was last set, and
 * the clock falls back to the current time as six BCD bytes, yyMMddHHmmss. Calls taking an SP
 * index succeed only for SP 0.
 */
public class PosAccessoryServiceStandIn extends IPosAccessory.Stub {
    public String spVersion = "SP-1.0.3";
    public final Map<Integer, Boolean> leds = new HashMap<>();
    /** Each beep as {level, type}. */
    public final List<int[]> beeps = new ArrayList<>();
    public int cashBoxOpened;
    /** Each setParametersEx input, in order. */
    public final List<byte[]> parametersEx = new ArrayList<>();
    private final Map<Integer, Integer> rfRegisters = new HashMap<>();
    private int factoryFlags;
    private byte[] certificate;
    private byte[] spDateTime;
    private int scene;
    private IPosAccessoryListener listener;

    private static void put(PosByteArray out, byte[] data) {
        if (out == null) return;
        out.buffer = data;
        out.len = data == null ? 0 : data.length;
    }

    @Override public void registerListener(IPosAccessoryListener l) { listener = l; }
    @Override public void unregisterListener(IPosAccessoryListener l) { if (listener != null && l != null && listener.asBinder() == l.asBinder()) listener = null; }
    @Override public void setDateTime(byte[] date) { spDateTime = date; }
    @Override public byte[] getDateTime() {
        if (spDateTime != null) return spDateTime;
        String t = new java.text.SimpleDateFormat("yyMMddHHmmss", java.util.Locale.US).format(new java.util.Date());
        byte[] bcd = new byte[6];
        for (int i = 0; i < 6; i++) bcd[i] = (byte) (((t.charAt(2 * i) - '0') << 4) | (t.charAt(2 * i + 1) - '0'));
        return bcd;
    }
    @Override public String getSpVersion() { return spVersion; }
    @Override public String getApVersion() { return Build.DISPLAY; }
    @Override public String getSdkVersion() { return SystemProperties.get("sys.pos.sub_sdk_version", ""); }
    @Override public String getVersion(int type) { return type == 0 ? getApVersion() : type == 1 ? spVersion : getSdkVersion(); }
    @Override public String getSpVersionEx(int sp) { return sp == 0 ? spVersion : null; }
    @Override public void setLed(int led, boolean on) { leds.put(led, on); }
    @Override public void setLedFlash(int led, int onMs, int offMs) { leds.put(led, onMs > 0); }
    @Override public void setBeep(boolean on, int level, int type) { if (on) beeps.add(new int[]{level, type}); }
    @Override public void setRFRegister(int mode, int number, int value) { rfRegisters.put((mode << 8) | number, value); }
    @Override public int getRFRegister(byte[] input, PosByteArray out) {
        if (input == null || input.length == 0) return -1;
        Integer v = rfRegisters.get(input[0] & 0xFF);
        put(out, new byte[]{(byte) (v == null ? 0 : v)});
        return 0;
    }
    @Override public int getAttackedLogs(byte[] date, PosByteArray logs) { put(logs, new byte[0]); return 0; }
    @Override public int switchI2CInteractive(byte[] input, PosByteArray output) { put(output, input); return 0; }
    @Override public int transmitRawCmd(boolean callBack, byte[] input, PosByteArray output) throws RemoteException {
        put(output, input);
        if (callBack && listener != null) listener.onTransmitRawCmdRet(input);
        return 0;
    }
    @Override public int getRFRegisterValue(int type, int addr) { Integer v = rfRegisters.get((type << 8) | addr); return v == null ? -1 : v; }
    @Override public int setFactoryFlag(int flag) { factoryFlags |= flag; return 0; }
    @Override public int getFactoryFlag(int flag) { return (factoryFlags & flag) != 0 ? 1 : 0; }
    @Override public int clearFactoryFlag(int flag) { factoryFlags &= ~flag; return 0; }
    @Override public int setRFRegisterRaw(byte[] raw) { return setRFTempRegisterRaw(raw); }
    @Override public int setRFTempRegisterRaw(byte[] raw) {
        PosTlv tlv = new PosTlv(raw);
        while (tlv.isValidObject()) {
            byte[] d = tlv.getData();
            for (int i = 0; i + 1 < d.length; i += 2) rfRegisters.put((tlv.getTag() << 8) | (d[i] & 0xFF), d[i + 1] & 0xFF);
            tlv.nextObject();
        }
        return 0;
    }
    @Override public int getRFTempRegisterValueRaw(byte[] type, PosByteArray value) {
        Map<Integer, ByteArrayOutputStream> byType = new HashMap<>();
        for (Map.Entry<Integer, Integer> e : rfRegisters.entrySet()) {
            ByteArrayOutputStream o = byType.computeIfAbsent(e.getKey() >> 8, k -> new ByteArrayOutputStream());
            o.write(e.getKey() & 0xFF);
            o.write(e.getValue());
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (Map.Entry<Integer, ByteArrayOutputStream> e : byType.entrySet()) {
            byte[] t = PosTlv.constructTlvObject(e.getKey(), e.getValue().toByteArray());
            all.write(t, 0, t.length);
        }
        put(value, all.toByteArray());
        return 0;
    }
    @Override public int setParameters(byte[] type, PosByteArray value) { return 0; }
    @Override public int setProperty(String key, String value) { SystemProperties.set(key, value); return 0; }
    @Override public int getSystemInfo(byte[] type, PosByteArray value) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[][] items = {PosTlv.constructTlvObject(0x01, Build.SERIAL.getBytes()), PosTlv.constructTlvObject(0x02, spVersion.getBytes()),
                PosTlv.constructTlvObject(0x03, Build.MODEL.getBytes())};
        for (byte[] i : items) o.write(i, 0, i.length);
        put(value, o.toByteArray());
        return 0;
    }
    @Override public int setScannerLed(boolean on) { leds.put(-1, on); return 0; }
    @Override public int openCashbox() { cashBoxOpened++; return 0; }
    @Override public int setParametersEx(int sp, byte[] in, PosByteArray out) { parametersEx.add(in); put(out, new byte[0]); return sp == 0 ? 0 : -1; }
    @Override public int transmitRawCmdEx(int sp, boolean cb, byte[] src, PosByteArray dst) throws RemoteException { return sp == 0 ? transmitRawCmd(cb, src, dst) : -1; }
    @Override public int getAntennaPerformance(PosByteArray dst) { put(dst, new byte[]{(byte) rfRegisters.size()}); return 0; }
    @Override public int setSpCmdTimeout(int sp, long seconds) { return sp == 0 && seconds > 0 ? 0 : -1; }
    @Override public int setApplicationScene(int s) { scene = s; return 0; }
    @Override public int getCurrentApplicationScene() { return scene; }
    @Override public byte[] getCertificate() { return certificate; }
    @Override public int setCertificate(byte[] data) { certificate = data; return 0; }
    @Override public int setSpSleep() { return 0; }
    @Override public int deleteCertificate() { if (certificate == null) return -1; certificate = null; return 0; }
}
