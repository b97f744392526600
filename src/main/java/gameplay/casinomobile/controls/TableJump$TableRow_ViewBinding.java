/*
 * Finds the six child views of a table row and stores them in the row's fields; unbind sets them
 * back to null. Its structure is the same as the other bindings: it keeps the target until unbind,
 * and a repeated unbind throws.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TableJump$TableRow_ViewBinding implements Unbinder {
  private TableJump.TableRow target;

  public TableJump$TableRow_ViewBinding(TableJump.TableRow target) {
    // The row itself is the root, so the ids resolve inside the row's own inflated layout.
    this(target, target);
  }

  public TableJump$TableRow_ViewBinding(TableJump.TableRow target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type. The quoted field name appears
    // in that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
    target.table_num = Utils.findRequiredViewAsType(source, R.id.table_num, "field 'table_num'", TextView.class);
    target.turbo_icon = Utils.findRequiredViewAsType(source, R.id.turbo, "field 'turbo_icon'", ImageView.class);
    target.isqueeze_icon = Utils.findRequiredViewAsType(source, R.id.isqueeze, "field 'isqueeze_icon'", ImageView.class);
    target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TableJump.TableRow target = this.target;
    // Guards against a second unbind, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.photograph = null;
    target.table_num = null;
    target.turbo_icon = null;
    target.isqueeze_icon = null;
    target.game_icon = null;
  }
}
