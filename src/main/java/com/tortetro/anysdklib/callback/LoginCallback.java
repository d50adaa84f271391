/*
 * Receives a login's outcome: user data on success, or a message when the login fails or is
 * cancelled.
 */
package com.tortetro.anysdklib.callback;

import com.tortetro.anysdklib.params.FailedOrCancelParam;
import com.tortetro.anysdklib.params.LoginSuccessParam;

public interface LoginCallback {
    void onLoginSuccess(LoginSuccessParam param);
    void onLoginFail(FailedOrCancelParam param);
    void onLoginCancel(FailedOrCancelParam param);
}
