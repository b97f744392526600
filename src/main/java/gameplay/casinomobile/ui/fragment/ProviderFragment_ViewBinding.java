/*
 * Finds the fragment's recycler view and parent layout in the inflated view and assigns them to
 * its fields; unbind clears them again. The lookups are required, so a missing or wrongly typed
 * view fails at binding time, and a second unbind throws IllegalStateException.
 */
package gameplay.casinomobile.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ProviderFragment_ViewBinding implements Unbinder {
  private ProviderFragment target;

  public ProviderFragment_ViewBinding(ProviderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProviderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parent = null;
  }
}
