/*
 * Launcher screen that lists the store's products and moves a paying user on to the main screen.
 * onCreate queries every SKU in the sku_ids resource and passes the answer to InventoryListener. A
 * tap goes through ProductClick and BillingPurchaseListener, which queries again after a
 * successful purchase. updateUi shows activeSku and, once isSubscribed is true, stores the
 * subscribed flag before RestartMainRunnable runs.
 */
package com.global.vpn;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.vpn.ui.InventoryListener;
import app.vpn.ui.ProductClick;
import app.vpn.ui.RestartMainRunnable;
import app.vpn.ui.billing.BillingSecurity;
import app.vpn.ui.billing.IabHelper;
import app.vpn.ui.billing.SkuDetails;
import app.vpn.ui.model.PurchaseRecord;

/**
 * The billing screen and the launcher. It lists the store's products; with a paid one it sets the
 * stored subscribed flag and opens the main screen.
 */
public class InAppBillingActivity extends Activity {
    public IabHelper billingHelper;
    /**
     * Starts empty, and updateUi copies it into tv_active_sku unchanged.
     */
    public String activeSku = "";
    public boolean isSubscribed;
    public final List<PurchaseRecord> purchaseRecords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        ((ListView) findViewById(R.id.lv_products)).setOnItemClickListener(new ProductClick(this));
        // The helper is set before the query because ProductClick and BillingPurchaseListener read
        // billingHelper from this activity.
        billingHelper = new IabHelper();
        billingHelper.queryInventory(getSkuIds(this), new InventoryListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the helper cleared, BillingPurchaseListener returns early for a purchase that
        // finishes after this screen is gone.
        billingHelper = null;
    }

    public static String[] getSkuIds(Context context) {
        return context.getResources().getStringArray(R.array.sku_ids);
    }

    public static List<PurchaseRecord> getPurchaseRecords(InAppBillingActivity activity) {
        return activity.purchaseRecords;
    }

    public static void showProducts(InAppBillingActivity activity) {
        List<String> rows = new ArrayList<>();
        for (PurchaseRecord pr : activity.purchaseRecords) {
            // Each row reads title, two spaces, then price, for example "Monthly  $4.99".
            rows.add(pr.title + "  " + pr.price);
        }
        ((ListView) activity.findViewById(R.id.lv_products))
                .setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
    }

    public void updateUi() {
        ((TextView) findViewById(R.id.tv_active_sku)).setText(activeSku);
        if (isSubscribed) {
            BillingSecurity.setSubscribed(this, true);
            runOnUiThread(new RestartMainRunnable(this));
        }
    }

    public boolean isValidPurchase(SkuDetails details) {
        return details.purchased;
    }
}
