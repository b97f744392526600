/*
 * Wires a ThreepicturesRow's four hand holders, their captions and the common text views to its
 * fields, and clears them on unbind. Lookups search the row itself, so its layout must be inflated
 * into it first. Every lookup checks id and class, and a missing or mistyped view stops
 * construction with an exception naming the field. unbind drops the kept row before nulling the
 * fields, so a second call throws.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.history.HistoriesListView.ThreepicturesRow;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$ThreepicturesRow_ViewBinding implements Unbinder {
  private ThreepicturesRow target;

  public HistoriesListView$ThreepicturesRow_ViewBinding(ThreepicturesRow target) {
    this(target, target);
  }

  public HistoriesListView$ThreepicturesRow_ViewBinding(ThreepicturesRow target, View source) {
    this.target = target;

    // Labels and holders for the four hands are bound by matching number; the fourth pair is the
    // one the row captions with D.
    target.p1_cards_label = Utils.findRequiredViewAsType(source, R.id.p1_cards_label, "field 'p1_cards_label'", TextView.class);
    target.p2_cards_label = Utils.findRequiredViewAsType(source, R.id.p2_cards_label, "field 'p2_cards_label'", TextView.class);
    target.p3_cards_label = Utils.findRequiredViewAsType(source, R.id.p3_cards_label, "field 'p3_cards_label'", TextView.class);
    target.p4_cards_label = Utils.findRequiredViewAsType(source, R.id.p4_cards_label, "field 'p4_cards_label'", TextView.class);
    target.p1_cards = Utils.findRequiredViewAsType(source, R.id.p1_cards, "field 'p1_cards'", CardsHolder.class);
    target.p2_cards = Utils.findRequiredViewAsType(source, R.id.p2_cards, "field 'p2_cards'", CardsHolder.class);
    target.p3_cards = Utils.findRequiredViewAsType(source, R.id.p3_cards, "field 'p3_cards'", CardsHolder.class);
    target.p4_cards = Utils.findRequiredViewAsType(source, R.id.p4_cards, "field 'p4_cards'", CardsHolder.class);
    // No result icon is bound for this row; the common fields start here.
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
  }

  @Override
  public void unbind() {
    ThreepicturesRow target = this.target;
    // A null target means bindings were cleared earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
