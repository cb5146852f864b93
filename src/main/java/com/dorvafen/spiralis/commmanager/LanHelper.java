package com.dorvafen.spiralis.commmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;

public class LanHelper {
    private static Context context;
    private static ConnectivityManager cm;

    /**
     * Each construction overwrites the shared static fields, so the latest context wins.
     */
    public LanHelper(Context context){
        LanHelper.context = context;
        cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static String getGateway() {
        String gateway = "0.0.0.0";
        // If there is no active network, getLinkProperties may return null and the default is
        // returned.
        Network network = cm.getActiveNetwork();
        LinkProperties linkProperties = cm.getLinkProperties(network);
        if (linkProperties == null) {
            return gateway;
        }

        List<RouteInfo> routes = linkProperties.getRoutes();
        if(routes != null && !routes.isEmpty()){
            for(int i = 0; i < routes.size(); i ++){
                String gatewayTmp = routes.get(i).getGateway().getHostAddress();
                if(isCorrectIP(gatewayTmp)){
                    return gatewayTmp;
                }
            }
        }

        return gateway;
    }


    public static String getIPAddress(){
        String ipAdr = "0.0.0.0";
        Network network = cm.getActiveNetwork();
        LinkProperties linkProperties = cm.getLinkProperties(network);
        if (linkProperties == null) {
            return ipAdr;
        }

        List<LinkAddress> addrs = linkProperties.getLinkAddresses();
        if (addrs != null && !addrs.isEmpty()) {
            for (int i = 0; i < addrs.size(); i++) {
                InetAddress dnsIps = addrs.get(i).getAddress();
                if(isCorrectIP(dnsIps.getHostAddress())){
                    return dnsIps.getHostAddress();
                }
            }
        }

        return ipAdr;
    }

    public static SPLanParam getLanConfig(String key){
        SPLanParam lanParam = new SPLanParam();
        lanParam.setLocalIpSP(getIPAddress());
        lanParam.setSubnetMaskSP(getSubnetMask(key));

        String[] dns = getDNS();
        lanParam.setDns1SP(dns[0]);
        lanParam.setDns2SP(dns[1]);

        lanParam.setGatewaySP(getGateway());
        lanParam.setDhcpSP(getWifiSetting());

        return lanParam;
    }

    // Returns the IPv4 prefix length of the first interface that is up and has the given name
    public static String getSubnetMask(String key) {
        String subnetMask = "0.0.0.0";

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while(interfaces.hasMoreElements()){
                NetworkInterface ni = interfaces.nextElement();

                if(ni.isUp() && key.equals(ni.getDisplayName())){
                    for(InterfaceAddress interfaceAddress : ni.getInterfaceAddresses()) {
                        if (interfaceAddress.getAddress() instanceof Inet4Address) {
                            return String.valueOf(interfaceAddress.getNetworkPrefixLength());
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return subnetMask;
    }

    /**
     * True when the Wi-Fi DHCP lease duration is non-zero; getLanConfig stores this as the DHCP
     * flag.
     */
    public static boolean getWifiSetting(){
        WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);

        DhcpInfo dhcpInfo = wm.getDhcpInfo();
        return dhcpInfo.leaseDuration != 0;
    }

    private static Pattern pattern = Pattern.compile("([1-9]?\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.([1-9]?\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}$");

    private static boolean isCorrectIP(String addr) {
        return LanHelper.pattern.matcher(addr).matches();
    }

    public static String[] getDNS() {
        String[] dnss = new String[2];
        Network network = cm.getActiveNetwork();
        LinkProperties linkProperties = cm.getLinkProperties(network);
        List<InetAddress> addrs = linkProperties == null ? null : linkProperties.getDnsServers();
        if (addrs != null && addrs.size() >= 2) {
            dnss[0] = addrs.get(0).getHostAddress();
            dnss[1] = addrs.get(1).getHostAddress();
        } else if (addrs != null && addrs.size() == 1) {
            dnss[0] = addrs.get(0).getHostAddress();
            dnss[1] = "0.0.0.0";
        } else {
            dnss[0] = "0.0.0.0";
            dnss[1] = "0.0.0.0";
        }

        return dnss;
    }

}
