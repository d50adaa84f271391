/*
 * Runs the whole game flow once and in order (start, init, login, role submit, order, pay,
 * logout), printing what the platform recorded and which callbacks fired at each step. Nothing is
 * asserted, so it passes unless a step throws, for example when a cast of game.last fails because
 * a different callback fired. Each step relies on the one before: login needs the account set just
 * before it, and pay uses the order number the order step returned and the server from the
 * submitted role. Logout then reports that same role.
 */
package com.tortetro.panda1;

import com.tortetro.anysdklib.params.CreateOrderCallbackParam;
import com.tortetro.anysdklib.params.CreateOrderParam;
import com.tortetro.anysdklib.params.FailedOrCancelParam;
import com.tortetro.anysdklib.params.InitParam;
import com.tortetro.anysdklib.params.LoginParam;
import com.tortetro.anysdklib.params.LoginSuccessParam;
import com.tortetro.anysdklib.params.LogoutParam;
import com.tortetro.anysdklib.params.PayParam;
import com.tortetro.anysdklib.params.SubmitLoginInfoParam;
import com.tortetro.anysdksub.AnySDKSub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ewan.supersdk.open.CollectInfo;
import cn.ewan.supersdk.open.SuperLogin;
import cn.ewan.supersdk.open.SuperPlatform;

/** The start: launches the app under Robolectric and does the game's part once (README). */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AnySDKSub sdk = MainActivity.anySDK;
        SuperPlatform platform = SuperPlatform.getInstance();
        GameCallbacks game = new GameCallbacks();
        System.out.println("started: " + platform.lifecycle);

        sdk.init(new InitParam(), game);
        System.out.println("init: app id " + platform.initInfo.appId + ", initialised " + platform.initialized);

        // The account the platform hands back at login; in the unit tests, a login without an
        // account is cancelled.
        platform.account = new SuperLogin("player1", "token1");
        sdk.login(new LoginParam(), game);
        LoginSuccessParam login = (LoginSuccessParam) game.last;
        System.out.println(game.calls + ": " + login.userId() + " " + login.loginString());

        sdk.submitLoginInfo(new SubmitLoginInfoParam().serverId("s1").serverName("Server 1")
                .roleId("r1").roleName("Panda").roleLevel("3"));
        CollectInfo report = platform.collectInfo;
        System.out.println("role report " + report.type + ": " + report.roleName + " level " + report.roleLevel);

        sdk.createOrder(new CreateOrderParam().accountId("player1").serverId("s1"), game);
        CreateOrderCallbackParam order = (CreateOrderCallbackParam) game.last;
        System.out.println(game.calls + ": order " + order.orderNumber() + ", channel " + order.channelId());

        // No pay result is set, so, as in the unit tests, the pay fails and game.last holds a
        // FailedOrCancelParam.
        sdk.pay(new PayParam().orderNumber(order.orderNumber()).price(6f).amount(1).productName("60 gems"), game);
        System.out.println(game.calls + ": " + ((FailedOrCancelParam) game.last).msg());

        sdk.logout(new LogoutParam(), game);
        System.out.println(game.calls + ", role report " + platform.collectInfo.type);
    }
}
