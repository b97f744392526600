/*
 * Attaches FantanBetArea's bead panel and its four fan payout image fields to views found by id in
 * a source view, and nulls them again on unbind. Each lookup is required and cast to the field's
 * declared type. unbind works once, because it clears target before it clears the fields.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.FantanPanel;

public class FantanBetArea_ViewBinding implements Unbinder {
  private FantanBetArea target;

  public FantanBetArea_ViewBinding(FantanBetArea target) {
    // Uses the bet area itself as the root in which every id is searched.
    this(target, target);
  }

  public FantanBetArea_ViewBinding(FantanBetArea target, View source) {
    this.target = target;

    target.beadPanel = Utils.findRequiredViewAsType(source, R.id.bead_panel, "field 'beadPanel'", FantanPanel.class);
    target.fan1Payout = Utils.findRequiredViewAsType(source, R.id.fantan_fan1_payout, "field 'fan1Payout'", ImageView.class);
    target.fan2Payout = Utils.findRequiredViewAsType(source, R.id.fantan_fan2_payout, "field 'fan2Payout'", ImageView.class);
    target.fan3Payout = Utils.findRequiredViewAsType(source, R.id.fantan_fan3_payout, "field 'fan3Payout'", ImageView.class);
    target.fan4Payout = Utils.findRequiredViewAsType(source, R.id.fantan_fan4_payout, "field 'fan4Payout'", ImageView.class);
  }

  @Override
  public void unbind() {
    FantanBetArea target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beadPanel = null;
    target.fan1Payout = null;
    target.fan2Payout = null;
    target.fan3Payout = null;
    target.fan4Payout = null;
  }
}
