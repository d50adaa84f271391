/*
 * Connects the framework hooks inherited from AnySDKSubBase to the SuperPlatform SDK, and uses the
 * BillingService order API for order creation. Activity lifecycle events are passed to
 * SuperPlatform along with the host activity. onInit reads the app id, sign key and debug flag
 * from manifest meta-data through AnySDKUtil, then initializes the platform. Login, order, payment
 * and logout results arrive through SDK listeners and are turned into the framework's callback
 * objects. Role reports store role and server fields that onPay and onLogout read later, so those
 * fields stay null until the game sends its first report.
 */
package com.tortetro.anysdksub;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ewan.supersdk.open.CollectInfo;
import cn.ewan.supersdk.open.InitInfo;
import cn.ewan.supersdk.open.PayInfo;
import cn.ewan.supersdk.open.SuperInitListener;
import cn.ewan.supersdk.open.SuperLogin;
import cn.ewan.supersdk.open.SuperLoginListener;
import cn.ewan.supersdk.open.SuperLogoutListener;
import cn.ewan.supersdk.open.SuperPayListener;
import cn.ewan.supersdk.open.SuperPlatform;

import com.createorder.BillingCallback;
import com.createorder.BillingCallbackResult;
import com.createorder.BillingService;
import com.tortetro.anysdklib.callback.CreateOrderCallback;
import com.tortetro.anysdklib.callback.InitCallback;
import com.tortetro.anysdklib.callback.LoginCallback;
import com.tortetro.anysdklib.callback.LogoutCallback;
import com.tortetro.anysdklib.callback.PayCallback;
import com.tortetro.anysdklib.params.CreateOrderCallbackParam;
import com.tortetro.anysdklib.params.CreateOrderParam;
import com.tortetro.anysdklib.params.CreateRoleParam;
import com.tortetro.anysdklib.params.EnterUserCenterParam;
import com.tortetro.anysdklib.params.ExitGameParam;
import com.tortetro.anysdklib.params.FailedOrCancelParam;
import com.tortetro.anysdklib.params.InitCallbackParam;
import com.tortetro.anysdklib.params.InitParam;
import com.tortetro.anysdklib.params.LoginParam;
import com.tortetro.anysdklib.params.LoginSuccessParam;
import com.tortetro.anysdklib.params.LogoutParam;
import com.tortetro.anysdklib.params.LogoutSuccessParam;
import com.tortetro.anysdklib.params.PayParam;
import com.tortetro.anysdklib.params.PaySuccessParam;
import com.tortetro.anysdklib.params.RoleLevelUpParam;
import com.tortetro.anysdklib.params.SubmitLoginInfoParam;
import com.tortetro.anysdklib.params.SwitchAccountParam;
import com.tortetro.anysdklib.sub.AnySDKSubBase;
import com.tortetro.anysdklib.util.AnySDKUtil;
import com.tortetro.anysdklib.util.LogTool;

public class AnySDKSub extends AnySDKSubBase{
    private static final String TAG = "AnySDKSub_EWan";
    /**
     * Set only in onInit, from the APPID meta-data, and passed to InitInfo as a decimal string.
     */
    public static int appId;
    public static String signKey;
    /**
     * Set in onInit by AnySDKUtil.isDebugMode, which prefers AnySDKSubBase.isDebugMode when it is
     * set. Otherwise it reads SNAIL_DEBUG_MODE and defaults to false. onCreateOrder uses it to
     * decide whether to switch BillingService to sandbox.
     */
    private static boolean mDebugMode;
    /**初始化回调**/
    private InitCallback initCallback;

    /**
     * Role and server fields are filled by onSubmitLoginInfo, onCreateRole and onRoleLevelUp.
     * onPay and onLogout read the last values stored. onCreateRole leaves nRoleLevel as it was;
     * until a login-info or level-up report it is "1", the level onCreateRole reports.
     */
    private String nRoleLevel = "1";
    private String RoleName;
    private String RoleId;
    private String ServerID;
    private String ServerName;
    /**
     * Holds the last report sent by collectData. Each report type uses its own leading code: 1 for
     * login info, 2 for role creation, 3 for level-up and 4 for logout.
     */
    CollectInfo collectInfo;




    /**
     * Each lifecycle override runs the base class handler first and then passes the same event to
     * SuperPlatform with the host activity.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SuperPlatform.getInstance().onCreate(activity);

    }
    @Override
    public void onStart() {
        super.onStart();
        SuperPlatform.getInstance().onStart(activity);
    }
    @Override
    public void onRestart() {
        super.onRestart();
        SuperPlatform.getInstance().onRestart(activity);
    }
    @Override
    public void onPause() {
        super.onPause();
        SuperPlatform.getInstance().onPause(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        SuperPlatform.getInstance().onResume(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        SuperPlatform.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SuperPlatform.getInstance().onDestroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SuperPlatform.getInstance().onNewIntent(activity,intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the other forwarded events, this call to SuperPlatform does not pass the
        // activity.
        SuperPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        SuperPlatform.getInstance().onRequestPermissionsResult(activity, requestCode, permissions,
                grantResults);
    }


    @Override
    protected void onInit(InitParam initParam, InitCallback initCallback) {
        // Stored so the login listener can report account logouts, which means onInit must run
        // before onLogin.
        this.initCallback = initCallback;
        // getMetaData returns null for Integer.class when APPID is missing or no context is set,
        // so intValue would then throw a NullPointerException. A numeric manifest value arrives as
        // an Integer and matches directly. A string value such as "1234" is parsed to 1234 by
        // convertType.
        appId = AnySDKUtil.getAPPId(Integer.class).intValue();
        signKey = AnySDKUtil.getAPPKey(String.class);
        mDebugMode = AnySDKUtil.isDebugMode();
        LogTool.i(TAG, "APP_ID = " + appId);

        SuperPlatform.getInstance().onCreate(activity);
        InitInfo initInfo = new InitInfo();
        initInfo.setAppId(appId + "");
        initInfo.setSignKey(signKey);
        LogTool.i(TAG, "before init");
        // Both init outcomes are only logged here, and initCallback is not called from either
        // branch.
        SuperPlatform.getInstance().init(activity, initInfo,
                new SuperInitListener() {

                    @Override
                    public void onSuccess() {
                        // 初始化成功执行 游戏逻辑代码
                        LogTool.i(TAG, "init success");
                    }

                    @Override
                    public void onFail(String error) {
                        // 初始化失败执行 游戏逻辑代码
                        LogTool.i(TAG, "init failed msg:" + error);
                    }
                });
    }

    /**
     * Switch-account and notice-to-switch events also arrive on this login listener. Both are
     * reported to the game as a channel account logout through initCallback.
     */
    @Override
    protected void onLogin(LoginParam loginParam, final LoginCallback callback) {
        LogTool.i(TAG, "before onLogin");
        SuperPlatform.getInstance().login(activity, new SuperLoginListener() {

            @Override
            public void onLoginSuccess(SuperLogin superLogin) {
                // 登录成功执行 游戏逻辑
                LogTool.i(TAG, "login success");
                String uid = superLogin.getOpenId();
                String token = superLogin.getToken();
                // For a token "abc" and uid "42", the result is "#yiwan_gmidabc,42", with no
                // separator between the prefix and the token.
                String loginString = "#yiwan_gmid"+token+","+uid;
                LogTool.i(TAG, "uid:" + uid);
                // The same uid and token are passed both as separate fields and inside
                // loginString.
                callback.onLoginSuccess(new LoginSuccessParam().param("", "").userId(uid).token(token).loginString(loginString));
            }


            @Override
            public void onLoginFail(String error) {
                // 登陆失败执行 游戏逻辑
                LogTool.i(TAG, "login failed");
                // The SDK's error text is only logged, and the game receives a fixed message.
                callback.onLoginFail(new FailedOrCancelParam().msg("Login failed"));
            }

            @Override
            public void onLoginCancel() {
                // 登录取消执行 游戏逻辑
                LogTool.i(TAG, "login cancel");
                callback.onLoginCancel(new FailedOrCancelParam().msg("Login cancel"));
            }

            @Override
            public void onSwitchAccountSuccess(SuperLogin superLogin) {
                // 切换账号成功，游戏处理代码
                LogTool.i(TAG, "onSwitchAccountSuccess");

                // 通知渠道账号已注销
                initCallback.onChannelAccountLogout(new InitCallbackParam().msg(""));
            }

            @Override
            public void onNoticeGameToSwitchAccount() {
                LogTool.i(TAG, "onNoticeGameToSwitchAccount");
                // 通知渠道账号已注销
                initCallback.onChannelAccountLogout(new InitCallbackParam().msg(""));
            }
        });

    }

    /**
     * The order number comes back asynchronously from BillingService. Only a result code of 1
     * counts as success, and any other code reports a failure.
     */
    @Override
    protected void onCreateOrder(CreateOrderParam createOrderParam, final CreateOrderCallback callback) {
        LogTool.i(TAG, "onCreateOrder");
        // The server and account ids come from the caller's order parameter, not from the fields
        // stored by role reports.
        String strServerID = createOrderParam.serverId();       //获取服务器编号
        String strAccountID = createOrderParam.accountId();     //获取ID
        // This constant is passed to createThirdOrder between the account id and the server id.
        final String PARTNER_ID = "645";
        // Sandbox mode is switched on only when debug mode is on, and this method never switches
        // it off.
        if (mDebugMode) {
            BillingService.setSandBox(true); // 开启沙盒模式 ,正式模式需要设置成false
        }

        BillingCallback mBillingCallback = new BillingCallback();
        mBillingCallback.addAction("action.create.order", new BillingCallbackResult() {

            @Override
            public void onResult(int resultCode, String action, String[] values) {
                // The registered action name is checked again here, so results for any other
                // action are ignored.
                if ("action.create.order".equals(action)) {
                    if (resultCode == 1) {
                        // 下单成功 游戏逻辑代码
                        LogTool.i(TAG, "onCreateOrder orderNumber:" + values[0]);
                        CreateOrderCallbackParam orderParam = new CreateOrderCallbackParam();
                        // values[0] is taken as the new order number. On success the channel id is
                        // read as a String, so a numeric SNAIL_CHANNEL_ID meta-data value goes
                        // through String.valueOf.
                        orderParam.orderNumber(values[0]);
                        orderParam.channelId(AnySDKUtil.getChannelId(String.class));
                        callback.onCreateOrder(orderParam);
                    } else {
                        // 下单失败 游戏逻辑代码
                        LogTool.i(TAG, "onCreateOrder failed code:" + resultCode);
                        callback.onCreateOrderFailed(new FailedOrCancelParam().msg("onCreateOrder failed"));
                    }
                }

            }
        });

        LogTool.i(TAG, "onCreateOrder strAccountID:" + strAccountID + "|PARTNER_ID:" + PARTNER_ID + "|strServerID:" + strServerID);
        // 调用第三方下单SDK接口
        BillingService.createThirdOrder(activity, strAccountID, PARTNER_ID, strServerID, null,
                mBillingCallback);

        LogTool.i(TAG, "after onCreateOrder");


    }

    /**
     * ServerID is the value from the last role report, not a value from payParam. If no report has
     * arrived yet, it is null.
     */
    @Override
    protected void onPay(PayParam payParam, final PayCallback callback) {
        String orderNumber = payParam.orderNumber();
        float price = payParam.price();
        long amount = payParam.amount();
        String productName = payParam.productName();
        LogTool.i(TAG, "price = " + price + "|orderNumber="
                + orderNumber + "|productName=" + productName+ "|ServerID:"+ServerID);
        PayInfo payInfo = new PayInfo();
        payInfo.setServerId(ServerID); // 服务器编号
        payInfo.setPrice(price); // 设置商品价格
        payInfo.setProductName(productName); // 设置商品名称
        payInfo.setProductNumber(amount); // 设置商品数量
        // The framework's order number travels as the payment's custom info, which ties the
        // platform payment to the order created in onCreateOrder.
        payInfo.setCutsomInfo(orderNumber); // 设置额外信息

        LogTool.i(TAG, "before onPay");
        // Each listener outcome maps to exactly one framework callback. As with login, the SDK
        // error text is only logged.
        SuperPlatform.getInstance().pay(activity, payInfo,
                new SuperPayListener() {

                    @Override
                    public void onComplete() {
                        // 支付成功执行 游戏逻辑代码
                        LogTool.i(TAG, "onPay success");
                        callback.onPaySuccess(new PaySuccessParam().msg("pay success"));
                    }

                    @Override
                    public void onFail(String error) {
                        // 支付失败执行 游戏逻辑代码
                        LogTool.i(TAG, "onPay failed:" + error);
                        callback.onPayFailed(new FailedOrCancelParam().msg("pay failed"));
                    }

                    @Override
                    public void onCancel() {
                        // 支付取消执行 游戏逻辑代码
                        LogTool.i(TAG, "onPay cancel");
                        callback.onPayCancel(new FailedOrCancelParam().msg("pay cancel"));
                    }
                });
        LogTool.i(TAG, "after pay");
    }

    /**
     * Sends a type 4 "role exit" report built from the stored role fields, then reports logout
     * success at once, without waiting on any platform callback.
     */
    @Override
    protected void onLogout(LogoutParam logoutParam, LogoutCallback callback) {
        LogTool.i(TAG, "enter onLogout");
        // nRoleLevel must hold a decimal integer, because a value like "12a" makes
        // Integer.parseInt throw NumberFormatException before the callback is reached. With no
        // role report yet, the role and server fields are null and the level is 1.
        collectInfo = new CollectInfo(4, ServerID, ServerName, RoleId, RoleName, Integer.parseInt(nRoleLevel), "role exit");
        SuperPlatform.getInstance().collectData(activity, collectInfo);
        callback.onLogoutSuccess(new LogoutSuccessParam().msg(""));
    }

    /**
     * The platform decides between two paths: a game-drawn confirm dialog or an immediate exit.
     * Both paths end with SuperPlatform.exit followed by exitGame.
     */
    @Override
    protected void onExitGame(ExitGameParam exitGameParam) {
        SuperPlatform.getInstance().logout(activity, new SuperLogoutListener() {

            /**
             * 不处理退出逻辑，游戏自己处理弹框
             */
            @Override
            public void onGamePopExitDialog() {
                // The dialog is not cancelable, so only its two buttons can close it. Confirm
                // exits the game, and cancel just dismisses the dialog.
                AlertDialog dlg = new AlertDialog.Builder(activity).setTitle("游戏自带退出框")
                        .setCancelable(false).setMessage("您确定要退出游戏吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();

                                // The platform's exit is called before exitGame, because exitGame
                                // ends the process and nothing after it runs.
                                SuperPlatform.getInstance().exit(activity);
                                exitGame();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        }).create();

                dlg.show();
            }

            @Override
            public void onGameExit() {
                SuperPlatform.getInstance().exit(activity);
                exitGame();
            }
        });
    }

    /**
     * Replaces all five stored role fields, including the level, which onPay and onLogout then
     * read.
     */
    @Override
    protected void onSubmitLoginInfo(SubmitLoginInfoParam submitLoginInfoParam) {
        nRoleLevel = submitLoginInfoParam.roleLevel();
        RoleName = submitLoginInfoParam.roleName();
        RoleId = submitLoginInfoParam.roleId();
        ServerID = submitLoginInfoParam.serverId();
        ServerName = submitLoginInfoParam.serverName();
        LogTool.i(TAG, "onSubmitLoginInfo nRoleLevel:" + nRoleLevel + "|RoleName:" + RoleName
                + "|RoleId:" + RoleId + "|ServerID:" + ServerID + "|ServerName:" + ServerName);
        // Uses report type 1. The level string is parsed here, so a non-numeric roleLevel throws a
        // NumberFormatException here.
        collectInfo = new CollectInfo(1,
                ServerID,
                ServerName,
                RoleId,
                RoleName,
                Integer.parseInt(nRoleLevel),
                "");
        SuperPlatform.getInstance().collectData(activity, collectInfo);
    }

    @Override
    protected void onCreateRole(CreateRoleParam createRoleParam) {
        RoleName = createRoleParam.roleName();
        RoleId = createRoleParam.roleId();
        ServerID = createRoleParam.serverId();
        ServerName = createRoleParam.serverName();
        LogTool.i(TAG, "onCreateRole RoleName:" + RoleName
                + "|RoleId:" + RoleId + "|ServerID:" + ServerID
                + "|ServerName:" + ServerName);
        // Uses report type 2 with a fixed level of 1, so a numeric level is not needed at role
        // creation.
        collectInfo = new CollectInfo(2,
                ServerID,
                ServerName,
                RoleId,
                RoleName,
                1,
                "");
        SuperPlatform.getInstance().collectData(activity, collectInfo);
    }

    /**
     * Like onSubmitLoginInfo, this replaces every stored field, including the level. It sends
     * report type 3.
     */
    @Override
    protected void onRoleLevelUp(RoleLevelUpParam roleLevelUpParam) {
        nRoleLevel = roleLevelUpParam.roleLevel();
        RoleName = roleLevelUpParam.roleName();
        RoleId = roleLevelUpParam.roleId();
        ServerID = roleLevelUpParam.serverId();
        ServerName = roleLevelUpParam.serverName();
        LogTool.i(TAG, "onRoleLevelUp RoleName:" + RoleName
                + "|RoleId:" + RoleId + "|ServerID:" + ServerID
                + "|ServerName:" + ServerName);
        collectInfo = new CollectInfo(3,
                ServerID,
                ServerName,
                RoleId,
                RoleName,
                Integer.parseInt(nRoleLevel),
                "");
        SuperPlatform.getInstance().collectData(activity, collectInfo);
    }

    @Override
    protected void onSwitchAccount(SwitchAccountParam switchAccountParam) {
        // Only starts the switch in the SDK. The result arrives on the listener registered in
        // onLogin.
        SuperPlatform.getInstance().switchAccount(activity);
    }

    @Override
    protected void onEnterUserCenter(EnterUserCenterParam enterUserCenterParam) {
        SuperPlatform.getInstance().enterPlatform(activity);
    }


    /**
     * Finishes the activity, brings the home screen forward, and then ends the process.
     */
    protected void exitGame() {
        activity.finish();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // FLAG_ACTIVITY_NEW_TASK opens the home screen as its own task, separate from the task of
        // the finishing activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // This is called last so the home-screen intent has already been sent. Nothing after this
        // line runs.
        System.exit(0);
    }

}
