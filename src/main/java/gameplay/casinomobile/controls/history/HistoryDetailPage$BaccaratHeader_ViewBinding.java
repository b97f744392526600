/*
 * Binds the ten view fields of a BaccaratHeader to views found by id under a source view, and
 * later clears them. The header's own ButterKnife.bind call reaches this binding, which fills
 * every field before the header's constructor goes on to use them. unbind may run once afterwards
 * and drops the target reference and all ten field references.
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

public class HistoryDetailPage$BaccaratHeader_ViewBinding implements Unbinder {
  /**
   * Header whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private HistoryDetailPage.BaccaratHeader target;

  /**
   * The header is its own source, so each lookup searches the children it inflated into itself.
   */
  public HistoryDetailPage$BaccaratHeader_ViewBinding(HistoryDetailPage.BaccaratHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$BaccaratHeader_ViewBinding(HistoryDetailPage.BaccaratHeader target,
      View source) {
    this.target = target;

    // A lookup throws if the id is absent or the view has another type, and the quoted text names
    // the field in that error. The source must therefore hold all ten ids, dice included.
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    // The left_cards ids feed the player fields and the right_cards ids feed the banker fields.
    target.playerCardsLabel = Utils.findRequiredViewAsType(source, R.id.left_cards_label, "field 'playerCardsLabel'", TextView.class);
    target.playerCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'playerCards'", CardsHolder.class);
    target.bankerCardsLabel = Utils.findRequiredViewAsType(source, R.id.right_cards_label, "field 'bankerCardsLabel'", TextView.class);
    target.bankerCards = Utils.findRequiredViewAsType(source, R.id.right_cards, "field 'bankerCards'", CardsHolder.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.dice, "field 'dice'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.BaccaratHeader target = this.target;
    // this.target is nulled before any field is cleared, so a second call always reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the header no longer reaches its views through these fields.
    target.resultIcon = null;
    target.playerCardsLabel = null;
    target.playerCards = null;
    target.bankerCardsLabel = null;
    target.bankerCards = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
    target.dice = null;
  }
}
