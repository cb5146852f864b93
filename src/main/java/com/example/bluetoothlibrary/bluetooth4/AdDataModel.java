/*
 * A mutable holder passed to IBLEAdvertiseManager.startAdvertising. Callers add AdData entries
 * through the live list from getAdDataList and set the two include flags. The list is never
 * replaced, so the entries added through it are the ones the model carries.
 */
package com.example.bluetoothlibrary.bluetooth4;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of a BLE advertisement: manufacturer (type 0, id = hex company id) and service (type 1,
 * id = UUID) data entries as hex, and whether the name and TX power are included.
 */
public class AdDataModel {
    /**
     * getAdDataList returns this list itself, not a copy, so adding to the result changes the
     * model.
     */
    private final List<AdData> adDataList = new ArrayList<>();
    private boolean includeDeviceName;
    private boolean includeTxPowerLevel;

    public List<AdData> getAdDataList() {
        return adDataList;
    }

    public boolean isIncludeDeviceName() {
        return includeDeviceName;
    }

    public void setIncludeDeviceName(boolean includeDeviceName) {
        this.includeDeviceName = includeDeviceName;
    }

    public boolean isIncludeTxPowerLevel() {
        return includeTxPowerLevel;
    }

    public void setIncludeTxPowerLevel(boolean includeTxPowerLevel) {
        this.includeTxPowerLevel = includeTxPowerLevel;
    }

    /**
     * An immutable entry. Values are stored as given, with no check that type is 0 or 1 or that
     * data is valid hex.
     */
    public static class AdData {
        private final int type;
        private final String id;
        private final String data;

        public AdData(int type, String id, String data) {
            this.type = type;
            this.id = id;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getData() {
            return data;
        }
    }
}
