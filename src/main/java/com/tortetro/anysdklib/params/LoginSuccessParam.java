/*
 * Carries a successful login's user id, token and login string, plus any extra string pairs. Every
 * value is set by a chained call and read back by the getter of the same name.
 */
package com.tortetro.anysdklib.params;

import java.util.HashMap;
import java.util.Map;

public class LoginSuccessParam {
    private String userId;
    private String token;
    private String loginString;
    /**
     * Extra key-value pairs. The field is final, so the map lives as long as this object and only
     * its entries change.
     */
    private final Map<String, String> params = new HashMap<>();

    public LoginSuccessParam userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String userId() {
        return userId;
    }

    public LoginSuccessParam token(String token) {
        this.token = token;
        return this;
    }

    public String token() {
        return token;
    }

    public LoginSuccessParam loginString(String loginString) {
        this.loginString = loginString;
        return this;
    }

    public String loginString() {
        return loginString;
    }

    /**
     * Putting a key that already exists replaces its value; a HashMap accepts a null key and null
     * values.
     */
    public LoginSuccessParam param(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Returns null both for a key that is absent and for a key stored with a null value.
     */
    public String param(String key) {
        return params.get(key);
    }
}
