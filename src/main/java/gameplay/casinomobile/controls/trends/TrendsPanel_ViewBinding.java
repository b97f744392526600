/*
 * ButterKnife binding for TrendsPanel: the constructor looks up each view under the source and
 * stores it in the panel's fields, failing for missing required views while optional ones may stay
 * null. If the ic_trend_stat view exists it gets a debouncing click listener that calls
 * onTrendStatIconClick. unbind() clears every field, removes that listener, and throws if called a
 * second time.
 */
package gameplay.casinomobile.controls.trends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.TimeField;

public class TrendsPanel_ViewBinding implements Unbinder {
  private TrendsPanel target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View view2131690291;

  public TrendsPanel_ViewBinding(TrendsPanel target) {
    // The panel itself is the root for all lookups.
    this(target, target);
  }

  public TrendsPanel_ViewBinding(final TrendsPanel target, View source) {
    this.target = target;

    View view;
    target.serverTime = Utils.findRequiredViewAsType(source, R.id.time_field, "field 'serverTime'", TimeField.class);
    target.panelHeader = Utils.findRequiredViewAsType(source, R.id.trends_panel_header, "field 'panelHeader'", LinearLayout.class);
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    target.panelTitle = Utils.findRequiredViewAsType(source, R.id.trends_panel_title, "field 'panelTitle'", TextView.class);
    target.toggleTrendIcon = Utils.findRequiredViewAsType(source, R.id.arrow_toggle_icon, "field 'toggleTrendIcon'", ImageView.class);
    target.trendsContainer = Utils.findRequiredViewAsType(source, R.id.trends_container, "field 'trendsContainer'", HorizontalScrollView.class);
    target.trendBoard = Utils.findRequiredViewAsType(source, R.id.trend_board, "field 'trendBoard'", TrendBoard.class);
    target.expandTrendIcon = Utils.findRequiredViewAsType(source, R.id.arrow_expand, "field 'expandTrendIcon'", ImageView.class);
    target.togglePrevTrendIcon = Utils.findOptionalViewAsType(source, R.id.arrow_toggle_prev, "field 'togglePrevTrendIcon'", ImageView.class);
    target.trendStatus = Utils.findOptionalViewAsType(source, R.id.trend_status, "field 'trendStatus'", RecyclerView.class);
    // Looked up directly and cast, so a layout without this view leaves the field null instead of
    // failing.
    view = source.findViewById(R.id.ic_trend_stat);
    target.trendStatIcon = Utils.castView(view, R.id.ic_trend_stat, "field 'trendStatIcon'", ImageView.class);
    if (view != null) {
      view2131690291 = view;
      // Debouncing drops repeat clicks that come too close together.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onTrendStatIconClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    TrendsPanel target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serverTime = null;
    target.panelHeader = null;
    target.arrowIcon = null;
    target.panelTitle = null;
    target.toggleTrendIcon = null;
    target.trendsContainer = null;
    target.trendBoard = null;
    target.expandTrendIcon = null;
    target.togglePrevTrendIcon = null;
    target.trendStatus = null;
    target.trendStatIcon = null;

    // The listener is removed only if the view was found during binding.
    if (view2131690291 != null) {
      view2131690291.setOnClickListener(null);
      view2131690291 = null;
    }
  }
}
