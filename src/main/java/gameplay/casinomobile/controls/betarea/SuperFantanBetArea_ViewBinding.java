/*
 * Points the bead panel and eight payout text fields of a SuperFantanBetArea at views found by id,
 * and clears every one of them on unbind.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperFantanPanel;

public class SuperFantanBetArea_ViewBinding implements Unbinder {
  private SuperFantanBetArea target;

  public SuperFantanBetArea_ViewBinding(SuperFantanBetArea target) {
    // With one argument, the bet area itself is searched for the ids.
    this(target, target);
  }

  public SuperFantanBetArea_ViewBinding(SuperFantanBetArea target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type, so all
    // nine ids must exist in the inflated layout with matching view classes; the message string
    // names the field in that error.
    target.beadPanel = Utils.findRequiredViewAsType(source, R.id.bead_panel, "field 'beadPanel'", SuperFantanPanel.class);
    target.fantanFan1PayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan1_payout_text, "field 'fantanFan1PayoutText'", TextView.class);
    target.fantanFan2PayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan2_payout_text, "field 'fantanFan2PayoutText'", TextView.class);
    target.fantanFan3PayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan3_payout_text, "field 'fantanFan3PayoutText'", TextView.class);
    target.fantanFan4PayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan4_payout_text, "field 'fantanFan4PayoutText'", TextView.class);
    target.fantanFan1SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan1_super_payout_text, "field 'fantanFan1SuperPayoutText'", TextView.class);
    target.fantanFan2SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan2_super_payout_text, "field 'fantanFan2SuperPayoutText'", TextView.class);
    target.fantanFan3SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan3_super_payout_text, "field 'fantanFan3SuperPayoutText'", TextView.class);
    target.fantanFan4SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan4_super_payout_text, "field 'fantanFan4SuperPayoutText'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperFantanBetArea target = this.target;
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException
    // instead of nulling the fields of an area already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, showPayout and highlight would call setVisibility on null fields, so unbind
    // belongs at the end of the view's use.
    target.beadPanel = null;
    target.fantanFan1PayoutText = null;
    target.fantanFan2PayoutText = null;
    target.fantanFan3PayoutText = null;
    target.fantanFan4PayoutText = null;
    target.fantanFan1SuperPayoutText = null;
    target.fantanFan2SuperPayoutText = null;
    target.fantanFan3SuperPayoutText = null;
    target.fantanFan4SuperPayoutText = null;
  }
}
