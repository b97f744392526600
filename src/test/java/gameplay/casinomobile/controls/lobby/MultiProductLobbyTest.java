/*
 * Sets Configuration.OPERATOR and a stub system property before logging in, so the app lands on
 * MultiProductLobbyFragment. The test then follows the slots entry to its web page, opens a game
 * through the page's JavaScript bridge, and leaves it with the floating menu's home button.
 * tearDown restores the operator and clears the property, since both are process-wide and would
 * otherwise carry into later tests.
 */
package gameplay.casinomobile.controls.lobby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The multi-product lobby that an operator other than W88 lands on, from login on. */
@RunWith(RobolectricTestRunner.class)
public class MultiProductLobbyTest {
    /**
     * The operator as it was when the test object was built, restored after each test.
     */
    private final String operator = Configuration.OPERATOR;
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        Configuration.OPERATOR = operator;
        // System properties last for the whole JVM, so the stub setting is cleared here.
        System.clearProperty("stubs.miniStatus");
        if (app != null) app.stop();
    }

    @Test
    public void theSlotsEntryOpensTheClubAndHomeFromAGameComesBack() throws Exception {
        Configuration.OPERATOR = "ACME";
        System.setProperty("stubs.miniStatus", "2"); // RSLOT_ONLY: live casino, then slots
        app = new AppDriver().loggedIn("player1", "secret1");
        // Waits for more than one row, because the entry clicked below is the second.
        app.waitFor("the multi-product lobby", 10000, () -> app.currentFragment() instanceof MultiProductLobbyFragment
                && ((RecyclerView) app.currentFragment().getView().findViewById(R.id.recyclerView)).getChildCount() > 1);
        MultiProductLobbyFragment lobby = (MultiProductLobbyFragment) app.currentFragment();
        ((RecyclerView) lobby.getView().findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.image).performClick();
        app.waitFor("the slot club's page", 10000, () -> app.currentFragment() instanceof WebViewFragment);
        WebViewFragment page = (WebViewFragment) app.currentFragment();
        // The expected URL is the slot club address with the lobby player's values filled in by
        // replaceURLParameter.
        assertEquals(Configuration.replaceURLParameter(Configuration.SLOT_BRAVADO_URL, lobby.player),
                shadowOf(page.getWebView()).getLastLoadedUrl());

        // the page opens a game under the floating menu, whose home button leaves it
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("Native");
        // The bridge's method is called by reflection with two strings, as the page's script would
        // call it.
        Method opened = bridge.getClass().getMethod("slotGameOpened", String.class, String.class);
        opened.setAccessible(true);
        opened.invoke(bridge, "pt", "game");
        View arrow = app.current().findViewById(R.id.img_arrow);
        app.waitFor("the floating menu", 10000, () -> arrow.isShown());
        // A press and a release at the same point, ten milliseconds apart, open the menu.
        arrow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        arrow.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        app.waitFor("the menu to open", 10000, () -> app.current().findViewById(R.id.layout_dim).getVisibility() == View.VISIBLE);
        // Searched from the window's decor view down; the first SubActionButton found is taken as
        // home.
        homeButton(app.current().getWindow().getDecorView()).performClick();
        app.waitFor("the multi-product lobby again", 10000, () -> app.currentFragment() instanceof MultiProductLobbyFragment);
    }

    /** The floating menu's first button, home. */
    private static SubActionButton homeButton(View view) {
        // Depth first over the view tree; the loop condition stops at views that are not groups,
        // and null means no SubActionButton below this view.
        if (view instanceof SubActionButton) return (SubActionButton) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SubActionButton found = homeButton(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
