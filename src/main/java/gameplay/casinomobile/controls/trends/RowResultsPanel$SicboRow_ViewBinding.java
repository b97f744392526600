/*
 * Binds a SicboRow's total label and three die images, looked up by id in the row's view, in
 * ButterKnife's generated form. unbind clears the four fields and the target, and a second unbind
 * throws IllegalStateException.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel$SicboRow_ViewBinding implements Unbinder {
  private RowResultsPanel.SicboRow target;

  /**
   * The row's own view tree is the source searched.
   */
  public RowResultsPanel$SicboRow_ViewBinding(RowResultsPanel.SicboRow target) {
    this(target, target);
  }

  public RowResultsPanel$SicboRow_ViewBinding(RowResultsPanel.SicboRow target, View source) {
    this.target = target;

    // All four ids must be present in the sicbo item layout with these view types. Otherwise the
    // lookup fails, naming the field.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel.SicboRow target = this.target;
    // The target is nulled before the fields, so a repeated call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
