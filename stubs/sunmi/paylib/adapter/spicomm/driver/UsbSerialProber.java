// Stand-in for the USB serial driver library the kernel uses (not served by any registry): finds the driver of a USB device.
package sunmi.paylib.adapter.spicomm.driver;

/**
 * Only stores the table and never probes any device.
 */
public class UsbSerialProber {
    private final ProbeTable table;

    public UsbSerialProber(ProbeTable table) {
        this.table = table;
    }
}
