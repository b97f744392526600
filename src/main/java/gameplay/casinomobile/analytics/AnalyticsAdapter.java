/*
 * Sends usage events to App Center Analytics with a shared set of context properties. init stores
 * the context and user, reads the app's package info, rebuilds the property map from operator,
 * locale, user, device and app-version values, and enables analytics. Each post and timing method
 * then writes the current screen orientation into that same map and tracks the event name with a
 * suffix such as -click, -start or -display.
 */
package gameplay.casinomobile.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import com.microsoft.appcenter.analytics.Analytics;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.utils.Configuration;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AnalyticsAdapter implements AnalyticsInterface {

    private Context context;
    private User user;
    private PackageInfo packageInfo;
    /**
     * The map is rebuilt at each init and reused for every event. Events overwrite only the
     * device.orientation key, so every other value reflects the state at the last init.
     */
    private Map<String, String> mProperties = new HashMap<>();

    /**
     * User and app-version keys are added only when those objects are non-null, so a call with no
     * user or a failed package lookup yields a map without them.
     */
    private Map<String, String> createDefaultProperties() {
        Map<String, String> properties = new HashMap<>();
        properties.put("operator", Configuration.OPERATOR);
        properties.put("locale", Locale.getDefault().toString());
        if (user != null) {
            properties.put("user.nickname", user.nickname);
            properties.put("user.risk-id", user.riskId);
            properties.put("user.currency", user.currency);
        }
        properties.put("device.manufacturer", Build.MANUFACTURER);
        properties.put("device.model", Build.MODEL);
        properties.put("device.sdk", String.valueOf(Build.VERSION.SDK_INT));
        properties.put("device.height", String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels));
        properties.put("device.width", String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels));
        properties.put("device.density", String.valueOf(Resources.getSystem().getDisplayMetrics().density));
        if (packageInfo != null) {
            properties.put("app.version-name", packageInfo.versionName);
            properties.put("app.version-code", String.valueOf(packageInfo.versionCode));
        }

        return properties;
    }

    /**
     * Maps the configuration orientation constant to a label; any other value, for example
     * ORIENTATION_UNDEFINED, gives "undefined".
     */
    private String getOrientation(int orientation) {
        String result = "undefined";
        switch (orientation) {
            case android.content.res.Configuration.ORIENTATION_LANDSCAPE:
                result = "landscape";
                break;
            case android.content.res.Configuration.ORIENTATION_PORTRAIT:
                result = "portrait";
                break;
        }

        return result;
    }

    @Override
    public void endTimingEventActivity(String eventName) {
        // Orientation is read when the event is sent, not at init, so a rotation between events is
        // reflected. context must already have been set by init or this dereference fails.
        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        Analytics.trackEvent(eventName + "-end", mProperties);
    }

    @Override
    public void init(Context context, User user) {
        this.context = context;
        this.user = user;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            // A failed lookup is only logged, and packageInfo keeps its earlier value, which is
            // null on the first init.
            e.printStackTrace();
        }
        // Clearing first removes keys from a previous user, such as user.nickname, when init runs
        // again without a user.
        mProperties.clear();
        mProperties.putAll(createDefaultProperties());

        Analytics.setEnabled(true);
    }

    @Override
    public void postClickEventActivity(String eventName) {
        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        Analytics.trackEvent(eventName + "-click", mProperties);
    }

    @Override
    public void postDragEventActivity(String eventName) {
        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        Analytics.trackEvent(eventName + "-drag", mProperties);
    }

    @Override
    public void postScreenEventActivity(String eventName, Boolean visibility) {
        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        // For event name "lobby", true tracks "lobby-display" and false tracks "lobby-hide".
        Analytics.trackEvent(eventName + (visibility ? "-display":"-hide"), mProperties);
    }

    @Override
    public void postVisibilityEventActivity(String eventName, Boolean visibility) {
        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        // Uses the same naming as postScreenEventActivity, so screen and visibility events with
        // the same name arrive as identical event names.
        Analytics.trackEvent(eventName + (visibility ? "-display":"-hide"), mProperties);
    }

    @Override
    public void startTimingEventActivity(String eventName) {
        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        Analytics.trackEvent(eventName + "-start", mProperties);
    }
}
