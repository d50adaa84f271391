/*
 * Holds a created order's number and channel id. Each setter stores its value and returns this so
 * calls chain, and each getter returns the stored value, or null if it was never set.
 */
package com.tortetro.anysdklib.params;

public class CreateOrderCallbackParam {
    private String orderNumber;
    private String channelId;

    public CreateOrderCallbackParam orderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public String orderNumber() {
        return orderNumber;
    }

    public CreateOrderCallbackParam channelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public String channelId() {
        return channelId;
    }
}
