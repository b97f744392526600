/*
 * Logs a player in through AppDriver and waits until the local database holds the catalogue that
 * login loads. It then checks the row count of each table and asks DataManager for one club's
 * games, comparing their translated titles. The DaoSession taken from the application is shared by
 * the polling lambdas and the count check. tearDown stops the driver after each test.
 */
package gameplay.casinomobile.data.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.data.DataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The local catalogue: the app loads clubs and games from the stand-in member site after login,
 * and DataManager reads them back through the joins the slots screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Set only once loggedIn returns, so it stays null if the test fails before that; tearDown
     * checks for this.
     */
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Test
    public void loginLoadsTheCatalogueThatDataManagerReadsByClub() throws Exception {
        app = new AppDriver().loggedIn("player1", "secret1");
        DaoSession session = CasinoApplication.getInstance().getDaoSession();
        // Polls for up to 10 seconds on the game and club counts only, because the catalogue is
        // written after login and not at once. The other four tables are then checked in one
        // string, so a failure shows every count together.
        app.waitFor("the catalogue", 10000, () -> session.getGameDao().count() == 6 && session.getClubDao().count() == 2);
        assertEquals("3 3 6 6", session.getProviderDao().count() + " " + session.getJoinClubWithProvidersDao().count()
                + " " + session.getSectionDao().count() + " " + session.getPublishedToDao().count());

        final List<String> titles = new ArrayList<>();
        // The callback runs when the query completes, so titles stays empty until then and the
        // wait below keys on that. Four of the six games belong to this club, and the assertion
        // expects them in this order.
        DataManager.getGamesByClub(operation -> {
            for (Game game : (List<Game>) operation.getResult()) titles.add(game.getTranslatedTitle());
        }, "bravado");
        app.waitFor("the club's games", 5000, () -> !titles.isEmpty());
        assertEquals(Arrays.asList("Age of the Gods", "Book of Dead", "Golden Tour", "Moon Princess"), titles);
    }
}
