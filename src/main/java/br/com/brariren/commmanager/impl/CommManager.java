/*
 * Bridges the comm-manager API to platform services. UART links are created through the binder
 * UART manager and cached per device path. LAN, proxy, mobile APN, route and Wi-Fi calls are
 * forwarded to the Selravel comm and network services, while APN rows are read and written
 * directly in the telephony carriers provider. Exclusive channel enabling runs on a worker thread
 * that enables one channel and disables the others, while the caller waits on mChannelLock and a
 * lazily started handler thread posts a timeout so the wait ends either way. A sequence number and
 * a result field, both guarded by mChannelLock, let only the current request's worker or timer
 * decide the outcome, and a count of pending timeout messages stops the handler thread when it
 * reaches zero.
 */
package br.com.brariren.commmanager.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Telephony;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import br.com.brariren.base.enums.EBaseReturns;
import br.com.brariren.comm.CommException;
import br.com.brariren.comm.IComm;
import br.com.brariren.comm.impl.UartComm;
import br.com.brariren.commmanager.APN;
import br.com.brariren.commmanager.ApnInfo;
import br.com.brariren.commmanager.CommManagerException;
import br.com.brariren.commmanager.IChannel;
import br.com.brariren.commmanager.ICommManager;
import br.com.brariren.commmanager.LanParam;
import br.com.brariren.commmanager.LanProxyInfo;
import br.com.brariren.commmanager.MobileParam;
import br.com.brariren.commmanager.ModemParam;
import br.com.brariren.commmanager.UartParam;
import br.com.brariren.commmanager.enums.EChannelType;
import br.com.brariren.commmanager.enums.ERoute;
import br.com.brariren.commmanager.enums.EUartPort;
import br.com.brariren.commmanager.enums.EWifiSleepPolicy;
import br.com.brariren.commmanager.impl.channel.BtChannel;
import br.com.brariren.commmanager.impl.channel.LanChannel;
import br.com.brariren.commmanager.impl.channel.MobileDataChannel;
import br.com.brariren.commmanager.impl.channel.WifiChannel;
import br.com.brariren.sys.SysException;
import br.com.brariren.sys.impl.Sys;
import br.com.brariren.util.MatrizProperty;

import com.selravel.transireservice.ICommService;
import com.selravel.transireservice.LanParamBean;
import com.selravel.transireservice.LanProxyInfoBean;
import com.selravel.transireservice.SupportUartInfo;
import com.selravel.transireservice.SelravelServiceManager;
import com.obnovia.server.settings.IXCSettingsManager;
import com.obnovia.server.uart.IXCUartManager;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ICommManager on top of the platform's UART and settings binder services, the Selravel
 * comm and network services, and the telephony content provider. Channels are held in a fixed map
 * keyed by EChannelType name, built once in the constructor.
 */
public class CommManager implements ICommManager {

    public static final String TAG = CommManager.class.getSimpleName();



    final Context mContext;
    /**
     * UART links already created, keyed by device path; createUartComm only adds a path that is
     * absent, so later calls for that path get the same UartComm instance back.
     */
    final Map<String, UartComm> mUartCommMap;
    final IXCUartManager mUartManager;
    final IXCSettingsManager mSettingsManager;

    /**
     * Guards mEnableChannelSeq and enableChannelExclusiveResult, and is the monitor that the
     * enableChannelExclusive caller waits on and that the worker and the timeout handler notify.
     */
    final Object mChannelLock = new Object();
    /**
     * Filled once in the constructor with one entry per channel type, keyed by the enum name;
     * enableChannelExclusive walks all of its entries.
     */
    final Map<String, IChannel> mChannelMap;

    public CommManager(Context context) {
        mContext = context;

        mUartManager = IXCUartManager.Stub.asInterface(
                (IBinder) context.getSystemService("XCUartManager"));
        mSettingsManager = IXCSettingsManager.Stub.asInterface(
                (IBinder) context.getSystemService("XCSettingsManager"));

        mUartCommMap = new HashMap<>();
        mChannelMap = new HashMap<>();

        mChannelMap.put(EChannelType.WIFI.name(), new WifiChannel());
        mChannelMap.put(EChannelType.LAN.name(), new LanChannel());
        mChannelMap.put(EChannelType.MOBILE.name(), new MobileDataChannel());
        mChannelMap.put(EChannelType.BT.name(), new BtChannel());
    }


    /**
     * Overwrites the file at filePath with data, since FileOutputStream truncates existing
     * content. Any failure, including failure to open, is only printed, so callers get no signal.
     * The method is synchronized on this, the same monitor that startTimeoutCheck and
     * stopTimeoutHandler lock.
     */
    private synchronized void write(String filePath, byte[] data) {

        try {
            File file = new File(filePath);
            FileOutputStream fo = new FileOutputStream(file);
            fo.write(data);
            fo.flush();
            fo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IComm createUartComm(UartParam param) throws CommException {

        // Reuse is keyed only by device path, so a second request for the same path returns the
        // cached link as long as its attr matches.
        UartComm comm = mUartCommMap.get(param.getDevPath());
        if (comm == null) {

            UartComm uartComm = new UartComm(param, mUartManager);
            mUartCommMap.put(param.getDevPath(), uartComm);
            comm = uartComm;
        } else {

            // A different attr for a path that is already open is rejected with code 123 rather
            // than replacing the cached link.
            if (!comm.getParam().getAttr().equals(param.getAttr())) {

                throw new CommException(123,
                        "UartParam attr is diff with created one");
            }
        }

        return comm;
    }

    @Override
    public IComm getUartComm(UartParam uartParam) {
        // Returns null when createUartComm has not yet been called for this device path.
        return mUartCommMap.get(uartParam.getDevPath());
    }


    @Override
    public List<EUartPort> getUartPortList() throws CommManagerException {

        List<EUartPort> uartPorts = new ArrayList<>();

        // If the service is null, the call below throws NullPointerException, which the catch
        // turns into the same code-300 exception as a failed binder call.
        ICommService iCommService = SelravelServiceManager.getInstance().getCommService();
        try {

            List<SupportUartInfo> list = iCommService.getSupportUartInfoList();
            for (SupportUartInfo item : list) {
                // The service reports each port by index. Indexes 0 to 13 map to EUartPort
                // constants through this fixed table, and any other index is skipped, so the
                // result can be shorter than the service list. For example, entries with indexes 2
                // and 5 yield [COM2, PINPAD].
                switch (item.getEnumIndex()) {
                    case 0:
                        uartPorts.add(EUartPort.COM1);
                        break;
                    case 1:
                        uartPorts.add(EUartPort.COM19);
                        break;
                    case 2:
                        uartPorts.add(EUartPort.COM2);
                        break;
                    case 3:
                        uartPorts.add(EUartPort.FTPIUSB);
                        break;
                    case 4:
                        uartPorts.add(EUartPort.MODEM);
                        break;
                    case 5:
                        uartPorts.add(EUartPort.PINPAD);
                        break;
                    case 6:
                        uartPorts.add(EUartPort.USBCCID);
                        break;
                    case 7:
                        uartPorts.add(EUartPort.USBCOM10);
                        break;
                    case 8:
                        uartPorts.add(EUartPort.USBCOM30);
                        break;
                    case 9:
                        uartPorts.add(EUartPort.USBDEV);
                        break;
                    case 10:
                        uartPorts.add(EUartPort.USBDEV50);
                        break;
                    case 11:
                        uartPorts.add(EUartPort.USBHOST);
                        break;
                    case 12:
                        uartPorts.add(EUartPort.WIFI);
                        break;
                    case 13:
                        uartPorts.add(EUartPort.WIRELESS);
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
            throw new CommManagerException(300,
                    "ICommService bind failed");
        }

        return uartPorts;
    }


    /**
     * Always returns null.
     */
    @Override
    public IComm getModemComm(ModemParam param) {
        return null;
    }

    /**
     * Enables one channel and disables all the others, blocking until the worker finishes or the
     * timeout fires. Returns 0 on success, 1 when the type has no channel, 2 when enable threw or
     * the wait was interrupted, and 3 on timeout. The caller holds mChannelLock for the whole
     * call, so concurrent callers run one at a time.
     */
    @Override
    public int enableChannelExclusive(EChannelType channelType, int timeoutMs) {

        final IChannel channel = getChannel(channelType);
        // An unknown type returns 1 at once, before any thread or timer starts.
        if (channel == null)
            return 1;

        int result = 0;
        synchronized (mChannelLock) {

            // Reset before the worker starts, because the timeout handler only acts while the
            // result is still 0.
            enableChannelExclusiveResult = 0;
            // Each call gets a new sequence number, so a worker or timeout message left over from
            // an earlier call sees a different value and leaves the shared result alone.
            final int seq = ++mEnableChannelSeq;

            new Thread() {
                @Override
                public void run() {

                    // HashMap iteration order is unspecified, so other channels may be disabled
                    // before or after the target is enabled.
                    for (Map.Entry<String, IChannel> entry : mChannelMap.entrySet()) {

                        // Checked before each entry, so a worker superseded by a later call stops
                        // early and leaves the remaining channels untouched.
                        synchronized (mChannelLock) {
                            if (seq != mEnableChannelSeq)
                                return;
                        }
                        if (channel == entry.getValue()) {
                            try {
                                channel.enable();
                            } catch (CommException e) {

                                e.printStackTrace();
                                synchronized (mChannelLock) {
                                    if (seq == mEnableChannelSeq) {
                                        enableChannelExclusiveResult = 2;
                                        mChannelLock.notify();
                                    }
                                }
                                // This path sets the result to 2, meaning the enable failed. A
                                // disable failure on another channel is only printed and does not
                                // change the result.
                                return;
                            }
                        } else {
                            try {
                                entry.getValue().disable();
                            } catch (CommException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Reached only after every entry was handled without an enable failure. The
                    // result 1 is stored only if no later call has started, and notify wakes the
                    // waiting caller.
                    synchronized (mChannelLock) {
                        if (seq == mEnableChannelSeq) {
                            enableChannelExclusiveResult = 1;
                            mChannelLock.notify();
                        }
                    }
                }
            }.start();

            // Called while mChannelLock is held and right after the increment, so the posted
            // message carries this call's sequence number in arg1.
            startTimeoutCheck(MSG_ENABLE_CHANNEL_TIMEOUT, timeoutMs);
            synchronized (mChannelLock) {
                try {
                    // The caller has held the lock since before the worker started, so neither the
                    // worker nor the handler can notify before this wait begins. wait releases
                    // both reentrant holds until one of them calls notify.
                    mChannelLock.wait();
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early with the result still 0, which falls into
                    // the failure branch and returns 2.
                    e.printStackTrace();
                }
            }

            // -1: timed out, 1: enabled, otherwise enabling failed
            if (enableChannelExclusiveResult == -1) {
                // On timeout the handler has already decremented the pending-message count, so no
                // cancel is done here.
                result = 3;
            } else if (enableChannelExclusiveResult == 1) {
                // Removes the pending timeout message and drops the count, which stops the handler
                // thread when no other message is pending.
                cancelTimeoutMsg(MSG_ENABLE_CHANNEL_TIMEOUT);
            } else {
                cancelTimeoutMsg(MSG_ENABLE_CHANNEL_TIMEOUT);
                result = 2;
            }
        }

        return result;
    }

    @Override
    public IChannel getChannel(EChannelType channelType) {

        // Returns null for any channel type without an entry in the map.
        return mChannelMap.get(channelType.name());
    }

    @Override
    public byte getModemStatus() {
        return 0;
    }

    @Override
    public List<String> getRouteList() {

        // Lists the toString of each ERoute constant in declaration order; these are the same
        // strings that setRoute and removeRoute pass to the network service.
        List<String> routeList = new ArrayList<>();
        ERoute[] values = ERoute.values();

        for (ERoute route : values) {
            routeList.add(route.toString());
        }

        return routeList;
    }

    @Override
    public String getStringCurrentApn() throws CommManagerException {

        // getCurrentApn throws when the preferred-APN query finds no row, so that exception
        // reaches the caller before the null check below.
        APN apn = getCurrentApn();

        if (apn == null)
            throw new CommManagerException(600,
                    "current active apn is null");

        return apn.toString();
    }


    @Override
    public boolean removeRoute(String address, ERoute route) {

        try {
            // Forwards the address and the route string to the network service. Only
            // RemoteException is caught, and it maps to false.
            SelravelServiceManager.getInstance().getNetworkService().removeHostUseNet(address,
                    route.toString());
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setMobileParam(MobileParam param) throws CommManagerException {

        setMobileApn(param.getApn(), param.getUserName(), param.getPassword());
    }

    private void setMobileApn(String apn, String user, String password) throws CommManagerException {

        // The password is masked and never logged.
        Log.i(TAG, "setMobileApn(" + apn + ", " + user + ", ***");
        ICommService iCommService = SelravelServiceManager.getInstance().getCommService();
        // Code 300 for a missing service, and 500 for a failed call or a negative result. Zero and
        // positive results count as success.
        if (iCommService == null) {
            throw new CommManagerException(300,
                    "ICommService bind failed");
        }

        int setMobileApnResult;
        try {
            setMobileApnResult = iCommService.setMobileApn(apn, user, password);
        } catch (Exception e) {

            e.printStackTrace();
            throw new CommManagerException(500,
                    "set mobile apn failed");
        }

        if (setMobileApnResult < 0) {

            throw new CommManagerException(500,
                    "set mobile apn result == " + setMobileApnResult);
        }
    }

    @Override
    public boolean setRoute(String address, ERoute route) {

        try {
            // True only means the binder call returned without RemoteException; any value the
            // service returns is not checked.
            SelravelServiceManager.getInstance().getNetworkService().setHostUseNet(address,
                    route.toString());

            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * All three multipath methods return false without contacting any service.
     */
    @Override
    public boolean enableMultiPath() {
        return false;
    }

    private void commHandlerCountReduceAndCheck() {

    }

    @Override
    public boolean disableMultiPath() {
        return false;
    }

    @Override
    public boolean enableMultiPath(int count) {
        return false;
    }

    @Override
    public boolean getEthernetIfaceState() {

        // Defaults to false, which is also what a failed binder call returns, so a failure cannot
        // be told apart from a down interface.
        boolean state = false;
        try {
            state = SelravelServiceManager.getInstance().getCommService().getEthernetIfaceState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return state;
    }

    private void startCommHandler() {

    }

    @Override
    public LanParam getLanConfig() throws CommManagerException {

        LanParam lanParam = new LanParam();
        try {
            // Any exception, including a null service or a null bean, is reported as code 407
            // carrying the original message.
            LanParamBean lanParamBean = SelravelServiceManager.getInstance().getCommService().getLanConfig();
            lanParam.setDhcp(lanParamBean.isDhcp());
            lanParam.setDns1(lanParamBean.getDns1());
            lanParam.setDns2(lanParamBean.getDns2());
            lanParam.setGateway(lanParamBean.getGateway());
            lanParam.setLocalIp(lanParamBean.getLocalIp());
            lanParam.setSubnetMask(lanParamBean.getSubnetMask());
        } catch (Exception e) {
            throw new CommManagerException(407, e.getMessage());
        }

        return lanParam;
    }

    @Override
    public void setLanParam(LanParam lanParam) {

        // Copies each field into the service's parcelable bean. A RemoteException is only printed,
        // so the caller gets no failure signal.
        LanParamBean lanParamBean = new LanParamBean();

        lanParamBean.setDhcp(lanParam.isDhcp());
        lanParamBean.setLocalIp(lanParam.getLocalIp());
        lanParamBean.setGateway(lanParam.getGateway());
        lanParamBean.setSubnetMask(lanParam.getSubnetMask());
        lanParamBean.setDns1(lanParam.getDns1());
        lanParamBean.setDns2(lanParam.getDns2());

        try {
            SelravelServiceManager.getInstance().getCommService().setLanParam(lanParamBean);
        } catch (RemoteException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void setLanProxyInfo(LanProxyInfo lanProxyInfo) {

        // Same copy-then-send pattern as setLanParam, with the same silent handling of
        // RemoteException.
        LanProxyInfoBean lanProxyInfoBean = new LanProxyInfoBean();

        lanProxyInfoBean.setHost(lanProxyInfo.getHost());
        lanProxyInfoBean.setPac(lanProxyInfo.getPac());
        lanProxyInfoBean.setExclusionList(lanProxyInfo.getExclusionList());
        lanProxyInfoBean.setPort(lanProxyInfo.getPort());
        lanProxyInfoBean.setType(lanProxyInfo.getType());

        try {
            SelravelServiceManager.getInstance().getCommService().setLanProxyInfo(lanProxyInfoBean);
        } catch (RemoteException e) {

            e.printStackTrace();
        }
    }

    /**
     * The what value used both for posting the timeout and for removing it in cancelTimeoutMsg.
     */
    private static final int MSG_ENABLE_CHANNEL_TIMEOUT = 1;

    /**
     * Created on first use in startTimeoutCheck and cleared by stopTimeoutHandler once no timeout
     * messages remain.
     */
    private HandlerThread mTimeoutHandlerThread;
    private TimeoutHandler mTimeoutHandler;
    /**
     * Outcome of the current enableChannelExclusive call: 0 pending, 1 enabled, 2 enable failed,
     * -1 timed out. It is read and written only under mChannelLock.
     */
    private int enableChannelExclusiveResult = 0;
    /**
     * Identifies the current request and is compared with the worker's captured seq and with the
     * timeout message's arg1.
     */
    private int mEnableChannelSeq = 0;

    /**
     * Timeout messages posted but not yet fired or cancelled; when timeoutHappened or
     * cancelTimeoutMsg brings it to zero, the handler thread stops.
     */
    private volatile int mTimeoutMsgCount = 0;


    /**
     * The outer null test skips locking once the handler exists, and the inner test under this
     * keeps two callers from both starting a thread.
     */
    private void startTimeoutCheck(int msgWhat, long timeout) {

        if (mTimeoutHandler == null) {

            synchronized (this) {

                if (mTimeoutHandler == null) {

                    mTimeoutHandlerThread = new HandlerThread("comm timeout");
                    mTimeoutHandlerThread.start();
                    mTimeoutHandler = new TimeoutHandler(mTimeoutHandlerThread.getLooper());
                }
            }
        }

        // Counted before posting, so the count already covers this message when it fires or is
        // cancelled.
        ++mTimeoutMsgCount;
        //generate a timeout event
        mTimeoutHandler.sendMessageDelayed(mTimeoutHandler.obtainMessage(msgWhat, mEnableChannelSeq, 0), timeout);
    }

    /**
     * Quitting the looper drops any messages still queued, and clearing the field makes the next
     * startTimeoutCheck build a new thread.
     */
    private void stopTimeoutHandler() {

        synchronized (this) {

            if (mTimeoutHandler != null) {

                mTimeoutHandlerThread.quit();
                mTimeoutHandler = null;
            }
        }
    }

    /**
     * The handler calls this only when its message decided the outcome, so an ignored message does
     * not change the count.
     */
    private void timeoutHappened() {

        if (0 == (--mTimeoutMsgCount)) {
            stopTimeoutHandler();
        }
    }

    /**
     * Removes every queued message with this what and counts down one pending message.
     */
    private void cancelTimeoutMsg(int msgWhat) {

        // This runs after the wait has returned. The enable path reaches here only when the result
        // is not -1; a timer that fires once the result is set leaves it and the handler alone, so
        // mTimeoutHandler is still set here.
        mTimeoutHandler.removeMessages(msgWhat);

        if (0 == (--mTimeoutMsgCount)) {
            stopTimeoutHandler();
        }
    }

    /**
     * Runs on mTimeoutHandlerThread, and checks each message against the current sequence and
     * result under mChannelLock before it can end a wait.
     */
    private class TimeoutHandler extends Handler {

        TimeoutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case MSG_ENABLE_CHANNEL_TIMEOUT:

                    synchronized (mChannelLock) {

                        // Example: call 4 times out while its worker is still enabling, so arg1 is
                        // 4 and the result is 0. The result becomes -1 and the caller returns 3,
                        // while a message from call 3 arriving now is ignored.
                        if (msg.arg1 == mEnableChannelSeq && enableChannelExclusiveResult == 0) {
                            enableChannelExclusiveResult = -1;
                            timeoutHappened();
                            mChannelLock.notify();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public String interMask2String(int prefixLength) {
        String netmask = "";
        int netmask_int_formation = 0;
        int part_one_prefix;

        part_one_prefix = prefixLength / 8;
        int i = 8 - (prefixLength % 8);
        for (int j = 8; j > i; j--) {
            netmask_int_formation += (int) Math.pow(2, j - 1);
        }

        if (part_one_prefix == 0) {

            netmask = netmask_int_formation + ".0.0.0";
        } else if (part_one_prefix == 1) {

            netmask = "255." + netmask_int_formation + ".0.0";
        } else if (part_one_prefix == 2) {

            netmask = "255.255." + netmask_int_formation + ".0";
        } else if (part_one_prefix == 3) {

            netmask = "255.255.255." + netmask_int_formation;
        } else if (part_one_prefix == 4) {

            netmask = "255.255.255.255";
        } else {
            netmask = null;
        }

        return netmask;


    }

    @Override
    public void setWifiSleepPolicy(EWifiSleepPolicy policy) throws CommManagerException {

        // Maps the enum to the integer the service expects: KEEP_ON_ALWAYS is 2, ONLY_PLUGGED_IN is
        // 1, and anything else (NEVER) is 0.
        int padfPolicy;
        // The switch runs before the service lookup, so a null policy throws NullPointerException
        // here before any service is contacted.
        switch (policy) {
            case KEEP_ON_ALWAYS:
                padfPolicy = 2;
                break;
            case ONLY_PLUGGED_IN:
                padfPolicy = 1;
                break;
            default:
                padfPolicy = 0;
                break;
        }

        ICommService iCommService = SelravelServiceManager.getInstance().getCommService();
        if (iCommService == null) {

            throw new CommManagerException(300,
                    "ICommService bind failed");
        }

        // Code 300 for a missing service, and 404 for a failed call or a negative result.
        int setWifiSleepPolicyResult;
        try {
            setWifiSleepPolicyResult = iCommService.setWifiSleepPolicy(padfPolicy);
        } catch (Exception e) {

            throw new CommManagerException(404,
                    "setWifiSleepPolicy failed");
        }

        if (setWifiSleepPolicyResult <= -1) {

            throw new CommManagerException(404,
                    "setWifiSleepPolicy result == " + setWifiSleepPolicyResult);
        }
    }

    @Override
    public void showWifiHotspotSettings() {

        // Only a persisted system property is set; no service call is made.
        MatrizProperty.setProperty("persist.sys.matriz.wifihotspot.show", Boolean.toString(true));
    }

    @Override
    public void disableWifiHotspotAndHideSettings() {

        // The hotspot is turned off only when it is reported on. A SysException from either call
        // is printed, and the property is still set to false afterwards.
        Sys sys = new Sys(mContext);

        try {

            boolean isOn = sys.getWifiHotspotStatus();

            if (isOn) {
                sys.turnOffWifiHotspot();
            }

        } catch (SysException e) {
            e.printStackTrace();
        }

        MatrizProperty.setProperty("persist.sys.matriz.wifihotspot.show", Boolean.toString(false));
    }

    @Override
    public boolean configureGlobalProxy(InetSocketAddress addr)
            throws CommManagerException {

        ICommService iCommService = SelravelServiceManager.getInstance().getCommService();
        if (iCommService == null) {

            throw new CommManagerException(300,
                    "ICommService bind failed");
        }

        int setGlobalProxyResult;
        try {
            // The port is sent as its decimal string, so 8080 becomes "8080". getHostName may
            // perform a reverse lookup when the address was built from a literal IP.
            setGlobalProxyResult = iCommService.configureGlobalProxy(addr.getHostName(), "" + addr.getPort());
        } catch (Exception e) {

            throw new CommManagerException(406,
                    "configureGlobalProxy failed");
        }

        if (setGlobalProxyResult <= -1) {

            throw new CommManagerException(406,
                    "configureGlobalProxy result == " + setGlobalProxyResult);
        }

        // Negative results have already thrown, so only 1 yields true; 0 and any value above 1
        // yield false.
        return setGlobalProxyResult == 1 ? true : false;
    }



    public int getPrefixLength(String netmask) {

        int result = 0;
        String[] array = netmask.split("\\.");
        for (String str : array) {
            result += Integer.bitCount(Integer.parseInt(str));
        }

        return result;
    }

    /**
     * The carriers table of the telephony provider and its preferred-APN view; getCurrentApn reads
     * the view and switchAPN writes apn_id to it.
     */
    private static final Uri APN_TABLE_URI = Uri.parse("content://telephony/carriers");
    private static final Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

    @Override
    public void apnAdd(APN apn) {

        ContentValues values = new ContentValues();
        ApnInfo apnInfo = apn.getApnInfo();
        values.put(Telephony.Carriers.NAME, apnInfo.getApnCarrier());
        values.put(Telephony.Carriers.APN, apnInfo.getApn());
        values.put(Telephony.Carriers.AUTH_TYPE, Integer.valueOf(apnInfo.getAuthtype()));
        values.put(Telephony.Carriers.MCC, apnInfo.getMcc());
        values.put(Telephony.Carriers.MMSC, apnInfo.getMmsc());
        values.put(Telephony.Carriers.MMSPORT, apnInfo.getMmsport());
        values.put(Telephony.Carriers.MMSPROXY, apnInfo.getMmsProxy());
        values.put(Telephony.Carriers.MNC, apnInfo.getMnc());
        values.put(Telephony.Carriers.PASSWORD, apnInfo.getPassword());
        values.put(Telephony.Carriers.PORT, apnInfo.getPort());
        values.put(Telephony.Carriers.PROTOCOL, apnInfo.getProtocol());
        values.put(Telephony.Carriers.PROXY, apnInfo.getProxy());
        values.put(Telephony.Carriers.ROAMING_PROTOCOL, apnInfo.getRoamingProtocol());
        values.put(Telephony.Carriers.SERVER, apnInfo.getServer());
        values.put(Telephony.Carriers.TYPE, apnInfo.getType());
        values.put(Telephony.Carriers.USER, apnInfo.getUser());
        // Get MCC+MNC

        values.put(Telephony.Carriers.NUMERIC, apnInfo.getMcc() + apnInfo.getMnc());

        final ContentResolver cr = mContext.getContentResolver();
        // notifyChange lets observers of the carriers table see the new row.
        cr.insert(APN_TABLE_URI, values);
        mContext.getContentResolver().notifyChange(APN_TABLE_URI, null);
    }

    @Override
    public List<ApnInfo> getApnList() throws CommManagerException {

        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI = telephonyManager.getSubscriberId();

        // MCC+MNC is taken from the SIM operator, which carries a two- or three-digit MNC. The
        // first five IMSI digits stand in only when the operator is not known.
        String mcc_mnc = telephonyManager.getSimOperator();
        if ((mcc_mnc == null || mcc_mnc.isEmpty()) && IMSI != null && IMSI.length() >= 5)
            mcc_mnc = IMSI.substring(0, 5);
        List<ApnInfo> apnList = new ArrayList<>();
        // Only rows whose numeric column equals this MCC+MNC are read. An empty result or a null
        // cursor raises an exception whose code is GENERIC_ERROR's ordinal.
        Cursor cursorCurrent = mContext.getContentResolver().query(APN_TABLE_URI, null,
                "numeric=?", new String[]{mcc_mnc}, null);
        while (cursorCurrent != null && cursorCurrent.moveToNext()) {

            ApnInfo apnInfo = new ApnInfo();
            apnInfo.setApnCarrier(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.NAME)));
            apnInfo.setApn(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.APN)));
            apnInfo.setAuthtype(cursorCurrent.getInt(cursorCurrent.getColumnIndex(Telephony.Carriers.AUTH_TYPE)));
            apnInfo.setMcc(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.MCC)));
            apnInfo.setMmsc(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.MMSC)));
            apnInfo.setMmsport(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.MMSPORT)));
            apnInfo.setMmsProxy(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.MMSPROXY)));
            apnInfo.setMnc(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.MNC)));
            apnInfo.setPassword(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.PASSWORD)));
            apnInfo.setPort(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.PORT)));
            apnInfo.setProtocol(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.PROTOCOL)));
            apnInfo.setProxy(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.PROXY)));
            apnInfo.setRoamingProtocol(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.ROAMING_PROTOCOL)));
            apnInfo.setServer(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.SERVER)));
            apnInfo.setType(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.TYPE)));
            apnInfo.setUser(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.USER)));

            apnList.add(apnInfo);
        }

        if (cursorCurrent != null)
            cursorCurrent.close();

        if (apnList.size() == 0)
            throw new CommManagerException(EBaseReturns.GENERIC_ERROR.ordinal(),
                    "No Sim Card Inserted or Current not exist APN");

        return apnList;
    }

    @Override
    public APN getCurrentApn() throws CommManagerException {

        List<ApnInfo> apnInfoList = new ArrayList<>();

        // Every row is read, but only the first one is returned; no row raises GENERIC_ERROR's
        // ordinal.
        Cursor cursorCurrent = mContext.getContentResolver().query(PREFERRED_APN_URI, null,
                null, null, null);

        while (cursorCurrent != null && cursorCurrent.moveToNext()) {

            ApnInfo apnInfo = new ApnInfo();
            apnInfo.setApnCarrier(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.NAME)));
            apnInfo.setApn(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.APN)));
            apnInfo.setAuthtype(cursorCurrent.getInt(cursorCurrent.getColumnIndex(Telephony.Carriers.AUTH_TYPE)));
            apnInfo.setMcc(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.MCC)));
            apnInfo.setMmsc(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.MMSC)));
            apnInfo.setMmsport(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.MMSPORT)));
            apnInfo.setMmsProxy(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.MMSPROXY)));
            apnInfo.setMnc(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.MNC)));
            apnInfo.setPassword(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.PASSWORD)));
            apnInfo.setPort(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.PORT)));
            apnInfo.setProtocol(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.PROTOCOL)));
            apnInfo.setProxy(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.PROXY)));
            apnInfo.setRoamingProtocol(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.ROAMING_PROTOCOL)));
            apnInfo.setServer(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.SERVER)));
            apnInfo.setType(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.TYPE)));
            apnInfo.setUser(cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.USER)));

            apnInfoList.add(apnInfo);
        }

        if (cursorCurrent != null)
            cursorCurrent.close();

        if (apnInfoList.size() == 0)
            throw new CommManagerException(EBaseReturns.GENERIC_ERROR.ordinal(),
                    "No Sim Card Inserted or Current not exist APN");

        ApnInfo apnInfo = apnInfoList.get(0);

        return new APN(apnInfo);
    }

    @Override
    public boolean removeApn(String name) {

        ContentResolver resolver = mContext.getContentResolver();
        // The name argument is matched against the APN column, so every row with that access-point
        // string is deleted whatever its carrier. Returns true when at least one row was deleted.
        int delete = resolver.delete(APN_TABLE_URI, Telephony.Carriers.APN + "=?", new String[]{name});
        mContext.getContentResolver().notifyChange(APN_TABLE_URI, null);
        return delete > 0 ? true : false;
    }

    /**
     * Inserts the APN as a new carriers row for the active subscription and makes that row
     * preferred. Returns the number of preferred-APN rows updated, which is 0 when the lookup
     * finds no row.
     */
    @Override
    public int switchAPN(APN apn) throws CommManagerException {

        ApnInfo apnInfo = apn.getApnInfo();
        String name = apnInfo.getApn();

        int updateNum = 0;

        int subId = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriptionId();
        SubscriptionManager subManager = (SubscriptionManager) mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

        // No active subscription for the TelephonyManager's subscription id is reported as no SIM,
        // with GENERIC_ERROR's ordinal as the code.
        SubscriptionInfo subscriptionInfo = subManager.getActiveSubscriptionInfo(subId);
        if (subscriptionInfo == null)
            throw new CommManagerException(EBaseReturns.GENERIC_ERROR.ordinal(),
                    "No Sim Card Inserted");

        // MCC and MNC are taken from the subscription, so the NUMERIC value written by apnAdd
        // matches the SIM that getApnList filters on.
        apnInfo.setMcc(subscriptionInfo.getMccString());
        apnInfo.setMnc(subscriptionInfo.getMncString());

        apnAdd(new APN(apnInfo));

        // The lookup matches the APN exactly, newest row first, so the row just inserted is the
        // one made preferred.
        Cursor cursorCurrent = mContext.getContentResolver().query(APN_TABLE_URI, new String[]{"_id", "name", "apn"},
                "apn = ?", new String[]{name}, "_id DESC");

        if (cursorCurrent != null && cursorCurrent.moveToNext()) {
            short id = cursorCurrent.getShort(cursorCurrent.getColumnIndex(Telephony.Carriers._ID));
            cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.NAME));
            cursorCurrent.getString(cursorCurrent.getColumnIndex(Telephony.Carriers.APN));

            ContentValues values = new ContentValues();
            // Writing apn_id to the preferred-APN view selects the found carriers row as
            // preferred.
            values.put("apn_id", (int) id);
            updateNum = mContext.getContentResolver().update(PREFERRED_APN_URI, values, null, null);
        }

        if (cursorCurrent != null)
            cursorCurrent.close();

        return updateNum;
    }

}
