/*
 * Fills DragonTigerBetArea's seven public view fields by looking up each ID in a source view, and
 * clears them again on unbind. The one-argument constructor uses the bet area itself as the
 * source. findRequiredViewAsType throws, naming the field, when a view is missing or has another
 * type.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class DragonTigerBetArea_ViewBinding implements Unbinder {
  private DragonTigerBetArea target;

  public DragonTigerBetArea_ViewBinding(DragonTigerBetArea target) {
    this(target, target);
  }

  public DragonTigerBetArea_ViewBinding(DragonTigerBetArea target, View source) {
    this.target = target;

    target.betDragonOdd = Utils.findRequiredViewAsType(source, R.id.bet_dragonodd, "field 'betDragonOdd'", ImageView.class);
    target.betDragonEven = Utils.findRequiredViewAsType(source, R.id.bet_dragoneven, "field 'betDragonEven'", ImageView.class);
    target.betDragon = Utils.findRequiredViewAsType(source, R.id.bet_dragon, "field 'betDragon'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betTiger = Utils.findRequiredViewAsType(source, R.id.bet_tiger, "field 'betTiger'", ImageView.class);
    target.betTigerOdd = Utils.findRequiredViewAsType(source, R.id.bet_tigerodd, "field 'betTigerOdd'", ImageView.class);
    target.betTigerEven = Utils.findRequiredViewAsType(source, R.id.bet_tigereven, "field 'betTigerEven'", ImageView.class);
  }

  @Override
  public void unbind() {
    DragonTigerBetArea target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the bet area's hold on its views while the object itself lives on.
    target.betDragonOdd = null;
    target.betDragonEven = null;
    target.betDragon = null;
    target.betTie = null;
    target.betTiger = null;
    target.betTigerOdd = null;
    target.betTigerEven = null;
  }
}
