/*
 * Finds the drawer layout and the side menu for a SideMenuActivity and assigns them to its fields,
 * throwing if either id is missing or has the wrong type. unbind clears both fields and may be
 * called only once.
 */
package gameplay.casinomobile.core;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.SideMenu;

public class SideMenuActivity_ViewBinding implements Unbinder {
  private SideMenuActivity target;

  public SideMenuActivity_ViewBinding(SideMenuActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SideMenuActivity_ViewBinding(SideMenuActivity target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mSideMenus = Utils.findRequiredViewAsType(source, R.id.side_menus, "field 'mSideMenus'", SideMenu.class);
  }

  @Override
  public void unbind() {
    SideMenuActivity target = this.target;
    // A second unbind throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mSideMenus = null;
  }
}
