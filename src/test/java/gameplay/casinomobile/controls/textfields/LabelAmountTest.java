/*
 * Builds a LabelAmount whose label is given as an attribute, and checks that setAmount writes the
 * amount through the app's shared currency formatter while the label keeps its text.
 */
package gameplay.casinomobile.controls.textfields;

import static org.junit.Assert.assertEquals;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A labelled amount, as a summary row of a table shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LabelAmountTest {

    @Test
    public void aLabelGivenInTheLayoutKeepsTheCurrencySymbol() {
        LabelAmount row = new LabelAmount(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.label, "Balance").build());
        row.setAmount(new BigDecimal("12.5"));
        assertEquals("Balance", row.label.getText().toString());
        // The expected text comes from the same formatter, so the check holds for whatever
        // currency symbol the configuration uses.
        assertEquals(Configuration.currencyFormatter.format(new BigDecimal("12.5")), row.amount.getText().toString());
    }
}
