/*
 * Binds the squeeze card view and squeeze button of a SqueezeBaccaratGame from a source view,
 * after the parent binding has bound the inherited views. unbind clears these two fields, then the
 * parent's; a second unbind throws.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardCurlView;

public class SqueezeBaccaratGame_ViewBinding extends BaccaratGame_ViewBinding {
  private SqueezeBaccaratGame target;

  public SqueezeBaccaratGame_ViewBinding(SqueezeBaccaratGame target) {
    // The game view is also the source that its children are searched in.
    this(target, target);
  }

  public SqueezeBaccaratGame_ViewBinding(SqueezeBaccaratGame target, View source) {
    super(target, source);

    this.target = target;

    target.squeezeCard = Utils.findRequiredViewAsType(source, R.id.squeeze_card, "field 'squeezeCard'", CardCurlView.class);
    target.btnSqueeze = Utils.findRequiredViewAsType(source, R.id.btn_manual_squeeze, "field 'btnSqueeze'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SqueezeBaccaratGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    this.target = null;

    target.squeezeCard = null;
    target.btnSqueeze = null;

    super.unbind();
  }
}
