/*
 * Exercises the app shell after login: the drawer and its unread count, member web pages and their
 * Native bridge, and logout. It also covers sessions ended by another login, by a background
 * timeout or by a dropped server, as well as home banners, the announcement badge, the route stack
 * and the slot lobby. Each test starts a logged-in AppDriver and then waits on conditions with
 * waitFor, because fragments, pages and server replies arrive asynchronously. The helpers click,
 * withText and find walk the view tree, so tests can reach views by text or by class.
 */
package gameplay.casinomobile.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.synnapps.carouselview.CarouselView;

import java.lang.reflect.Method;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment;
import gameplay.casinomobile.events.RouteEvent;
import gameplay.casinomobile.events.SelectLobbyEvent;
import gameplay.casinomobile.events.ShowRulesEvent;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.home.HomeFragment;
import gameplay.casinomobile.settings.SettingsFragment;
import gameplay.casinomobile.utils.AccountsUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shell after login: drawer, member pages, leaving, home banners, announcements. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Set by each test; tearDown stops it only if it was set.
     */
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Test
    public void drawerOpensAMemberPageWithUnreadCountAndBackReturnsHome() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        app.waitFor("home", 10000, () -> app.currentFragment() instanceof HomeFragment);
        // Each drawer entry must be somewhere in the window's view tree, found by its exact text.
        for (String item : new String[] {"Home", "Messages", "My Account", "Funds", "Rebates", "Rewards", "Contact Us", "Logout"}) {
            assertTrue(item, withText(app.current().getWindow().getDecorView(), item) != null);
        }
        // The count is searched for two parents above the Messages label, inside the row that
        // holds it.
        app.waitFor("the unread count on Messages", 10000,
                () -> withText((View) withText(app.current().getWindow().getDecorView(), "Messages").getParent().getParent(), "2") != null);

        click(withText(app.current().getWindow().getDecorView(), "Messages"));
        app.waitFor("the messages page", 10000, () -> app.currentFragment() instanceof WebViewFragment);
        WebViewFragment page = (WebViewFragment) app.currentFragment();
        // The page must load the messages URL built for the logged-in user. The bottom bar hides
        // while a member page shows and returns on home.
        assertEquals(Configuration.getMessagesUrl(((FrameActivity) app.current()).user),
                shadowOf(page.getWebView()).getLastLoadedUrl());
        assertEquals(View.GONE, app.current().findViewById(R.id.bottomNavigationView).getVisibility());

        app.current().onBackPressed();
        app.waitFor("home again", 10000, () -> app.currentFragment() instanceof HomeFragment);
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.bottomNavigationView).getVisibility());
    }

    @Test
    public void aPageCallingOpenLiveCasinoOpensTheLobbyAtThatTable() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        click(app.current().findViewById(R.id.action_promotion));
        app.waitFor("the promotions page", 10000, () -> app.currentFragment() instanceof WebViewFragment);

        // Calls the Native bridge by reflection, as the page's script would, asking for table 3.
        // The lobby must receive that value as an int argument.
        Object bridge = shadowOf(((WebViewFragment) app.currentFragment()).getWebView()).getJavascriptInterface("Native");
        Method open = bridge.getClass().getMethod("openLiveCasino", String.class);
        open.setAccessible(true);
        open.invoke(bridge, "3");
        app.waitFor("the live casino", 10000, () -> app.currentFragment() instanceof LobbyFragment);
        assertEquals(3, app.currentFragment().getArguments().getInt("PARAMS_TABLE_ID"));
    }

    @Test
    public void aPageOfAnotherSiteCannotCallTheApp() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        click(app.current().findViewById(R.id.action_promotion));
        app.waitFor("the promotions page", 10000, () -> app.currentFragment() instanceof WebViewFragment);
        WebViewFragment page = (WebViewFragment) app.currentFragment();
        // a link on the page leads to another site, which calls the page's Native object
        page.getWebView().loadUrl("https://www.example.org/");
        // This is the same bridge object. Once the web view has left the member site, the call
        // must do nothing, so after one step the web page is still current.
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("Native");
        Method open = bridge.getClass().getMethod("openLiveCasino", String.class);
        open.setAccessible(true);
        open.invoke(bridge, "3");
        app.step();
        assertTrue(app.currentFragment() instanceof WebViewFragment);
    }

    @Test
    public void logoutFromTheDrawerGoesBackToTheStartAndForgetsThePassword() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        click(withText(app.current().getWindow().getDecorView(), "Logout"));
        app.waitFor("the login form", 10000, () -> app.current() instanceof LoginActivity);
        // Logout clears the stored password, so restoring the saved account gives null for it.
        assertNull(AccountsUtils.restore(app.current()).password);
    }

    @Test
    public void loggingInElsewhereEndsThisSession() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        // A second client gets a token for the same account from the token service and
        // authenticates on the game server's web socket. The app's own session must then end with
        // the multiple-session toast.
        OkHttpClient http = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();
        String token = http.newCall(new Request.Builder().url(Configuration.TOKEN_SERVICE)
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"username\":\"player1\",\"password\":\"secret1\"}")).build()).execute().body().string();
        WebSocket other = http.newWebSocket(new Request.Builder().url(Configuration.SERVER).build(), new WebSocketListener() {});
        // Quote marks are removed from the token service's response body before it goes into the
        // auth message.
        other.send("{\"kind\":\"auth\",\"token\":\"" + token.replace("\"", "") + "\"}");

        app.waitFor("the login form", 10000, () -> app.current() instanceof LoginActivity);
        assertEquals(app.current().getString(R.string.multiple_session_error), ShadowToast.getTextOfLatestToast());
        // Closes the second socket with the normal-closure code 1000.
        other.close(1000, null);
    }

    @Test
    public void tenMinutesInTheBackgroundEndTheSessionSoTheAppStartsAtLogin() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        FrameActivity shell = (FrameActivity) app.current();
        // A background followed by a foreground cancels the timer and leaves it null.
        app.background();
        app.foreground();
        assertNull(Configuration.onBackgroundTimer);

        app.background();
        // On the second background, the pending task is taken from the timer and its delay is
        // checked to be 600000 ms, ten minutes, within 5 seconds. The task is then run directly
        // instead of being waited for.
        TimerTask timeout = AppDriver.pendingTask(Configuration.onBackgroundTimer);
        assertEquals(600000, AppDriver.delayOf(timeout), 5000);
        timeout.run();
        app.waitFor("the shell to end", 5000, () -> shell.isDestroyed());
        // Ending the shell also drops its game-server connection, so a fresh launch must open the
        // login form.
        assertFalse(shell.client.isConnected());
        app.launch();
        app.waitFor("the login form", 10000, () -> app.current() instanceof LoginActivity);
    }

    @Test
    public void losingTheConnectionGoesBackToTheStart() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        app.dropGameServer();
        app.waitFor("the login form", 15000, () -> app.current() instanceof LoginActivity);
    }

    @Test
    public void tappingABannerGoesToItsModule() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        // Banner images arrive after home shows, so this waits until the carousel holds at least
        // one image view.
        app.waitFor("the banners", 10000, () -> {
            CarouselView carousel = find(app.currentFragment().getView(), CarouselView.class);
            return carousel != null && find(carousel, android.support.v7.widget.AppCompatImageView.class) != null;
        });
        CarouselView carousel = find(app.currentFragment().getView(), CarouselView.class);
        // the first banner of the member site is SPORTS
        click(find(carousel, android.support.v7.widget.AppCompatImageView.class));
        app.waitFor("sports", 10000, () -> app.currentFragment() instanceof SportsFragment);
    }

    @Test
    public void theBadgeShowsForANewAnnouncementUntilItIsSeen() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        // The badge appears for a notification not yet seen, and tapping it hides the badge.
        app.waitFor("the badge", 10000, () -> app.current().findViewById(R.id.badge).getVisibility() == View.VISIBLE);

        click(app.current().findViewById(R.id.badge));
        app.waitFor("the badge to go", 10000, () -> app.current().findViewById(R.id.badge).getVisibility() == View.GONE);

        // the seen id is kept: on the next start of home the newest notification shows no badge
        click(withText(app.current().getWindow().getDecorView(), "My Account"));
        app.waitFor("the account page", 10000, () -> app.currentFragment() instanceof WebViewFragment);
        app.current().onBackPressed();
        app.waitFor("home again", 10000, () -> app.currentFragment() instanceof HomeFragment
                && app.current().findViewById(R.id.badge) != null);
        // Twenty steps give home time to check the notifications again. The badge must stay hidden
        // because the newest id was already seen.
        for (int i = 0; i < 20; i++) app.step();
        assertEquals(View.GONE, app.current().findViewById(R.id.badge).getVisibility());
    }

    @Test
    public void routesStackUpAndBackAtTheRootAsksToCloseAndGoesToTheStart() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        FrameActivity shell = (FrameActivity) app.current();
        // Routes are requested by posting to the shell's bus. Each one is pushed on a stack that
        // back pops, and the action bar shows the route's title.
        shell.getBusInstance().post(new RouteEvent(FrameActivity.ROUTE_SETTINGS));
        app.waitFor("settings", 10000, () -> app.currentFragment() instanceof SettingsFragment);
        assertEquals("Settings", ((TextView) shell.findViewById(R.id.mainTitle)).getText().toString());
        assertTrue(shell.getSupportActionBar().isShowing());

        shell.getBusInstance().post(new ShowRulesEvent());
        app.waitFor("the rules page", 10000, () -> app.currentFragment() instanceof WebViewFragment);
        assertEquals(Configuration.getRulesUrl(), shadowOf(((WebViewFragment) app.currentFragment()).getWebView()).getLastLoadedUrl());

        shell.onBackPressed();
        app.waitFor("settings again", 10000, () -> app.currentFragment() instanceof SettingsFragment);
        shell.onBackPressed();
        app.waitFor("home again", 10000, () -> app.currentFragment() instanceof HomeFragment);
        shell.onBackPressed();
        // At the root, back shows a close dialog instead of leaving. Confirming the dialog returns
        // to the login form.
        app.step();
        AlertDialog close = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(shell.getString(R.string.close_activity_message), ((TextView) close.findViewById(android.R.id.message)).getText().toString());
        close.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor("the login form", 10000, () -> app.current() instanceof LoginActivity);
    }

    @Test
    public void aSlotBannerOpensTheGameUnderTheFloatingMenuWhoseHomeButtonLeavesIt() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        app.waitFor("the banners", 10000, () -> find(app.currentFragment().getView(), CarouselView.class) != null);
        ViewPager pager = find(find(app.currentFragment().getView(), CarouselView.class), ViewPager.class);
        // the member site's third banner is a slot game
        click((View) pager.getAdapter().instantiateItem(pager, 2));
        app.waitFor("the slot game", 10000, () -> app.currentFragment() instanceof WebViewFragment);
        View menu = app.current().findViewById(R.id.layout_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());

        View arrow = app.current().findViewById(R.id.img_arrow);
        // A down and an up at the same point, 10 ms apart, make a tap on the arrow. The tap opens
        // the floating menu and shows the dim layer.
        arrow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        arrow.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        app.waitFor("the menu to open", 10000, () -> app.current().findViewById(R.id.layout_dim).getVisibility() == View.VISIBLE);
        // The test takes the first SubActionButton in the window as the home button. Clicking it
        // must return home and hide the menu.
        SubActionButton home = find(app.current().getWindow().getDecorView(), SubActionButton.class);
        home.performClick();
        app.waitFor("home", 10000, () -> app.currentFragment() instanceof HomeFragment && menu.getVisibility() != View.VISIBLE);
    }

    @Test
    public void theSlotLobbysGamesOpenTheirClubsPageWithTheMembersToken() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        FrameActivity shell = (FrameActivity) app.current();
        shell.getBusInstance().post(new SelectLobbyEvent("3"));
        // The wait also requires the lobby to be resumed, so that its views accept clicks.
        app.waitFor("the slot lobby", 10000, () -> app.currentFragment() instanceof W88SlotLobbyFragment && app.currentFragment().isResumed());
        click(app.current().findViewById(R.id.palazzo));
        app.waitFor("the club's page", 10000, () -> app.currentFragment() instanceof WebViewFragment);
        // The club's page must load the palazzo URL with the user's parameters filled in.
        assertEquals(Configuration.replaceURLParameter(Configuration.SLOT_PALAZZO_URL, shell.user),
                shadowOf(((WebViewFragment) app.currentFragment()).getWebView()).getLastLoadedUrl());
    }

    /** Clicks the view, or the nearest clickable view holding it, as a tap would. */
    private void click(View view) throws Exception {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // The step runs the work the click posted, so its effects are visible to the caller.
        app.step();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * or null.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the view itself if it is of the type, else the first match
     * among its descendants in child order, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
