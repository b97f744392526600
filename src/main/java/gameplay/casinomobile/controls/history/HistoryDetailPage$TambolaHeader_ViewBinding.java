/*
 * Fills the five view fields of a TambolaHeader from views found by id, and clears them on unbind.
 * The ids match the roulette header's exactly: result icon, bet number, game code, date and
 * win/lose.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoryDetailPage$TambolaHeader_ViewBinding implements Unbinder {
  /**
   * Header being bound; null after unbind.
   */
  private HistoryDetailPage.TambolaHeader target;

  /**
   * Binds against the header's own children.
   */
  public HistoryDetailPage$TambolaHeader_ViewBinding(HistoryDetailPage.TambolaHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$TambolaHeader_ViewBinding(HistoryDetailPage.TambolaHeader target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the quoted field name in the error.
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.TambolaHeader target = this.target;
    // Fails on a repeated unbind, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
  }
}
