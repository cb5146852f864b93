// Stand-in for the SUNMI pay kernel library (not in the tree): the calls the adapters make.
package sunmi.paylib.adapter.spiphonemanager;

import android.content.Context;

public interface SPIPhoneManager {

    void init(Context context);

    void setDefaultDataSubIdSP(int subId);
}
