/*
 * Fills the nine view fields of a SevenUpHeader from views found by id, and clears them on unbind.
 * The player fields read the left_cards ids and the banker fields read the right_cards ids, the
 * same ids the baccarat header uses, but without the dice view. unbind runs once and nulls both
 * the target and every field.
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

public class HistoryDetailPage$SevenUpHeader_ViewBinding implements Unbinder {
  /**
   * Header being bound; unbind sets it to null.
   */
  private HistoryDetailPage.SevenUpHeader target;

  /**
   * The header serves as both target and source, so lookups search its own inflated children.
   */
  public HistoryDetailPage$SevenUpHeader_ViewBinding(HistoryDetailPage.SevenUpHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$SevenUpHeader_ViewBinding(HistoryDetailPage.SevenUpHeader target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, with the quoted text naming the field, so
    // all nine ids must exist under the source.
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.playerCardsLabel = Utils.findRequiredViewAsType(source, R.id.left_cards_label, "field 'playerCardsLabel'", TextView.class);
    target.playerCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'playerCards'", CardsHolder.class);
    target.bankerCardsLabel = Utils.findRequiredViewAsType(source, R.id.right_cards_label, "field 'bankerCardsLabel'", TextView.class);
    target.bankerCards = Utils.findRequiredViewAsType(source, R.id.right_cards, "field 'bankerCards'", CardsHolder.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.SevenUpHeader target = this.target;
    // Rejects a repeated unbind, since this.target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The header keeps no view reachable through these fields after this point.
    target.resultIcon = null;
    target.playerCardsLabel = null;
    target.playerCards = null;
    target.bankerCardsLabel = null;
    target.bankerCards = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
  }
}
