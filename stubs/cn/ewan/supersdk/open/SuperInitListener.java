/* Stand-in for the channel SDK (sign-in, payment, data collection); not the real SDK. */
package cn.ewan.supersdk.open;

public interface SuperInitListener {
    void onSuccess();
    void onFail(String error);
}
