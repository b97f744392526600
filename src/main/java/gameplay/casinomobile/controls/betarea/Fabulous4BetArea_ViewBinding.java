/*
 * Fills Fabulous4BetArea's seven public view fields by looking up each ID in a source view, and
 * nulls them on unbind. The one-argument constructor uses the bet area itself as the source.
 * findRequiredViewAsType throws, naming the field, when a view is missing or has another type.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class Fabulous4BetArea_ViewBinding implements Unbinder {
  private Fabulous4BetArea target;

  public Fabulous4BetArea_ViewBinding(Fabulous4BetArea target) {
    this(target, target);
  }

  public Fabulous4BetArea_ViewBinding(Fabulous4BetArea target, View source) {
    this.target = target;

    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    target.betPlayerFabulous4 = Utils.findRequiredViewAsType(source, R.id.bet_player_fabulous4, "field 'betPlayerFabulous4'", ImageView.class);
    target.betBankerFabulous4 = Utils.findRequiredViewAsType(source, R.id.bet_banker_fabulous4, "field 'betBankerFabulous4'", ImageView.class);
  }

  @Override
  public void unbind() {
    Fabulous4BetArea target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the bet area's hold on its views.
    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betPlayerPair = null;
    target.betBankerPair = null;
    target.betPlayerFabulous4 = null;
    target.betBankerFabulous4 = null;
  }
}
