/*
 * Wires the bet area's view fields to views found by id under a source view, and clears them
 * again. The constructor looks up each field by resource id. unbind may succeed only once: it
 * drops the target reference and then nulls every field, so the bet area no longer refers to the
 * views through them. The fields assigned here mirror the @BindView annotations on
 * BaccaratSuper98BetArea, and the two must stay in step.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class BaccaratSuper98BetArea_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses null to detect a repeated
   * call.
   */
  private BaccaratSuper98BetArea target;

  /**
   * Uses the bet area itself as the view tree to search.
   */
  public BaccaratSuper98BetArea_ViewBinding(BaccaratSuper98BetArea target) {
    this(target, target);
  }

  public BaccaratSuper98BetArea_ViewBinding(BaccaratSuper98BetArea target, View source) {
    this.target = target;

    // The nine main bet images use findRequiredViewAsType. It throws if the id is absent or the
    // view is not an ImageView, so a layout missing any of them fails at bind time rather than
    // later.
    target.betBNatural8 = Utils.findRequiredViewAsType(source, R.id.bet_b_natural8, "field 'betBNatural8'", ImageView.class);
    target.betBNatural9 = Utils.findRequiredViewAsType(source, R.id.bet_b_natural9, "field 'betBNatural9'", ImageView.class);
    target.betPNatural8 = Utils.findRequiredViewAsType(source, R.id.bet_p_natural8, "field 'betPNatural8'", ImageView.class);
    target.betPNatural9 = Utils.findRequiredViewAsType(source, R.id.bet_p_natural9, "field 'betPNatural9'", ImageView.class);
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    // The remaining 21 views are optional. A missing id leaves the field null instead of throwing,
    // but a view that exists with the wrong type still throws.
    target.betSuperSix = Utils.findOptionalViewAsType(source, R.id.bet_super_six_plus, "field 'betSuperSix'", ImageView.class);
    target.betPlayerSuperPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_player_superpayout_text, "field 'betPlayerSuperPayoutText'", TextView.class);
    target.betBankerSuperPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_banker_superpayout_text, "field 'betBankerSuperPayoutText'", TextView.class);
    target.betTieSuperPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_tie_superpayout_text, "field 'betTieSuperPayoutText'", TextView.class);
    target.betTiePayoutText = Utils.findOptionalViewAsType(source, R.id.bet_tie_payout_text, "field 'betTiePayoutText'", TextView.class);
    target.betPlayerPairSuperPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_player_pair_superpayout_text, "field 'betPlayerPairSuperPayoutText'", TextView.class);
    target.betPlayerPairPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_player_pair_payout_text, "field 'betPlayerPairPayoutText'", TextView.class);
    target.betBankerPairSuperPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_banker_pair_superpayout_text, "field 'betBankerPairSuperPayoutText'", TextView.class);
    target.betBankerPairPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_banker_pair_payout_text, "field 'betBankerPairPayoutText'", TextView.class);
    target.betNaturalSuperPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_natural_superpayout_text, "field 'betNaturalSuperPayoutText'", TextView.class);
    target.betNaturalPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_natural_payout_text, "field 'betNaturalPayoutText'", TextView.class);
    // payout is the container whose visibility the bet area checks before adjusting the landscape
    // markers bound after it.
    target.payout = Utils.findOptionalViewAsType(source, R.id.payout, "field 'payout'", RelativeLayout.class);
    target.betBNatural8Payout = Utils.findOptionalViewAsType(source, R.id.bet_b_natural8_payout, "field 'betBNatural8Payout'", ImageView.class);
    target.betBNatural9Payout = Utils.findOptionalViewAsType(source, R.id.bet_b_natural9_payout, "field 'betBNatural9Payout'", ImageView.class);
    target.betPNatural8Payout = Utils.findOptionalViewAsType(source, R.id.bet_p_natural8_payout, "field 'betPNatural8Payout'", ImageView.class);
    target.betPNatural9Payout = Utils.findOptionalViewAsType(source, R.id.bet_p_natural9_payout, "field 'betPNatural9Payout'", ImageView.class);
    target.betPlayerPayout = Utils.findOptionalViewAsType(source, R.id.bet_player_payout, "field 'betPlayerPayout'", ImageView.class);
    target.betTiePayout = Utils.findOptionalViewAsType(source, R.id.bet_tie_payout, "field 'betTiePayout'", ImageView.class);
    target.betBankerPayout = Utils.findOptionalViewAsType(source, R.id.bet_banker_payout, "field 'betBankerPayout'", ImageView.class);
    target.betPlayerPairPayout = Utils.findOptionalViewAsType(source, R.id.bet_player_pair_payout, "field 'betPlayerPairPayout'", ImageView.class);
    target.betBankerPairPayout = Utils.findOptionalViewAsType(source, R.id.bet_banker_pair_payout, "field 'betBankerPairPayout'", ImageView.class);
  }

  /**
   * target is cleared before the fields, so a second call hits the null check and throws
   * IllegalStateException instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    BaccaratSuper98BetArea target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset, optional ones included, so the bet area keeps no reference to
    // these views through them.
    target.betBNatural8 = null;
    target.betBNatural9 = null;
    target.betPNatural8 = null;
    target.betPNatural9 = null;
    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betPlayerPair = null;
    target.betBankerPair = null;
    target.betSuperSix = null;
    target.betPlayerSuperPayoutText = null;
    target.betBankerSuperPayoutText = null;
    target.betTieSuperPayoutText = null;
    target.betTiePayoutText = null;
    target.betPlayerPairSuperPayoutText = null;
    target.betPlayerPairPayoutText = null;
    target.betBankerPairSuperPayoutText = null;
    target.betBankerPairPayoutText = null;
    target.betNaturalSuperPayoutText = null;
    target.betNaturalPayoutText = null;
    target.payout = null;
    target.betBNatural8Payout = null;
    target.betBNatural9Payout = null;
    target.betPNatural8Payout = null;
    target.betPNatural9Payout = null;
    target.betPlayerPayout = null;
    target.betTiePayout = null;
    target.betBankerPayout = null;
    target.betPlayerPairPayout = null;
    target.betBankerPairPayout = null;
  }
}
