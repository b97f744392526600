/*
 * Fills the six view fields of a SuperHiloHeader from views found by id, and clears them on
 * unbind. It binds a single CardsHolder from the cards id instead of a left and right pair. unbind
 * is allowed once.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoryDetailPage$SuperHiloHeader_ViewBinding implements Unbinder {
  /**
   * Header being bound; null once unbound.
   */
  private HistoryDetailPage.SuperHiloHeader target;

  /**
   * Binds against the header's own inflated children.
   */
  public HistoryDetailPage$SuperHiloHeader_ViewBinding(HistoryDetailPage.SuperHiloHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$SuperHiloHeader_ViewBinding(HistoryDetailPage.SuperHiloHeader target,
      View source) {
    this.target = target;

    // A missing id or mismatched view type throws, naming the quoted field, so the source must
    // contain all six ids.
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.cards = Utils.findRequiredViewAsType(source, R.id.cards, "field 'cards'", CardsHolder.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.SuperHiloHeader target = this.target;
    // A second unbind reaches this throw, since the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The header no longer reaches its views through these fields.
    target.resultIcon = null;
    target.cards = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
  }
}
