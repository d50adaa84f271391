/*
 * Called once a logout has finished, with a message parameter.
 */
package com.tortetro.anysdklib.callback;

import com.tortetro.anysdklib.params.LogoutSuccessParam;

public interface LogoutCallback {
    void onLogoutSuccess(LogoutSuccessParam param);
}
