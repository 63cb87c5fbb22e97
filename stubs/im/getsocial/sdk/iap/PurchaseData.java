// Stand-in for the SDK.
package im.getsocial.sdk.iap;

public class PurchaseData {
    public String productId;
    public String productTitle;
    public double price;
    public String priceCurrency;
    public String purchaseId;
}
