/*
 * Click listener that runs a fresh ConnectRunnable synchronously on every click; that runnable
 * decides whether to connect or disconnect.
 */
package app.vpn.ui;

import android.view.View;

import com.global.vpn.MainActivity;

public class ConnectClick implements View.OnClickListener {

    public final MainActivity activity;

    public ConnectClick(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        new ConnectRunnable(this).run();
    }
}
