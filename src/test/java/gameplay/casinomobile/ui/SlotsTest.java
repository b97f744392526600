/*
 * Tests the slots lobby, a club's pages, search and the provider filter on the game catalogue
 * loaded after login. Each test first waits until the game table holds six games, so every screen
 * works on the full catalogue. Interactions are clicks on the real views, followed by app.step or
 * app.waitFor to let the main thread run before results are read. Popups are read from
 * Robolectric's shadow of the application. texts flattens a view tree into one comparable string
 * and is shared with ProductsTest.
 */
package gameplay.casinomobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;
import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.ui.fragment.ClubFragment;
import gameplay.casinomobile.ui.fragment.FilterFragment;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

import java.net.URLDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The slots screens over the catalogue the app loads from the stand-in after login. */
@RunWith(RobolectricTestRunner.class)
public class SlotsTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    /**
     * The catalogue arrives after login and is written to the DAO, so this waits up to 10 s for
     * its six games.
     */
    private void loggedInWithCatalogue() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        app.waitFor("the catalogue", 10000,
                () -> CasinoApplication.getInstance().getDaoSession().getGameDao().count() == 6);
    }

    /**
     * Looks only under the current fragment's root view, so views in the activity's toolbar are
     * found with app.current() instead.
     */
    private View view(int id) {
        return app.currentFragment().getView().findViewById(id);
    }

    /** The texts of a view tree, each in brackets. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /**
     * Counts the adapter's items, including rows not laid out, unlike getChildCount, which counts
     * only the laid-out ones.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void lobbyFeaturesEachClubMoreOpensItsPagesAndAGameOpensInTheWebView() throws Exception {
        loggedInWithCatalogue();
        ((FrameActivity) app.current()).getRouterInstance().route(FrameActivity.ROUTE_SLOTS, null);
        app.waitFor("the lobby", 5000, () -> ((RecyclerView) view(R.id.entries)).getChildCount() > 0);
        RecyclerView lobby = (RecyclerView) view(R.id.entries);
        // Bravado: pt-gt and png-bor by their own Home rank; Palazzo: qt-dragon, and pt-gt published to it
        assertEquals("[BRAVADO][MORE][PALAZZO][MORE]", texts(lobby));
        // Six items: two club headers plus the four featured games listed in the comment above.
        assertEquals(6, count(lobby));

        // Child 0 is Bravado's header, whose MORE link opens the club.
        lobby.getChildAt(0).findViewById(R.id.see_more).performClick();
        app.waitFor("the club's pages", 5000, () -> app.currentFragment() instanceof ClubFragment
                && ((ViewPager) view(R.id.viewpager)).getAdapter() != null);
        // One more step so the pages' fragments create their views before they are read.
        app.step();
        assertEquals(View.VISIBLE, view(R.id.bravado_tournament).getVisibility());
        // the pages New, Top and All, in the order the club adds them
        StringBuilder sizes = new StringBuilder();
        String all = null;
        // Sizes are collected page by page. "all" is overwritten each time, so it ends up holding
        // the texts of the last page, All.
        for (Fragment page : app.currentFragment().getChildFragmentManager().getFragments()) {
            RecyclerView list = page.getView().findViewById(R.id.recyclerView);
            sizes.append(count(list)).append(' ');
            all = texts(list);
        }
        // New: pt-ash, png-bor and qt-dragon (published New to Bravado); Top: pt-ash, pt-gt; All: the 4 games of pt and png
        assertEquals("3 2 4 ", sizes.toString());
        // Each game cell shows its title and then its club.
        assertTrue(all.startsWith("[AGE OF THE GODS][Bravado][BOOK OF DEAD][Bravado]"));

        // Page 0 is New, and its first row is pt-ash.
        RecyclerView newPage = app.currentFragment().getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        newPage.getChildAt(0).performClick();
        app.step();
        // Tapping a game opens a popup, and its play_now button launches the game.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.play_now).performClick();
        app.waitFor("the game's page", 5000, () -> app.currentFragment() instanceof WebViewFragment);
        // the first new game, pt-ash, is a "pt" game: it opens through the launcher with its own page inside
        String uri = app.currentFragment().getArguments().getString(WebViewFragment.PARAMS_URI);
        // The game's own page is URL-encoded inside the launcher address, so the address is
        // decoded before searching for it. uri is passed as the message so a failure shows it.
        assertTrue(uri, uri.startsWith(Configuration.MEMBERSITE_DOMAIN + "/launcher/pt?")
                && URLDecoder.decode(uri, "UTF-8").contains("/slots/play/pt-ash?token="));
        app.waitFor("the floating menu", 2000, () -> app.current().findViewById(R.id.layout_menu).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchShowsNothingForAnEmptyQueryAndMatchesTitlesIgnoringCase() throws Exception {
        loggedInWithCatalogue();
        ((FrameActivity) app.current()).getRouterInstance().route(FrameActivity.ROUTE_SEARCH, null);
        app.waitFor("the search", 5000, () -> app.current().findViewById(R.id.action_search) instanceof SearchView);
        SearchView search = app.current().findViewById(R.id.action_search);
        RecyclerView results = (RecyclerView) view(R.id.recyclerView);
        // setQuery with false changes the text without submitting it. An empty query must list no
        // games, not all of them.
        search.setQuery("", false);
        app.step();
        assertEquals(0, count(results));
        search.setQuery("dRaGoN", false);
        // The mixed-case query must still match DRAGON PEARLS.
        app.waitFor("a match", 2000, () -> results.getChildCount() == 1);
        assertEquals("[DRAGON PEARLS][Palazzo]", texts(results));
        search.setQuery("o", false);
        // "o" must match five of the six titles. count reads the adapter total, so rows that are
        // not laid out count as well.
        app.waitFor("matches", 2000, () -> count(results) == 5);
    }

    /** Opens a club's page as its link does, and taps the bar's filter. */
    private void filterOfClub(String clubId) throws Exception {
        // Routes to the club with this id and waits until that club's fragment is current and the
        // toolbar shows the filter item.
        Bundle args = new Bundle();
        args.putString(ClubFragment.PARAMS_CLUB_ID, clubId);
        ((FrameActivity) app.current()).getRouterInstance().route(FrameActivity.ROUTE_CLUB, args);
        app.waitFor("the club's page", 5000, () -> app.currentFragment() instanceof ClubFragment
                && ((ClubFragment) app.currentFragment()).getArguments().getString(ClubFragment.PARAMS_CLUB_ID).equals(clubId)
                && ((Toolbar) app.current().findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_filter) != null);
        // Only bravado gets games, so only there is it worth waiting for the pager. For "nosuch"
        // the wait would just run out.
        if (clubId.equals("bravado")) {
            app.waitFor("the club's games", 5000, () -> ((ViewPager) view(R.id.viewpager)).getAdapter() != null);
        }
        ((Toolbar) app.current().findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_filter).getActionView().performClick();
        // One step so a popup opened by the tap is shown before it is read.
        app.step();
    }

    @Test
    public void theFilterOpensOnceTheClubIsInAndKeepsTheTickedProvidersGames() throws Exception {
        loggedInWithCatalogue();
        // no such club: there is nothing to filter
        filterOfClub("nosuch");
        // Robolectric starts each test with no popup, so null means the tap opened none.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        filterOfClub("bravado");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup providers = popup.findViewById(R.id.providers);
        // Providers are listed in this order, so child 0 is the PT checkbox.
        assertEquals("[PT][PNG]", texts(providers));
        providers.getChildAt(0).performClick();
        assertTrue(((CheckBox) providers.getChildAt(0)).isChecked());
        popup.findViewById(R.id.apply).performClick();
        app.waitFor("the pt games", 5000, () -> app.currentFragment() instanceof FilterFragment
                && ((RecyclerView) view(R.id.recyclerView)).getChildCount() > 0);
        // Bravado's pt games are pt-ash and pt-gt, hence two rows.
        assertEquals(2, count((RecyclerView) view(R.id.recyclerView)));
        // The filtered list also travels in the fragment's arguments, and every entry must belong
        // to the ticked provider.
        for (Game game : app.currentFragment().getArguments().<Game>getParcelableArrayList(FilterFragment.PARAMS_FILTERED_GAME_LIST)) {
            assertEquals("pt", game.getProviderId());
        }
    }
}
