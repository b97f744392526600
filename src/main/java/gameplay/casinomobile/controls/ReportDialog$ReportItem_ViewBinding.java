/*
 * Binds a ReportItem's label and amount fields to the label and amount views inside the given
 * source view, and clears them on unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class ReportDialog$ReportItem_ViewBinding implements Unbinder {
  private ReportDialog.ReportItem target;

  public ReportDialog$ReportItem_ViewBinding(ReportDialog.ReportItem target) {
    // The item is its own source view.
    this(target, target);
  }

  public ReportDialog$ReportItem_ViewBinding(ReportDialog.ReportItem target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", DecimalField.class);
  }

  @Override
  public void unbind() {
    ReportDialog.ReportItem target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.amount = null;
  }
}
