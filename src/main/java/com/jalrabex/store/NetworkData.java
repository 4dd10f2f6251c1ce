/*
 * Process-wide connectivity flag. register installs one default-network callback, whose
 * onAvailable and onLost set isNetworkConnected for screens such as InternetNotAvailableActivity
 * to read.
 */
package com.jalrabex.store;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/** The shared connectivity flag that the screens read, kept current by the system's network callback. */
public class NetworkData extends ConnectivityManager.NetworkCallback {
    /**
     * Starts true, so the device counts as online until the first onLost.
     */
    public static boolean isNetworkConnected = true;
    private static boolean registered;

    public static void register(Context context) {
        if (registered) return;
        registered = true;
        ((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .registerDefaultNetworkCallback(new NetworkData());
    }

    @Override
    public void onAvailable(Network network) {
        isNetworkConnected = true;
    }

    @Override
    public void onLost(Network network) {
        isNetworkConnected = false;
    }
}
