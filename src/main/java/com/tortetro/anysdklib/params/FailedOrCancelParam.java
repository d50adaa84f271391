/*
 * Carries the message for a failed or cancelled call, set by a chained call and read back.
 */
package com.tortetro.anysdklib.params;

public class FailedOrCancelParam {
    private String msg;

    public FailedOrCancelParam msg(String msg) {
        this.msg = msg;
        return this;
    }

    public String msg() {
        return msg;
    }
}
