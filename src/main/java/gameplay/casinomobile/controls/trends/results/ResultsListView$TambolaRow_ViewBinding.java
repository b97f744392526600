/*
 * Connects a TambolaRow's round label, ball image and element label to views found by id, and
 * releases them on unbind. It uses the same ids as the FantanRow binding. The constructor assigns
 * all three fields. unbind clears them and may run only once.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$TambolaRow_ViewBinding implements Unbinder {
  private ResultsListView.TambolaRow target;

  public ResultsListView$TambolaRow_ViewBinding(ResultsListView.TambolaRow target) {
    // The row is its own lookup root because its layout is inflated into it.
    this(target, target);
  }

  public ResultsListView$TambolaRow_ViewBinding(ResultsListView.TambolaRow target, View source) {
    this.target = target;

    target.roundLabel = Utils.findRequiredViewAsType(source, R.id.round_label, "field 'roundLabel'", TextView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.dice, "field 'dice'", ImageView.class);
    target.elementLabel = Utils.findRequiredViewAsType(source, R.id.element_label, "field 'elementLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.TambolaRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a repeated unbind throws IllegalStateException above.
    this.target = null;

    target.roundLabel = null;
    target.dice = null;
    target.elementLabel = null;
  }
}
