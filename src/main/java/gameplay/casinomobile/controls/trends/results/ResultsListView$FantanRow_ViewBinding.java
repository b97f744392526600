/*
 * Connects a FantanRow's round label, element label and image to their views, and later releases
 * them. The constructor fills the three fields from the source view by id. unbind empties them and
 * marks the binding as spent.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$FantanRow_ViewBinding implements Unbinder {
  private ResultsListView.FantanRow target;

  public ResultsListView$FantanRow_ViewBinding(ResultsListView.FantanRow target) {
    // Passing the row twice makes it its own lookup root, since its layout is inflated into it.
    this(target, target);
  }

  public ResultsListView$FantanRow_ViewBinding(ResultsListView.FantanRow target, View source) {
    this.target = target;

    target.roundLabel = Utils.findRequiredViewAsType(source, R.id.round_label, "field 'roundLabel'", TextView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.dice, "field 'dice'", ImageView.class);
    target.elementLabel = Utils.findRequiredViewAsType(source, R.id.element_label, "field 'elementLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.FantanRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, a repeated unbind reaches the check above and throws
    // IllegalStateException.
    this.target = null;

    target.roundLabel = null;
    target.dice = null;
    target.elementLabel = null;
  }
}
