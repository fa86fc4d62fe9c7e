/*
 * Run for a DisconnectRunnable, it applies slide_up_800 with true to ll_main_today, the same step
 * ShowTodayAfterConnectRunnable takes after a user disconnect.
 */
package app.vpn.ui;

import com.global.vpn.R;

public class ShowTodayRunnable implements Runnable {
    public final DisconnectRunnable owner;

    @Override
    public void run() {
        owner.owner.activity.animateView(owner.owner.activity, R.id.ll_main_today, R.anim.slide_up_800, true);
    }

    public ShowTodayRunnable(DisconnectRunnable disconnectRunnable) {
        owner = disconnectRunnable;
    }
}
