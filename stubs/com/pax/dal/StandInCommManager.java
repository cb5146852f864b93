// Stand-in for the PAX terminal's communication manager: APNs in memory (from apns XML), serial ports whose far end echoes what is sent, channels on Android's own radios.
package com.pax.dal;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.pax.dal.entity.ApnInfo;
import com.pax.dal.entity.EChannelType;
import com.pax.dal.entity.EUartPort;
import com.pax.dal.entity.UartParam;
import com.pax.dal.exceptions.ChannelException;
import com.pax.dal.exceptions.CommException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import standin.serial.EchoLine;

public class StandInCommManager {
    /** The serial ports of this terminal. */
    public static final List<EUartPort> PORTS = Arrays.asList(EUartPort.COM1, EUartPort.PINPAD);

    private final Context context;
    public final List<ApnInfo> apns = new ArrayList<>();
    public ApnInfo current;

    public StandInCommManager(Context context) {
        this.context = context;
    }

    public void addApns(byte[] xml) throws CommException {
        try {
            NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml)).getElementsByTagName("apn");
            for (int i = 0; i < entries.getLength(); i++) {
                NamedNodeMap attrs = ((Element) entries.item(i)).getAttributes();
                Map<String, String> values = new HashMap<>();
                for (int a = 0; a < attrs.getLength(); a++) {
                    values.put(attrs.item(a).getNodeName(), attrs.item(a).getNodeValue());
                }
                apns.add(new ApnInfo(values));
            }
        } catch (Exception e) {
            throw new CommException(98, "not an apns document: " + e.getMessage());
        }
    }

    public List<?> getApnList() {
        return new ArrayList<>(apns);
    }

    public ApnInfo getCurrentApn() {
        return current;
    }

    public boolean removeApn(String name) {
        if (current != null && name.equals(current.getApn())) {
            current = null;
        }
        return apns.removeIf(apn -> name.equals(apn.getApn()));
    }

    /** Selects the saved APN of that name for data: 1 when it is now current, -1 when there is none. */
    public int switchAPN(String carrier, String apnName, String user, String password, int authType) {
        for (ApnInfo apn : apns) {
            if (apnName.equals(apn.getApn())) {
                current = apn;
                return 1;
            }
        }
        return -1;
    }

    public List<EUartPort> getUartPortList() {
        return PORTS;
    }

    public IComm getUartComm(UartParam param) throws CommException {
        if (!PORTS.contains(param.getPort())) {
            throw new CommException(98, "no serial port " + param.getPort());
        }
        // Every valid port opens a new echo line here, so what is sent comes back, unlike a
        // terminal, whose port talks to whatever device is wired to it.
        return new Loopback();
    }

    public IComm createUartComm(UartParam param) throws CommException {
        return getUartComm(param);
    }

    public IChannel getChannel(EChannelType type) {
        return new Radio(type);
    }

    /** A serial line to a device that echoes (standin.serial.EchoLine). */
    public static class Loopback implements IComm {
        private final EchoLine line = new EchoLine();
        private EConnectStatus status = EConnectStatus.DISCONNECTED;
        private int connectTimeout = 20000;
        private int sendTimeout = 20000;
        private int recvTimeout = 20000;

        @Override
        public void connect() {
            // Connecting always succeeds at once and opens no port; the connect and send timeouts
            // kept here are stored only, and only the receive timeout bounds any wait.
            status = EConnectStatus.CONNECTED;
        }

        @Override
        public void disconnect() {
            status = EConnectStatus.DISCONNECTED;
        }

        @Override
        public void setConnectTimeout(int millis) {
            connectTimeout = millis;
        }

        @Override
        public int getConnectTimeout() {
            return connectTimeout;
        }

        @Override
        public void setSendTimeout(int millis) {
            sendTimeout = millis;
        }

        @Override
        public int getSendTimeout() {
            return sendTimeout;
        }

        @Override
        public void setRecvTimeout(int millis) {
            recvTimeout = millis;
        }

        @Override
        public int getRecvTimeout() {
            return recvTimeout;
        }

        @Override
        public EConnectStatus getConnectStatus() {
            return status;
        }

        @Override
        public void cancelRecv() {
            line.cancel();
        }

        @Override
        public void reset() {
            line.clear();
        }

        private void connected(int code, String call) throws CommException {
            if (status != EConnectStatus.CONNECTED) {
                throw new CommException(code, call + ": not connected");
            }
        }

        @Override
        public void send(byte[] data) throws CommException {
            connected(2, "send");
            line.send(data);
        }

        /** Up to maxLength bytes of the echo; nothing within the receive timeout is an error (3). */
        @Override
        public byte[] recv(int maxLength) throws CommException {
            connected(3, "recv");
            byte[] data = line.recv(maxLength, recvTimeout);
            if (data.length == 0) {
                throw new CommException(3, "recv: nothing within " + recvTimeout + " ms");
            }
            return data;
        }

        @Override
        public byte[] recvNonBlocking() throws CommException {
            connected(3, "recv");
            return line.recv(Integer.MAX_VALUE, 0);
        }
    }

    /** Wi-Fi and Bluetooth are Android's own radios; LAN and mobile data a switch kept here. */
    private class Radio implements IChannel {
        private final EChannelType type;
        private boolean on;

        Radio(EChannelType type) {
            this.type = type;
        }

        @Override
        public void enable() throws ChannelException {
            set(true);
        }

        @Override
        public void disable() throws ChannelException {
            set(false);
        }

        private void set(boolean enabled) throws ChannelException {
            switch (type) {
                case WIFI:
                    ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(enabled);
                    break;
                case BT:
                    BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
                    if (bt == null) {
                        throw new ChannelException(2, "no Bluetooth on this terminal");
                    }
                    if (enabled) bt.enable(); else bt.disable();
                    break;
                // LAN and mobile data only flip this flag, and nothing on the device changes,
                // unlike a terminal, where enabling or disabling a channel switches that
                // interface.
                default:
                    on = enabled;
            }
        }

        @Override
        public boolean isEnabled() {
            switch (type) {
                case WIFI:
                    return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
                case BT:
                    return BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled();
                default:
                    return on;
            }
        }
    }
}
