package app.vpn.ui.billing;

import android.content.Context;

/**
 * The stored subscribed flag, which ConnectRunnable checks before it connects.
 */
public class BillingSecurity {

    public static boolean isSubscribed(Context context) {
        return context.getSharedPreferences("settings_data", 0).getBoolean("subscribed", false);
    }

    public static void setSubscribed(Context context, boolean subscribed) {
        context.getSharedPreferences("settings_data", 0).edit().putBoolean("subscribed", subscribed).apply();
    }
}
