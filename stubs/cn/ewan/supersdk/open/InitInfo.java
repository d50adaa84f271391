/* Stand-in for the channel SDK (sign-in, payment, data collection); not the real SDK. */
package cn.ewan.supersdk.open;

public class InitInfo {
    public String appId;
    public String signKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }
}
