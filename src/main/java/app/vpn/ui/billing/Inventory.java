package app.vpn.ui.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The store's answer to an inventory query, by SKU id.
 */
public class Inventory {
    public final Map<String, SkuDetails> skuMap = new HashMap<>();

    public SkuDetails getSkuDetails(String sku) {
        return skuMap.get(sku);
    }
}
