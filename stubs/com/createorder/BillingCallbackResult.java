/* Stand-in for the channel order service; not the real service. */
package com.createorder;

public interface BillingCallbackResult {
    void onResult(int resultCode, String action, String[] values);
}
