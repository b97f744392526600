package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import gameplay.casinomobile.AppDriver;
import gameplay.casinomobile.domains.messages.LobbyTableLimit;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the limit at the table gives the new limit's chips; chips placed under the old limit
 * are then below the new minimum, the server refuses the batch and it goes back to pending.
 */
@RunWith(RobolectricTestRunner.class)
public class TableLimitChangeTest {
    private AppDriver app;

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Test
    public void newLimitGivesItsChipsAndARefusedBatchReturnsToPending() throws Exception {
        app = TablePlay.driver();
        TablePlay t = new TablePlay(app, 1);
        t.game.leftPanel.limitButton.performClick();
        app.waitFor("the limit selector", 5000,
                () -> t.fragment.getFragmentManager().findFragmentByTag("limit_selector") != null);
        Spinner picker = ((LimitSelector) t.fragment.getFragmentManager().findFragmentByTag("limit_selector")).limitPicker;
        t.betsOpen();
        t.chip(10);
        t.tap("2");
        for (int i = 0; i < picker.getCount(); i++) {
            Object row = picker.getItemAtPosition(i);
            if (row instanceof LobbyTableLimit && ((LobbyTableLimit) row).table == 1 && ((LobbyTableLimit) row).code == 2) {
                // what the spinner does when the user picks the row
                picker.getOnItemSelectedListener().onItemSelected(picker, picker.getAdapter().getView(i, null, picker), i, i);
            }
        }
        app.waitFor("the new chips", 5000, () -> t.game.leftPanel.chipsPicker.getSmallestChip() == 100.0);
        assertEquals(100.0, t.game.leftPanel.selectedChip.value.doubleValue(), 0);

        t.game.rightPanel.btnConfirm.performClick();
        app.waitFor("the refused batch back in pending", 5000, () -> t.pending().compareTo(BigDecimal.TEN) == 0);
        assertEquals(0, BigDecimal.ZERO.compareTo(t.placed()));
    }
}
