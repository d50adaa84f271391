/* Stand-in for the channel SDK (sign-in, payment, data collection); not the real SDK. */
package cn.ewan.supersdk.open;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SuperPlatform {
    private static SuperPlatform instance = new SuperPlatform();

    /** What the stand-in was given, for a test to read. */
    public final List<String> lifecycle = new ArrayList<>();
    public InitInfo initInfo;
    public boolean initialized;
    public SuperLoginListener loginListener;
    public PayInfo payInfo;
    public CollectInfo collectInfo;
    public int exitCalls;
    public int platformCalls;

    /** The account typed on the login screen; none means the player closes it. */
    public SuperLogin account;
    /** Set by a test's own call only: "complete" or "cancel"; anything else stays unpaid. */
    public String payResult;
    /** When true, logout exits directly instead of asking the game for its exit dialog. */
    public boolean exitDirectly;

    public static SuperPlatform getInstance() {
        return instance;
    }

    /** Starts a test from a fresh stand-in. */
    public static void reset() {
        instance = new SuperPlatform();
    }

    /**
     * Each lifecycle hook here only appends its name to lifecycle and ignores its arguments.
     */
    public void onCreate(Activity activity) {
        lifecycle.add("onCreate");
    }

    public void onStart(Activity activity) {
        lifecycle.add("onStart");
    }

    public void onRestart(Activity activity) {
        lifecycle.add("onRestart");
    }

    public void onPause(Activity activity) {
        lifecycle.add("onPause");
    }

    public void onResume(Activity activity) {
        lifecycle.add("onResume");
    }

    public void onStop(Activity activity) {
        lifecycle.add("onStop");
    }

    public void onDestroy(Activity activity) {
        lifecycle.add("onDestroy");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        lifecycle.add("onNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lifecycle.add("onActivityResult");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults) {
        lifecycle.add("onRequestPermissionsResult");
    }

    public void init(Activity activity, InitInfo info, SuperInitListener listener) {
        initInfo = info;
        initialized = !TextUtils.isEmpty(info.appId) && !TextUtils.isEmpty(info.signKey);
        if (initialized) {
            listener.onSuccess();
        } else {
            listener.onFail("app id and sign key are required");
        }
    }

    /**
     * Login here shows no screen: it fails before a successful init, then cancels when account is
     * null and otherwise succeeds at once.
     */
    public void login(Activity activity, SuperLoginListener listener) {
        if (!initialized) {
            listener.onLoginFail("not initialised");
            return;
        }
        loginListener = listener;
        if (account == null) {
            listener.onLoginCancel();
        } else {
            listener.onLoginSuccess(account);
        }
    }

    public void switchAccount(Activity activity) {
        loginListener.onSwitchAccountSuccess(account);
    }

    /**
     * Pay answers at once from payResult without charging; null or any other value gives onFail.
     */
    public void pay(Activity activity, PayInfo info, SuperPayListener listener) {
        payInfo = info;
        if ("complete".equals(payResult)) {
            listener.onComplete();
        } else if ("cancel".equals(payResult)) {
            listener.onCancel();
        } else {
            listener.onFail("unpaid");
        }
    }

    public void collectData(Activity activity, CollectInfo info) {
        collectInfo = info;
    }

    public void logout(Activity activity, SuperLogoutListener listener) {
        if (exitDirectly) {
            listener.onGameExit();
        } else {
            listener.onGamePopExitDialog();
        }
    }

    /**
     * Exit and enterPlatform here only count their calls.
     */
    public void exit(Activity activity) {
        exitCalls++;
    }

    public void enterPlatform(Activity activity) {
        platformCalls++;
    }
}
