/*
 * Receives a payment's outcome as one of three calls (success, failure or cancellation), each with
 * its own parameter.
 */
package com.tortetro.anysdklib.callback;

import com.tortetro.anysdklib.params.FailedOrCancelParam;
import com.tortetro.anysdklib.params.PaySuccessParam;

public interface PayCallback {
    void onPaySuccess(PaySuccessParam param);
    void onPayFailed(FailedOrCancelParam param);
    void onPayCancel(FailedOrCancelParam param);
}
