/*
 * Binds the Super98 logo and dice images after the parent bindings for the squeeze and baccarat
 * views. unbind clears these two fields before the parent's and throws if called twice.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SqueezeBaccaratSuper98Game_ViewBinding extends SqueezeBaccaratGame_ViewBinding {
  private SqueezeBaccaratSuper98Game target;

  public SqueezeBaccaratSuper98Game_ViewBinding(SqueezeBaccaratSuper98Game target) {
    // The game view is used as its own source for the view lookup.
    this(target, target);
  }

  public SqueezeBaccaratSuper98Game_ViewBinding(SqueezeBaccaratSuper98Game target, View source) {
    super(target, source);

    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.super98_logo, "field 'logo'", ImageView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.super98_dice, "field 'dice'", ImageView.class);
  }

  @Override
  public void unbind() {
    SqueezeBaccaratSuper98Game target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.logo = null;
    target.dice = null;

    super.unbind();
  }
}
