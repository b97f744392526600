/*
 * Fills ToolTip's label field from the view with id label and clears it on unbind. The
 * one-argument constructor searches the tooltip itself, so its layout must be inflated first. A
 * missing view throws, and so does a second unbind.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ToolTip_ViewBinding implements Unbinder {
  private ToolTip target;

  public ToolTip_ViewBinding(ToolTip target) {
    this(target, target);
  }

  public ToolTip_ViewBinding(ToolTip target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
