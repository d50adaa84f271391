/*
 * Carries the message given when a payment succeeds, set by a chained call and read back.
 */
package com.tortetro.anysdklib.params;

public class PaySuccessParam {
    private String msg;

    public PaySuccessParam msg(String msg) {
        this.msg = msg;
        return this;
    }

    public String msg() {
        return msg;
    }
}
