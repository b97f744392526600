/*
 * Binds ResultsPanel's views in ButterKnife's generated form. The constructor finds the time
 * field, title, history list and three-pictures header by id in the source view and assigns them
 * to the panel's fields. unbind clears all four fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.TimeField;
import gameplay.casinomobile.controls.trends.results.ResultsListView;

public class ResultsPanel_ViewBinding implements Unbinder {
  private ResultsPanel target;

  /**
   * The single-argument form searches the panel's own view tree.
   */
  public ResultsPanel_ViewBinding(ResultsPanel target) {
    this(target, target);
  }

  public ResultsPanel_ViewBinding(ResultsPanel target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is absent from the inflated
    // layout or the view has a different type. The four ids must therefore exist in whichever
    // theme layout the panel inflated.
    target.serverTime = Utils.findRequiredViewAsType(source, R.id.time_field, "field 'serverTime'", TimeField.class);
    target.panelTitle = Utils.findRequiredViewAsType(source, R.id.trends_panel_title, "field 'panelTitle'", TextView.class);
    target.historiesList = Utils.findRequiredViewAsType(source, R.id.histories, "field 'historiesList'", ResultsListView.class);
    target.threepictures_title = Utils.findRequiredViewAsType(source, R.id.threepictures_title, "field 'threepictures_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResultsPanel target = this.target;
    // The target is nulled before the fields, so a repeated call hits this check instead of
    // touching a released panel.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serverTime = null;
    target.panelTitle = null;
    target.historiesList = null;
    target.threepictures_title = null;
  }
}
