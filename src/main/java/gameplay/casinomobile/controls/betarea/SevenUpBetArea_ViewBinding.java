/*
 * Points the four bet image fields of a SevenUpBetArea at views looked up by id, and clears them
 * again on unbind.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SevenUpBetArea_ViewBinding implements Unbinder {
  private SevenUpBetArea target;

  public SevenUpBetArea_ViewBinding(SevenUpBetArea target) {
    // The bet area itself is the view tree searched for the ids.
    this(target, target);
  }

  public SevenUpBetArea_ViewBinding(SevenUpBetArea target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view is not an ImageView, so a
    // layout missing any of these ids fails here.
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betSuper7 = Utils.findRequiredViewAsType(source, R.id.bet_super7, "field 'betSuper7'", ImageView.class);
  }

  @Override
  public void unbind() {
    SevenUpBetArea target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betSuper7 = null;
  }
}
