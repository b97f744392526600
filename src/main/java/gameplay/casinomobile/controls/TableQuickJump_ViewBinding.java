/*
 * Finds the three table buttons of TableQuickJump and stores them in its fields; unbind sets them
 * back to null. A second unbind throws, because target is already null.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TableQuickJump_ViewBinding implements Unbinder {
  private TableQuickJump target;

  public TableQuickJump_ViewBinding(TableQuickJump target) {
    // The control is its own view root for the lookups.
    this(target, target);
  }

  public TableQuickJump_ViewBinding(TableQuickJump target, View source) {
    this.target = target;

    // Throws with the quoted field name if a button is missing or is not a Button.
    target.table1 = Utils.findRequiredViewAsType(source, R.id.table1, "field 'table1'", Button.class);
    target.table2 = Utils.findRequiredViewAsType(source, R.id.table2, "field 'table2'", Button.class);
    target.table3 = Utils.findRequiredViewAsType(source, R.id.table3, "field 'table3'", Button.class);
  }

  @Override
  public void unbind() {
    TableQuickJump target = this.target;
    // Rejects a repeated unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table1 = null;
    target.table2 = null;
    target.table3 = null;
  }
}
