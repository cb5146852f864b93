/*
 * Exercises the comm manager, network and phone classes under Robolectric against a
 * MatrizTestTerminal. The terminal's fields both set up what the services report, such as the UART
 * port list, SIM locks and operators, and record what the classes asked for, such as Bluetooth
 * state, proxy port and host routes. Each test builds its own terminal, so no state carries from
 * one test to the next. The UART test starts the terminal's clock ticker before connecting and
 * interrupts it at the end. The XCUart test blocks a receive on a second thread and cancels it
 * from the test thread.
 */
package br.com.brariren.commmanager.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import br.com.brariren.MatrizTestTerminal;
import br.com.brariren.comm.CommException;
import br.com.brariren.comm.IComm;
import br.com.brariren.comm.enums.EConnectStatus;
import br.com.brariren.comm.impl.XCUartComm;
import br.com.brariren.commmanager.APN;
import br.com.brariren.commmanager.ApnInfo;
import br.com.brariren.commmanager.LanParam;
import br.com.brariren.commmanager.UartParam;
import br.com.brariren.commmanager.enums.EChannelType;
import br.com.brariren.commmanager.enums.ERoute;
import br.com.brariren.network.NetworkException;
import br.com.brariren.network.impl.Network;
import br.com.brariren.phonemanager.impl.PhoneManager;

import com.obnovia.server.telephony.TelephonyProviderStandIn;

import java.net.InetSocketAddress;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommManagerTest {

    @Test
    public void uartConnectsSendsAndReceivesThroughTheSerialService() throws Exception {
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        // The port is registered before the manager is built. The second half of the test depends
        // on dev/ttyGS9 not being in this list.
        terminal.uart.ports.add("dev/ttyGS0");
        CommManager manager = new CommManager(terminal.context);
        UartParam param = new UartParam();
        param.setDevPath("dev/ttyGS0");
        param.setAttr("115200,8,N,1");
        IComm uart = manager.createUartComm(param);
        // tickClock returns a thread that is already running. It is started before connect() and
        // only stopped by the interrupt at the end, so an assertion failure in between leaves it
        // running.
        Thread ticker = MatrizTestTerminal.tickClock();
        uart.connect();
        assertEquals(EConnectStatus.CONNECTED, uart.getConnectStatus());
        uart.send(new byte[]{0x02, 0x41, 0x03});
        assertArrayEquals(new byte[]{0x02, 0x41, 0x03}, uart.recv(3));
        uart.disconnect();
        assertEquals(EConnectStatus.DISCONNECTED, uart.getConnectStatus());

        UartParam absent = new UartParam();
        absent.setDevPath("dev/ttyGS9");
        absent.setAttr("9600,8,N,1");
        try {
            // Creation and connect are both inside the try, so either may throw. The test only
            // requires a CommException with error code 124.
            manager.createUartComm(absent).connect();
            fail();
        } catch (CommException e) {
            assertEquals(124, e.errorCode);
        }
        ticker.interrupt();
    }

    @Test
    public void cancelRecvEndsARecvBlockedOnTheXcUart() throws Exception {
        UartParam param = new UartParam();
        param.setAttr("115200,8,N,1");
        // Built directly, with no manager, no terminal and no device path set, only the line
        // attributes.
        XCUartComm uart = new XCUartComm(param);
        uart.connect();
        FutureTask<byte[]> recv = new FutureTask<>(() -> uart.recv(3));
        Thread reader = new Thread(recv);
        reader.setDaemon(true);
        reader.start();
        // Polls until the reader thread parks inside recv, so cancelRecv hits a receive that is
        // already blocked instead of racing its start. A recv that never parks would keep this
        // loop spinning.
        while (reader.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        uart.cancelRecv();
        // The CommException thrown inside the FutureTask reaches get() wrapped in
        // ExecutionException. The five-second limit stops a recv that ignores the cancel from
        // hanging the test.
        ExecutionException cancelled = assertThrows(ExecutionException.class, () -> recv.get(5, TimeUnit.SECONDS));
        assertEquals(113, ((CommException) cancelled.getCause()).errorCode);
        uart.disconnect();
    }

    @Test
    public void channelsLanProxyApnsAndRoutesReachTheirServices() throws Exception {
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        CommManager manager = new CommManager(terminal.context);
        // getChannel is called again for the check, so an enable made through one returned channel
        // must show through a later lookup as well as in terminal.comm.bt.
        manager.getChannel(EChannelType.BT).enable();
        assertTrue(terminal.comm.bt);
        assertTrue(manager.getChannel(EChannelType.BT).isEnabled());

        LanParam lan = new LanParam();
        lan.setDhcp(false);
        lan.setLocalIp("192.168.0.50");
        lan.setSubnetMask("255.255.255.0");
        // DHCP is turned off, so the static address set here is the one getLanConfig is expected
        // to return.
        manager.setLanParam(lan);
        assertEquals("192.168.0.50", manager.getLanConfig().getLocalIp());

        // createUnresolved builds the address without a DNS lookup of the proxy host. The terminal
        // records the port as the text "3128".
        assertTrue(manager.configureGlobalProxy(InetSocketAddress.createUnresolved("proxy.loja.local", 3128)));
        assertEquals("3128", terminal.comm.proxyPort);

        assertTrue(manager.setRoute("api.loja.local", ERoute.WIFI));
        assertEquals("WIFI", terminal.network.hostRoutes.get("api.loja.local"));

        // The telephony provider and the subscriber id are set up before the APN calls. The
        // subscriber id begins with the same digits as the MCC 724 and MNC 05 given below.
        Robolectric.buildContentProvider(TelephonyProviderStandIn.class).create("telephony");
        shadowOf((TelephonyManager) terminal.context.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("724051234567890");
        ApnInfo info = new ApnInfo();
        info.setApnCarrier("Operadora");
        info.setApn("loja.apn");
        info.setMcc("724");
        info.setMnc("05");
        manager.apnAdd(new APN(info));
        assertEquals("loja.apn", manager.getApnList().get(0).getApn());
        assertTrue(manager.removeApn("loja.apn"));
    }

    @Test
    public void ipRulesAndPhoneStateComeFromTheNetworkAndPhoneServices() throws Exception {
        MatrizTestTerminal terminal = new MatrizTestTerminal();
        Network network = new Network(terminal.context);
        // Adding the same address a second time is refused with the message "exist same rule in
        // system" rather than ignored.
        network.addSysNetworkBlacklist("198.51.100.7");
        assertTrue(network.getSysNetworkBlacklist().contains("198.51.100.7"));
        try {
            network.addSysNetworkBlacklist("198.51.100.7");
            fail();
        } catch (NetworkException e) {
            assertEquals("exist same rule in system", e.getMessage());
        }
        network.deleteSysNetworkBlacklist("198.51.100.7");
        assertFalse(network.getSysNetworkBlacklist().contains("198.51.100.7"));

        // Slot 1 is marked locked and slot 0 is not. The single operator row supplies the numeric
        // code that the scan of slot 1 is expected to return.
        terminal.phone.simLocked.put(0, false);
        terminal.phone.simLocked.put(1, true);
        terminal.phone.operators.add(new String[]{"Operadora Sul", "OpSul", "72405", "2"});
        PhoneManager phone = new PhoneManager(terminal.context);
        assertTrue(phone.isDualSim());
        assertTrue(phone.isSimCardLock(1));
        // Slot 0 is expected to map to exactly one subscription id, 1.
        assertArrayEquals(new int[]{1}, phone.getSubId(0));
        assertEquals("72405", phone.getCellNetworkScanResults(1).get(0).getmOperatorNumeric());
    }
}
