package app.vpn.ui.model;

/**
 * One row of the billing screen's product list.
 */
public class PurchaseRecord {
    public String sku;
    public String title;
    public String price;
}
