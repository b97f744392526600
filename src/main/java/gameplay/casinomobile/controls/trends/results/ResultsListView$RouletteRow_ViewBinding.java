/*
 * Fills and clears the four label fields of a RouletteRow. Construction finds each TextView by id
 * under source and assigns it. unbind drops all four fields and refuses to run a second time.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$RouletteRow_ViewBinding implements Unbinder {
  private ResultsListView.RouletteRow target;

  public ResultsListView$RouletteRow_ViewBinding(ResultsListView.RouletteRow target) {
    // One-argument form: the row holds its own inflated layout, so it is also the source of the
    // views.
    this(target, target);
  }

  public ResultsListView$RouletteRow_ViewBinding(ResultsListView.RouletteRow target, View source) {
    this.target = target;

    // Each id resolves on its own, so the order of these lookups does not matter. A missing id
    // raises an exception whose message names the field.
    target.roundLabel = Utils.findRequiredViewAsType(source, R.id.round_label, "field 'roundLabel'", TextView.class);
    target.redLabel = Utils.findRequiredViewAsType(source, R.id.red_label, "field 'redLabel'", TextView.class);
    target.blackLabel = Utils.findRequiredViewAsType(source, R.id.black_label, "field 'blackLabel'", TextView.class);
    target.greenLabel = Utils.findRequiredViewAsType(source, R.id.green_label, "field 'greenLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.RouletteRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent, and any later unbind throws.
    this.target = null;

    target.roundLabel = null;
    target.redLabel = null;
    target.blackLabel = null;
    target.greenLabel = null;
  }
}
