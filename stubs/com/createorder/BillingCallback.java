/* Stand-in for the channel order service; not the real service. */
package com.createorder;

import java.util.HashMap;
import java.util.Map;

public class BillingCallback {
    private final Map<String, BillingCallbackResult> actions = new HashMap<>();

    public void addAction(String action, BillingCallbackResult result) {
        actions.put(action, result);
    }

    /**
     * Actions with no registered result are silently dropped.
     */
    void dispatch(String action, int resultCode, String... values) {
        BillingCallbackResult result = actions.get(action);
        if (result != null) {
            result.onResult(resultCode, action, values);
        }
    }
}
