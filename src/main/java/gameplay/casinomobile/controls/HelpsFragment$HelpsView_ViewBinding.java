/*
 * Binds the eight views of the help screen's HelpsView into its fields: the two pages, both swipe
 * hint panels, the next and close buttons, the action bar and the do-not-show check box. unbind
 * nulls them. HelpsView reaches this class through ButterKnife.bind(this) in its constructor.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;

public class HelpsFragment$HelpsView_ViewBinding implements Unbinder {
  private HelpsFragment.HelpsView target;

  public HelpsFragment$HelpsView_ViewBinding(HelpsFragment.HelpsView target) {
    // The view itself is the root searched, and at that point it holds the children inflated from
    // fragment_helps.
    this(target, target);
  }

  public HelpsFragment$HelpsView_ViewBinding(HelpsFragment.HelpsView target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or wrongly typed view fails inside the
    // HelpsView constructor; the string names the field.
    target.page1 = Utils.findRequiredViewAsType(source, R.id.page1, "field 'page1'", RelativeLayout.class);
    target.page2 = Utils.findRequiredViewAsType(source, R.id.page2, "field 'page2'", RelativeLayout.class);
    target.swipeMenu = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'swipeMenu'", RelativeLayout.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'nextButton'", ImageButton.class);
    target.swipeDownMenu = Utils.findRequiredViewAsType(source, R.id.swipe_down, "field 'swipeDownMenu'", RelativeLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionBar'", ActionBar.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'closeButton'", ImageButton.class);
    target.doNotShowCheckBox = Utils.findRequiredViewAsType(source, R.id.doNotShowCheckBox, "field 'doNotShowCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    HelpsFragment.HelpsView target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same eight fields that HelpsView.exit also clears.
    target.page1 = null;
    target.page2 = null;
    target.swipeMenu = null;
    target.nextButton = null;
    target.swipeDownMenu = null;
    target.actionBar = null;
    target.closeButton = null;
    target.doNotShowCheckBox = null;
  }
}
