/*
 * Attaches LuckyBaccaratGame's three click handlers to views found in the source view and detaches
 * them on unbind, with the BaccaratGame bindings handled by the superclass. Each listener is a
 * DebouncingOnClickListener that collapses rapid repeat clicks and forwards to the matching method
 * on the target.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LuckyBaccaratGame_ViewBinding extends BaccaratGame_ViewBinding {
  private LuckyBaccaratGame target;

  private View view2131690107;

  private View view2131689747;

  private View view2131690113;

  public LuckyBaccaratGame_ViewBinding(LuckyBaccaratGame target) {
    // The game view itself serves as the source for the lookups.
    this(target, target);
  }

  public LuckyBaccaratGame_ViewBinding(final LuckyBaccaratGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the view is absent, and the description string names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.lucky6Hint, "method 'lucky6HintClick'");
    view2131690107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.lucky6HintClick(clicked);
      }
    });

    // odd_redblack_hint is optional, so it is looked up directly and skipped when missing. For the
    // same reason, unbind checks its field for null.
    view = source.findViewById(R.id.odd_redblack_hint);
      if(view != null) {
          view2131690113 = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View clicked) {
                  target.oddRedBlackHintClick(clicked);
              }
          });
      }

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
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131690107.setOnClickListener(null);
    view2131690107 = null;
      if(view2131690113 != null) {
          view2131690113.setOnClickListener(null);
          view2131690113 = null;
      }
    view2131689747.setOnClickListener(null);
    view2131689747 = null;

    // The superclass bindings are released last, after this class's own listeners.
    super.unbind();
  }
}
