/*
 * Connects a BaccaratRow's child views to its annotated fields and disconnects them later. The
 * one-argument constructor searches the row itself, so the row must already hold its inflated
 * layout when binding runs. Each lookup finds a view by id, checks its class and stores it in the
 * matching package-visible field. A missing or mistyped view stops construction with an exception
 * naming that field. unbind clears the stored row first and then nulls every field the constructor
 * set, so a second call throws.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.history.HistoriesListView.BaccaratRow;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$BaccaratRow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private BaccaratRow target;

  public HistoriesListView$BaccaratRow_ViewBinding(BaccaratRow target) {
    this(target, target);
  }

  public HistoriesListView$BaccaratRow_ViewBinding(BaccaratRow target, View source) {
    this.target = target;

    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    // The generic left and right card ids land in the player and banker fields here.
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
    BaccaratRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
