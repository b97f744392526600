/*
 * Fills and clears the tab strip and pager fields of PaymentsFragment for ButterKnife, looking
 * them up by id in the view passed as source. unbind clears both fields and throws if it is called
 * a second time.
 */
package gameplay.casinomobile.funds;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.slidingTabLayout.SlidingTabLayout;

public class PaymentsFragment_ViewBinding implements Unbinder {
  private PaymentsFragment target;

  /**
   * Only the two-argument form exists, because a fragment is not a view and has to be bound
   * against its inflated layout.
   */
  public PaymentsFragment_ViewBinding(PaymentsFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PaymentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
