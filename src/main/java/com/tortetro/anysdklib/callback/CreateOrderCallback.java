/*
 * Receives the outcome of an order request: the created order's details, or a failure message.
 */
package com.tortetro.anysdklib.callback;

import com.tortetro.anysdklib.params.CreateOrderCallbackParam;
import com.tortetro.anysdklib.params.FailedOrCancelParam;

public interface CreateOrderCallback {
    void onCreateOrder(CreateOrderCallbackParam param);
    void onCreateOrderFailed(FailedOrCancelParam param);
}
