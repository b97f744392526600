/*
 * Connects the fabulous4_logo view of a Fabulous4Game layout to its logoClick handler, on top of
 * the bindings the baccarat superclass makes. unbind drops this listener before letting the
 * superclass undo its own bindings.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class Fabulous4Game_ViewBinding extends BaccaratGame_ViewBinding {
  private Fabulous4Game target;

  private View logoView;

  public Fabulous4Game_ViewBinding(Fabulous4Game target) {
    this(target, target);
  }

  public Fabulous4Game_ViewBinding(final Fabulous4Game target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup is required, so a layout without fabulous4_logo fails here; the string names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.fabulous4_logo, "method 'logoClick'");
    logoView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls logoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logoClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding may happen once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    logoView.setOnClickListener(null);
    logoView = null;

    super.unbind();
  }
}
