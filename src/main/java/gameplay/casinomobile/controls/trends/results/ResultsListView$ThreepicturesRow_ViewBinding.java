/*
 * Binds the four text cells of a ThreepicturesRow, three players and a dealer, to views by id, and
 * clears them again. The constructor assigns each TextView found under source. unbind nulls the
 * four fields and works only once per binding.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$ThreepicturesRow_ViewBinding implements Unbinder {
  private ResultsListView.ThreepicturesRow target;

  public ResultsListView$ThreepicturesRow_ViewBinding(ResultsListView.ThreepicturesRow target) {
    // The row is both target and source, since the row holds its own inflated layout.
    this(target, target);
  }

  public ResultsListView$ThreepicturesRow_ViewBinding(ResultsListView.ThreepicturesRow target,
      View source) {
    this.target = target;

    // Every id must be present under source, or the lookup throws an exception that names the
    // field.
    target.player1 = Utils.findRequiredViewAsType(source, R.id.player1, "field 'player1'", TextView.class);
    target.player2 = Utils.findRequiredViewAsType(source, R.id.player2, "field 'player2'", TextView.class);
    target.player3 = Utils.findRequiredViewAsType(source, R.id.player3, "field 'player3'", TextView.class);
    target.dealer = Utils.findRequiredViewAsType(source, R.id.dealer, "field 'dealer'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.ThreepicturesRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any second unbind into an IllegalStateException.
    this.target = null;

    target.player1 = null;
    target.player2 = null;
    target.player3 = null;
    target.dealer = null;
  }
}
