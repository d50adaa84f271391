/*
 * Carries what the game asks to pay for: the order number, price, amount and product name. Each
 * value is set by a chained call that returns this and read back by the getter of the same name.
 */
package com.tortetro.anysdklib.params;

public class PayParam {
    private String orderNumber;
    /**
     * The float and long primitives default to 0 when not set, while the string fields stay null.
     */
    private float price;
    private long amount;
    private String productName;

    public PayParam orderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public String orderNumber() {
        return orderNumber;
    }

    public PayParam price(float price) {
        this.price = price;
        return this;
    }

    public float price() {
        return price;
    }

    public PayParam amount(long amount) {
        this.amount = amount;
        return this;
    }

    public long amount() {
        return amount;
    }

    public PayParam productName(String productName) {
        this.productName = productName;
        return this;
    }

    public String productName() {
        return productName;
    }
}
