package gameplay.casinomobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.User;

/**
 * Keeps the last account that logged in on this device, in the app's preferences.
 */
public class AccountsUtils {

    private static final String USERNAME = "ACCOUNT_USERNAME";
    private static final String PASSWORD = "ACCOUNT_PASSWORD";
    private static final String NICKNAME = "ACCOUNT_NICKNAME";
    private static final String SWITCH_TO_LEFT = "ACCOUNT_SWITCH_TO_LEFT";

    /** Replaces the stored account; a null password or nickname is stored as none. */
    public static void store(Context context, User user) {
        SharedPrefs.getPrefs(context).edit()
                .putString(USERNAME, user.username)
                .putString(PASSWORD, user.password)
                .putString(NICKNAME, user.nickname)
                .putBoolean(SWITCH_TO_LEFT, user.switchToLeft)
                .apply();
    }

    /** The stored account, or null when none was stored. */
    public static User restore(Context context) {
        SharedPreferences prefs = SharedPrefs.getPrefs(context);
        if (prefs.getString(USERNAME, null) == null) {
            return null;
        }
        User user = new User();
        user.username = prefs.getString(USERNAME, null);
        user.password = prefs.getString(PASSWORD, null);
        user.nickname = prefs.getString(NICKNAME, null);
        user.switchToLeft = prefs.getBoolean(SWITCH_TO_LEFT, false);
        return user;
    }
}
