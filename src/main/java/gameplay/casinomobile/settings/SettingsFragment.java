/*
 * Shows the settings screen built from the preferences XML resource inside the app's navigation.
 * Through the NavigatedFragment methods it asks for the top bar with the settings title and no
 * bottom bar. It listens for shared-preference changes only while resumed: it registers in
 * onResume and unregisters in onPause, so the two calls pair up across each visible period.
 */
package gameplay.casinomobile.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.Menu;

import gameplay.casinomobile.R;
import gameplay.casinomobile.navigation.NavigatedFragment;

public class SettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener, NavigatedFragment {

    private static final String FRAGMENT_NAME = "SETTINGS";

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean displayBottomNavBar() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean displayNavBar() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFragmentName() {
        return FRAGMENT_NAME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getNavBarTitle() {
        // The title is read from resources on each call, so it follows the current locale.
        return getResources().getString(R.string.menu_settings);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop listening for preference changes
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        // The preference screen exists here because onCreatePreferences has already loaded it from
        // the XML resource before the fragment resumes.
        super.onResume();
        // Listen for preference changes
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        if ("PREF_UNMUTE".equals(key)) {
        }
    }
}
