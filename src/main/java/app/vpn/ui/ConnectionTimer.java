package app.vpn.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;

import com.global.vpn.R;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

/**
 * One-second countdown started by ConnectRunnable. Each tick decrements
 * ICSOpenVPNApplication.countdown, decides when disconnect is allowed and when the VPN stops.
 */
public class ConnectionTimer extends CountDownTimer {

    public final ConnectRunnable owner;

    public ConnectionTimer(ConnectRunnable connectRunnable, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = connectRunnable;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ICSOpenVPNApplication.countdown--;
        // timerOffset starts at 10 and grows by the lo_10dpGrid dimension, in pixels, on every
        // tick.
        owner.owner.activity.timerOffset += (int) (owner.owner.activity.getResources().getDimension(R.dimen.lo_10dpGrid));
        // When tunnelState is 2, the timer stops and saves countdown as connection_time.
        if (ICSOpenVPNApplication.tunnelState == 2) {
            owner.owner.activity.connectionTimer.cancel();
            SharedPreferences settingsUser_saved = owner.owner.activity.getSharedPreferences("settings_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = settingsUser_saved.edit();
            edit.putString("connection_time", String.valueOf(ICSOpenVPNApplication.countdown));
            edit.apply();
        }

        // countdown starts at 30, so disconnect is allowed from the 10th tick, when it is 20.
        if (ICSOpenVPNApplication.countdown <= 20) {
            owner.owner.activity.canDisconnect = true;
        }

        // countdown reaches 1 on the 29th tick, inside the 32 s timer, so this runs before
        // onFinish.
        if (ICSOpenVPNApplication.countdown <= 1) {
            owner.owner.activity.connectionTimer.cancel();
            try {
                owner.owner.activity.stopVpn();
                // The data panel hides at 500 ms and the today panel returns at 1000 ms.
                new Handler().postDelayed(new HideDataDelayedRunnable(this), 500);
                new Handler().postDelayed(new ShowTodayTimerRunnable(this), 1000);
                ICSOpenVPNApplication.stopped = true;
            } catch (Exception ignored) {
            }
            // Reset even if stopping threw, so the next click takes the connect branch.
            ICSOpenVPNApplication.connected = false;
        }
    }

    @Override
    public void onFinish() {

    }
}
