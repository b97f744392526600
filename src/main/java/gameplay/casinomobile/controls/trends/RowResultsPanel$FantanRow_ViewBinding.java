/*
 * Binds a FantanRow's total label and fan image, looked up by id in the row's inflated layout, in
 * ButterKnife's generated form. unbind nulls both fields and the target, and throws
 * IllegalStateException if called again.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel$FantanRow_ViewBinding implements Unbinder {
  private RowResultsPanel.FantanRow target;

  /**
   * The row is used as its own search root.
   */
  public RowResultsPanel$FantanRow_ViewBinding(RowResultsPanel.FantanRow target) {
    this(target, target);
  }

  public RowResultsPanel$FantanRow_ViewBinding(RowResultsPanel.FantanRow target, View source) {
    this.target = target;

    // A missing id or wrong view type in the fantan item layout makes this lookup fail with the
    // field named.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", ImageView.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel.FantanRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.fan = null;
  }
}
