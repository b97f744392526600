/*
 * Fills the `@BindView` fields of `LeftPanel` by looking up each id under a source view, and
 * clears them again in `unbind`. It keeps the target only until the first `unbind`.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ChipsPicker;

public class LeftPanel_ViewBinding implements Unbinder {
  private LeftPanel target;

  public LeftPanel_ViewBinding(LeftPanel target) {
    // The panel is itself the root view, so it serves as both target and lookup source.
    this(target, target);
  }

  public LeftPanel_ViewBinding(LeftPanel target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'menuButton'", ImageButton.class);
    target.chipsPicker = Utils.findRequiredViewAsType(source, R.id.chips_picker, "field 'chipsPicker'", ChipsPicker.class);
    target.chipSelection = Utils.findRequiredViewAsType(source, R.id.chipSelection, "field 'chipSelection'", ImageView.class);
    target.historyButton = Utils.findRequiredViewAsType(source, R.id.btn_history, "field 'historyButton'", ImageView.class);
    target.limitButton = Utils.findRequiredViewAsType(source, R.id.btn_limit, "field 'limitButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeftPanel target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuButton = null;
    target.chipsPicker = null;
    target.chipSelection = null;
    target.historyButton = null;
    target.limitButton = null;
  }
}
