/*
 * Checks the row views that HistoriesListView's adapter builds from History records: in the
 * win_lose field, the first row (a gain) shows the player colour and the second (a loss) shows the
 * banker colour. A helper builds each History with a fixed id and creation time, so rows differ
 * only in game, cards, result and amounts.
 */
package gameplay.casinomobile.controls.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.domains.messages.History;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bet history rows: win/lose as return minus bet, in the player or banker colour. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoriesListViewTest {

    /**
     * Builds a History from the game id, card string, result code and two amounts parsed as
     * BigDecimal; id and createTime are the same for every row built here.
     */
    private static History history(int gameId, String cards, String result, String bet, String returned) {
        History history = new History();
        history.id = 7;
        history.gameId = gameId;
        history.cards = cards;
        history.result = result;
        history.betAmount = new BigDecimal(bet);
        history.returnAmount = new BigDecimal(returned);
        history.createTime = 1767225600000L;
        return history;
    }

    @Test
    public void rowsShowWinLoseInItsColourAndKeepTheCards() {
        Context context = RuntimeEnvironment.getApplication();
        HistoriesListView list = new HistoriesListView(context, null);
        // Game 1 returns 200 on a bet of 100, so win_lose should read 200 - 100 = 100.
        History won = history(1, "H2S3#C4D5", "010", "100", "200");
        // Game 5 returns 0 on a bet of 100, so win_lose should read 0 - 100 = -100; its cards are
        // checked again after the row is built.
        History lost = history(5, "A7HK#S2C3", "100", "100", "0");
        list.show(new History[] {won, lost});

        // A parent for getView to inflate into; passing null as the recycled view asks the adapter
        // for a new row.
        FrameLayout parent = new FrameLayout(context);
        DecimalField wonField = list.getAdapter().getView(0, null, parent).findViewById(R.id.win_lose);
        // compareTo rather than equals, because BigDecimal equals also compares scale, and the
        // row's value may carry a scale other than that of "100".
        assertEquals(0, new BigDecimal("100").compareTo(wonField.getDecimal()));
        assertEquals(context.getResources().getColor(R.color.player), wonField.getCurrentTextColor());

        DecimalField lostField = list.getAdapter().getView(1, null, parent).findViewById(R.id.win_lose);
        assertEquals(0, new BigDecimal("-100").compareTo(lostField.getDecimal()));
        assertEquals(context.getResources().getColor(R.color.banker), lostField.getCurrentTextColor());
        // the seven-up row shows the hand as sent and leaves the parsed cards as they were
        assertArrayEquals(new String[] {"HK", "A7"}, lost.playerCards());
    }
}
