/*
 * Fills GameWithDice's four layout views (container, video placeholder, bet placeholder and desk)
 * after the base game bindings. unbind clears these four before the base fields.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GameWithDice_ViewBinding extends Game_ViewBinding {
  private GameWithDice target;

  public GameWithDice_ViewBinding(GameWithDice target) {
    this(target, target);
  }

  public GameWithDice_ViewBinding(GameWithDice target, View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // This is the only optional lookup: a missing video_placeholder leaves the field null instead
    // of failing.
    target.videoPlaceholder = Utils.findOptionalViewAsType(source, R.id.video_placeholder, "field 'videoPlaceholder'", Space.class);
    target.betareaPlaceholder = Utils.findRequiredViewAsType(source, R.id.betarea_placeholder, "field 'betareaPlaceholder'", Space.class);
    target.desk = Utils.findRequiredViewAsType(source, R.id.virtual_panel, "field 'desk'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameWithDice target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.videoPlaceholder = null;
    target.betareaPlaceholder = null;
    target.desk = null;

    super.unbind();
  }
}
