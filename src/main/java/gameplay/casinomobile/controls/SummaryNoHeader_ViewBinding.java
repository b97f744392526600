/*
 * Fills the three amount fields of a SummaryNoHeader from a view tree, after the base binding has
 * filled the panel fields. Unbind runs in reverse: it clears this class's fields and then hands
 * off to the base unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.LabelAmount;

public class SummaryNoHeader_ViewBinding extends Summary_ViewBinding {
    private SummaryNoHeader target;

    public SummaryNoHeader_ViewBinding(SummaryNoHeader target) {
        // Uses the summary view itself as the root to search, which suits a custom view that has
        // already inflated its own layout.
        this(target, target);
    }

    public SummaryNoHeader_ViewBinding(SummaryNoHeader target, View source) {
        // Must run first so the inherited panel fields are bound before the three amount labels
        // are looked up.
        super(target, source);
        this.target = target;

        // Required lookup, so a layout missing any of these ids fails at bind time instead of
        // producing a null field later.
        target.totalPending = Utils.findRequiredViewAsType(source, R.id.total_pending, "field 'totalPending'", LabelAmount.class);
        target.totalBet = Utils.findRequiredViewAsType(source, R.id.total_bet, "field 'totalBet'", LabelAmount.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", LabelAmount.class);
    }

    @Override
    public void unbind() {
        SummaryNoHeader target = this.target;
        // Guards against a second unbind; target is cleared before the fields, so a repeated call
        // throws at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalPending = null;
        target.totalBet = null;
        target.balance = null;

        super.unbind();
    }
}
