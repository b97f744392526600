/*
 * Wires ReportDialog's two date fields and search button from its source view and nulls them on
 * unbind; a second unbind throws IllegalStateException.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DateField;

public class ReportDialog_ViewBinding implements Unbinder {
    private ReportDialog target;

    public ReportDialog_ViewBinding(ReportDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source or the view is not of the
        // expected class, so a layout without all three views fails at bind time.
        target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", DateField.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", DateField.class);
        target.searchButton = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'searchButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ReportDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startDate = null;
        target.endDate = null;
        target.searchButton = null;
    }
}
