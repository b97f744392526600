/*
 * Binds the two pool meters of SuperHiloGame from a source view with ButterKnife's optional
 * lookup, so a layout without them leaves the fields null, which updatePool checks before use. The
 * parent binding runs first; unbind clears these fields before the parent's.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;

public class SuperHiloGame_ViewBinding extends GameWithDice_ViewBinding {
  private SuperHiloGame target;

  public SuperHiloGame_ViewBinding(SuperHiloGame target) {
    // With no separate source view, the game view itself is searched.
    this(target, target);
  }

  public SuperHiloGame_ViewBinding(SuperHiloGame target, View source) {
    super(target, source);

    this.target = target;

    target.playerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
    target.bankerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
  }

  @Override
  public void unbind() {
    SuperHiloGame target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerPoolMeter = null;
    target.bankerPoolMeter = null;

    super.unbind();
  }
}
