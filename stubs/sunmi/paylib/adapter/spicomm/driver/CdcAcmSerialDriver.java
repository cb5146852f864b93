// Stand-in for the USB serial driver library the kernel uses (not served by any registry): the CDC ACM driver.
package sunmi.paylib.adapter.spicomm.driver;

/**
 * Empty here, with no device or port handling.
 */
public class CdcAcmSerialDriver {
}
