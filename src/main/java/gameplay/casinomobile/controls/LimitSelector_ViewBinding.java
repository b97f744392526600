/*
 * Fills LimitSelector's limit picker and bet-type list from a source view and clears them again on
 * unbind; each instance can be unbound once.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LimitSelector_ViewBinding implements Unbinder {
    private LimitSelector target;

    public LimitSelector_ViewBinding(LimitSelector target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another class,
        // naming the field in its message.
        target.limitPicker = Utils.findRequiredViewAsType(source, R.id.limit_picker, "field 'limitPicker'", Spinner.class);
        target.betTypeLimits = Utils.findRequiredViewAsType(source, R.id.bet_type_limits, "field 'betTypeLimits'", ListView.class);
    }

    @Override
    public void unbind() {
        LimitSelector target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target reference before clearing the fields is what makes a repeat unbind
        // hit the check above.
        this.target = null;

        target.limitPicker = null;
        target.betTypeLimits = null;
    }
}
