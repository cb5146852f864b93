/*
 * Tests the comm manager, network and phone adapters of NeptuneDal and SunmiDal, and checks that
 * SpDal has none of them, all under Robolectric. freshTerminal() runs first. It empties the PAX
 * module map and the SUNMI service map, clears SunmiState, and sets up Robolectric telephony with
 * a ready SIM on operator 72405 and two subscriptions. Each test then registers only the device
 * objects it needs before the DAL is built. neptune() and sunmi() set the Build model and connect
 * the matching DAL. Failures are checked with code(), which returns getCodeError from any
 * SPGenericException the call throws.
 */
package br.com.priritix.tectoysallmodules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import br.com.calmeza.comm.SPCommException;
import br.com.calmeza.comm.SPIComm;
import br.com.calmeza.comm.enums.ECommReturnsSP;
import br.com.calmeza.comm.enums.EConnectStatusSP;
import br.com.calmeza.commmanager.APN;
import br.com.calmeza.commmanager.SPApnInfo;
import br.com.calmeza.commmanager.SPCommManagerException;
import br.com.calmeza.commmanager.SPIChannel;
import br.com.calmeza.commmanager.SPICommManager;
import br.com.calmeza.commmanager.SPUartParam;
import br.com.calmeza.commmanager.enums.EChannelTypeSP;
import br.com.calmeza.commmanager.enums.ECommManagerReturnsSP;
import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.network.SPAppNetworkFilter;
import br.com.calmeza.network.SPINetwork;
import br.com.calmeza.network.SPNetworkException;
import br.com.calmeza.network.enums.ENetworkReturnsSP;
import br.com.calmeza.phonemanager.SPIPhoneManager;
import br.com.calmeza.phonemanager.SPOperatorInfo;
import br.com.calmeza.phonemanager.SPPhoneException;
import br.com.calmeza.phonemanager.enums.EPhoneManagerReturnsSP;

import com.pax.dal.IDalCommManager;
import com.pax.dal.INetwork;
import com.pax.dal.IPhoneManager;
import com.pax.dal.PaxTerminal;
import com.pax.dal.StandInCommManager;
import com.pax.dal.StandInNetwork;
import com.pax.dal.StandInPhoneManager;
import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.sunmi.pay.hardware.aidlv2.system.StandInRadioOpt;
import com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager;
import com.sunmi.tmsmaster.aidl.networkmanager.StandInNetworkManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import sunmi.paylib.SunmiTerminal;

/** Network, communication (APNs, serial lines, channels) and phone on the PAX and SUNMI back ends; SpDal has none. */
@RunWith(RobolectricTestRunner.class)
public class CommTest {
    /**
     * Robolectric's application. Its WifiManager is where the Wi-Fi channel and connect calls are
     * checked.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = app.getSystemService(WifiManager.class);
    /**
     * Set in freshTerminal. Tests change SIM state and operator through it after the DAL is
     * connected.
     */
    private ShadowTelephonyManager telephony;

    @Before
    public void freshTerminal() {
        PaxTerminal.modules.clear();
        SunmiTerminal.services.clear();
        SunmiState.instance = null;
        telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        // This one value supplies both MCC and MNC. In commOnNeptuneDal the saved APN comes back
        // with "724" and "05" split from "72405".
        telephony.setSimOperator("72405");
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        // two SIMs: subscription 1 in slot 0, 2 in slot 1
        telephony.setActiveModemCount(2);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
    }

    /**
     * The APN used for the add, switch and remove calls. Its carrier, name, user, password and
     * auth type 1 are the values later passed to switchAPNSP.
     */
    private static APN claro() {
        SPApnInfo info = new SPApnInfo();
        info.setApnCarrierSP("Claro");
        info.setApnSP("claro.com.br");
        info.setUserSP("claro");
        info.setPasswordSP("claro");
        info.setAuthtypeSP(1);
        return new APN(info);
    }

    private static SPUartParam port(EUartPortSP port) {
        SPUartParam param = new SPUartParam();
        param.setUartPortSP(port);
        // Every serial line in these tests uses this one attribute string; only the port changes.
        param.setAttrSP("115200,8,n,1");
        return param;
    }

    /**
     * Fails the test unless the call throws an SPGenericException or a subclass. It returns that
     * exception's code for comparison with the enum codes.
     */
    private static int code(Runnable call) {
        return assertThrows(br.com.calmeza.SPGenericException.class, call::run).getCodeError();
    }

    private SPIDal neptune() throws Exception {
        // The model is set before PrintTest.connect builds the DAL.
        ShadowBuild.setModel("A920");
        return PrintTest.connect(listener -> new NeptuneDal(app, listener));
    }

    private SPIDal sunmi() throws Exception {
        ShadowBuild.setModel("P2");
        return PrintTest.connect(listener -> new SunmiDal(app, listener));
    }

    @Test
    public void commOnNeptuneDal() throws Exception {
        // Registered before neptune() so the DAL it builds can find the comm manager.
        PaxTerminal.modules.put(IDalCommManager.class, new StandInCommManager(app));
        SPICommManager comm = neptune().getSPICommManager();

        // an APN goes to the terminal as apns XML, with MCC and MNC of the SIM
        comm.apnAddSP(claro());
        List<?> apns = comm.getApnListSP();
        SPApnInfo saved = (SPApnInfo) apns.get(0);
        // MCC 724 and MNC 05 were never set on the SPApnInfo. They come from the SIM operator
        // 72405 set in freshTerminal.
        assertEquals(Arrays.asList("claro.com.br", "724", "05", 1), Arrays.asList(saved.getApnSP(), saved.getMccSP(), saved.getMncSP(), saved.getAuthtypeSP()));
        // switchAPNSP returns 1 for the APN just added. The current APN then reports that name and
        // user.
        assertEquals(1, comm.switchAPNSP("Claro", "claro.com.br", "claro", "claro", 1));
        assertEquals("claro.com.br", comm.getStringCurrentApnSP());
        assertEquals("claro", comm.getCurrentApnSP().getApnInfoSP().getUserSP());
        assertTrue(comm.removeApnSP("claro.com.br"));
        // After removal by APN name the list is empty, not null, because the SIM is still ready.
        assertEquals(0, comm.getApnListSP().size());

        // a serial line: what is sent comes back
        assertEquals(Arrays.asList(EUartPortSP.COM1, EUartPortSP.PINPAD), comm.getUartPortListSP());
        SPIComm line = comm.getUartCommSP(port(EUartPortSP.COM1));
        line.connectSP();
        assertEquals(EConnectStatusSP.CONNECTED, line.getConnectStatusSP());
        line.sendSP("PING".getBytes());
        // Four bytes go out. recvSP(2) takes the first two, and recvNonBlockingSP returns the
        // other two.
        assertArrayEquals("PI".getBytes(), line.recvSP(2));
        assertArrayEquals("NG".getBytes(), line.recvNonBlockingSP());

        // the Wi-Fi channel is Android's Wi-Fi
        SPIChannel channel = comm.getChannelSP(EChannelTypeSP.WIFI);
        // The channel acts on Android's WifiManager, so its state is read back from there.
        channel.disableSP();
        assertFalse(wifi.isWifiEnabled());
        channel.enableSP();
        assertTrue(channel.isEnabledSP());
    }

    @Test
    public void commErrorsOnNeptuneDal() throws Exception {
        PaxTerminal.modules.put(IDalCommManager.class, new StandInCommManager(app));
        SPICommManager comm = neptune().getSPICommManager();
        // a port the terminal lacks, or none: GENERIC_ERROR (the adapter hides INVALID_PARAMETER)
        assertEquals(ECommManagerReturnsSP.GENERIC_ERROR.getCode(), code(() -> comm.createUartCommSP(port(EUartPortSP.USBDEV))));
        assertEquals(ECommManagerReturnsSP.GENERIC_ERROR.getCode(), code(() -> comm.createUartCommSP(null)));
        // An empty name removes nothing and returns false instead of throwing.
        assertFalse(comm.removeApnSP(""));
        // No APN has been switched to, so getCurrentApnSP throws GENERIC_ERROR.
        assertEquals(ECommManagerReturnsSP.GENERIC_ERROR.getCode(), code(comm::getCurrentApnSP));

        SPIComm line = comm.createUartCommSP(port(EUartPortSP.COM1));
        // On the unconnected line, a null array gives INVALID_PARAMETER while a real array gives
        // COMM_ERR_SEND.
        assertEquals(ECommReturnsSP.INVALID_PARAMETER.getCod(), code(() -> line.sendSP(null)));
        assertEquals(ECommReturnsSP.COMM_ERR_SEND.getCod(), code(() -> line.sendSP(new byte[]{1})));
        line.connectSP();
        // With a 10 ms timeout and nothing sent, recvSP(1) fails with COMM_ERR_RECV instead of
        // blocking.
        line.setRecvTimeoutSP(10);
        assertEquals(ECommReturnsSP.COMM_ERR_RECV.getCod(), code(() -> line.recvSP(1)));

        // no SIM ready: no APN list
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // With the SIM absent, getApnListSP returns null rather than an empty list.
        assertNull(comm.getApnListSP());
    }

    @Test
    public void networkOnNeptuneDal() throws Exception {
        PaxTerminal.modules.put(INetwork.class, new StandInNetwork());
        SPINetwork network = neptune().getSPINetwork();
        // Both an IP address and a host name are accepted, and the list comes back in the order
        // they were added.
        network.addSysNetworkWhitelistSP("10.0.0.1");
        network.addSysNetworkWhitelistSP("pagamentos.example");
        assertEquals(Arrays.asList("10.0.0.1", "pagamentos.example"), network.getSysNetworkWhitelistSP());
        network.deleteSysNetworkWhitelistSP("10.0.0.1");
        assertEquals(Arrays.asList("pagamentos.example"), network.getSysNetworkWhitelistSP());

        // A filter holds an address, an operation type and a package. The package is also the key
        // used to look filters up.
        network.addAppNetworkFilterSP(new SPAppNetworkFilter("10.0.0.9", "1", "com.dorreza"));
        SPAppNetworkFilter filter = network.getAppNetworkFilterSP("com.dorreza").get(0);
        assertEquals(Arrays.asList("10.0.0.9", "1", "com.dorreza"), Arrays.asList(filter.getAddressSP(), filter.getOperationTypeSP(), filter.getPackageAddress()));
        network.deleteAppNetworkFilterSP(filter);
        assertTrue(network.getAppNetworkFilterSP("com.dorreza").isEmpty());

        // the device's error codes come back as the SP return codes
        SPNetworkException twice = assertThrows(SPNetworkException.class, () -> network.addSysNetworkBlacklistSP("pagamentos.example"));
        assertEquals(ENetworkReturnsSP.NETWORK_EXECUTE_FAIL.getCod(), twice.getCodeError());
        SPNetworkException bad = assertThrows(SPNetworkException.class, () -> network.addSysNetworkWhitelistSP("10.0.0.1/8 x"));
        assertEquals(ENetworkReturnsSP.INVALID_PARAMETER.getCod(), bad.getCodeError());
        // the Matriz service's white list messages map to the codes of the same text
        for (ENetworkReturnsSP code : Arrays.asList(ENetworkReturnsSP.ERR_NOT_WHITELIST_MODE, ENetworkReturnsSP.ERR_ALREADY_CUS_WHITELIST_MODE)) {
            // Each code's own text, passed to fromErrorMessage, must give back that same code.
            assertEquals(code, NetworkMessageMapper.fromErrorMessage(code.getRetString()));
        }

        // Wi-Fi: Android 10 saves and enables the network in Android's Wi-Fi settings; this Android level is not handled
        SPNetworkException level = assertThrows(SPNetworkException.class, () -> network.connectToWifiNetwork("Loja", "segredo12"));
        assertEquals(ENetworkReturnsSP.GENERIC_ERROR.getCod(), level.getCodeError());
        // SDK_INT is forced to 29 only for this call. It is restored in finally so later tests
        // keep Robolectric's level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            assertTrue(network.connectToWifiNetwork("Loja", "segredo12"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Android keeps the SSID in double quotes, so the saved entry reads "\"Loja\"".
        assertTrue(savedSsids().contains("\"Loja\""));
    }

    /**
     * Collects the SSID of each network in Android's saved Wi-Fi list. getConfiguredNetworks is
     * deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    private List<String> savedSsids() {
        List<String> ssids = new java.util.ArrayList<>();
        for (WifiConfiguration config : wifi.getConfiguredNetworks()) {
            ssids.add(config.SSID);
        }
        return ssids;
    }

    @Test
    public void phoneOnNeptuneDal() throws Exception {
        // Kept in a local so the test can read the defaultDataSubId the adapter sets on it.
        StandInPhoneManager device = new StandInPhoneManager(app);
        PaxTerminal.modules.put(IPhoneManager.class, device);
        SPIPhoneManager phone = neptune().getSPIPhoneManager();
        assertTrue(phone.isDualSimSP());
        // Slot 1 maps to subscription 2, following the subscriptions set in freshTerminal.
        assertArrayEquals(new int[]{2}, phone.getSubIdSP(1));
        phone.setDefaultDataSubIdSP(2);
        assertEquals(2, device.defaultDataSubId);
        phone.enableAirplaneModeSP(true);
        assertTrue(phone.isAirplaneModeEnableSP());
        // Slot 1 is set to require a PIN, and isSimCardLockSP is expected to report it as locked.
        telephony.setSimState(1, TelephonyManager.SIM_STATE_PIN_REQUIRED);
        assertTrue(phone.isSimCardLockSP(1));
        telephony.setNetworkOperatorName("Claro BR");
        telephony.setNetworkOperator("72405");
        // The scan of slot 0 returns the operator name and numeric set just above on Robolectric
        // telephony, with state CURRENT.
        SPOperatorInfo operator = (SPOperatorInfo) phone.getCellNetworkScanResultsSP(0).get(0);
        assertEquals(Arrays.asList("Claro BR", "72405", SPOperatorInfo.SPState.CURRENT),
                Arrays.asList(operator.getmOperatorAlphaLongSP(), operator.getmOperatorNumericSP(), operator.getStateSP()));

        // errors: no SIM in slot 3, no such call on this back end
        assertEquals(EPhoneManagerReturnsSP.INVALID_PARAMETER.getCod(), assertThrows(SPPhoneException.class, () -> phone.getSubIdSP(3)).getCodeError());
        assertEquals(EPhoneManagerReturnsSP.METHOD_UNAVAILABLE.getCod(), assertThrows(SPPhoneException.class, phone::forgetSavedWifiSP).getCodeError());
    }

    @Test
    public void commOnSunmiDal() throws Exception {
        // One network manager object is both registered as the service and passed into the comm
        // manager. Both therefore see the same APN records and mobileData.
        StandInNetworkManager settings = new StandInNetworkManager(app);
        SunmiTerminal.services.put(INetworkManager.class, settings);
        SunmiTerminal.services.put(sunmi.paylib.adapter.spicomm.SPICommManager.class, new sunmi.paylib.adapter.spicomm.StandInCommManager(settings));
        SPICommManager comm = sunmi().getSPICommManager();

        // add, then switch to it: the network manager's record is updated and set for data
        comm.apnAddSP(claro());
        // switchAPNSP returns 1. The current APN then reports the carrier, name and auth type
        // given to apnAddSP.
        assertEquals(1, comm.switchAPNSP("Claro", "claro.com.br", "claro", "claro", 1));
        SPApnInfo current = comm.getCurrentApnSP().getApnInfoSP();
        assertEquals(Arrays.asList("Claro", "claro.com.br", 1), Arrays.asList(current.getApnCarrierSP(), current.getApnSP(), current.getAuthtypeSP()));
        assertEquals("claro.com.br", ((SPApnInfo) comm.getApnListSP().get(0)).getApnSP());
        // APNs are removed by the id of the service's record
        assertTrue(comm.removeApnSP(new JSONObject(comm.getStringCurrentApnSP()).getString("_id")));
        assertEquals(0, comm.getApnListSP().size());

        // the serial line on COM1 echoes
        assertEquals(Arrays.asList(EUartPortSP.COM1), comm.getUartPortListSP());
        SPIComm line = comm.createUartCommSP(port(EUartPortSP.COM1));
        line.connectSP();
        line.sendSP("PING".getBytes());
        // recvSP(16) asks for more than the four bytes sent and is expected to return just those
        // four.
        assertArrayEquals("PING".getBytes(), line.recvSP(16));

        // channels: Wi-Fi and mobile data through the network manager
        comm.getChannelSP(EChannelTypeSP.WIFI).disableSP();
        assertFalse(wifi.isWifiEnabled());
        comm.getChannelSP(EChannelTypeSP.MOBILE).disableSP();
        // After the disable, the first value recorded in the network manager's mobileData is
        // false.
        assertEquals(false, settings.mobileData.get(0));

        // errors: only COM1 is mapped; what the back end lacks
        assertEquals(ECommManagerReturnsSP.GENERIC_ERROR.getCode(), code(() -> comm.createUartCommSP(port(EUartPortSP.COM2))));
        assertEquals(ECommManagerReturnsSP.INVALID_PARAMETER.getCode(), code(() -> comm.getUartCommSP(port(EUartPortSP.COM2))));
        // getLanConfigSP is not offered on this back end.
        assertEquals(ECommManagerReturnsSP.METHOD_UNAVAILABLE.getCode(), code(comm::getLanConfigSP));
    }

    @Test
    public void networkOnSunmiDal() throws Exception {
        SPINetwork network = sunmi().getSPINetwork();
        // the connection runs on its own thread; the call waits for it and answers its result
        assertTrue(network.connectToWifiNetwork("Loja", "segredo12"));
        // Drains the main looper before the saved networks are read.
        ShadowLooper.idleMainLooper();
        assertTrue(savedSsids().contains("\"Loja\""));
        // White list calls are METHOD_UNAVAILABLE on SunmiDal but work on NeptuneDal.
        assertEquals(ENetworkReturnsSP.METHOD_UNAVAILABLE.getCod(), assertThrows(SPNetworkException.class, () -> network.addSysNetworkWhitelistSP("10.0.0.1")).getCodeError());
    }

    @Test
    public void phoneOnSunmiDal() throws Exception {
        StandInRadioOpt radio = new StandInRadioOpt(app);
        sunmi.paylib.adapter.spiphonemanager.StandInPhoneManager kernelPhone = new sunmi.paylib.adapter.spiphonemanager.StandInPhoneManager();
        StandInNetworkManager settings = new StandInNetworkManager(app);
        // The data slot is 1, which is why the assertion below reads networkMode under key 1.
        settings.dataSlot = 1;
        SunmiTerminal.services.put(BasicOptV2.class, radio);
        SunmiTerminal.services.put(INetworkManager.class, settings);
        SunmiTerminal.services.put(sunmi.paylib.adapter.spiphonemanager.SPIPhoneManager.class, kernelPhone);
        SPIPhoneManager phone = sunmi().getSPIPhoneManager();

        phone.enableAirplaneModeSP(true);
        assertTrue(phone.isAirplaneModeEnableSP());
        // type 1 is the terminal's network mode 22, set on the slot carrying data
        assertTrue(phone.setPreferredNetworkTypeSP(1));
        assertEquals(Integer.valueOf(22), radio.networkMode.get(1));
        phone.setDataRoamingEnabledSP(2, true);
        assertEquals(true, radio.dataRoaming.get(2));
        phone.setDefaultDataSubIdSP(2);
        assertEquals(2, kernelPhone.defaultDataSubId);
        // An empty configuration is saved first so that forgetSavedWifiSP has something to remove.
        // Afterwards no saved SSID remains.
        wifi.addNetwork(new WifiConfiguration());
        phone.forgetSavedWifiSP();
        assertTrue(savedSsids().isEmpty());

        // errors
        assertEquals(EPhoneManagerReturnsSP.INVALID_PARAMETER.getCod(), assertThrows(SPPhoneException.class, () -> phone.setPreferredNetworkTypeSP(9)).getCodeError());
        assertEquals(EPhoneManagerReturnsSP.GENERIC_ERROR.getCod(), assertThrows(SPPhoneException.class, () -> phone.setDefaultDataSubIdSP(7)).getCodeError());
        assertEquals(EPhoneManagerReturnsSP.METHOD_UNAVAILABLE.getCod(), assertThrows(SPPhoneException.class, phone::isDualSimSP).getCodeError());
    }

    @Test
    public void failedSpiralisReceiveReachesTheCaller() {
        // a Spiralis serial line whose every call fails
        com.dorvafen.spiralis.comm.SPIComm failing = (com.dorvafen.spiralis.comm.SPIComm) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{com.dorvafen.spiralis.comm.SPIComm.class},
                (proxy, method, args) -> { throw new com.dorvafen.spiralis.comm.SPCommException(-7); });
        // Every call on the proxy throws SPCommException(-7). The adapter reports both the
        // non-blocking and the blocking receive as COMM_ERR_RECV.
        SPIComm line = new CommAdapter2(failing);
        assertEquals(ECommReturnsSP.COMM_ERR_RECV.getCod(), code(line::recvNonBlockingSP));
        assertEquals(ECommReturnsSP.COMM_ERR_RECV.getCod(), code(() -> line.recvSP(4)));
    }

    @Test
    public void spDalHasNoCommNetworkOrPhone() throws Exception {
        ShadowBuild.setModel("V2");
        // SpDal connects like the other DALs, but each of the three getters throws the same
        // message.
        SPIDal spDal = PrintTest.connect(listener -> new SpDal(app, listener));
        assertEquals("Módulo não disponivel", assertThrows(Exception.class, spDal::getSPICommManager).getMessage());
        assertEquals("Módulo não disponivel", assertThrows(Exception.class, spDal::getSPINetwork).getMessage());
        assertEquals("Módulo não disponivel", assertThrows(Exception.class, spDal::getSPIPhoneManager).getMessage());
    }
}
