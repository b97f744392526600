package gameplay.casinomobile.controls;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.controls.betarea.ChipsPicker;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;

/** What a player does at a live table in the tests: tap chips and spots, confirm, watch a round. */
class TablePlay {
    final AppDriver app;
    final GameFragment fragment;
    final Game game;

    /** Rounds of two seconds of betting leave time to tap and confirm within one round. */
    static AppDriver driver() throws Exception {
        return driver("player1", "secret1");
    }

    static AppDriver driver(String user, String password) throws Exception {
        System.setProperty("stubs.roundMillis", "2000");
        return new AppDriver().loggedIn(user, password);
    }

    TablePlay(AppDriver app, int table) throws Exception {
        this.app = app;
        fragment = app.atTable(table);
        game = fragment.mGame;
    }

    /** Waits for a round whose betting has just opened. */
    void betsOpen() throws Exception {
        app.waitFor("bets closed", 10000, () -> game.gameInfo.status != GameInfo.START_BET);
        app.waitFor("bets open", 10000, () -> game.gameInfo.status == GameInfo.START_BET);
    }

    void chip(double value) {
        ChipsPicker picker = game.leftPanel.chipsPicker;
        for (int i = 0; i < picker.getAdapter().getCount(); i++) {
            if (((Double) picker.getAdapter().getItem(i)) == value) {
                picker.performItemClick(picker.getAdapter().getView(i, null, picker), i, i);
                return;
            }
        }
        throw new AssertionError("no chip " + value);
    }

    View spot(String tag) {
        View v = game.betArea.findViewWithTag(tag);
        if (v == null) throw new AssertionError("no bet spot " + tag);
        return v;
    }

    void tap(String tag) {
        View v = spot(tag);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    BigDecimal pending() {
        return game.summary.getTotalPending();
    }

    BigDecimal placed() {
        return game.summary.getTotalBet();
    }

    BigDecimal balance() {
        return game.mPlayer.balance;
    }

    /** Taps confirm and waits for the server's answer to reach the summary. */
    void confirm(BigDecimal expectedPlaced) throws Exception {
        game.rightPanel.btnConfirm.performClick();
        app.waitFor("bet confirmed", 5000, () -> placed().compareTo(expectedPlaced) == 0);
    }

    /** Waits for the result of the round now running and returns it as the app received it. */
    @SuppressWarnings("unchecked")
    GameResult result() throws Exception {
        Field f = GameFragment.class.getDeclaredField("mHistory");
        f.setAccessible(true);
        RoundResults<GameResult> history = (RoundResults<GameResult>) f.get(fragment);
        int size = history.value.size();
        GameResult last = size > 0 ? history.value.get(size - 1) : null;
        app.waitFor("bets closed", 10000, () -> game.gameInfo.status == GameInfo.STOP_BET);
        app.waitFor("the result", 15000, () -> {
            ArrayList<GameResult> v = ((RoundResults<GameResult>) f.get(fragment)).value;
            return !v.isEmpty() && v.get(v.size() - 1) != last;
        });
        ArrayList<GameResult> v = ((RoundResults<GameResult>) f.get(fragment)).value;
        return v.get(v.size() - 1);
    }
}
