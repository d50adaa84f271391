/*
 * Carries the message sent along with a channel account logout notice.
 */
package com.tortetro.anysdklib.params;

public class InitCallbackParam {
    private String msg;

    public InitCallbackParam msg(String msg) {
        this.msg = msg;
        return this;
    }

    public String msg() {
        return msg;
    }
}
