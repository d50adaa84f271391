/* Stand-in for the channel SDK (sign-in, payment, data collection); not the real SDK. */
package cn.ewan.supersdk.open;

public interface SuperLoginListener {
    void onLoginSuccess(SuperLogin superLogin);
    void onLoginFail(String error);
    void onLoginCancel();
    void onSwitchAccountSuccess(SuperLogin superLogin);
    void onNoticeGameToSwitchAccount();
}
