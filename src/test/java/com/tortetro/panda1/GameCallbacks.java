/*
 * One object that can fill every callback slot of the channel layer, because it implements all
 * five callback interfaces. Each callback method passes its own name and its parameter to one
 * shared recorder. Tests can then check both the order of the outcomes and the details of the
 * latest one.
 */
package com.tortetro.panda1;

import com.tortetro.anysdklib.callback.CreateOrderCallback;
import com.tortetro.anysdklib.callback.InitCallback;
import com.tortetro.anysdklib.callback.LoginCallback;
import com.tortetro.anysdklib.callback.LogoutCallback;
import com.tortetro.anysdklib.callback.PayCallback;
import com.tortetro.anysdklib.params.CreateOrderCallbackParam;
import com.tortetro.anysdklib.params.FailedOrCancelParam;
import com.tortetro.anysdklib.params.InitCallbackParam;
import com.tortetro.anysdklib.params.LoginSuccessParam;
import com.tortetro.anysdklib.params.LogoutSuccessParam;
import com.tortetro.anysdklib.params.PaySuccessParam;

import java.util.ArrayList;
import java.util.List;

/** The game's side of the callbacks: records which were called and the last param given. */
public class GameCallbacks implements InitCallback, LoginCallback, CreateOrderCallback, PayCallback, LogoutCallback {
    /**
     * Names in the order they arrive, repeats kept; two logouts, for example, give two
     * onLogoutSuccess entries.
     */
    public final List<String> calls = new ArrayList<>();
    /**
     * Overwritten by every call, so read it straight after the call of interest and cast it to
     * that callback's parameter type.
     */
    public Object last;

    /**
     * Every callback goes through here, so a new name in calls and the new value of last are
     * always set together.
     */
    private void got(String call, Object param) {
        calls.add(call);
        last = param;
    }

    @Override public void onChannelAccountLogout(InitCallbackParam param) { got("onChannelAccountLogout", param); }
    @Override public void onLoginSuccess(LoginSuccessParam param) { got("onLoginSuccess", param); }
    @Override public void onLoginFail(FailedOrCancelParam param) { got("onLoginFail", param); }
    @Override public void onLoginCancel(FailedOrCancelParam param) { got("onLoginCancel", param); }
    @Override public void onCreateOrder(CreateOrderCallbackParam param) { got("onCreateOrder", param); }
    @Override public void onCreateOrderFailed(FailedOrCancelParam param) { got("onCreateOrderFailed", param); }
    @Override public void onPaySuccess(PaySuccessParam param) { got("onPaySuccess", param); }
    @Override public void onPayFailed(FailedOrCancelParam param) { got("onPayFailed", param); }
    @Override public void onPayCancel(FailedOrCancelParam param) { got("onPayCancel", param); }
    @Override public void onLogoutSuccess(LogoutSuccessParam param) { got("onLogoutSuccess", param); }
}
