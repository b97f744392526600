/*
 * Connects VsportsFragment's recyclerViewEx field to the sportsEntries view in the inflated layout
 * and clears it again on unbind. The constructor fails if that view is missing or of another type,
 * and a second unbind throws because target is already null.
 */
package gameplay.casinomobile.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;

/**
 * Provides direct field references for views using the Butter Knife plugin
 */
public class VsportsFragment_ViewBinding implements Unbinder {
  private VsportsFragment target;

  public VsportsFragment_ViewBinding(VsportsFragment target, View source) {
    this.target = target;

    target.recyclerViewEx = Utils.findRequiredViewAsType(source, R.id.sportsEntries, "field 'recyclerViewEx'", RecyclerViewEx.class);
  }

  @Override
  public void unbind() {
    VsportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEx = null;
  }
}
