/*
 * Finds the activity's views by resource id, stores them in the target's fields, and clears those
 * fields again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root it is given. unbind works once per binding, and a second call
 * throws because the target reference is already cleared.
 */
package gameplay.casinomobile.navigation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.bottomNavigationView.BottomNavigationViewEx;

public class FrameActivity_ViewBinding implements Unbinder {
  private FrameActivity target;

  public FrameActivity_ViewBinding(FrameActivity target) {
    // The decor view is the top of the window's view tree, so every view set through
    // setContentView lies under it.
    this(target, target.getWindow().getDecorView());
  }

  public FrameActivity_ViewBinding(FrameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'arrowImage'", ImageView.class);
    target.glowImage = Utils.findRequiredViewAsType(source, R.id.img_glow, "field 'glowImage'", ImageView.class);
    target.dimLayout = Utils.findRequiredViewAsType(source, R.id.layout_dim, "field 'dimLayout'", FrameLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'menuLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);
    target.mainLogo = Utils.findRequiredViewAsType(source, R.id.mainLogo, "field 'mainLogo'", ImageView.class);
    target.multiProductLogo = Utils.findRequiredViewAsType(source, R.id.multiproduct_logo, "field 'multiProductLogo'", ImageView.class);
    target.bottomNavigationViewEx = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationViewEx'", BottomNavigationViewEx.class);
  }

  @Override
  public void unbind() {
    FrameActivity target = this.target;
    // Clearing the target before the fields makes a repeated unbind fail here instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity no longer holds references into the view tree after
    // unbinding.
    target.arrowImage = null;
    target.glowImage = null;
    target.dimLayout = null;
    target.menuLayout = null;
    target.toolbar = null;
    target.progressBar = null;
    target.mainTitle = null;
    target.mainLogo = null;
    target.multiProductLogo = null;
    target.bottomNavigationViewEx = null;
  }
}
