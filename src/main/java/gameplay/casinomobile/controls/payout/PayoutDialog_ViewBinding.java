/*
 * Butter Knife binding that fills PayoutDialog's payoutList and label fields from the dialog's
 * view, and sets them back to null on unbind.
 */
package gameplay.casinomobile.controls.payout;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class PayoutDialog_ViewBinding implements Unbinder {
    private PayoutDialog target;

    public PayoutDialog_ViewBinding(PayoutDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error.
        target.payoutList = Utils.findRequiredViewAsType(source, R.id.bet_type_limits, "field 'payoutList'", ListView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    }

    @Override
    public void unbind() {
        PayoutDialog target = this.target;
        // Unbinding works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payoutList = null;
        target.label = null;
    }
}
