/*
 * Sets MSGameFragment's recyclerViewEx to the RecyclerViewEx with id recyclerView inside source,
 * and clears that field on unbind, after which this binding holds no fragment.
 */
package gameplay.casinomobile.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;

public class MSGameFragment_ViewBinding implements Unbinder {
    private MSGameFragment target;

    public MSGameFragment_ViewBinding(MSGameFragment target, View source) {
        this.target = target;

        target.recyclerViewEx = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewEx'", RecyclerViewEx.class);
    }

    @Override
    public void unbind() {
        MSGameFragment target = this.target;
        // A second unbind fails here because the target reference was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewEx = null;
    }
}
