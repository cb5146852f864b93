// Stand-in for the system serial port service ("XCUartManager"): ports by path with a device at the far end that echoes what it receives.
package com.obnovia.server.uart;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UartManagerStandIn extends IXCUartManager.Stub {
    public static final int UN_INIT = -1, DISCONNECTED = 0, CONNECTED = 2;
    /** Result codes the client maps. */
    public static final int OK = 0, NO_PORT = 9, PARAMS_DIFFER = 5, NOT_INITIALISED = 6, NOT_CONNECTED = 101;

    /** Ports present. */
    public final Set<String> ports = new HashSet<>();
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, Integer> status = new HashMap<>();
    private final Map<String, IXCUartListener> listeners = new HashMap<>();
    /** Everything sent, by port. */
    public final Map<String, StringBuilder> sent = new HashMap<>();

    @Override public int listenUart(String path, IXCUartListener l) { listeners.put(path, l); return OK; }
    @Override public int getUartStatus(String path) { Integer s = status.get(path); return s == null ? UN_INIT : s; }

    @Override
    public int initUartParams(String path, int baud, int flow, int bits, char parity, int stop) {
        if (!ports.contains(path)) return NO_PORT;
        String p = baud + "," + bits + parity + stop;
        if (getUartStatus(path) == CONNECTED && !p.equals(params.get(path))) return PARAMS_DIFFER;
        params.put(path, p);
        status.putIfAbsent(path, DISCONNECTED);
        return OK;
    }

    @Override
    public int openUart(String path) throws RemoteException {
        if (!params.containsKey(path)) return NOT_INITIALISED;
        status.put(path, CONNECTED);
        IXCUartListener l = listeners.get(path);
        if (l != null) l.onStatusChanged(CONNECTED);
        return OK;
    }

    @Override
    public int sendBytes(String path, byte[] data) throws RemoteException {
        if (!params.containsKey(path)) return 8;
        if (getUartStatus(path) != CONNECTED) return NOT_CONNECTED;
        StringBuilder sb = sent.computeIfAbsent(path, k -> new StringBuilder());
        for (byte b : data) sb.append(String.format("%02X", b & 0xFF));
        IXCUartListener l = listeners.get(path);
        if (l != null) l.onReceiveData(data.clone());
        return OK;
    }

    @Override
    public int closeUart(String path) throws RemoteException {
        if (getUartStatus(path) != CONNECTED) return NOT_CONNECTED;
        status.put(path, DISCONNECTED);
        IXCUartListener l = listeners.get(path);
        if (l != null) l.onStatusChanged(DISCONNECTED);
        return OK;
    }
}
