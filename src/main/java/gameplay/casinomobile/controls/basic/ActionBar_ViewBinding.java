/*
 * Butter Knife binding that looks up the action bar's six views by id in the source view and
 * assigns them to the bar's public fields, then clears them again on unbind. Each lookup throws if
 * its id is missing or the view has the wrong type, and the quoted field name appears in that
 * error.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ActionBar_ViewBinding implements Unbinder {
  private ActionBar target;

  public ActionBar_ViewBinding(ActionBar target) {
    // The bar binds its own inflated children, so target and source are the same view.
    this(target, target);
  }

  public ActionBar_ViewBinding(ActionBar target, View source) {
    this.target = target;

    target.menuButton = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'menuButton'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'closeButton'", ImageButton.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'refreshButton'", ImageButton.class);
    target.hideButton = Utils.findRequiredViewAsType(source, R.id.btn_hide, "field 'hideButton'", ImageButton.class);
    target.homeButton = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'homeButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ActionBar target = this.target;
    // Unbinding works once: after the first call, the stored target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuButton = null;
    target.title = null;
    target.closeButton = null;
    target.refreshButton = null;
    target.hideButton = null;
    target.homeButton = null;

    // Dropping the reference makes a repeated unbind fail loudly instead of silently clearing the
    // fields again.
    this.target = null;
  }
}
