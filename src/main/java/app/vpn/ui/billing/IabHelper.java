/*
 * Builds each result synchronously from StoreBillingService and calls the listener before
 * returning, so the listener's work runs inside the caller's own call.
 */
package app.vpn.ui.billing;

import app.vpn.host.StoreBillingService;

/**
 * The app's billing client. It asks the store's billing service for the products and their
 * purchase state, and for purchases.
 */
public class IabHelper {

    public interface QueryInventoryListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result);
    }

    public void queryInventory(String[] skuIds, QueryInventoryListener listener) {
        Inventory inventory = new Inventory();
        for (String sku : skuIds) {
            String[] product = StoreBillingService.getSkuDetails(sku);
            // A SKU that the store does not know gives null details and is skipped, so the map can
            // hold fewer entries than skuIds.
            if (product == null) continue;
            SkuDetails details = new SkuDetails();
            details.sku = sku;
            details.title = product[0];
            details.price = product[1];
            details.description = product[2];
            details.type = product[3];
            details.purchased = StoreBillingService.isPaid(sku);
            inventory.skuMap.put(sku, details);
        }
        // The query reports success even when no SKU matched.
        listener.onQueryInventoryFinished(new BillingResult(true, null), inventory);
    }

    public void launchPurchaseFlow(String sku, PurchaseFinishedListener listener) {
        String error = StoreBillingService.purchase(sku);
        // A null error means the purchase went through; otherwise the store's text, such as
        // "Payment declined", becomes the failure message.
        listener.onPurchaseFinished(new BillingResult(error == null, error));
    }
}
