/*
 * Saves the tapped server-list row, which is an asset file name, under the key "server" in
 * settings_data, and then closes the list so that MainActivity.onResume can load that file.
 */
package app.vpn.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.global.vpn.ServerActivity;

/**
 * Stores the tapped server's file name for MainActivity.onResume and closes the list.
 */
public class ServerClick implements AdapterView.OnItemClickListener {

    public final ServerActivity activity;

    public ServerClick(ServerActivity serverActivity) {
        activity = serverActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.getSharedPreferences("settings_data", Context.MODE_PRIVATE).edit()
                .putString("server", (String) parent.getItemAtPosition(position)).apply();
        // Finishing lets the main screen resume, and onResume then reads the value that was just
        // stored.
        activity.finish();
    }
}
