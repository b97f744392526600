/*
 * Attaches the total label and three dice images of a ColordiceRow to its fields, and detaches
 * them again. The constructors find each view by id under a source view and assign it. unbind
 * nulls all four fields and can succeed only once per binding.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$ColordiceRow_ViewBinding implements Unbinder {
  private ResultsListView.ColordiceRow target;

  public ResultsListView$ColordiceRow_ViewBinding(ResultsListView.ColordiceRow target) {
    // The row is itself the View its layout was inflated into, so it also serves as the root for
    // the lookups.
    this(target, target);
  }

  public ResultsListView$ColordiceRow_ViewBinding(ResultsListView.ColordiceRow target,
      View source) {
    this.target = target;

    // A required lookup throws IllegalStateException when the id is missing under source, and the
    // message names the field.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.ColordiceRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind meets the null check above.
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
