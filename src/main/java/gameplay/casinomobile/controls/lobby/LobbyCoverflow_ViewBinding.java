/*
 * Binds the LobbyCoverflow's container, progress bar, back image and table grid from a source
 * view, and unbind clears those fields again.
 */
package gameplay.casinomobile.controls.lobby;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LobbyCoverflow_ViewBinding implements Unbinder {
  private LobbyCoverflow target;

  /**
   * LobbyCoverflow inflates its layout into itself, so the view is its own source tree for these
   * lookups.
   */
  public LobbyCoverflow_ViewBinding(LobbyCoverflow target) {
    this(target, target);
  }

  public LobbyCoverflow_ViewBinding(LobbyCoverflow target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so binding fails at
    // once.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tableGrid = Utils.findRequiredViewAsType(source, R.id.tableGrid, "field 'tableGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    LobbyCoverflow target = this.target;
    // Guards against a second unbind, since the first nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.progress_bar = null;
    target.back = null;
    target.tableGrid = null;
  }
}
