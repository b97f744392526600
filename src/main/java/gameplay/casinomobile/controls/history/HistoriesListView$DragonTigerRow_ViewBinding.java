/*
 * Binds a DragonTigerRow's child views into its fields and clears them on unbind. The
 * single-argument form passes the row as both target and source, so the card layout must already
 * be inflated into the row. Every lookup is by id with a class check, and any missing or wrongly
 * typed view fails with an exception naming the field. Once unbind has run, the stored target is
 * null and a further call throws.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.history.HistoriesListView.DragonTigerRow;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$DragonTigerRow_ViewBinding implements Unbinder {
  private DragonTigerRow target;

  public HistoriesListView$DragonTigerRow_ViewBinding(DragonTigerRow target) {
    this(target, target);
  }

  public HistoriesListView$DragonTigerRow_ViewBinding(DragonTigerRow target, View source) {
    this.target = target;

    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    // The generic left and right ids are stored as dragon and tiger, so the left column of the
    // shared card layout holds the dragon hand.
    target.dragonCardsLabel = Utils.findRequiredViewAsType(source, R.id.left_cards_label, "field 'dragonCardsLabel'", TextView.class);
    target.dragonCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'dragonCards'", CardsHolder.class);
    target.tigerCardsLabel = Utils.findRequiredViewAsType(source, R.id.right_cards_label, "field 'tigerCardsLabel'", TextView.class);
    target.tigerCards = Utils.findRequiredViewAsType(source, R.id.right_cards, "field 'tigerCards'", CardsHolder.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // No dice view is bound here, unlike the baccarat binding over the same layout.
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
  }

  @Override
  public void unbind() {
    DragonTigerRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.dragonCardsLabel = null;
    target.dragonCards = null;
    target.tigerCardsLabel = null;
    target.tigerCards = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
  }
}
