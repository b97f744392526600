/*
 * Drives the login screen end to end under Robolectric through AppDriver. It runs against the stub
 * servers or, for the auth failure cases, against a MockWebServer WebSocket that answers the app's
 * auth message with a chosen kind. The tests cover a full login up to the shell and the local
 * catalogue, field checks and server error messages, retries after a dropped socket, a remembered
 * account across a restart, the fingerprint dialog across recreation, the browser links, and
 * losing and regaining the network. Each test builds its own AppDriver, and tearDown undoes the
 * static state the tests change.
 */
package gameplay.casinomobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.data.model.DaoSession;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.utils.AccountsUtils;
import gameplay.casinomobile.utils.Configuration;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The value is kept because answerAuthWith overwrites the static Configuration.SERVER.
     * tearDown puts it back so later tests reach the stub game server again.
     */
    private static final String SERVER = Configuration.SERVER;

    private AppDriver app;
    private MockWebServer socketServer;
    /**
     * Counts WebSocket opens on the mock server across all of the app's retries.
     */
    private final AtomicInteger connections = new AtomicInteger();

    /**
     * app.stop also clears the static bus and stops the stub servers, so it must run even when a
     * test failed halfway.
     */
    @After
    public void tearDown() throws Exception {
        Configuration.SERVER = SERVER;
        if (app != null) app.stop();
        if (socketServer != null) socketServer.shutdown();
    }

    @Test
    public void logsInFromTheLauncherToTheShellAndLoadsTheCatalogue() throws Exception {
        app = new AppDriver();
        app.loggedIn("player1", "secret1");
        assertTrue(app.current() instanceof FrameActivity);
        DaoSession db = CasinoApplication.getInstance().getDaoSession();
        // All three tables must have rows. The catalogue can arrive after the shell appears, so
        // this is polled rather than checked once.
        app.waitFor("the catalogue in the local database", 10000,
                () -> db.getGameDao().count() > 0 && db.getClubDao().count() > 0 && db.getProviderDao().count() > 0);
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowTheirMessages() throws Exception {
        app = new AppDriver();
        app.launch();
        // An empty field is rejected with a toast. The second call can follow at once because the
        // form stays usable after each message.
        app.typeLogin("", "secret1");
        assertEquals(string(R.string.login_username_required), ShadowToast.getTextOfLatestToast());
        app.typeLogin("player1", "");
        assertEquals(string(R.string.login_password_required), ShadowToast.getTextOfLatestToast());

        // "wrong" is not player1's password in the stub data, so the server rejects it.
        app.typeLogin("player1", "wrong");
        failsWith(R.string.login_failed_invalid_password);
    }

    @Test
    public void authFailureShowsItsMessage() throws Exception {
        answerAuthWith("authplayerfail");
        app.typeLogin("player1", "secret1");
        failsWith(R.string.login_failed);
    }

    @Test
    public void authTimeoutShowsItsMessage() throws Exception {
        answerAuthWith("authtimeout");
        app.typeLogin("player1", "secret1");
        failsWith(R.string.auth_timeout);
    }

    /**
     * The mock server cancels each connection on its first message. Four opens means the first
     * attempt plus three retries before the failure is shown.
     */
    @Test
    public void aClosedSocketIsRetriedThreeTimesThenReported() throws Exception {
        answerAuthWith(null);
        app.typeLogin("player1", "secret1");
        failsWith(R.string.connection_closed);
        assertEquals(4, connections.get());
    }

    @Test
    public void remembersTheAccountAndLogsInAgainOnTheNextStart() throws Exception {
        app = new AppDriver();
        app.launch();
        LoginActivity login = (LoginActivity) app.current();
        assertFalse(login.saveCheckBox.isChecked());
        // Ticking save before logging in is what makes the next start fill in the account and log
        // in by itself.
        login.saveCheckBox.performClick();
        app.typeLogin("player1", "secret1");
        app.waitFor("the shell", 20000, () -> app.current() instanceof FrameActivity && app.currentFragment() != null);

        // mClient is the first LoginActivity's connection, which restart closes before launching
        // again.
        app.restart(login.mClient);
        app.waitFor("the login form", 10000, () -> app.current() instanceof LoginActivity);
        login = (LoginActivity) app.current();
        assertEquals("player1", login.usernameInput.getText().toString());
        assertEquals("secret1", login.passwordInput.getText().toString());
        assertTrue(login.saveCheckBox.isChecked());
        // no fingerprint hardware here: the stored account logs in at once and the fingerprint stays hidden
        assertEquals(View.GONE, login.fingerprintContainer.getVisibility());
        app.waitFor("the shell after auto-login", 20000,
                () -> app.current() instanceof FrameActivity && app.currentFragment() != null);
    }

    @Test
    public void theRecreatedLoginScreenShowsOneFingerprintDialogAndItsIcon() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        User account = new User();
        account.username = "player1";
        account.password = "secret1";
        AccountsUtils.store(context, account);
        ShadowFingerprintManager fingerprints = Shadow.extract(context.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        app = new AppDriver();
        app.launch();
        app.waitFor("the login form", 10000, () -> app.current() instanceof LoginActivity);

        // Switching to landscape and passing the change on re-creates the activity. The count
        // below then checks that recreation leaves exactly one fragment tagged "Fingerprint", not
        // a second dialog beside a restored one.
        RuntimeEnvironment.setQualifiers("+land");
        app.configurationChange();
        LoginActivity login = (LoginActivity) app.current();
        assertEquals(1, login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "Fingerprint".equals(f.getTag())).count());
        assertEquals(View.VISIBLE, login.fingerprintContainer.getVisibility());
    }

    @Test
    public void linksOpenTheBrowserAtTheSettingsPages() throws Exception {
        app = new AppDriver();
        app.launch();
        LoginActivity login = (LoginActivity) app.current();
        login.forgotPasswordText.performClick();
        // Each link opens the member site with the lang parameter, here en-us.
        assertEquals(Configuration.MEMBERSITE_DOMAIN + "/v2/ForgotPassword?lang=en-us", nextBrowserPage());
        clickLink(login.line1);
        assertEquals(Configuration.MEMBERSITE_DOMAIN + "/v2/Register?lang=en-us", nextBrowserPage());
        clickLink(login.line2);
        assertEquals(Configuration.MEMBERSITE_DOMAIN + "/livechat?lang=en-us", nextBrowserPage());
    }

    @Test
    public void goingOfflineDisablesTheFormAndComingBackRestartsTheApp() throws Exception {
        app = new AppDriver();
        app.launch();
        LoginActivity login = (LoginActivity) app.current();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();

        // A null active network plus the connectivity broadcast is how the app is made to see the
        // device go offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.step();
        assertFalse(login.loginButton.isEnabled());
        // The alert is looked up in the framework fragment manager, not the support one used for
        // the fingerprint dialog.
        assertTrue(login.getFragmentManager().findFragmentByTag("alertFragment") != null);

        shadowOf(cm).setActiveNetworkInfo(online);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits for a new LoginActivity instance. The old one must be finishing or already
        // destroyed.
        app.waitFor("a new login form", 10000, () -> app.current() instanceof LoginActivity && app.current() != login);
        assertTrue(login.isFinishing() || login.isDestroyed());
    }

    /** The page the app asked the browser to show; what the app started last must be the browser. */
    private String nextBrowserPage() throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call checks the next page
        // the app opened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        app.step(); // lets the click handlers take clicks again
        return intent.getDataString();
    }

    private void clickLink(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        // Clicks only the first ClickableSpan. The text must be a Spanned, or the cast fails.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
    }

    /**
     * Launches the app with its socket pointed at a server that takes the connection and answers
     * "auth" with the given kind, or with a null kind drops the connection instead.
     */
    private void answerAuthWith(final String kind) throws Exception {
        socketServer = new MockWebServer();
        socketServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        connections.incrementAndGet();
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        if (kind == null) {
                            webSocket.cancel();
                        } else if (text.contains("\"auth\"")) {
                            webSocket.send("{\"kind\":\"" + kind + "\",\"content\":{}}");
                        }
                    }
                });
            }
        });
        // Port 0 lets the system pick a free port, which getPort reads below.
        socketServer.start(InetAddress.getByName("127.0.0.1"), 0);
        app = new AppDriver();
        // This is set after the AppDriver constructor, which reads Configuration.SERVER for its
        // game server port. The stub game server therefore keeps its usual port, and only the
        // app's socket goes to the mock server.
        Configuration.SERVER = "ws://127.0.0.1:" + socketServer.getPort() + "/";
        app.launch();
    }

    /** Waits for the message, then checks that the form can be used again. */
    private void failsWith(int message) throws Exception {
        // Polls the latest toast for up to 15 seconds. The retry case needs several reconnects
        // before its message appears.
        app.waitFor("the message " + string(message), 15000,
                () -> string(message).equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity login = (LoginActivity) app.current();
        // After a failure, the login button and both fields must be enabled again.
        assertTrue(login.loginButton.isEnabled());
        assertTrue(login.usernameInput.isEnabled());
        assertTrue(login.passwordInput.isEnabled());
    }

    private String string(int id) {
        return CasinoApplication.getInstance().getString(id);
    }
}
