/* Stand-in for the channel SDK (sign-in, payment, data collection); not the real SDK. */
package cn.ewan.supersdk.open;

public class SuperLogin {
    private final String openId;
    private final String token;

    public SuperLogin(String openId, String token) {
        this.openId = openId;
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }
}
