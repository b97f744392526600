/*
 * Finds the grid and the two buttons of the TableJump layout and stores them in its fields; unbind
 * sets them back to null. A second unbind throws, because target is cleared on the first one.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TableJump_ViewBinding implements Unbinder {
  private TableJump target;

  public TableJump_ViewBinding(TableJump target) {
    // The panel is its own view root, so the ids resolve inside its inflated layout.
    this(target, target);
  }

  public TableJump_ViewBinding(TableJump target, View source) {
    this.target = target;

    // A required lookup throws with the quoted field name when the id is missing or has the wrong
    // type.
    target.tableGrid = Utils.findRequiredViewAsType(source, R.id.tableGrid, "field 'tableGrid'", GridView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btnExit, "field 'btnExit'", Button.class);
  }

  @Override
  public void unbind() {
    TableJump target = this.target;
    // Detects a repeated unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableGrid = null;
    target.btnClose = null;
    target.btnExit = null;
  }
}
