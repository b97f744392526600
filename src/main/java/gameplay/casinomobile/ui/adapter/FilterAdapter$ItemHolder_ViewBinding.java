/*
 * Connects a FilterAdapter.ItemHolder to its views: the constructor finds the required ImageView
 * with id image in the source, and unbind clears that field and the target.
 */
package gameplay.casinomobile.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class FilterAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ItemHolder target;

  public FilterAdapter$ItemHolder_ViewBinding(FilterAdapter.ItemHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterAdapter.ItemHolder target = this.target;
    // Because the first unbind nulls the target, calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
