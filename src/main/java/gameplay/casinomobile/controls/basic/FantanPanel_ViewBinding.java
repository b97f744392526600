/*
 * Butter Knife binding that looks up FantanPanel's container, total label and total text by id and
 * assigns them, then clears them on unbind. Each lookup throws if its id is missing or the view
 * has the wrong type.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class FantanPanel_ViewBinding implements Unbinder {
  private FantanPanel target;

  public FantanPanel_ViewBinding(FantanPanel target) {
    // The panel binds its own inflated children, so target and source are the same view.
    this(target, target);
  }

  public FantanPanel_ViewBinding(FantanPanel target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.total_label = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'total_label'", TextView.class);
    target.total_txt = Utils.findRequiredViewAsType(source, R.id.total, "field 'total_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    FantanPanel target = this.target;
    // Unbinding works once, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.total_label = null;
    target.total_txt = null;

    this.target = null;
  }
}
