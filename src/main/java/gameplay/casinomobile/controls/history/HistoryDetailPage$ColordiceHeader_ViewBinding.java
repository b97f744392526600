/*
 * Fills the nine view fields of a ColordiceHeader from views found by id, and clears them again on
 * unbind. The three dice fields come from the ids dice1 to dice3. unbind may run only once, and it
 * clears the header reference before clearing the fields.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoryDetailPage$ColordiceHeader_ViewBinding implements Unbinder {
  /**
   * Header being bound; set to null by the first unbind.
   */
  private HistoryDetailPage.ColordiceHeader target;

  /**
   * Binds against the header's own children, with the header as both target and source.
   */
  public HistoryDetailPage$ColordiceHeader_ViewBinding(HistoryDetailPage.ColordiceHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$ColordiceHeader_ViewBinding(HistoryDetailPage.ColordiceHeader target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, with the quoted text naming the field. All
    // nine ids, total_label and the three dice among them, must exist under the source.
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
    HistoryDetailPage.ColordiceHeader target = this.target;
    // A repeated unbind throws here because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared so the header keeps no views reachable through it.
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
