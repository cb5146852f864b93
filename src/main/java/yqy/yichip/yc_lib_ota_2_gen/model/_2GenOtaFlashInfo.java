/*
 * Holds, as text, the Bluetooth address a flash file is meant for; it is null until set.
 */
package yqy.yichip.yc_lib_ota_2_gen.model;

/**
 * What a flash file says about the device it is for: its Bluetooth address.
 */
public class _2GenOtaFlashInfo {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
