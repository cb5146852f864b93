// Stand-in for the USB serial driver library the kernel uses (not served by any registry): the USB ids a driver serves.
package sunmi.paylib.adapter.spicomm.driver;

import java.util.HashMap;
import java.util.Map;

public class ProbeTable {
    final Map<Integer, Class<?>> products = new HashMap<>();

    public ProbeTable addProduct(int vendorId, int productId, Class<?> driverClass) {
        products.put(vendorId << 16 | productId, driverClass);
        return this;
    }
}
