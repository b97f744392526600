/*
 * Base for the app's activities: in onCreate it extends the application's Dagger graph with
 * activity modules and injects itself, then it listens for connectivity changes between onStart
 * and onStop. It also offers helpers for a single alert dialog and for toasts. Subclasses add or
 * replace modules by overriding getModules(), and inject() only works while the graph exists, from
 * onCreate until onDestroy.
 */
package gameplay.casinomobile.core;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.Toast;

import dagger.ObjectGraph;

import gameplay.casinomobile.NetworkReceiver;
import gameplay.casinomobile.controls.PendingDialogFragment;
import gameplay.casinomobile.utils.Configuration;

import java.util.Arrays;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements NetworkReceiver.NetworkStateListener {

    protected ObjectGraph objectGraph;
    private NetworkReceiver receiver;
    private ViewGroup mainContent;

    /**
     * Looks up the android.R.id.content view once and caches it; onDestroy clears the cache.
     */
    protected ViewGroup getMainContent() {
        if (mainContent == null) {
            mainContent = (ViewGroup) findViewById(android.R.id.content);
        }
        return mainContent;
    }

    /**
     * By default supplies one CasinoModule built around this activity; an override replaces the
     * whole list.
     */
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new CasinoModule(this));
    }

    /**
     * objectGraph is null before onCreate and after onDestroy, so calling this outside that window
     * throws a NullPointerException.
     */
    public void inject(Object object) {
        objectGraph.inject(object);
    }

    protected boolean isOnline() {
        ConnectivityManager cm =
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // False both when there is no active network and when one exists but is not connected.
        return (activeNetwork != null) &&
            (activeNetwork.isConnected());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // plus() builds a child graph that adds this activity's modules while still reaching the
        // application singletons.
        objectGraph = ((CasinoApplication) getApplication()).getObjectGraph()
            .plus(getModules().toArray());

        // Runs after super.onCreate and after the child graph exists, so the activity's own fields
        // can draw on both graphs.
        objectGraph.inject(this);
    }

    @Override
    protected void onDestroy() {
        objectGraph = null;
        mainContent = null;
        receiver = null;

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A fresh receiver is registered on each start and unregistered in onStop, so
        // registrations stay paired.
        receiver = new NetworkReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Skips unregistering when no receiver has been created.
        if (receiver != null){
            unregisterReceiver(receiver);
        }
    }

    public void showAlert(String message) {
        showAlert(message, null);
    }

    public void showAlert(String message, String title) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Any earlier alert under the same tag is removed within the same transaction, so at most
        // one alert shows at a time.
        Fragment prev = getFragmentManager().findFragmentByTag("alertFragment");

        if (prev != null) {
            fragmentTransaction.remove(prev);
        }

        // The title may be null, as passed by the single-argument overload.
        PendingDialogFragment.newInstance(message, title).show(fragmentTransaction, "alertFragment");
    }

    public void showToast(String text) {
        // Toasts are dropped while Configuration reports the app as being in the background.
        if (!Configuration.isAppInBackground) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }
}
