/*
 * Drives NetworkReceiver directly with a connectivity broadcast while Robolectric's
 * ConnectivityManager shadow supplies the active network, and records each listener callback in
 * order. A connected Wi-Fi network must reach networkAvailable as the very same NetworkInfo
 * object. A network still connecting, and then no active network at all, must each produce one
 * networkDisable call.
 */
package gameplay.casinomobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkReceiverTest {

    @Test
    public void onlyAConnectedActiveNetworkCountsAsAvailable() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Holds both kinds of callback in arrival order: the NetworkInfo passed on, or a marker
        // string for a disable. Indices 0, 1 and 2 therefore map to the three broadcasts.
        final List<Object> calls = new ArrayList<>();
        NetworkReceiver receiver = new NetworkReceiver(new NetworkReceiver.NetworkStateListener() {
            @Override
            public void networkAvailable(NetworkInfo networkInfo) {
                calls.add(networkInfo);
            }

            @Override
            public void networkDisable() {
                calls.add("disabled");
            }
        });
        // One intent with no extras is reused for all three broadcasts, so each outcome can only
        // come from the active network set on the shadow just before it.
        Intent broadcast = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        // The arguments are detailed state, network type, subtype 0, available, and coarse state;
        // both states say connected.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        receiver.onReceive(context, broadcast);
        assertEquals(1, calls.size());
        assertSame(wifi, calls.get(0));

        // a network still connecting, then none at all: both are offline
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTING));
        receiver.onReceive(context, broadcast);
        shadowOf(cm).setActiveNetworkInfo(null);
        receiver.onReceive(context, broadcast);
        assertEquals("disabled", calls.get(1));
        assertEquals("disabled", calls.get(2));
    }
}
