/*
 * Looks up the seven views every Game uses (the video player, both side panels, the bet area, the
 * countdown and both table-jump controls) and stores them in the game's fields; unbind nulls them
 * again. GameWithDice_ViewBinding calls this constructor first and this unbind last.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.betarea.BetArea;
import gameplay.casinomobile.controls.media.VideoPlayer;

public class Game_ViewBinding implements Unbinder {
  private Game target;

  public Game_ViewBinding(Game target) {
    // With one argument the game itself is the root that is searched.
    this(target, target);
  }

  public Game_ViewBinding(Game target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails at
    // construction; the string names the field in that error.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
    target.leftPanel = Utils.findRequiredViewAsType(source, R.id.leftPanel, "field 'leftPanel'", LeftPanel.class);
    target.rightPanel = Utils.findRequiredViewAsType(source, R.id.rightPanel, "field 'rightPanel'", RightPanel.class);
    target.betArea = Utils.findRequiredViewAsType(source, R.id.betArea, "field 'betArea'", BetArea.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", Countdown.class);
    target.tableJump = Utils.findRequiredViewAsType(source, R.id.table_jump, "field 'tableJump'", TableJump.class);
    target.tableQuickJump = Utils.findRequiredViewAsType(source, R.id.table_quick_jump, "field 'tableQuickJump'", TableQuickJump.class);
  }

  @Override
  public void unbind() {
    Game target = this.target;
    // Unbinding may happen once; afterwards target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.leftPanel = null;
    target.rightPanel = null;
    target.betArea = null;
    target.countdown = null;
    target.tableJump = null;
    target.tableQuickJump = null;
  }
}
