package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SicboDices;
import gameplay.casinomobile.controls.betarea.SuperHiloBetArea;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.navigation.FrameActivity;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Each table of the dragon tiger, dice, wheel and card games played a round from the app's own
 * entry to a table (FrameActivity.onOpenLiveCasino(table): lobby, limits, then the table route):
 * bet the smallest chip on a spot, confirm, and see the result light the winning spots and the
 * reward settle the balance. The stand-in deals at random, so the checks follow what was lit.
 */
@RunWith(RobolectricTestRunner.class)
public class NonBaccaratTablesTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Sounds play as on a device: the media player takes any raw resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        System.setProperty("stubs.roundMillis", "1000");
        app = new AppDriver().loggedIn("player1", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("stubs.roundMillis");
        if (app != null) app.stop();
    }

    private GameFragment open(int table) throws Exception {
        ((FrameActivity) app.current()).onOpenLiveCasino(table);
        app.waitFor("table " + table, 10000, () -> app.currentFragment() instanceof GameFragment
                && ((GameFragment) app.currentFragment()).mGame.gameInfo.tableId == table);
        GameFragment fragment = (GameFragment) app.currentFragment();
        // The round under way on entry may be about to close: bet from the next one, with its full countdown.
        app.waitFor("the round under way", 10000, () -> fragment.mGame.gameInfo.roundId != 0);
        long entered = fragment.mGame.gameInfo.roundId;
        app.waitFor("bets open", 20000, () -> fragment.mGame.gameInfo.status == GameInfo.START_BET
                && fragment.mGame.gameInfo.roundId != entered && fragment.mGame.leftPanel.selectedChip != null);
        return fragment;
    }

    private static void tap(ImageView spot) {
        long t = SystemClock.uptimeMillis();
        spot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static TreeSet<String> lit(Game game) {
        TreeSet<String> tags = new TreeSet<>();
        for (Map.Entry<String, ImageView> spot : game.ba.getBetTypesList().entrySet()) {
            if (spot.getValue().isPressed()) tags.add(spot.getKey());
        }
        return tags;
    }

    /** Whether the table's history (road or list) holds the result of the round. */
    private static boolean inHistory(GameFragment fragment, long round) throws Exception {
        Field f = GameFragment.class.getDeclaredField("mHistory");
        f.setAccessible(true);
        RoundResults<?> results = (RoundResults<?>) f.get(fragment);
        for (Trendable r : results == null ? Collections.<Trendable>emptyList() : new ArrayList<Trendable>(results.value)) {
            if (r.roundId() == round) return true;
        }
        return false;
    }

    /** Bets the chip on the tag, confirms, and follows the round to its result and reward. */
    private void play(GameFragment fragment, String tag) throws Exception {
        Game game = fragment.mGame;
        long round = game.gameInfo.roundId;
        BigDecimal stake = game.leftPanel.selectedChip.value;
        BigDecimal start = fragment.mPlayer.balance;
        tap(game.ba.getBetTypesList().get(tag));
        assertEquals(0, stake.compareTo(game.summary.getTotalPending()));
        game.rightPanel.btnConfirm.performClick();
        app.waitFor("bet taken", 5000, () -> game.summary.getTotalBet().signum() > 0);
        assertEquals(0, start.subtract(stake).compareTo(fragment.mPlayer.balance));

        // The result joins the history; the spots lit at that moment are the winners.
        TreeSet<String> lit = new TreeSet<>();
        app.waitFor("the result", 20000, () -> inHistory(fragment, round) && lit.addAll(lit(game)));
        // The reward is told by a toast, which the next round's toast follows.
        String win = app.current().getString(R.string.you_win);
        String prefix = win.substring(0, win.indexOf('%'));
        boolean[] told = {false};
        app.waitFor("the next round", 20000, () -> {
            String text = ShadowToast.getTextOfLatestToast();
            told[0] |= text != null && text.startsWith(prefix);
            return game.gameInfo.roundId != round;
        });
        assertEquals(lit + " on " + tag, lit.contains(tag), told[0]);
        if (told[0]) assertTrue(fragment.mPlayer.balance.compareTo(start) > 0);
    }

    @Test
    public void cardTablesPlayARound() throws Exception {
        play(open(4), "1"); // dragon tiger: dragon
        play(open(8), "B1"); // three pictures: player 1 wins
        play(open(12), "P1"); // super three pictures: player wins

        // Super hi-lo: the tie (7) spot is refused once the shoe has given its four sevens.
        GameFragment hilo = open(72);
        SuperHiloBetArea area = (SuperHiloBetArea) hilo.mGame.betArea;
        for (String seven : new String[] {"S7", "H7", "D7", "C7"}) {
            area.card_panel.place(12 + "SHDC".indexOf(seven.charAt(0)), seven, false);
        }
        tap(hilo.mGame.ba.getBetTypesList().get("X"));
        assertEquals(app.current().getString(R.string.super_hilo_7_bet_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(0, hilo.mGame.summary.getTotalPending().signum());
        play(hilo, "C"); // odd
    }

    /** Super fan-tan: a chip on each fan, and the fan dealt pays 1:2.85 as the app's payout table shows. */
    @Test
    public void superFanTanPaysTheFanAtItsOdds() throws Exception {
        GameFragment fragment = open(17);
        Game game = fragment.mGame;
        BigDecimal stake = game.leftPanel.selectedChip.value, start = fragment.mPlayer.balance;
        for (String fan : new String[] {"F1", "F2", "F3", "F4"}) tap(game.ba.getBetTypesList().get(fan));
        game.rightPanel.btnConfirm.performClick();
        BigDecimal expected = start.subtract(stake.multiply(new BigDecimal(4))).add(stake.multiply(new BigDecimal("3.85")));
        app.waitFor("the reward", 20000, () -> fragment.mPlayer.balance.compareTo(expected) == 0);
    }

    @Test
    public void diceWheelAndFanTanTablesPlayARound() throws Exception {
        // Sic bo: the desk shows the three dice of the round the server dealt ("cards" = "661").
        GameFragment sicbo = open(5);
        long round = sicbo.mGame.gameInfo.roundId;
        play(sicbo, "A1"); // big
        Field f = GameFragment.class.getDeclaredField("mHistory");
        f.setAccessible(true);
        ArrayList<String> expected = new ArrayList<>(), shown = new ArrayList<>();
        for (Object r : ((RoundResults<?>) f.get(sicbo)).value) {
            if (((Trendable) r).roundId() == round) {
                for (char d : ((SicboResult) r).cards.toCharArray()) expected.add("sicbo_dice" + d + "_large");
            }
        }
        ViewGroup dice = ((SicboDices) ((GameWithDice) sicbo.mGame).desk).container;
        for (int i = 0; i < dice.getChildCount(); i++) {
            shown.add(app.current().getResources().getResourceEntryName(
                    shadowOf(((ImageView) dice.getChildAt(i)).getDrawable()).getCreatedFromResId()));
        }
        assertEquals(expected, shown);
        play(open(59), "B1"); // colour dice: odd
        play(open(6), "A1"); // roulette: red
        play(open(9), "A1"); // tambola: odd
        play(open(17), "F1"); // super fan-tan: fan 1
        // Fan-tan asks for landscape: the phone turned sideways.
        RuntimeEnvironment.setQualifiers("land");
        play(open(15), "A1"); // fan-tan: odd
    }

    @Test
    public void turningThePhoneReEntersATableThatTakesEitherWay() throws Exception {
        GameFragment portrait = open(5); // sic bo: bets scroll in portrait, lie on one grid in landscape
        Activity shell = app.current();
        assertTrue(portrait.mGame.ba.findViewById(R.id.betareaScrollView) != null);
        RuntimeEnvironment.setQualifiers("+land");
        app.configurationChange();
        app.waitFor("the table again", 10000, () -> app.currentFragment() instanceof GameFragment
                && app.currentFragment() != portrait && ((GameFragment) app.currentFragment()).mGame != null);
        assertSame(shell, app.current());
        Game landscape = ((GameFragment) app.currentFragment()).mGame;
        assertEquals(5, landscape.gameInfo.tableId);
        assertNull(landscape.ba.findViewById(R.id.betareaScrollView));
    }
}
