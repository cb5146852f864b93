// Stand-in for the SUNMI pay kernel's phone manager: picks the SIM subscription for mobile data among Android's active subscriptions.
package sunmi.paylib.adapter.spiphonemanager;

import android.content.Context;
import android.telephony.SubscriptionManager;

public class StandInPhoneManager implements SPIPhoneManager {
    private Context context;
    public int defaultDataSubId = SubscriptionManager.INVALID_SUBSCRIPTION_ID;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /** Only an active subscription can carry data; the manager must be initialised first. */
    @Override
    public void setDefaultDataSubIdSP(int subId) {
        if (context == null) {
            throw new IllegalStateException("phone manager not initialised");
        }
        if (((SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).getActiveSubscriptionInfo(subId) == null) {
            throw new IllegalArgumentException("no active subscription " + subId);
        }
        defaultDataSubId = subId;
    }
}
