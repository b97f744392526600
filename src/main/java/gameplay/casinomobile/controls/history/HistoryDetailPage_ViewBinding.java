/*
 * Binds a HistoryDetailPage's header frame and results list from the given view tree when
 * constructed, and unbind clears both fields and drops the held page.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage_ViewBinding implements Unbinder {
  private HistoryDetailPage target;

  public HistoryDetailPage_ViewBinding(HistoryDetailPage target, View view) {
    this.target = target;

    target.detailHeader = Utils.findRequiredViewAsType(view, R.id.detail_header, "field 'detailHeader'", FrameLayout.class);
    target.bundleResults = Utils.findRequiredViewAsType(view, R.id.bundle_results, "field 'bundleResults'", ListView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage target = this.target;
    // A second unbind call fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailHeader = null;
    target.bundleResults = null;
  }
}
