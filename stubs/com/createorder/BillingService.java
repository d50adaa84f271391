/* Stand-in for the channel order service; not the real service. */
package com.createorder;

import android.app.Activity;
import android.text.TextUtils;

public class BillingService {
    static final String ACTION_CREATE_ORDER = "action.create.order";
    static final int SUCCESS = 1;
    static final int FAILURE = 0;

    /** Kept for a test to read. */
    public static boolean sandBox;
    private static int counter;

    public static void setSandBox(boolean sandBox) {
        BillingService.sandBox = sandBox;
    }

    /**
     * No server call: the order id joins partnerId, serverId, accountId and a counter.
     */
    public static void createThirdOrder(Activity activity, String accountId, String partnerId,
                                        String serverId, String extend, BillingCallback callback) {
        if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(serverId)) {
            callback.dispatch(ACTION_CREATE_ORDER, FAILURE);
            return;
        }
        counter++;
        callback.dispatch(ACTION_CREATE_ORDER, SUCCESS, partnerId + "-" + serverId + "-" + accountId + "-" + counter);
    }
}
