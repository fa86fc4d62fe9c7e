/*
 * Posted by ConnectRunnable 500 ms after a user disconnect, it runs animateView on ll_main_data
 * with slide_down_800 and false, then sets dataView invisible.
 */
package app.vpn.ui;

import android.view.View;

import com.global.vpn.R;

public class HideDataAfterConnectRunnable implements Runnable {
    public final ConnectRunnable owner;

    @Override
    public void run() {
        owner.owner.activity.animateView(owner.owner.activity, R.id.ll_main_data, R.anim.slide_down_800, false);
        owner.owner.activity.dataView.setVisibility(View.INVISIBLE);
    }

    public HideDataAfterConnectRunnable(ConnectRunnable connectRunnable) {
        owner = connectRunnable;
    }
}
