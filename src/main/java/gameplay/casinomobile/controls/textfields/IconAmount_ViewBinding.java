/*
 * Binds IconAmount's icon and amount fields by view id, and clears them on unbind.
 */
package gameplay.casinomobile.controls.textfields;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class IconAmount_ViewBinding implements Unbinder {
  private IconAmount target;

  public IconAmount_ViewBinding(IconAmount target) {
    // The IconAmount is also the view searched for its children.
    this(target, target);
  }

  public IconAmount_ViewBinding(IconAmount target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The amount view must be a DecimalField, or the lookup throws.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", DecimalField.class);
  }

  @Override
  public void unbind() {
    IconAmount target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.amount = null;
  }
}
