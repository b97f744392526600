/*
 * Binds RowResultsPanel's history list in ButterKnife's generated form. The constructor finds the
 * LinearLayout by id in the source view and stores it in the panel. unbind nulls it and the
 * target, throwing IllegalStateException on a second call.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel_ViewBinding implements Unbinder {
  private RowResultsPanel target;

  /**
   * Searches the panel's own view tree.
   */
  public RowResultsPanel_ViewBinding(RowResultsPanel target) {
    this(target, target);
  }

  public RowResultsPanel_ViewBinding(RowResultsPanel target, View source) {
    this.target = target;

    // Fails with the field named if the row-result layout lacks this id or it is not a
    // LinearLayout.
    target.historiesList = Utils.findRequiredViewAsType(source, R.id.histories, "field 'historiesList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historiesList = null;
  }
}
