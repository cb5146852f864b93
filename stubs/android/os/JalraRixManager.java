// Stand-in for the terminal's hidden system manager (reached by reflection from gedi.GediBridge): customer serial number and silent package removal over a list of installed packages.
package android.os;

import java.util.LinkedHashSet;
import java.util.Set;

public class JalraRixManager {
    /** What the system holds; tests fill it. */
    public static String customerSN = "";
    public static final Set<String> packages = new LinkedHashSet<>();

    public String getCustomerSN() {
        return customerSN;
    }

    public void setCustomerSN(String sn) {
        customerSN = sn;
    }

    /** True when the package was installed and is now removed. */
    public boolean silentUninstall(String packageName) {
        return packages.remove(packageName);
    }
}
