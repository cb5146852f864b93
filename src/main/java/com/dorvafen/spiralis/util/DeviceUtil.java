package com.dorvafen.spiralis.util;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Device facts read from the system.
 */
public class DeviceUtil {

    /**
     * The hardware address of the Wi-Fi interface (wlan0) as "AA:BB:CC:DD:EE:FF", or "" when there
     * is none.
     */
    public static String getLocalMacAddressFromWifiInfo() throws SocketException {
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                continue;
            }
            byte[] mac = nif.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        }
        return "";
    }
}
