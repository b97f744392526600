/*
 * Binds the five common views of a TambolaRow by id and nulls them on unbind. The row must be
 * inflated before this runs, and a missing view fails with an exception naming the field. A
 * repeated unbind throws.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.history.HistoriesListView.TambolaRow;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$TambolaRow_ViewBinding implements Unbinder {
  private TambolaRow target;

  public HistoriesListView$TambolaRow_ViewBinding(TambolaRow target) {
    this(target, target);
  }

  public HistoriesListView$TambolaRow_ViewBinding(TambolaRow target, View source) {
    this.target = target;

    // Same ids as the roulette binding, because this row inflates the roulette layout.
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
  }

  @Override
  public void unbind() {
    TambolaRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
  }
}
