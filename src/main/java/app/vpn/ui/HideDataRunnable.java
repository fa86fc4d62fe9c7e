/*
 * Run for a DisconnectRunnable, it applies the same slide_down_800 animation to ll_main_data as
 * HideDataAfterConnectRunnable and also sets dataView invisible.
 */
package app.vpn.ui;

import android.view.View;

import com.global.vpn.R;

public class HideDataRunnable implements Runnable {
    public final DisconnectRunnable owner;

    @Override
    public void run() {
        owner.owner.activity.animateView(owner.owner.activity, R.id.ll_main_data, R.anim.slide_down_800, false);
        owner.owner.activity.dataView.setVisibility(View.INVISIBLE);
    }

    public HideDataRunnable(DisconnectRunnable disconnectRunnable) {
        owner = disconnectRunnable;
    }
}
