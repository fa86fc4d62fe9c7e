/*
 * Turns a tap on the billing screen's product list into a purchase of that row's SKU;
 * BillingPurchaseListener gets the result.
 */
package app.vpn.ui;

import android.view.View;
import android.widget.AdapterView;

import com.global.vpn.InAppBillingActivity;

/**
 * Launches the purchase of the tapped product on the billing screen.
 */
public class ProductClick implements AdapterView.OnItemClickListener {

    public final InAppBillingActivity activity;

    public ProductClick(InAppBillingActivity inAppBillingActivity) {
        activity = inAppBillingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // showProducts builds the adapter's rows from purchaseRecords in the same order, so the
        // row position picks the tapped product's record.
        String sku = InAppBillingActivity.getPurchaseRecords(activity).get(position).sku;
        activity.billingHelper.launchPurchaseFlow(sku, new BillingPurchaseListener(activity));
    }
}
