/*
 * Extends the baccarat bindings with debounced click listeners that send taps on the super 7 hint
 * and the logo container to the game's matching methods. Each view is kept so that unbind can
 * detach its listener.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SevenUpGame_ViewBinding extends BaccaratGame_ViewBinding {
  private SevenUpGame target;

  private View view2131690130;

  private View view2131689747;

  public SevenUpGame_ViewBinding(SevenUpGame target) {
    this(target, target);
  }

  public SevenUpGame_ViewBinding(final SevenUpGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.super7Hint, "method 'super7HintClick'");
    view2131690130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.super7HintClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_container, "method 'logoContainerClick'");
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logoContainerClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target is already null. This class's listeners and references
    // are cleared before the baccarat bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131690130.setOnClickListener(null);
    view2131690130 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;

    super.unbind();
  }
}
