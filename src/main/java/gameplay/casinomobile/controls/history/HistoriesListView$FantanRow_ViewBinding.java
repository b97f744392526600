/*
 * Attaches a FantanRow's views to its fields by id and detaches them on unbind. The row is its own
 * source, so it must be inflated before binding. A missing or mistyped view raises an exception
 * naming the field. unbind nulls the kept target first, then each field it assigned.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.history.HistoriesListView.FantanRow;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$FantanRow_ViewBinding implements Unbinder {
  private FantanRow target;

  public HistoriesListView$FantanRow_ViewBinding(FantanRow target) {
    this(target, target);
  }

  public HistoriesListView$FantanRow_ViewBinding(FantanRow target, View source) {
    this.target = target;

    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
    // fan and dice are the image slots specific to this row; the row fills dice only for lucky
    // numbers 1 to 12.
    target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", ImageView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.dice, "field 'dice'", ImageView.class);
  }

  @Override
  public void unbind() {
    FantanRow target = this.target;
    // A null target means unbind has already run, and throwing makes a double call visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.totalLabel = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
    target.fan = null;
    target.dice = null;
  }
}
