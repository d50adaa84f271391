/*
 * Holds the account and server an order is requested for. Setters return this for chaining, and a
 * getter returns null if its field was never set.
 */
package com.tortetro.anysdklib.params;

public class CreateOrderParam {
    private String accountId;
    private String serverId;

    public CreateOrderParam accountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String accountId() {
        return accountId;
    }

    public CreateOrderParam serverId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public String serverId() {
        return serverId;
    }
}
