/*
 * Registers this test on the activity's Otto bus, so cardOpened records the position of each
 * OpenCardEvent. It then bets 10 on spot 2 at table 61 and waits for the squeeze card to be laid
 * out. It drags the card from bottom to top with synthetic touch events, waits for an event, and
 * checks both the position squeezed and the final spot lights.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.otto.Subscribe;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.events.OpenCardEvent;
import gameplay.casinomobile.navigation.FrameActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A round at the squeeze table (61): the cards come covered, the player drags the squeezed card up
 * until it turns, the card view posts OpenCardEvent, and the round ends with the result.
 */
@RunWith(RobolectricTestRunner.class)
public class SqueezeBaccaratTableTest {
    private AppDriver app;
    /**
     * Holds positions in the order the events arrive; the waits poll it until it is no longer
     * empty.
     */
    private final List<Integer> opened = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Subscribe
    public void cardOpened(OpenCardEvent event) {
        opened.add(event.pos);
    }

    @Test
    public void playerTurnsTheSqueezedCard() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 61);
        SqueezeBaccaratGame game = (SqueezeBaccaratGame) t.game;
        ((FrameActivity) app.current()).getBusInstance().register(this);
        t.betsOpen();
        t.chip(10);
        t.tap("2");
        t.confirm(new BigDecimal(10));

        // The height must be above zero because the drag coordinates come from it; with a height
        // of 0 the touch would start at y = -1, outside the card.
        app.waitFor("the card to squeeze", 15000,
                () -> game.squeezeCard.getVisibility() == View.VISIBLE && game.squeezeCard.getHeight() > 0);
        View card = game.squeezeCard;
        long now = SystemClock.uptimeMillis();
        float h = card.getHeight();
        // With a height of 300 the touch goes down at y = 299, the bottom row, moves to y = 1 at
        // the top and is lifted there. All three events share one timestamp.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, h - 1, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 1, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 1, 0));
        app.waitFor("the card turned", 5000, () -> !opened.isEmpty());
        // the player's side is squeezed for a bet on player
        assertTrue("" + opened, opened.get(0) % 2 == 1);

        GameResult r = t.result();
        assertEquals(r.is(BaccaratResult.PLAYER), t.spot("2").isPressed());
    }
}
