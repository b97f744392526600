/*
 * Turns each connectivity broadcast into one of two callbacks on the listener given at
 * construction: networkAvailable with the active network's info when it is connected,
 * networkDisable otherwise.
 */
package gameplay.casinomobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells its listener, on each connectivity broadcast, whether the active network is connected.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public interface NetworkStateListener {
        void networkAvailable(NetworkInfo networkInfo);

        void networkDisable();
    }

    private final NetworkStateListener listener;

    public NetworkReceiver(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; that case, like a network
        // that exists but is not connected, goes to networkDisable.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            listener.networkAvailable(info);
        } else {
            listener.networkDisable();
        }
    }
}
