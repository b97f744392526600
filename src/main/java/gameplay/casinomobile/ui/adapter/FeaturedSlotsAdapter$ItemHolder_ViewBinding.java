/*
 * Connects a FeaturedSlotsAdapter.ItemHolder to its views: the constructor finds the required
 * image view by id in the source and assigns it, and unbind clears that field.
 */
package gameplay.casinomobile.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class FeaturedSlotsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FeaturedSlotsAdapter.ItemHolder target;

  public FeaturedSlotsAdapter$ItemHolder_ViewBinding(FeaturedSlotsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FeaturedSlotsAdapter.ItemHolder target = this.target;
    // The first unbind nulls the target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
