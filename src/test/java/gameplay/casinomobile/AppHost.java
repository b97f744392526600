package gameplay.casinomobile;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start command (see README): the stand-in servers and the app under Robolectric, kept
 * running for -Dapp.host.seconds (default 60), printing each activity and fragment it shows.
 * With -Dapp.user and -Dapp.password it types them into the login form and taps Login, as a
 * person would.
 * Not matched by surefire's default includes, so the test suite doesn't run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch();
        try {
            String user = System.getProperty("app.user");
            if (user != null) {
                app.typeLogin(user, System.getProperty("app.password", ""));
            }
            long end = System.currentTimeMillis() + 1000L * Long.getLong("app.host.seconds", 60L);
            String shown = "";
            while (System.currentTimeMillis() < end) {
                app.step();
                Activity activity = app.current();
                Fragment fragment = app.currentFragment();
                String now = (activity == null ? "none" : activity.getClass().getSimpleName())
                        + (fragment == null ? "" : " / " + fragment.getClass().getSimpleName());
                if (!now.equals(shown)) {
                    System.out.println("AppHost: showing " + now);
                    shown = now;
                }
                Thread.sleep(50);
            }
        } finally {
            app.stop();
        }
    }
}
