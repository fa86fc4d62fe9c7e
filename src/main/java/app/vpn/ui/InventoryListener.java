/*
 * Handles the result of an inventory query for InAppBillingActivity. It lists every configured SKU
 * as a PurchaseRecord for display. It then works out the active subscription and the subscribed
 * flag from five fixed SKU keys and refreshes the UI. This method only appends records and never
 * clears the activity's list.
 */
package app.vpn.ui;

import android.util.Log;

import com.global.vpn.InAppBillingActivity;

import app.vpn.ui.billing.BillingResult;
import app.vpn.ui.billing.IabHelper;
import app.vpn.ui.billing.Inventory;
import app.vpn.ui.billing.SkuDetails;
import app.vpn.ui.model.PurchaseRecord;

public class InventoryListener implements IabHelper.QueryInventoryListener {
    public final InAppBillingActivity activity;
    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        
        Log.d("MainActivity", "Query inventory finished.");

        // With no billing helper the result is ignored, leaving the records, activeSku and
        // isSubscribed untouched.
        if (activity.billingHelper == null) return;

        // Is it a failure?
        if (result.isFailure()) return;

        Log.d("MainActivity", "Query inventory was successful.");
        // getSkuIds is called again for each check and lookup. Records follow its order, and each
        // title has any "(Global VPN)" text replaced by a space.
        for (int i = 0; i < InAppBillingActivity.getSkuIds(activity).length; i++) {
            PurchaseRecord pr = new PurchaseRecord();

            pr.sku = inventory.getSkuDetails(InAppBillingActivity.getSkuIds(activity)[i]).sku;
            pr.title = inventory.getSkuDetails(InAppBillingActivity.getSkuIds(activity)[i]).title.replace("(Global VPN)", " ");
            pr.price = inventory.getSkuDetails(InAppBillingActivity.getSkuIds(activity)[i]).price;
            InAppBillingActivity.getPurchaseRecords(activity).add(pr);
        }
        InAppBillingActivity.showProducts(activity);
        // A key missing from the inventory yields null, and every test below checks for that.
        SkuDetails sub_tryfree = inventory.skuMap.get("globalvpn_tryfree");
        SkuDetails sub_monthly = inventory.skuMap.get("globalvpn_monthly");
        SkuDetails sub_threemonth = inventory.skuMap.get("globalvpn_threemonth");
        SkuDetails sub_sixmonth = inventory.skuMap.get("globalvpn_sixmonth");
        SkuDetails sub_yearly = inventory.skuMap.get("globalvpn_yearly");

        // The first purchased SKU in this fixed order wins: with tryfree and yearly both
        // purchased, activeSku is globalvpn_tryfree; with none purchased it is an empty string.
        if (sub_tryfree != null && sub_tryfree.purchased) {
            activity.activeSku = "globalvpn_tryfree";
        } else if (sub_monthly != null && sub_monthly.purchased) {
            activity.activeSku = "globalvpn_monthly";
        } else if (sub_threemonth != null && sub_threemonth.purchased) {
            activity.activeSku = "globalvpn_threemonth";
        } else if (sub_sixmonth != null && sub_sixmonth.purchased) {
            activity.activeSku = "globalvpn_sixmonth";
        } else if (sub_yearly != null && sub_yearly.purchased) {
            activity.activeSku = "globalvpn_yearly";
        } else {
            activity.activeSku = "";
        }

        // This uses isValidPurchase rather than the purchased flag, so activeSku can name a SKU
        // while isSubscribed is false; any one valid SKU of the five makes it true.
        activity.isSubscribed = (sub_tryfree != null && activity.isValidPurchase(sub_tryfree))
                || (sub_monthly != null && activity.isValidPurchase(sub_monthly))
                || (sub_threemonth != null && activity.isValidPurchase(sub_threemonth))
                || (sub_sixmonth != null && activity.isValidPurchase(sub_sixmonth))
                || (sub_yearly != null && activity.isValidPurchase(sub_yearly));

        Log.d("MainActivity", "User " + (activity.isSubscribed ? "HAS" : "DOES NOT HAVE")
                + " infinite gas subscription.");
        // updateUi runs only after both activeSku and isSubscribed have been set.
        activity.updateUi();

        Log.d("MainActivity", "Initial inventory query finished; enabling main UI.");
    }

    public InventoryListener(InAppBillingActivity inAppBillingActivity) {
        activity = inAppBillingActivity;
    }
}
