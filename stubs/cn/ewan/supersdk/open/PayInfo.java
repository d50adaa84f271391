/* Stand-in for the channel SDK (sign-in, payment, data collection); not the real SDK. */
package cn.ewan.supersdk.open;

/**
 * Values are stored as given; pay here only keeps the object.
 */
public class PayInfo {
    public String serverId;
    public float price;
    public String productName;
    public long productNumber;
    public String customInfo;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNumber(long productNumber) {
        this.productNumber = productNumber;
    }

    public void setCutsomInfo(String customInfo) {
        this.customInfo = customInfo;
    }
}
