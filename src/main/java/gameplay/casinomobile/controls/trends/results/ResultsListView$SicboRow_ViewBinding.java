/*
 * Binds and unbinds the total label and three dice images of a SicboRow, using the same ids as the
 * colour dice binding. The constructor assigns each view it finds under source, and unbind nulls
 * them all. A second unbind throws.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$SicboRow_ViewBinding implements Unbinder {
  private ResultsListView.SicboRow target;

  public ResultsListView$SicboRow_ViewBinding(ResultsListView.SicboRow target) {
    // The row is both target and source, because its layout was inflated into the row itself.
    this(target, target);
  }

  public ResultsListView$SicboRow_ViewBinding(ResultsListView.SicboRow target, View source) {
    this.target = target;

    // Each view must exist under source and have the stated type, or the lookup throws.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.SicboRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
