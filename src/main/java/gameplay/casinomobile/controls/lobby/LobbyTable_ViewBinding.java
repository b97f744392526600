/*
 * Wires the views of a lobby table layout into the matching fields of a LobbyTable, and clears
 * them again. The constructor looks up each view by id under the source view and casts it to its
 * field's type. unbind sets every one of those fields back to null and works only once per
 * binding.
 */
package gameplay.casinomobile.controls.lobby;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;

public class LobbyTable_ViewBinding implements Unbinder {
  private LobbyTable target;

  /**
   * Uses the target itself as the root to search, so the target view must already contain these
   * child ids.
   */
  public LobbyTable_ViewBinding(LobbyTable target) {
    this(target, target);
  }

  public LobbyTable_ViewBinding(LobbyTable target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or has another type, and the error names the
    // field.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
    target.turbo_icon = Utils.findRequiredViewAsType(source, R.id.turbo, "field 'turbo_icon'", ImageView.class);
    target.isqueeze_icon = Utils.findRequiredViewAsType(source, R.id.isqueeze, "field 'isqueeze_icon'", ImageView.class);
    target.luckybaccarat_icon = Utils.findRequiredViewAsType(source, R.id.luckybaccarat, "field 'luckybaccarat_icon'", ImageView.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", Countdown.class);
  }

  @Override
  public void unbind() {
    LobbyTable target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.title = null;
    target.photograph = null;
    target.turbo_icon = null;
    target.isqueeze_icon = null;
    target.luckybaccarat_icon = null;
    target.countdown = null;
  }
}
