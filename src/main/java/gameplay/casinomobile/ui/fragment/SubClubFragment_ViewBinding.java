/*
 * Looks up the RecyclerView with id recyclerView in source and stores it in SubClubFragment's
 * recyclerView field; unbind nulls the field and drops the fragment.
 */
package gameplay.casinomobile.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SubClubFragment_ViewBinding implements Unbinder {
    private SubClubFragment target;

    public SubClubFragment_ViewBinding(SubClubFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubClubFragment target = this.target;
        // Only the first unbind succeeds; later calls find no target and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
