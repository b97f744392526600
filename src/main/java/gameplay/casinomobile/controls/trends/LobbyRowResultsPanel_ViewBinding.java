/*
 * Binds LobbyRowResultsPanel's historiesList to the LinearLayout with that id, and clears it on
 * unbind.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LobbyRowResultsPanel_ViewBinding implements Unbinder {
  private LobbyRowResultsPanel target;

  public LobbyRowResultsPanel_ViewBinding(LobbyRowResultsPanel target) {
    // Searches the panel itself, into which view_lobby_results was inflated before binding.
    this(target, target);
  }

  public LobbyRowResultsPanel_ViewBinding(LobbyRowResultsPanel target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout.
    target.historiesList = Utils.findRequiredViewAsType(source, R.id.historiesList, "field 'historiesList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LobbyRowResultsPanel target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historiesList = null;
  }
}
