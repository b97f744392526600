/*
 * Attaches a SuperHiloRow's result icon, single card holder and common text views to its fields
 * and detaches them on unbind. The row is both target and source, so inflation must precede
 * binding. Any missing or mistyped view fails with an exception naming the field. unbind nulls the
 * kept target first, making a repeat call throw.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.history.HistoriesListView.SuperHiloRow;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$SuperHiloRow_ViewBinding implements Unbinder {
  private SuperHiloRow target;

  public HistoriesListView$SuperHiloRow_ViewBinding(SuperHiloRow target) {
    this(target, target);
  }

  public HistoriesListView$SuperHiloRow_ViewBinding(SuperHiloRow target, View source) {
    this.target = target;

    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    // A single cards holder, unlike the two-sided card rows; the row puts only one card in it.
    target.cards = Utils.findRequiredViewAsType(source, R.id.cards, "field 'cards'", CardsHolder.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
  }

  @Override
  public void unbind() {
    SuperHiloRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.cards = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
  }
}
