/*
 * Carries the message given when a logout succeeds, set by a chained call and read back.
 */
package com.tortetro.anysdklib.params;

public class LogoutSuccessParam {
    private String msg;

    public LogoutSuccessParam msg(String msg) {
        this.msg = msg;
        return this;
    }

    public String msg() {
        return msg;
    }
}
