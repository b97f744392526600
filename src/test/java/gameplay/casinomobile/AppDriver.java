package gameplay.casinomobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.squareup.otto.Bus;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import gameplay.casinomobile.core.EventBusProvider;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.Configuration;

import stubs.GameServer;
import stubs.MemberSite;

/**
 * Runs the app under Robolectric the way a device would: starts the stand-in servers on the ports
 * of the addresses in the app's settings, launches the launcher activity from the manifest, starts each activity
 * the app asks for, destroys those that finish, and turns the main looper while servers answer on
 * other threads.
 */
public class AppDriver {

    private final GameServer gameServer;
    private final MemberSite memberSite;
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();

    public AppDriver() throws Exception {
        gameServer = GameServer.start(URI.create(Configuration.SERVER).getPort(), Long.getLong("stubs.roundMillis", 300L));
        memberSite = MemberSite.start(URI.create(Configuration.MEMBERSITE_DOMAIN).getPort());
    }

    /** Starts the launcher activity, as tapping the app's icon does. */
    public AppDriver launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        step();
        return this;
    }

    private void start(Intent intent) throws Exception {
        if (intent.getComponent() == null) return; // another app's page, such as the browser
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        running.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Types the user and password into the login form and taps Login, as a person would. */
    public void typeLogin(String user, String password) throws Exception {
        waitFor("the login form", 10000, () -> current() instanceof LoginActivity);
        LoginActivity login = (LoginActivity) current();
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        login.findViewById(R.id.loginButton).performClick();
    }

    /** Launches the app and logs in with a user of the stand-in's data, up to the shell. */
    public AppDriver loggedIn(String user, String password) throws Exception {
        launch();
        typeLogin(user, password);
        waitFor("the shell", 20000, () -> current() instanceof FrameActivity && currentFragment() != null);
        return this;
    }

    /** Runs what is due on the main looper, starts requested activities and drops finished ones. */
    public void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            start(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(running)) {
            if (c.get().isFinishing()) {
                running.remove(c);
                if (!stopped.remove(c)) c.pause().stop();
                c.destroy();
            }
        }
    }

    /** Steps until the condition holds, or fails after the timeout. */
    public void waitFor(String what, long millis, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            step();
            Boolean done;
            try {
                done = condition.call();
            } catch (RuntimeException e) {
                done = false;
            }
            if (Boolean.TRUE.equals(done)) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** The activity on top: the one started last that is still running. */
    public Activity current() {
        return running.isEmpty() ? null : running.get(running.size() - 1).get();
    }

    /** The fragment shown in the app's content area, if the activity on top has one. */
    public Fragment currentFragment() {
        Activity a = current();
        return a instanceof AppCompatActivity
                ? ((AppCompatActivity) a).getSupportFragmentManager().findFragmentById(R.id.content) : null;
    }

    public void stop() throws Exception {
        try {
            for (ActivityController<? extends Activity> c : running) {
                if (!c.get().isDestroyed()) {
                    c.pause();
                    // the router unregisters paused fragments from the app's bus in a posted task
                    shadowOf(Looper.getMainLooper()).idle();
                    c.stop().destroy();
                }
            }
        } finally {
            running.clear();
            // The bus is static and outlives this app: empty it, so nothing of this app hears the next test's events
            Field handlers = Bus.class.getDeclaredField("handlersByType");
            handlers.setAccessible(true);
            ((Map<?, ?>) handlers.get(EventBusProvider.getInstance())).clear();
            gameServer.stop();
            memberSite.stop();
        }
    }

    /**
     * Opens a live table the way the home page does (FrameActivity.onOpenLiveCasino: the lobby
     * fetches the table's limits and routes to it), with the stand-in's sounds playable, and waits
     * for the table's GameFragment.
     */
    public gameplay.casinomobile.controls.GameFragment atTable(int table) throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
        ((FrameActivity) current()).onOpenLiveCasino(table);
        waitFor("table " + table, 20000, () -> currentFragment() instanceof gameplay.casinomobile.controls.GameFragment
                && currentFragment().getView() != null);
        return (gameplay.casinomobile.controls.GameFragment) currentFragment();
    }

    /** Ends the app's activities and its connection, as a stopped app would, then launches it again. */
    public AppDriver restart(Client connection) throws Exception {
        for (ActivityController<? extends Activity> c : running) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        running.clear();
        connection.close();
        long closed = System.currentTimeMillis() + 500;
        waitFor("the connection to close", 1000, () -> System.currentTimeMillis() > closed);
        return launch();
    }

    /**
     * Gives the activity on top the device's new configuration (RuntimeEnvironment.setQualifiers), as
     * turning the device or changing its language does: it is re-created unless it handles the change.
     */
    public void configurationChange() throws Exception {
        running.get(running.size() - 1).configurationChange();
        step();
    }

    /** Puts the app in the background, as the home button does: the activity on top pauses and stops. */
    public void background() throws Exception {
        stopped.add(running.get(running.size() - 1).pause().stop());
        step();
    }

    /** Brings the app back from the background. */
    public void foreground() throws Exception {
        stopped.remove(running.get(running.size() - 1).restart().resume());
        step();
    }

    /**
     * The task a java.util.Timer holds for later; the test runs it itself rather than wait (surefire
     * opens java.util for this).
     */
    public static TimerTask pendingTask(Timer timer) throws Exception {
        Object queue = field(Timer.class, "queue").get(timer);
        return ((TimerTask[]) field(queue.getClass(), "queue").get(queue))[1];
    }

    /** How long from now until the timer runs the task, in milliseconds. */
    public static long delayOf(TimerTask task) throws Exception {
        return (long) field(TimerTask.class, "nextExecutionTime").get(task) - System.currentTimeMillis();
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Stops the game server, as when the connection to it is lost. */
    public void dropGameServer() throws Exception {
        gameServer.stop();
    }
}
