/*
 * Caches, in static fields, the seven manager interfaces handed out by the Spiralis service, so
 * the rest of the program can reach them through plain getters without asking the service again.
 * initDevices fills them from the service held by SpiralisUser, and reset clears them for the next
 * connection. Until initDevices has run while a service is bound, every getter returns null.
 */
package com.dorvafen.spiralis.util;

import android.content.Context;
import android.os.RemoteException;

import com.dorvafen.spiralis.SpiralisUser;
import com.dorvafen.spiralis.service.ISpiralisService;
import com.dorvafen.spiralis.service.commmanager.ISPCommManager;
import com.dorvafen.spiralis.service.deviceinfo.ISPDeviceInfo;
import com.dorvafen.spiralis.service.network.ISPNetWork;
import com.dorvafen.spiralis.service.pedmanager.ISPPed;
import com.dorvafen.spiralis.service.phonemanager.ISPPhonemanager;
import com.dorvafen.spiralis.service.printermanager.ISPPrinterManager;
import com.dorvafen.spiralis.service.sys.ISPSys;

/**
 * Holds the managers of the bound Spiralis service, fetched once per connection by initDevices.
 */
public class ServiceHelper {
    /**
     * Static, so shared by the whole process. Each stays null until initDevices succeeds, and
     * becomes null again after reset.
     */
    private static ISPSys spSys;
    private static ISPPrinterManager printerManager;
    private static ISPPhonemanager spPhonemanager;
    private static ISPCommManager spCommManager;
    private static ISPNetWork spNetWork;
    private static ISPPed spPed;
    private static ISPDeviceInfo deviceInfo;

    /**
     * Drops every cached manager, so the getters return null until initDevices fetches fresh ones.
     */
    public static void reset() {
        spSys = null;
        printerManager = null;
        spPhonemanager = null;
        spCommManager = null;
        spNetWork = null;
        spPed = null;
        deviceInfo = null;
    }

    /**
     * Each getter on the service can throw RemoteException. If one throws, the managers assigned
     * before it keep their new values and those after it keep their old ones.
     */
    public static void initDevices(Context context) throws RemoteException {
        ISpiralisService service = SpiralisUser.getInstance().getSpiralisService();
        // With no service bound, returns without touching the fields, so managers from an earlier
        // connection stay in place unless reset was called.
        if (service == null) {
            return;
        }
        spSys = service.getSys();
        printerManager = service.getPrinterManager();
        spPhonemanager = service.getPhonemanager();
        spCommManager = service.getCommManager();
        spNetWork = service.getNetWork();
        spPed = service.getPed();
        deviceInfo = service.getDeviceInfo();
    }

    public static ISPSys getSpSys() {
        return spSys;
    }

    public static ISPPrinterManager getPrinterManager() {
        return printerManager;
    }

    public static ISPPhonemanager getSpPhonemanager() {
        return spPhonemanager;
    }

    public static ISPCommManager getSpCommManager() {
        return spCommManager;
    }

    public static ISPNetWork getSpNetWork() {
        return spNetWork;
    }

    public static ISPPed getSpPed() {
        return spPed;
    }

    public static ISPDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
