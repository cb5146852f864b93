/*
 * Implements the communication-manager contract as a process-wide singleton that splits its work
 * among three back ends. The telephony carrier content provider holds APN records. A remote system
 * service reached through ServiceHelper handles the hotspot, Ethernet state, LAN, proxy and Wi-Fi
 * sleep settings. LanHelper reads the current LAN configuration. Building the singleton also
 * constructs a LanHelper, which gives LanHelper's static readers their context and connectivity
 * manager, so getLanConfigSP relies on getInstance having run. One UART link is shared between
 * createUartCommSP and getUartCommSP, remote failures are printed and become false or a normal
 * return, and methods whose body is only a throw report the METHOD_UNAVAILABLE code.
 */
package com.dorvafen.spiralis.commmanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.Telephony;
import android.util.Log;

import com.dorvafen.spiralis.EGenericsReturnsSP;
import com.dorvafen.spiralis.comm.CommImpl;
import com.dorvafen.spiralis.comm.SPIComm;
import com.dorvafen.spiralis.commmanager.enums.EChannelTypeSP;
import com.dorvafen.spiralis.commmanager.enums.ERouteSP;
import com.dorvafen.spiralis.commmanager.enums.EUartPortSP;
import br.com.brariren.commmanager.impl.UartFinder;
import com.dorvafen.spiralis.commmanager.enums.EWifiSleepPolicySP;
import com.dorvafen.spiralis.util.ServiceHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class CommManagerImpl implements SPICommManager {
    /**
     * Single shared instance, created lazily under the class lock by getInstance.
     */
    private static CommManagerImpl commManager = null;

    private Context mContext;
    private ContentResolver resolver;
    private ConnectivityManager conManager;
    private final String TAG = this.getClass().getSimpleName();

    /**
     * The one UART link this manager hands out; createUartCommSP replaces it and getUartCommSP
     * reuses it.
     */
    private SPIComm mUartComm;

    private int sendTimeout;
    private int recvTimeout;

    public static final String APN_URI = "content://telephony/carriers";
    public static final String PREFERRED_APN_URI = "content://telephony/carriers/preferapn";
    public static final String RESTORE_CARRIERS_URI = "content://telephony/carriers/restore";

    /**
     * Last APN read by getCurrentApnSP, overwritten on each query that returns a cursor.
     */
    private APN currentAPN;
    /**
     * Set by apnAddSP to the carrier-table URI; the other methods use local Uri variables of the
     * same name.
     */
    private Uri uri;

    /**
     * Besides caching the resolver and connectivity manager, constructing a LanHelper stores this
     * context in LanHelper's static fields, which its static readers need before they can query
     * the connectivity manager.
     */
    private CommManagerImpl(Context context) {
        mContext = context;
        resolver = context.getContentResolver();
        conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        new LanHelper(context);
    }

    /**
     * The first caller's context is kept for the life of the process; later calls return the same
     * instance and ignore their argument.
     */
    public static synchronized CommManagerImpl getInstance(Context context) {
        if (commManager == null) {
            commManager = new CommManagerImpl(context);
        }
        return commManager;
    }

    /**
     * Converts the APN's info to column values and inserts a new carrier row; the outcome is only
     * logged, so a failed insert neither throws nor reports anything to the caller.
     */
    @Override
    public void apnAddSP(APN pApn) throws SPCommManagerException {
        Log.d(TAG, "#####apnAddSP#####");
        uri = Uri.parse(APN_URI);
        ContentValues values = APNUtils.mAPNInfo2Values(pApn.getApnInfoSP());
        Uri url = resolver.insert(uri, values);
        if (null != url) {
            Log.d(TAG, "apnAddSP: Succeeded!");
        } else {
            Log.d(TAG, "apnAddSP: Failed!");
        }
    }

    /**
     * Always builds a new CommImpl from the parameters and replaces the shared link, so an earlier
     * link is no longer the one getUartCommSP returns.
     */
    @Override
    public SPIComm createUartCommSP(SPUartParam pUartParam)
            throws SPCommManagerException {
        Log.d(TAG, "#####createUartCommSP#####");
        mUartComm = new CommImpl(pUartParam);
        return mUartComm;
    }

    /**
     * Delegates to the system service's turnOffWifiHotspot and returns its answer; a
     * RemoteException yields false.
     */
    @Override
    public boolean disableMultiPathSP() throws SPCommManagerException {
        Log.d(TAG, "#####disableMultiPathSP#####");
        boolean result = false;
        try {
            result = ServiceHelper.getSpSys().turnOffWifiHotspot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void disableWifiHotspotAndHideSettingsSP()
            throws SPCommManagerException {
        // Like every method here whose body is only this throw, callers receive the
        // METHOD_UNAVAILABLE code instead of a result.
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public int enableChannelExclusiveSP(EChannelTypeSP pCT, int pPolicy)
            throws SPCommManagerException {
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public boolean enableMultiPathSP() throws SPCommManagerException {
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * Reads every carrier row with APNUtils.PROJECTION, sorted by name ascending, and lets
     * APNUtils build the list from the cursor.
     */
    @Override
    public List<SPApnInfo> getApnListSP() throws SPCommManagerException {
        Log.d(TAG, "#####getApnListSP#####");
        List<SPApnInfo> apnList = new ArrayList<>();
        Uri uri = Uri.parse(APN_URI);
        Cursor cursor = mContext.getContentResolver()
                .query(uri, APNUtils.PROJECTION, null, null, Telephony.Carriers.NAME + " ASC");
        // A null cursor yields an empty list; the cursor is
        // closed only after conversion has finished reading it.
        if (cursor == null) {
            return apnList;
        }
        apnList = APNUtils.getApnList(cursor);
        if (cursor != null) {
            cursor.close();
        }
        return apnList;
    }

    @Override
    public SPIChannel getChannelSP(EChannelTypeSP pCT)
            throws SPCommManagerException {
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * Reads the preferred-APN row and wraps it as an APN; returns null when the provider gives no
     * cursor.
     */
    @Override
    public APN getCurrentApnSP() throws SPCommManagerException {
        Log.d(TAG, "#####getCurrentApnSP#####");
        Uri uri = Uri.parse(PREFERRED_APN_URI);
        // The preferred-APN URI is queried; the result is also cached in currentAPN.
        Cursor cursor = resolver.query(uri, APNUtils.PROJECTION, null, null,
                Telephony.Carriers.NAME + " ASC");
        if (cursor == null) {
            return null;
        }
        currentAPN = new APN(APNUtils.mValues2APNInfo(cursor));
        if (cursor != null) {
            cursor.close();
        }
        return currentAPN;
    }

    /**
     * Returns the system service's Ethernet interface state, or false when the remote call fails.
     */
    @Override
    public boolean getEthernetIfaceStateSP() throws SPCommManagerException {
        boolean result = false;
        try {
            result = ServiceHelper.getSpCommManager().getEthernetIfaceState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public SPLanParam getLanConfigSP() throws SPCommManagerException {
        // The name eth0 is used only for the subnet prefix; IP, DNS and gateway come from the
        // active network, and the DHCP flag comes from Wi-Fi DHCP info.
        return LanHelper.getLanConfig("eth0");
    }

    @Override
    public SPIComm getModemCommSP(SPModemParam pModemParam)
            throws SPCommManagerException {
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public byte getModemStatusSP() throws SPCommManagerException {
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public List<String> getRouteListSP() throws SPCommManagerException {
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public String getStringCurrentApnSP() throws SPCommManagerException {
        String currentAPNStr;
        Log.d(TAG, "#####getStringCurrentApnSP#####");
        // Queries the preferred APN through getCurrentApnSP rather than reading its cached value.
        currentAPNStr = getCurrentApnSP().toString();
        return currentAPNStr;
    }

    /**
     * Creates the link only on the first call; later calls return it whatever parameters they
     * pass. Example: a call with params A builds the link, and a following call with params B gets
     * A's link.
     */
    @Override
    public SPIComm getUartCommSP(SPUartParam pUartParam)
            throws SPCommManagerException {
        if (null == mUartComm) {
            mUartComm = createUartCommSP(pUartParam);
        }
        return mUartComm;
    }

    /**
     * Looks up serial device names and paths and logs them, then throws METHOD_UNAVAILABLE, so no
     * list is returned.
     */
    @Override
    public List<EUartPortSP> getUartPortListSP()
            throws SPCommManagerException {
        UartFinder serialPortFinder = new UartFinder();
        String[] entries = serialPortFinder.getAllDevicesName();
        String[] entryValues = serialPortFinder.getAllDevicesPath();
        Log.d(TAG, entries.toString());
        Log.d(TAG, entryValues.toString());
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * pName is bound as the _id value of the carrier row to delete; returns true when at least one
     * row was removed.
     */
    @Override
    public boolean removeApnSP(String pName) throws SPCommManagerException {
        Uri uri = Uri.parse(APN_URI);
        return mContext.getContentResolver().delete(uri, "_id= ?", new String[]{pName}) > 0;
    }

    @Override
    public boolean removeRouteSP(String pName, ERouteSP pType)
            throws SPCommManagerException {
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * Fields go to the remote setLanParam in this order: DNS 1, DNS 2, gateway, local IP, subnet
     * mask, DHCP flag. A RemoteException is printed and the method returns normally.
     */
    @Override
    public void setLanParamSP(SPLanParam spLanParam)
            throws SPCommManagerException {
        Log.d(TAG, "#####setLanParamSP#####");
        try {
            ServiceHelper.getSpCommManager().setLanParam(spLanParam.getDns1SP(), spLanParam.getDns2SP(),
                    spLanParam.getGatewaySP(), spLanParam.getLocalIpSP(), spLanParam.getSubnetMaskSP(),
                    spLanParam.isDhcpSP());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return;
    }

    /**
     * Same pattern as setLanParamSP: fields go to the remote call as exclusion list, host, PAC,
     * port and type, and a RemoteException is only printed.
     */
    @Override
    public void setLanProxyInfoSP(SPLanProxyInfo spLanProxyInfo)
            throws SPCommManagerException {
        Log.d(TAG, "#####setLanProxyInfoSP#####");
        try {
            ServiceHelper.getSpCommManager().setLanProxyInfo(spLanProxyInfo.getExclusionListSP(),
                    spLanProxyInfo.getHostSP(), spLanProxyInfo.getPacSP(), spLanProxyInfo.getPortSP(),
                    spLanProxyInfo.getTypeSP());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return;
    }


    @Override
    public void setMobileParamSP(SPMobileParam pMobileParam)
            throws SPCommManagerException {
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public boolean setRouteSP(String pName, ERouteSP pType)
            throws SPCommManagerException {
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * Any reflection or remote failure is printed and swallowed, so the caller cannot tell whether
     * the policy was applied.
     */
    @Override
    public void setWifiSleepPolicySP(EWifiSleepPolicySP pWSP)
            throws SPCommManagerException {
        Log.d(TAG, "#####setWifiSleepPolicySP#####");
        try {
            // The policy value is read reflectively through the enum's getPolicy()
            Class<?> type = Class.forName("com.dorvafen.spiralis.commmanager.enums.EWifiSleepPolicySP");
            int result = (int) type.getDeclaredMethod("getPolicy").invoke(pWSP);
            ServiceHelper.getSpCommManager().setWifiSleepPolicy(result);
        } catch (ClassNotFoundException | NoSuchMethodException | RemoteException | InvocationTargetException
                | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWifiHotspotSettingsSP() throws SPCommManagerException {
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * Finds a carrier row whose apn column equals the apn argument. If one exists, writes its _id
     * with the given name, credentials and auth type to the preferred-APN URI. Returns 1 when the
     * update touched at least one row, else 0; for example, no row with that apn gives 0 and no
     * update.
     */
    @Override
    public int switchAPNSP(String name, String apn, String user, String password, int authtype) throws SPCommManagerException {
        Log.d(TAG, "#####switchAPNSP#####");
        int result = 0;
        final ContentResolver resolver = mContext.getContentResolver();
        Uri PREFERAPN_URI = Uri.parse(APN_URI);

        String projection[] = {"_id"};
        String selection = "apn=?";
        String selectionArgs[] = {apn};

        String _id = null;

        Cursor mCursor = resolver.query(PREFERAPN_URI, projection, selection, selectionArgs,
                null);
        // Only the first matching row is used when several carriers share the same apn value.
        if (mCursor != null && mCursor.moveToNext()) {
            _id = mCursor.getString(mCursor.getColumnIndex("_id"));
        }
        if (mCursor != null) {
            mCursor.close();
        }
        if (_id != null) {
            final ContentValues values = new ContentValues();
            // The lookup goes to the full carrier table, but the update goes to the preferred-APN
            // URI and carries the found _id as apn_id.
            PREFERAPN_URI = Uri.parse(PREFERRED_APN_URI);
            values.put("apn_id", _id);
            values.put(Telephony.Carriers.NAME, name);
            values.put(Telephony.Carriers.APN, apn);
            values.put(Telephony.Carriers.USER, user);
            values.put(Telephony.Carriers.PASSWORD, password);
            values.put(Telephony.Carriers.AUTH_TYPE, authtype);
            if (resolver.update(PREFERAPN_URI, values, null, null) > 0) {
                result = 1;
            }
        }
        return result;
    }

    @Override
    public boolean enableMultiPathSP(int user) throws SPCommManagerException {
        throw new SPCommManagerException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

}
