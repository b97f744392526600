/*
 * Connects SlotsFragment to its views for ButterKnife: the constructor finds R.id.entries in the
 * inflated view as a RecyclerView, and unbind sets that field back to null.
 */
package gameplay.casinomobile.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SlotsFragment_ViewBinding implements Unbinder {
  private SlotsFragment target;

  public SlotsFragment_ViewBinding(SlotsFragment target, View source) {
    this.target = target;

    target.recyclerViewEx = Utils.findRequiredViewAsType(source, R.id.entries, "field 'recyclerViewEx'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SlotsFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEx = null;
  }
}
