/*
 * Binds SportsFragment's recyclerViewEx to the RecyclerViewEx with id sportsEntries inside source,
 * and releases that field and the fragment reference on unbind.
 */
package gameplay.casinomobile.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;

public class SportsFragment_ViewBinding implements Unbinder {
    private SportsFragment target;

    public SportsFragment_ViewBinding(SportsFragment target, View source) {
        this.target = target;

        target.recyclerViewEx = Utils.findRequiredViewAsType(source, R.id.sportsEntries, "field 'recyclerViewEx'", RecyclerViewEx.class);
    }

    @Override
    public void unbind() {
        SportsFragment target = this.target;
        // Unbinding twice throws here, since the first call set the stored target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewEx = null;
    }
}
