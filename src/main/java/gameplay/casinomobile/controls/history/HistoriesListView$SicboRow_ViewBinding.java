/*
 * Binds a SicboRow's views, including the total label and three die slots, to its fields by id and
 * clears them on unbind. The lookups search the row itself, which therefore must contain its
 * inflated layout first. A missing or wrongly typed view ends construction with an exception
 * naming the field. A second unbind throws because the target is already null.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.history.HistoriesListView.SicboRow;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$SicboRow_ViewBinding implements Unbinder {
  private SicboRow target;

  public HistoriesListView$SicboRow_ViewBinding(SicboRow target) {
    this(target, target);
  }

  public HistoriesListView$SicboRow_ViewBinding(SicboRow target, View source) {
    this.target = target;

    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
    // The row's constructor fills dice1 to dice3 from result.getDice(0) to getDice(2).
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
  }

  @Override
  public void unbind() {
    SicboRow target = this.target;
    // Throwing here rather than returning keeps a double unbind from going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.totalLabel = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
