/*
 * Binds the Super 98 baccarat screen's logo and dice images and a debounced click handler on the
 * logo container, on top of the base baccarat bindings. unbind clears the target first, so a
 * second call throws, then undoes this wiring before handing over to the parent's unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class BaccaratSuper98Game_ViewBinding extends BaccaratGame_ViewBinding {
  private BaccaratSuper98Game target;

  private View logoContainerView;

  /**
   * The single-argument form searches the target view itself for the bound ids.
   */
  public BaccaratSuper98Game_ViewBinding(BaccaratSuper98Game target) {
    this(target, target);
  }

  public BaccaratSuper98Game_ViewBinding(final BaccaratSuper98Game target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.super98_logo, "field 'logo'", ImageView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.super98_dice, "field 'dice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.logo_container, "method 'onLogoClicked'");
    logoContainerView = view;
    // The debounced listener forwards clicks to onLogoClicked on the same target that had its
    // fields bound above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogoClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaccaratSuper98Game target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.dice = null;

    // Removing the listener drops the anonymous handler, which keeps a reference to the target.
    logoContainerView.setOnClickListener(null);
    logoContainerView = null;

    super.unbind();
  }
}
