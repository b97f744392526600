/*
 * Binds the nine view fields of a SicboHeader to views found by id, and clears them on unbind.
 * Apart from the common fields it binds a total label and three dice images from the ids dice1,
 * dice2 and dice3. unbind can run only once.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoryDetailPage$SicboHeader_ViewBinding implements Unbinder {
  /**
   * Header being bound; null after unbind.
   */
  private HistoryDetailPage.SicboHeader target;

  /**
   * Uses the header as its own source view.
   */
  public HistoryDetailPage$SicboHeader_ViewBinding(HistoryDetailPage.SicboHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$SicboHeader_ViewBinding(HistoryDetailPage.SicboHeader target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view has a different type, and the quoted
    // field name appears in the error.
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.SicboHeader target = this.target;
    // Second and later unbind calls throw, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets nothing in the header keep its views reachable through the bound fields.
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
