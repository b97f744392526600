/*
 * Binds ClubFragment's view fields and its play-now click to an inflated layout, and clears them
 * again afterwards. The constructor looks up each view by id in source, throwing if a required
 * view is missing, and wires the play-now button through a debouncing listener that calls
 * onBravadoPlayNowClick. unbind may succeed only once: it nulls the fragment's view fields and
 * removes the click listener, and a second call throws.
 */
package gameplay.casinomobile.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ClubFragment_ViewBinding implements Unbinder {
  private ClubFragment target;

  /**
   * Held so that unbind can remove the click listener set on this view.
   */
  private View view2131689755;

  public ClubFragment_ViewBinding(final ClubFragment target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.bravadoTournament = Utils.findRequiredViewAsType(source, R.id.bravado_tournament, "field 'bravadoTournament'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_play_now, "method 'onBravadoPlayNowClick'");
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBravadoPlayNowClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClubFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tabLayout = null;
    target.bravadoTournament = null;
    target.viewPager = null;

    view2131689755.setOnClickListener(null);
    view2131689755 = null;
  }
}
