/*
 * Wires DateField's icon and label fields to the views with those ids, and clears them again on
 * unbind.
 */
package gameplay.casinomobile.controls.textfields;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class DateField_ViewBinding implements Unbinder {
  private DateField target;

  public DateField_ViewBinding(DateField target) {
    // Looks up the child views inside the DateField itself.
    this(target, target);
  }

  public DateField_ViewBinding(DateField target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // inflated view_datefield layout must hold both views.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    DateField target = this.target;
    // A second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.label = null;
  }
}
