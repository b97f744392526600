/*
 * Binds the nine view fields of a DragonTigerHeader to views found by id, and clears them on
 * unbind. It uses the same left and right card ids as the baccarat header: the dragon fields take
 * the left_cards ids and the tiger fields take the right_cards ids. No dice view is looked up.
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

public class HistoryDetailPage$DragonTigerHeader_ViewBinding implements Unbinder {
  /**
   * Header being bound; null once unbind has run.
   */
  private HistoryDetailPage.DragonTigerHeader target;

  /**
   * Passes the header as its own source, so the ids are searched among its inflated children.
   */
  public HistoryDetailPage$DragonTigerHeader_ViewBinding(HistoryDetailPage.DragonTigerHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$DragonTigerHeader_ViewBinding(HistoryDetailPage.DragonTigerHeader target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not the requested type, and the quoted
    // field name goes into that error.
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    // Dragon maps to the left-hand ids; the tiger lookups below use the right-hand ones.
    target.dragonCardsLabel = Utils.findRequiredViewAsType(source, R.id.left_cards_label, "field 'dragonCardsLabel'", TextView.class);
    target.dragonCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'dragonCards'", CardsHolder.class);
    target.tigerCardsLabel = Utils.findRequiredViewAsType(source, R.id.right_cards_label, "field 'tigerCardsLabel'", TextView.class);
    target.tigerCards = Utils.findRequiredViewAsType(source, R.id.right_cards, "field 'tigerCards'", CardsHolder.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.DragonTigerHeader target = this.target;
    // Guards against a second unbind; the first call nulls this.target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, the header no longer reaches any view through these nine fields.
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
