/*
 * Connects SuperThreepicturesBetArea's seven bet-view fields to views in its inflated layout and
 * clears them when done. The constructor finds each required id in the source view and casts it to
 * ImageView. unbind sets the same fields to null and refuses a second call.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SuperThreepicturesBetArea_ViewBinding implements Unbinder {
  private SuperThreepicturesBetArea target;

  public SuperThreepicturesBetArea_ViewBinding(SuperThreepicturesBetArea target) {
    // The bet area is its own source, so its layout must already be inflated when this binding is
    // built.
    this(target, target);
  }

  public SuperThreepicturesBetArea_ViewBinding(SuperThreepicturesBetArea target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or not an ImageView; the quoted text only
    // names the field in that error.
    target.betPlayerwin = Utils.findRequiredViewAsType(source, R.id.bet_playerwin, "field 'betPlayerwin'", ImageView.class);
    target.betBankerwin = Utils.findRequiredViewAsType(source, R.id.bet_bankerwin, "field 'betBankerwin'", ImageView.class);
    target.betPlayerPairplus = Utils.findRequiredViewAsType(source, R.id.bet_player_pairplus, "field 'betPlayerPairplus'", ImageView.class);
    target.betPlayer3pictures = Utils.findRequiredViewAsType(source, R.id.bet_player_3pictures, "field 'betPlayer3pictures'", ImageView.class);
    target.betBanker3pictures = Utils.findRequiredViewAsType(source, R.id.bet_banker_3pictures, "field 'betBanker3pictures'", ImageView.class);
    target.betBankerPairplus = Utils.findRequiredViewAsType(source, R.id.bet_banker_pairplus, "field 'betBankerPairplus'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuperThreepicturesBetArea target = this.target;
    // target is set to null after the first unbind, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields match the constructor's assignments one for one; add or remove them in both
    // places.
    target.betPlayerwin = null;
    target.betBankerwin = null;
    target.betPlayerPairplus = null;
    target.betPlayer3pictures = null;
    target.betBanker3pictures = null;
    target.betBankerPairplus = null;
    target.betTie = null;
  }
}
