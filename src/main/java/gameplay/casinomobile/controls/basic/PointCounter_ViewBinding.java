/*
 * Connects PointCounter's label and point fields to required TextViews found under a source view,
 * and unbind() sets them back to null. The one-argument constructor uses the counter itself as the
 * source. A second unbind() throws IllegalStateException because the first call clears target.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class PointCounter_ViewBinding implements Unbinder {
  private PointCounter target;

  public PointCounter_ViewBinding(PointCounter target) {
    this(target, target);
  }

  public PointCounter_ViewBinding(PointCounter target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
  }

  @Override
  public void unbind() {
    PointCounter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.point = null;
  }
}
