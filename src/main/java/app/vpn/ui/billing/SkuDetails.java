package app.vpn.ui.billing;

/**
 * A product of the store, and whether this device has paid for it.
 */
public class SkuDetails {
    public String sku;
    public String title;
    public String type;
    public String price;
    public String description;
    public boolean purchased;
}
