/*
 * Fills and clears the three view fields of a BundleResultItem: the constructor looks each one up
 * by id under a source view, and unbind() nulls them and drops the target, so it can succeed only
 * once.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class BundleResultItem_ViewBinding implements Unbinder {
  private BundleResultItem target;

  public BundleResultItem_ViewBinding(BundleResultItem target) {
    // With one argument the item itself is the source view, which works because BundleResultItem
    // inflates its layout into itself.
    this(target, target);
  }

  public BundleResultItem_ViewBinding(BundleResultItem target, View source) {
    this.target = target;

    // Each lookup finds the id, checks the type and uses the quoted field name to describe a
    // missing or mistyped view.
    target.betTypeName = Utils.findRequiredViewAsType(source, R.id.bet_type_name, "field 'betTypeName'", TextView.class);
    target.betAmount = Utils.findRequiredViewAsType(source, R.id.bet_amount, "field 'betAmount'", DecimalField.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
  }

  @Override
  public void unbind() {
    BundleResultItem target = this.target;
    // A second unbind() call throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betTypeName = null;
    target.betAmount = null;
    target.winLose = null;
  }
}
