package app.vpn.host;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app store's billing service, which this machine lacks: a catalogue of the SKUs
 * and the set of SKUs this device has paid for, empty at start. It takes no payment, so a purchase
 * succeeds only for a SKU that a test's own call has added to paid; nothing in the app adds to it.
 */
public class StoreBillingService {
    // SKU id to title, price, description, type.
    private static final Map<String, String[]> CATALOGUE = Map.of(
            "globalvpn_tryfree", new String[]{"Free trial", "$0.00", "Seven days free", "subs"},
            "globalvpn_monthly", new String[]{"Monthly", "$4.99", "One month of VPN", "subs"},
            "globalvpn_threemonth", new String[]{"Three months", "$11.99", "Three months of VPN", "subs"},
            "globalvpn_yearly", new String[]{"Yearly", "$39.99", "One year of VPN", "subs"});

    public static final Set<String> paid = new HashSet<>();

    public static String[] getSkuDetails(String sku) {
        return CATALOGUE.get(sku);
    }

    public static boolean isPaid(String sku) {
        return paid.contains(sku);
    }

    /** Returns null when the SKU is paid for, else the store's message. */
    public static String purchase(String sku) {
        if (!CATALOGUE.containsKey(sku)) return "Item unavailable";
        return isPaid(sku) ? null : "Payment declined";
    }
}
