/*
 * Binds HomeFragment's mainEntries grid to the inflated view and clears it on unbind, which may
 * run only once.
 */
package gameplay.casinomobile.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.headerGridRecyclerView.HeaderGridRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException quoting "field 'mainEntries'" when the source has no
        // R.id.mainEntries view of type HeaderGridRecyclerView.
        target.mainEntries = Utils.findRequiredViewAsType(source, R.id.mainEntries, "field 'mainEntries'", HeaderGridRecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainEntries = null;
    }
}
