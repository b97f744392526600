/*
 * Binds LabelAmount's label and amount fields by view id, and clears them on unbind.
 */
package gameplay.casinomobile.controls.textfields;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LabelAmount_ViewBinding implements Unbinder {
  private LabelAmount target;

  public LabelAmount_ViewBinding(LabelAmount target) {
    // The LabelAmount itself is the view searched for its children.
    this(target, target);
  }

  public LabelAmount_ViewBinding(LabelAmount target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // Throws if either id is missing or the amount view is not a DecimalField.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", DecimalField.class);
  }

  @Override
  public void unbind() {
    LabelAmount target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.amount = null;
  }
}
