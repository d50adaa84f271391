/*
 * Robolectric tests that drive the channel layer through the launcher activity. They check what
 * reaches the channel platform object, whose public fields they both set and read, and which game
 * callbacks fire. Before each test builds a fresh activity, and with it a new channel-layer
 * instance, the setup resets the platform, the billing sandbox flag and the debug override. All
 * three are static and would otherwise carry over between tests. Helpers set manifest meta-data,
 * log in, submit a role and trap System.exit.
 */
package com.tortetro.panda1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tortetro.anysdklib.params.CreateOrderCallbackParam;
import com.tortetro.anysdklib.params.CreateOrderParam;
import com.tortetro.anysdklib.params.CreateRoleParam;
import com.tortetro.anysdklib.params.EnterUserCenterParam;
import com.tortetro.anysdklib.params.ExitGameParam;
import com.tortetro.anysdklib.params.InitParam;
import com.tortetro.anysdklib.params.LoginParam;
import com.tortetro.anysdklib.params.LoginSuccessParam;
import com.tortetro.anysdklib.params.LogoutParam;
import com.tortetro.anysdklib.params.PayParam;
import com.tortetro.anysdklib.params.RoleLevelUpParam;
import com.tortetro.anysdklib.params.SubmitLoginInfoParam;
import com.tortetro.anysdklib.params.SwitchAccountParam;
import com.tortetro.anysdklib.sub.AnySDKSubBase;
import com.tortetro.anysdklib.util.AnySDKUtil;
import com.tortetro.anysdksub.AnySDKSub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.util.Arrays;

import cn.ewan.supersdk.open.CollectInfo;
import cn.ewan.supersdk.open.PayInfo;
import cn.ewan.supersdk.open.SuperLogin;
import cn.ewan.supersdk.open.SuperPlatform;

import com.createorder.BillingService;

@RunWith(RobolectricTestRunner.class)
public class AnySDKSubTest {
    /**
     * setup() has already run create, start and resume; tests drive the remaining steps through
     * this controller.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The instance the activity stored in its static field during onCreate.
     */
    private AnySDKSub sdk;
    private SuperPlatform platform;
    /**
     * A fresh recorder for each test, because JUnit creates a new test-class instance for every
     * test method.
     */
    private final GameCallbacks game = new GameCallbacks();

    @Before
    public void start() {
        // Clears static state left by the previous test before the activity is built.
        SuperPlatform.reset();
        BillingService.setSandBox(false);
        // null means no override, so debug mode comes from the manifest meta-data (see
        // metaDataConversionsAndDefaults).
        AnySDKSubBase.isDebugMode = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        sdk = MainActivity.anySDK;
        // Fetched after setup; the first test expects the onCreate, onStart and onResume calls
        // already recorded on it.
        platform = SuperPlatform.getInstance();
    }

    /**
     * Edits the installed package's application meta-data in place, and the tests expect the next
     * lookup to see the change. Values are always put as strings, even numbers and booleans.
     */
    private void metaData(String name, String value) {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString(name, value);
    }

    /**
     * Shared login path: init, then the platform account u1/t1 is set before login so that the
     * login succeeds with that user and token.
     */
    private void loggedIn() {
        sdk.init(new InitParam(), game);
        platform.account = new SuperLogin("u1", "t1");
        sdk.login(new LoginParam(), game);
    }

    /**
     * Submits one fixed role (server s1, role r1 named Panda, level "5"), which the later report
     * and pay assertions expect to find.
     */
    private void submitLoginInfo() {
        sdk.submitLoginInfo(new SubmitLoginInfoParam().serverId("s1").serverName("Server 1")
                .roleId("r1").roleName("Panda").roleLevel("5"));
    }

    /**
     * Checks a role report against the fixed role. Type and level vary by call: type 1 for login
     * info, 2 for create, 3 for level-up and 4 for logout.
     */
    private static void assertCollected(CollectInfo info, int type, int level) {
        assertEquals(type, info.type);
        assertEquals("s1", info.serverId);
        assertEquals("Server 1", info.serverName);
        assertEquals("r1", info.roleId);
        assertEquals("Panda", info.roleName);
        assertEquals(level, info.roleLevel);
    }

    /**
     * Runs code that may call System.exit and returns the exit code, or -1 if it never exits. It
     * does this by installing a SecurityManager whose checkExit records the code and then throws.
     */
    private static int exitStatus(Runnable run) {
        final int[] status = {-1};
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission, including restoring the old manager below, so only
            // exits are blocked.
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int code) {
                status[0] = code;
                // Throwing stops the exit so the test JVM keeps running; the catch below swallows
                // it.
                throw new SecurityException("exit trapped");
            }
        });
        try {
            run.run();
        } catch (SecurityException trapped) {
            // System.exit was called
        } finally {
            // Restores the previous manager even when the code throws something else.
            System.setSecurityManager(old);
        }
        return status[0];
    }

    @Test
    public void startHandsOnTheActivityAndForwardsEachLifecycleCall() {
        // appContext is already set by setup, before any other call is made.
        assertEquals("com.tortetro.panda.ewan", AnySDKSubBase.appContext.getPackageName());
        // Moves through the remaining lifecycle calls, then sends a new intent.
        controller.pause().stop().restart().newIntent(new Intent());
        // Results and permission answers have no controller step, so they are called on the
        // activity directly.
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        controller.destroy();
        // containsAll ignores order and repeats, so this checks only that each name is present.
        assertTrue(platform.lifecycle.containsAll(Arrays.asList("onCreate", "onStart", "onRestart", "onPause",
                "onResume", "onStop", "onDestroy", "onNewIntent", "onActivityResult", "onRequestPermissionsResult")));
    }

    @Test
    public void initPassesTheManifestAppIdAndKey() {
        // The app id and key come from manifest meta-data; channelParametersFromTheManifest
        // expects the same values.
        sdk.init(new InitParam(), game);
        assertEquals("10001", platform.initInfo.appId);
        assertEquals("placeholder-app-key", platform.initInfo.signKey);
        assertTrue(platform.initialized);
    }

    @Test
    public void loginGivesUserTokenAndLoginString() {
        loggedIn();
        LoginSuccessParam login = (LoginSuccessParam) game.last;
        assertEquals("u1", login.userId());
        assertEquals("t1", login.token());
        assertEquals("#yiwan_gmidt1,u1", login.loginString());
    }

    @Test
    public void loginFailsAfterFailedInitAndCancelsWithoutAccount() {
        // An empty APPKEY makes init fail, so the next login is expected to fail even though an
        // account is set.
        metaData("APPKEY", "");
        sdk.init(new InitParam(), game);
        assertFalse(platform.initialized);
        platform.account = new SuperLogin("u1", "t1");
        sdk.login(new LoginParam(), game);
        // With a key restored and init run again, a login with no account is a cancel rather than
        // a failure.
        metaData("APPKEY", "key");
        sdk.init(new InitParam(), game);
        platform.account = null;
        sdk.login(new LoginParam(), game);
        // Init never calls the game back, so only the two login outcomes are logged.
        assertEquals(Arrays.asList("onLoginFail", "onLoginCancel"), game.calls);
    }

    @Test
    public void switchAccountAndTheSdkNoticeBothReachChannelAccountLogout() {
        loggedIn();
        sdk.switchAccount(new SwitchAccountParam());
        // Simulates the platform itself asking the game to switch account, through the login
        // listener it holds.
        platform.loginListener.onNoticeGameToSwitchAccount();
        assertEquals(Arrays.asList("onLoginSuccess", "onChannelAccountLogout", "onChannelAccountLogout"), game.calls);
    }

    @Test
    public void createOrderGivesOrderNumberAndChannelId() {
        sdk.init(new InitParam(), game);
        sdk.createOrder(new CreateOrderParam().accountId("a1").serverId("s1"), game);
        CreateOrderCallbackParam order = (CreateOrderCallbackParam) game.last;
        // Only the start is fixed (after it come the server id and then the account id), so
        // startsWith is used.
        assertTrue(order.orderNumber().startsWith("645-s1-a1-"));
        assertEquals("100", order.channelId());
        // Without the override, the manifest's debug mode is false, so no sandbox is expected.
        assertFalse(BillingService.sandBox);
    }

    @Test
    public void createOrderFailureCodeAndDebugSandbox() {
        // Forcing debug mode is expected to switch billing to the sandbox, which is checked even
        // though the order fails.
        AnySDKSubBase.isDebugMode = true;
        sdk.init(new InitParam(), game);
        // An empty account id is expected to make the order fail.
        sdk.createOrder(new CreateOrderParam().accountId("").serverId("s1"), game);
        assertEquals(Arrays.asList("onCreateOrderFailed"), game.calls);
        assertTrue(BillingService.sandBox);
    }

    @Test
    public void payCarriesServerIdAndOrderNumberAndIsUnpaidByDefault() {
        // Pay is expected to take its server id from the submitted role, so that role must be
        // submitted first.
        submitLoginInfo();
        sdk.pay(new PayParam().orderNumber("o1").price(6f).amount(2).productName("gems"), game);
        PayInfo info = platform.payInfo;
        assertEquals("s1", info.serverId);
        // The order number travels as the pay request's custom info.
        assertEquals("o1", info.customInfo);
        assertEquals(6f, info.price, 0f);
        assertEquals(2, info.productNumber);
        assertEquals("gems", info.productName);
        // With no pay result set on the platform, the outcome reaches the game as a failure.
        assertEquals(Arrays.asList("onPayFailed"), game.calls);
    }

    @Test
    public void payCancelAndComplete() {
        // The result string set on the platform decides which pay callback fires; empty PayParams
        // are enough because only the outcome is checked.
        platform.payResult = "cancel";
        sdk.pay(new PayParam(), game);
        platform.payResult = "complete";
        sdk.pay(new PayParam(), game);
        assertEquals(Arrays.asList("onPayCancel", "onPaySuccess"), game.calls);
    }

    @Test
    public void roleReportsSendTypeRoleDataAndLevel() {
        submitLoginInfo();
        assertCollected(platform.collectInfo, 1, 5);
        // createRole has no level field, and the report is expected to carry level 1.
        sdk.createRole(new CreateRoleParam().serverId("s1").serverName("Server 1").roleId("r1").roleName("Panda"));
        assertCollected(platform.collectInfo, 2, 1);
        sdk.roleLevelUp(new RoleLevelUpParam().serverId("s1").serverName("Server 1")
                .roleId("r1").roleName("Panda").roleLevel("6"));
        assertCollected(platform.collectInfo, 3, 6);
    }

    @Test
    public void logoutReportsRoleExitWithLastRoleData() {
        // Logout reports the last role seen: first the created role at level 1, then, after
        // submitLoginInfo, the submitted role at level 5.
        sdk.createRole(new CreateRoleParam().serverId("s1").serverName("Server 1").roleId("r1").roleName("Panda"));
        sdk.logout(new LogoutParam(), game);
        assertCollected(platform.collectInfo, 4, 1);
        submitLoginInfo();
        sdk.logout(new LogoutParam(), game);
        assertCollected(platform.collectInfo, 4, 5);
        assertEquals(Arrays.asList("onLogoutSuccess", "onLogoutSuccess"), game.calls);
    }

    @Test
    public void exitGameDialogCancelKeepsRunningAndOkExits() {
        // exitDirectly is left unset here, so a confirmation dialog is expected instead of an
        // immediate exit.
        sdk.exitGame(new ExitGameParam());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs queued main-thread work, so the dismissal and anything it posted have happened
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Cancelling is expected to neither finish the activity nor reach the platform's exit.
        assertEquals(0, platform.exitCalls);

        sdk.exitGame(new ExitGameParam());
        AlertDialog exitDialog = ShadowAlertDialog.getLatestAlertDialog();
        // The OK click ends in System.exit, trapped here. The test expects code 0, one platform
        // exit call, a finishing activity and an intent to the home screen.
        int status = exitStatus(() -> {
            exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertEquals(0, status);
        assertEquals(1, platform.exitCalls);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void exitGameDirectly() {
        // With exitDirectly set, no dialog is shown and the exit runs inside the exitGame call
        // itself.
        platform.exitDirectly = true;
        int status = exitStatus(() -> sdk.exitGame(new ExitGameParam()));
        assertEquals(0, status);
        assertEquals(1, platform.exitCalls);
        assertTrue(activity.isFinishing());
        // No dialog was shown during this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void userCentreEntersThePlatform() {
        sdk.enterUserCenter(new EnterUserCenterParam());
        // Expects exactly one platform call for one enterUserCenter.
        assertEquals(1, platform.platformCalls);
    }

    @Test
    public void channelParametersFromTheManifest() {
        // Each getter converts the meta-data to the class asked for; both primitive and boxed
        // classes are checked.
        assertEquals(1, (int) AnySDKUtil.getMediaId(int.class));
        assertEquals("100", AnySDKUtil.getChannelId(String.class));
        assertEquals("ewan", AnySDKUtil.getChannelName());
        assertEquals(Integer.valueOf(1), AnySDKUtil.getGameId(Integer.class));
        assertEquals("panda", AnySDKUtil.getGameName());
        assertEquals("placeholder-app-key", AnySDKUtil.getAPPKey(String.class));
        assertEquals(Integer.valueOf(10001), AnySDKUtil.getAPPId(Integer.class));
        // With the override null and the manifest unchanged, debug mode reads false.
        assertFalse(AnySDKUtil.isDebugMode());
        assertEquals("ewan", AnySDKUtil.getMetaData("SNAIL_CHANNEL_NAME", String.class));
    }

    @Test
    public void metaDataConversionsAndDefaults() {
        // Values are put as strings, so these assertions check conversion from text to int, long
        // and boolean.
        metaData("SNAIL_GAME_ID", "42");
        metaData("SNAIL_DEBUG_MODE", "true");
        assertEquals(42, (int) AnySDKUtil.getGameId(int.class));
        assertEquals(42L, (long) AnySDKUtil.getGameId(long.class));
        assertTrue(AnySDKUtil.isDebugMode());
        assertEquals(10001L, (long) AnySDKUtil.getAPPId(long.class));
        assertEquals("10001", AnySDKUtil.getAPPId(String.class));
        // A missing key gives 0 for a primitive class but null for a boxed class.
        assertEquals(0, (int) AnySDKUtil.getMetaData("missing", int.class));
        assertNull(AnySDKUtil.getMetaData("missing", Integer.class));
        // The static override wins over the "true" meta-data set above.
        AnySDKSubBase.isDebugMode = false;
        assertFalse(AnySDKUtil.isDebugMode());
        AnySDKSubBase.isDebugMode = null;
        // With no meta-data at all, debug mode falls back to false and lookups return null.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = null;
        assertFalse(AnySDKUtil.isDebugMode());
        assertNull(AnySDKUtil.getAPPId(Integer.class));
    }

    @Test
    public void metaDataIsNullBeforeAppContextIsSet() {
        // appContext is static, so it is saved and then restored in finally to keep later tests
        // working.
        android.content.Context context = AnySDKSubBase.appContext;
        AnySDKSubBase.appContext = null;
        try {
            // Without a context even a primitive class gives null, not 0.
            assertNull(AnySDKUtil.getMetaData("APPID", int.class));
        } finally {
            AnySDKSubBase.appContext = context;
        }
    }
}
