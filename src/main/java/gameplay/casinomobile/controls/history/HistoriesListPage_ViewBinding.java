/*
 * Fills and clears the four view fields of a HistoriesListPage. The constructor finds each one by
 * id under the given source view, and unbind() nulls them and drops the target.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DateField;

public class HistoriesListPage_ViewBinding implements Unbinder {
  private HistoriesListPage target;

  public HistoriesListPage_ViewBinding(HistoriesListPage target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and checks the type, using the quoted field name to
    // describe a missing or mistyped view.
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'searchButton'", ImageButton.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", DateField.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", DateField.class);
    target.historiesList = Utils.findRequiredViewAsType(source, R.id.histories, "field 'historiesList'", HistoriesListView.class);
  }

  @Override
  public void unbind() {
    HistoriesListPage target = this.target;
    // A second unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchButton = null;
    target.startDate = null;
    target.endDate = null;
    target.historiesList = null;
  }
}
