/*
 * Binds AnnouncementFragment's expandable list to its view and clears it on unbind, which may run
 * only once.
 */
package gameplay.casinomobile.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class AnnouncementFragment_ViewBinding implements Unbinder {
    private AnnouncementFragment target;

    public AnnouncementFragment_ViewBinding(AnnouncementFragment target, View source) {
        this.target = target;

        // The field is filled from R.id.entries despite its other name; the quoted text only
        // labels the exception thrown when that view is missing.
        target.expandedListView = Utils.findRequiredViewAsType(source, R.id.entries, "field 'expandedListView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        AnnouncementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandedListView = null;
    }
}
