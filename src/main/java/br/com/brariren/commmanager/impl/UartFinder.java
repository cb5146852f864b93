/*
 * Finds serial ports by reading the kernel's tty driver table, keeping drivers whose last field is
 * "serial", then scanning /dev for entries under each driver's device root. getDrivers parses the
 * table once and caches the list in mDrivers; each Driver scans /dev once and caches its matches;
 * findAllDevices joins the two into a map from "name (driver)" labels to absolute paths. Because
 * both levels are cached on first use, later calls reuse the earlier scan and do not see ports
 * that appear afterwards.
 */
package br.com.brariren.commmanager.impl;

import android.util.Log;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class UartFinder {
    private static final String TAG = "UartFinder";
    /**
     * Null until the first getDrivers call, after which it holds the parsed list for the life of
     * this finder.
     */
    private Vector<Driver> mDrivers = null;

    public UartFinder() {
    }

    // 读取/proc/tty/drivers文件，获得驱动名称及文件路径
    private Vector<Driver> getDrivers() throws IOException {
        if (mDrivers == null) {
            mDrivers = new Vector<Driver>();
            LineNumberReader r = new LineNumberReader(new FileReader(
                    "/proc/tty/drivers"));
            String l;
            while ((l = r.readLine()) != null) {
                // The driver name occupies the first 21 columns; the device
                // root is the fourth field from the end.

                String drivername = l.substring(0, 0x15).trim();
                // Splitting on runs of spaces turns a line such as "serial  /dev/ttyS  4 64-111
                // serial" into five fields, so w[w.length - 4] is "/dev/ttyS" and the last field
                // is the driver type.
                String[] w = l.split(" +");
                Log.d(TAG, "driver name :"+drivername+"====="+l);

                // Lines with fewer than five fields or a type other than "serial" are skipped; the
                // length check also keeps the w.length - 4 index from going below zero.
                if ((w.length >= 5) && (w[w.length - 1].equals("serial"))) {

                    Log.d(TAG, "Found new driver " + drivername + " on "
                            + w[w.length - 4]);
                    mDrivers.add(new Driver(drivername, w[w.length - 4]));
                }
            }
            r.close();
        }
        return mDrivers;
    }

    // 收集上面获取的驱动对应的串口设备文件即/dev/...
    private ConcurrentHashMap<String,String> findAllDevices() {
        // Keys join the device name and driver name, so one device name under two drivers gives
        // two entries, while a repeat under the same driver overwrites the earlier path.
        ConcurrentHashMap<String,String> devices = new ConcurrentHashMap<String,String>();
        try {
            Vector<Driver> drivers = getDrivers();
            Iterator<Driver> itdriv;
            Iterator<File> itdev;
            for (itdriv = drivers.iterator(); itdriv.hasNext();) {
                Driver driver = (Driver) itdriv.next();
                for (itdev = driver.getDevices().iterator(); itdev.hasNext();) {
                    File file = (File) itdev.next();
                    String device_name = file.getName();
                    String device_path = file.getAbsolutePath();
                    // For /dev/ttyS0 found by driver "serial" the key becomes "ttyS0 (serial)" and
                    // the value "/dev/ttyS0".
                    device_name = String.format("%s (%s)", new Object[] {
                            device_name, driver.getName() });
                    Log.d(TAG, "findAllDevices device name : " + device_name
                            + " , device path : " + device_path);
                    devices.put(device_name, device_path);
                }
            }
        } catch (IOException e) {
            // The exception comes from reading the driver table before any device is added, so the
            // map returned in that case is empty.
            e.printStackTrace();
        }
        return devices;
    }

    public ConcurrentHashMap<String,String> getAllDevices() {
        return findAllDevices();
    }

    /**
     * Each of these two methods builds its own map, so the names and paths arrays come from
     * separate calls; use getAllDevices when each name must be matched to its path.
     */
    public String[] getAllDevicesName() {
        ConcurrentHashMap<String,String> devices = getAllDevices();
        return (String[]) devices.keySet().toArray(
                new String[devices.size()]);
    }

    public String[] getAllDevicesPath() {
        ConcurrentHashMap<String,String> devices = getAllDevices();
        return (String[]) devices.values().toArray(
                new String[devices.size()]);
    }

    /**
     * Holds one driver's name and device root and finds the /dev entries belonging to it.
     */
    public class Driver {
        private String mDriverName;
        private String mDeviceRoot;
        /**
         * Null until getDevices first runs, then the cached list.
         */
        Vector<File> mDevices = null;

        Driver(String name, String root) {
            mDriverName = name;
            mDeviceRoot = root;
        }

        // 返回指定绝对路径下的设备名称
        Vector<File> getDevices() {
            if (mDevices == null) {
                mDevices = new Vector<File>();
                File dev = new File("/dev");
                File[] files = dev.listFiles();
                if (files != null) {
                	Log.d(TAG, "dev :" + dev + "==" + Arrays.toString(files));
                    int i;
                    for (i = 0; i < files.length; i++) {
                        // Matching is a plain prefix test on the path, so root /dev/ttyS takes
                        // /dev/ttyS0 and /dev/ttyS12, and a root of /dev/tty would also take
                        // /dev/ttyS0.
                        if (files[i].getAbsolutePath().startsWith(mDeviceRoot)) {
                            File d = files[i];
                            Log.d(TAG, "Found new device: " + d);
                            mDevices.add(d);
                        }
                    }
                } else if (mDeviceRoot.startsWith("/dev")) {
                    File d = new File(mDeviceRoot);
                    Log.d(TAG, "Found new device: " + d);
                    mDevices.add(d);
                }
            }
            return mDevices;
        }

        public String getName() {
            return mDriverName;
        }
    }
}
