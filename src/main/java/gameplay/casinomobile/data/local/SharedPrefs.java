/*
 * Static helpers that read and write typed values in one private SharedPreferences file. Each save
 * opens an editor and calls apply, which updates the in-memory values at once and writes to disk
 * in the background. Each getter has a default for an absent key: getString null, getInt 0,
 * getBoolean false, and getLong the value the caller passes.
 */
package gameplay.casinomobile.data.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences, all kept in one private file.
 */
public class SharedPrefs {

    public static final String KEY_HELP = "KEY_HELP";

    private static final String PREFS_NAME = "casino_mobile_prefs";

    /**
     * Each call looks the file up by name; the framework returns the same instance for the same
     * name.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    /**
     * Named savePref rather than save; it is the boolean counterpart of the save overloads.
     */
    public static void savePref(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    /**
     * Returns 0 for an absent key, so a stored 0 looks the same as a missing value. Reading a key
     * stored as another type throws ClassCastException.
     */
    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }
}
