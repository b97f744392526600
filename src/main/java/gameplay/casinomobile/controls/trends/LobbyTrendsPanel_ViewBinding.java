/*
 * Binds LobbyTrendsPanel's views in ButterKnife's generated form. The constructor looks up the
 * scroll container and the trend board by id in the source view and stores them in the panel's
 * public fields. unbind nulls those fields and the held target. A second unbind throws
 * IllegalStateException.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.NonScrollableHorizontalScrollView;

public class LobbyTrendsPanel_ViewBinding implements Unbinder {
  private LobbyTrendsPanel target;

  /**
   * Uses the panel itself as the view to search.
   */
  public LobbyTrendsPanel_ViewBinding(LobbyTrendsPanel target) {
    this(target, target);
  }

  public LobbyTrendsPanel_ViewBinding(LobbyTrendsPanel target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has another type.
    target.trendsContainer = Utils.findRequiredViewAsType(source, R.id.trends_container, "field 'trendsContainer'", NonScrollableHorizontalScrollView.class);
    target.trendBoard = Utils.findRequiredViewAsType(source, R.id.trend_board, "field 'trendBoard'", LobbyTrendBoard.class);
  }

  @Override
  public void unbind() {
    LobbyTrendsPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendsContainer = null;
    target.trendBoard = null;
  }
}
