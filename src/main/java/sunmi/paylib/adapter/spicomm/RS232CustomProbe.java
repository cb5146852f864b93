/*
 * Builds a USB serial prober that matches two fixed vendor and product ID pairs and drives both
 * with the CDC ACM driver.
 */
package sunmi.paylib.adapter.spicomm;

import sunmi.paylib.adapter.spicomm.driver.CdcAcmSerialDriver;
import sunmi.paylib.adapter.spicomm.driver.ProbeTable;
import sunmi.paylib.adapter.spicomm.driver.UsbSerialProber;

public class RS232CustomProbe {
    public static UsbSerialProber getCustomProbe() {
        ProbeTable customTable = new ProbeTable();
        // Arguments are vendor ID, product ID, then the driver class to use for that device.
        customTable.addProduct(0x16D0, 0x087E , CdcAcmSerialDriver.class);
        customTable.addProduct(0x067B, 0x23C3 , CdcAcmSerialDriver.class);
        return new UsbSerialProber(customTable);
    }
}
