/*
 * Connects SuperHiloBetArea's public view fields to the views in its inflated layout and releases
 * them later. The constructor looks up each required id in the source view and casts it to the
 * field's type. unbind clears the same fields to null and can only be called once per binding.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperHiloPanel;

public class SuperHiloBetArea_ViewBinding implements Unbinder {
  private SuperHiloBetArea target;

  public SuperHiloBetArea_ViewBinding(SuperHiloBetArea target) {
    // Uses the bet area itself as the view tree to search, so its layout has to be inflated before
    // this runs.
    this(target, target);
  }

  public SuperHiloBetArea_ViewBinding(SuperHiloBetArea target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted field name is only used in that error message.
    target.betHi = Utils.findRequiredViewAsType(source, R.id.bet_hi, "field 'betHi'", ImageView.class);
    target.betLo = Utils.findRequiredViewAsType(source, R.id.bet_lo, "field 'betLo'", ImageView.class);
    target.betOdd = Utils.findRequiredViewAsType(source, R.id.bet_odd, "field 'betOdd'", ImageView.class);
    target.betEven = Utils.findRequiredViewAsType(source, R.id.bet_even, "field 'betEven'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.payoutHi = Utils.findRequiredViewAsType(source, R.id.payout_hi, "field 'payoutHi'", TextView.class);
    target.payoutLo = Utils.findRequiredViewAsType(source, R.id.payout_lo, "field 'payoutLo'", TextView.class);
    target.payoutOdd = Utils.findRequiredViewAsType(source, R.id.payout_odd, "field 'payoutOdd'", TextView.class);
    target.payoutEven = Utils.findRequiredViewAsType(source, R.id.payout_even, "field 'payoutEven'", TextView.class);
    target.payoutTie = Utils.findRequiredViewAsType(source, R.id.payout_tie, "field 'payoutTie'", TextView.class);
    target.card_panel = Utils.findRequiredViewAsType(source, R.id.card_panel, "field 'card_panel'", SuperHiloPanel.class);
  }

  @Override
  public void unbind() {
    SuperHiloBetArea target = this.target;
    // A second unbind fails loudly instead of running quietly, because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, so the two lists must stay in
    // step when views are added.
    target.betHi = null;
    target.betLo = null;
    target.betOdd = null;
    target.betEven = null;
    target.betTie = null;
    target.payoutHi = null;
    target.payoutLo = null;
    target.payoutOdd = null;
    target.payoutEven = null;
    target.payoutTie = null;
    target.card_panel = null;
  }
}
