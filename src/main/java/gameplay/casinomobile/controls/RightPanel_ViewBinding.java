/*
 * Assigns RightPanel's seven public buttons from its own view tree and sets them back to null on
 * unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RightPanel_ViewBinding implements Unbinder {
  private RightPanel target;

  public RightPanel_ViewBinding(RightPanel target) {
    // The panel is its own lookup source.
    this(target, target);
  }

  public RightPanel_ViewBinding(RightPanel target, View source) {
    this.target = target;

    // Each lookup is required and typed. A missing id, or a view that is not an ImageButton,
    // throws, and the field name appears in the message.
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", ImageButton.class);
    target.btnExitToLobby = Utils.findRequiredViewAsType(source, R.id.btn_exit_to_lobby, "field 'btnExitToLobby'", ImageButton.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", ImageButton.class);
    target.btnRebet = Utils.findRequiredViewAsType(source, R.id.btn_rebet, "field 'btnRebet'", ImageButton.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", ImageButton.class);
    target.btnUndo = Utils.findRequiredViewAsType(source, R.id.btn_undo, "field 'btnUndo'", ImageButton.class);
    target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btn_video, "field 'btnVideo'", ImageButton.class);
  }

  @Override
  public void unbind() {
    RightPanel target = this.target;
    // A second unbind throws because the first one cleared target. After unbind the button fields
    // are null, so the panel's enable and disable would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRefresh = null;
    target.btnExitToLobby = null;
    target.btnCancel = null;
    target.btnRebet = null;
    target.btnConfirm = null;
    target.btnUndo = null;
    target.btnVideo = null;
  }
}
