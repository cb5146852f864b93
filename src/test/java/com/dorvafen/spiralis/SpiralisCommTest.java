/*
 * Runs the terminal DAL's communication side in one Robolectric test. LAN parameters and the Wi-Fi
 * sleep policy go through SPICommManager and are read back from the settings the service records,
 * then a UART channel, a Wi-Fi join, SIM facts, an operator scan and an APN switch follow. The
 * steps share state through SpiralisTerminal's DAL and service and through Robolectric's shadowed
 * system services, so their order matters: the APN list is checked before the telephony provider
 * is built, and the provider must exist before an APN is added.
 */
package com.dorvafen.spiralis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import br.com.calmeza.phonemanager.SPOperatorInfo;
import br.com.priritix.tectoysallmodules.SpiralisDalAdapter;

import com.dorvafen.spiralis.comm.SPIComm;
import com.dorvafen.spiralis.commmanager.APN;
import com.dorvafen.spiralis.commmanager.SPICommManager;
import com.dorvafen.spiralis.commmanager.SPApnInfo;
import com.dorvafen.spiralis.commmanager.SPLanParam;
import com.dorvafen.spiralis.commmanager.SPUartParam;
import com.dorvafen.spiralis.commmanager.enums.EUartPortSP;
import com.dorvafen.spiralis.commmanager.enums.EWifiSleepPolicySP;
import com.dorvafen.spiralis.dal.SPIDal;
import com.dorvafen.spiralis.phonemanager.SPIPhoneManager;
import com.obnovia.server.telephony.TelephonyProviderStandIn;

import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LAN settings, a UART channel, Wi-Fi connect, SIM facts, the operator scan, the preferred APN. */
@RunWith(RobolectricTestRunner.class)
public class SpiralisCommTest {

    @Test
    public void lanUartWifiAndSim() throws Exception {
        SPIDal dal = SpiralisTerminal.dal();
        SPICommManager comm = dal.getSPICommManager();

        SPLanParam lan = new SPLanParam();
        // With DHCP off, the static address given here is what the test expects the service to
        // hold under the key localIp.
        lan.setDhcpSP(false);
        lan.setLocalIpSP("192.168.0.50");
        lan.setSubnetMaskSP("255.255.255.0");
        lan.setGatewaySP("192.168.0.1");
        lan.setDns1SP("192.168.0.1");
        comm.setLanParamSP(lan);
        assertTrue(comm.getEthernetIfaceStateSP());
        assertEquals("192.168.0.50", SpiralisTerminal.service().lanSettings().get("localIp"));
        comm.setWifiSleepPolicySP(EWifiSleepPolicySP.NEVER);
        // The policy is compared by its getPolicy() value, since that is what the service's
        // lanSettings map holds under wifiSleepPolicy, not the enum itself.
        assertEquals(EWifiSleepPolicySP.NEVER.getPolicy(), SpiralisTerminal.service().lanSettings().get("wifiSleepPolicy"));
        // the LAN config as the active network reports it; Wi-Fi holds no lease
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The DNS server is set only on the active network's LinkProperties, and Wi-Fi gets an
        // empty DhcpInfo, so the DNS1 that getLanConfigSP returns must come from the link
        // properties.
        LinkProperties link = new LinkProperties();
        link.setDnsServers(Arrays.asList(InetAddress.getByName("192.168.0.1")));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        assertEquals("192.168.0.1", comm.getLanConfigSP().getDns1SP());

        // the stand-in's UART loops back what is sent
        SPUartParam uartParam = new SPUartParam();
        // The attribute string follows serial notation: 115200 baud, 8 data bits, no parity, 1
        // stop bit. recvSP(4) asks for exactly the four bytes of "PING" sent just before.
        uartParam.setUartPortSP(EUartPortSP.COM1);
        uartParam.setAttrSP("115200,8,n,1");
        SPIComm uart = comm.getUartCommSP(uartParam);
        uart.connectSP();
        uart.sendSP("PING".getBytes());
        assertArrayEquals("PING".getBytes(), uart.recvSP(4));
        uart.disconnectSP();

        // The test expects 0 from connectToWifiNewWork, and then expects the SSID to appear among
        // the service's recorded wifiConnections.
        assertEquals(0, dal.getSPINetwork().connectToWifiNewWork("loja", "senha123"));
        assertTrue(SpiralisTerminal.service().wifiConnections.contains("loja"));

        SPIPhoneManager phone = dal.getSPIPhoneManager();
        // A single-SIM terminal is expected: SIM slot 0 maps to subscription id 1.
        assertFalse(phone.isDualSimSP());
        assertArrayEquals(new int[]{1}, phone.getSubIdSP(0));
        // the cell network scan as the app sees it, through the adapter of CalmezaUser's DAL
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Vivo");
        // The scan goes through SpiralisDalAdapter, built on the application context with null as
        // its second argument. The first result must carry the operator name set on the shadow
        // TelephonyManager and the state AVAILABLE, and both are compared as one list so a failure
        // shows them together.
        SPOperatorInfo operator = (SPOperatorInfo) new SpiralisDalAdapter(RuntimeEnvironment.getApplication(), null)
                .getSPIPhoneManager().getCellNetworkScanResultsSP(0).get(0);
        assertEquals(Arrays.asList("Vivo", SPOperatorInfo.SPState.AVAILABLE),
                Arrays.asList(operator.getmOperatorAlphaLongSP(), operator.getStateSP()));

        // no telephony provider yet: the query gives no cursor, and no APNs
        assertTrue(comm.getApnListSP().isEmpty());
        // APN: a carrier added to the telephony provider, then made the preferred APN
        Robolectric.buildContentProvider(TelephonyProviderStandIn.class).create("telephony");
        SPApnInfo info = new SPApnInfo();
        info.setApnCarrierSP("Vivo Loja");
        info.setApnSP("loja.vivo.com.br");
        // Only the carrier name and the APN are set on the SPApnInfo before it is wrapped in an
        // APN and added.
        comm.apnAddSP(new APN(info));
        // The test expects 1 from switchAPNSP for the carrier and APN just added, then reads the
        // preferred APN back both as formatted text and as an SPApnInfo.
        assertEquals(1, comm.switchAPNSP("Vivo Loja", "loja.vivo.com.br", "vivo", "vivo", 1));
        assertEquals("APN Name:Vivo Loja===== APN: loja.vivo.com.br", comm.getStringCurrentApnSP());
        assertEquals("loja.vivo.com.br", comm.getCurrentApnSP().getApnInfoSP().getApnSP());
    }
}
