/*
 * Rechecks the subscription from an inventory query on MainActivity. When no checked subscription
 * is valid, it stops the VPN, clears the stored subscribed flag and switches to
 * InAppBillingActivity. A failed query or a null billing helper changes nothing.
 */
package app.vpn.ui;

import android.content.Intent;

import com.global.vpn.InAppBillingActivity;
import com.global.vpn.MainActivity;

import app.vpn.ui.billing.BillingResult;
import app.vpn.ui.billing.BillingSecurity;
import app.vpn.ui.billing.IabHelper;
import app.vpn.ui.billing.Inventory;
import app.vpn.ui.billing.SkuDetails;

public class SubscriptionCheckListener implements IabHelper.QueryInventoryListener {
    public final MainActivity activity;
    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
        } else {
            SkuDetails sub_tryfree = inventory.skuMap.get("globalvpn_tryfree");
            SkuDetails sub_monthly = inventory.skuMap.get("globalvpn_monthly");
            SkuDetails sub_three_month = inventory.skuMap.get("globalvpn_threemonth");
            SkuDetails sub_yearly = inventory.skuMap.get("globalvpn_yearly");
           if ((sub_tryfree != null && sub_tryfree.purchased) || (sub_monthly != null && sub_monthly.purchased)
                   || (sub_three_month != null && sub_three_month.purchased) || (sub_yearly != null && sub_yearly.purchased)) {
           }
            // isSubscribed is true if any present SKU passes isValidPurchase; the purchased flag
            // alone does not count.
            activity.isSubscribed = (sub_tryfree != null && activity.isValidPurchase(sub_tryfree)) || (sub_monthly != null && activity.isValidPurchase(sub_monthly))
                    || (sub_three_month != null && activity.isValidPurchase(sub_three_month)) || (sub_yearly != null && activity.isValidPurchase(sub_yearly));
            // The VPN is stopped and the stored flag cleared before leaving, so ConnectRunnable,
            // which reads BillingSecurity.isSubscribed, refuses later connects while the flag
            // stays false.
            if (!activity.isSubscribed) {
                activity.stopVpn();
                BillingSecurity.setSubscribed(activity.getApplicationContext(), false);
                Intent intent = new Intent(activity, InAppBillingActivity.class);
                activity.startActivity(intent);

                // finish removes MainActivity, so Back from the billing screen does not return to
                // it.
                activity.finish();
            }
        }
    }

    public SubscriptionCheckListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
