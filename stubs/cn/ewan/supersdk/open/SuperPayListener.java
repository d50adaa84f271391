/* Stand-in for the channel SDK (sign-in, payment, data collection); not the real SDK. */
package cn.ewan.supersdk.open;

public interface SuperPayListener {
    void onComplete();
    void onFail(String error);
    void onCancel();
}
