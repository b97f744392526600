/*
 * Binds the five view fields of a RouletteHeader to views with matching ids, and releases them on
 * unbind. It looks up only the result icon, bet number, game code, date and win/lose field.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoryDetailPage$RouletteHeader_ViewBinding implements Unbinder {
  /**
   * Header being bound; null after unbind.
   */
  private HistoryDetailPage.RouletteHeader target;

  /**
   * Binds against the header's own children.
   */
  public HistoryDetailPage$RouletteHeader_ViewBinding(HistoryDetailPage.RouletteHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$RouletteHeader_ViewBinding(HistoryDetailPage.RouletteHeader target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, and the error names the
    // quoted field.
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.RouletteHeader target = this.target;
    // Reached on a second unbind, because the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
  }
}
