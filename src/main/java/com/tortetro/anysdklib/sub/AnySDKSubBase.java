/*
 * Splits each game request into a public entry and a protected hook. Each entry passes its
 * parameter object, and its callback where it has one, unchanged to the matching abstract
 * on-method that a subclass supplies. Results travel back to the game only through those
 * callbacks, never as return values. setActivity must run before anything reads activity or
 * appContext, and it also fills the static appContext that every instance shares. The lifecycle
 * methods are empty, so a subclass overrides only the ones it needs.
 */
package com.tortetro.anysdklib.sub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tortetro.anysdklib.callback.CreateOrderCallback;
import com.tortetro.anysdklib.callback.InitCallback;
import com.tortetro.anysdklib.callback.LoginCallback;
import com.tortetro.anysdklib.callback.LogoutCallback;
import com.tortetro.anysdklib.callback.PayCallback;
import com.tortetro.anysdklib.params.CreateOrderParam;
import com.tortetro.anysdklib.params.CreateRoleParam;
import com.tortetro.anysdklib.params.EnterUserCenterParam;
import com.tortetro.anysdklib.params.ExitGameParam;
import com.tortetro.anysdklib.params.InitParam;
import com.tortetro.anysdklib.params.LoginParam;
import com.tortetro.anysdklib.params.LogoutParam;
import com.tortetro.anysdklib.params.PayParam;
import com.tortetro.anysdklib.params.RoleLevelUpParam;
import com.tortetro.anysdklib.params.SubmitLoginInfoParam;
import com.tortetro.anysdklib.params.SwitchAccountParam;

/**
 * The channel layer the game calls: each public entry hands on to the channel's hook, and the
 * launcher activity forwards its lifecycle here.
 */
public abstract class AnySDKSubBase {
    /**
     * Static, so the last setActivity call sets it for every instance and for any static code that
     * reads it; it is null until then.
     */
    public static Context appContext;
    /** When set, overrides the SNAIL_DEBUG_MODE meta-data. */
    public static Boolean isDebugMode;
    /**
     * The activity passed to setActivity, kept for subclasses; null before that call.
     */
    protected Activity activity;

    /** Given by the launcher activity before onCreate. */
    public void setActivity(Activity activity) {
        this.activity = activity;
        // Stores the application context rather than the activity, so the static field outlives
        // any one activity. If activity is null, this line throws a NullPointerException after the
        // field above has already been set to null.
        appContext = activity.getApplicationContext();
    }

    /**
     * These do nothing by default. The launcher activity calls each one after its own super call,
     * so a subclass sees the activity already updated.
     */
    public void onCreate(Bundle bundle) {}
    public void onStart() {}
    public void onRestart() {}
    public void onPause() {}
    public void onResume() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onNewIntent(Intent intent) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    /**
     * Each public entry below only passes its arguments, nulls included, to its protected
     * on-method. Nothing is checked, queued or ordered here, so any rule such as init before login
     * must be kept by the subclass.
     */
    public void init(InitParam initParam, InitCallback callback) {
        onInit(initParam, callback);
    }

    public void login(LoginParam loginParam, LoginCallback callback) {
        onLogin(loginParam, callback);
    }

    public void createOrder(CreateOrderParam createOrderParam, CreateOrderCallback callback) {
        onCreateOrder(createOrderParam, callback);
    }

    public void pay(PayParam payParam, PayCallback callback) {
        onPay(payParam, callback);
    }

    public void logout(LogoutParam logoutParam, LogoutCallback callback) {
        onLogout(logoutParam, callback);
    }

    /**
     * Exit and the four report entries take no callback, so through this class the game gets
     * nothing back from them.
     */
    public void exitGame(ExitGameParam exitGameParam) {
        onExitGame(exitGameParam);
    }

    public void submitLoginInfo(SubmitLoginInfoParam submitLoginInfoParam) {
        onSubmitLoginInfo(submitLoginInfoParam);
    }

    public void createRole(CreateRoleParam createRoleParam) {
        onCreateRole(createRoleParam);
    }

    public void roleLevelUp(RoleLevelUpParam roleLevelUpParam) {
        onRoleLevelUp(roleLevelUpParam);
    }

    public void switchAccount(SwitchAccountParam switchAccountParam) {
        onSwitchAccount(switchAccountParam);
    }

    public void enterUserCenter(EnterUserCenterParam enterUserCenterParam) {
        onEnterUserCenter(enterUserCenterParam);
    }

    /**
     * Hooks that each channel subclass must implement. Game code outside the package and its
     * subclasses cannot reach them, so it uses the public entries above.
     */
    protected abstract void onInit(InitParam initParam, InitCallback initCallback);
    protected abstract void onLogin(LoginParam loginParam, LoginCallback callback);
    protected abstract void onCreateOrder(CreateOrderParam createOrderParam, CreateOrderCallback callback);
    protected abstract void onPay(PayParam payParam, PayCallback callback);
    protected abstract void onLogout(LogoutParam logoutParam, LogoutCallback callback);
    protected abstract void onExitGame(ExitGameParam exitGameParam);
    protected abstract void onSubmitLoginInfo(SubmitLoginInfoParam submitLoginInfoParam);
    protected abstract void onCreateRole(CreateRoleParam createRoleParam);
    protected abstract void onRoleLevelUp(RoleLevelUpParam roleLevelUpParam);
    protected abstract void onSwitchAccount(SwitchAccountParam switchAccountParam);
    protected abstract void onEnterUserCenter(EnterUserCenterParam enterUserCenterParam);
}
