/*
 * Binds the twelve view fields of a ThreepicturesHeader to views found by id, and clears them on
 * unbind. It looks up four label and card pairs, p1 to p4, plus the bet number, game code, date
 * and win/lose field. It binds no result icon, unlike the other headers. unbind may run only once
 * and nulls the target and every field.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoryDetailPage$ThreepicturesHeader_ViewBinding implements Unbinder {
  /**
   * Header being bound; unbind sets it to null.
   */
  private HistoryDetailPage.ThreepicturesHeader target;

  /**
   * Uses the header as its own source, so the ids are searched among its inflated children.
   */
  public HistoryDetailPage$ThreepicturesHeader_ViewBinding(
      HistoryDetailPage.ThreepicturesHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$ThreepicturesHeader_ViewBinding(
      HistoryDetailPage.ThreepicturesHeader target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field. The source must contain all twelve ids.
    target.p1_cards_label = Utils.findRequiredViewAsType(source, R.id.p1_cards_label, "field 'p1_cards_label'", TextView.class);
    target.p2_cards_label = Utils.findRequiredViewAsType(source, R.id.p2_cards_label, "field 'p2_cards_label'", TextView.class);
    target.p3_cards_label = Utils.findRequiredViewAsType(source, R.id.p3_cards_label, "field 'p3_cards_label'", TextView.class);
    target.p4_cards_label = Utils.findRequiredViewAsType(source, R.id.p4_cards_label, "field 'p4_cards_label'", TextView.class);
    // The card holders follow the same p1 to p4 order as the labels above, so label pN and holder
    // pN describe the same hand.
    target.p1_cards = Utils.findRequiredViewAsType(source, R.id.p1_cards, "field 'p1_cards'", CardsHolder.class);
    target.p2_cards = Utils.findRequiredViewAsType(source, R.id.p2_cards, "field 'p2_cards'", CardsHolder.class);
    target.p3_cards = Utils.findRequiredViewAsType(source, R.id.p3_cards, "field 'p3_cards'", CardsHolder.class);
    target.p4_cards = Utils.findRequiredViewAsType(source, R.id.p4_cards, "field 'p4_cards'", CardsHolder.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.ThreepicturesHeader target = this.target;
    // A second unbind throws, since this.target is nulled before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve references so the header no longer reaches its views through them.
    target.p1_cards_label = null;
    target.p2_cards_label = null;
    target.p3_cards_label = null;
    target.p4_cards_label = null;
    target.p1_cards = null;
    target.p2_cards = null;
    target.p3_cards = null;
    target.p4_cards = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
  }
}
