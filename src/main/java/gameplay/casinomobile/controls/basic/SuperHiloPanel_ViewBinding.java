/*
 * Binds the views of a SuperHiloPanel's layout into the panel's fields and clears them again. The
 * constructor finds each view by resource id under the source view and assigns it, typed, to the
 * matching field. unbind nulls every field and drops the panel reference. The one-argument
 * constructor searches the panel itself, so the panel's layout must already be inflated. unbind
 * works once, and a second call throws.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SuperHiloPanel_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is how unbind detects bindings that were
   * already cleared.
   */
  private SuperHiloPanel target;

  public SuperHiloPanel_ViewBinding(SuperHiloPanel target) {
    this(target, target);
  }

  public SuperHiloPanel_ViewBinding(SuperHiloPanel target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is not found
    // under source or the view is not of the given type, so the layout must contain every id
    // below.
    target.container_card = Utils.findRequiredViewAsType(source, R.id.container_card, "field 'container_card'", RelativeLayout.class);
    // The Hi bar is bound from the blue id, Lo from red and Tie from green; the _off ids supply
    // the matching background images.
    target.barHi = Utils.findRequiredViewAsType(source, R.id.bar_blue, "field 'barHi'", ImageView.class);
    target.barLo = Utils.findRequiredViewAsType(source, R.id.bar_red, "field 'barLo'", ImageView.class);
    target.barTie = Utils.findRequiredViewAsType(source, R.id.bar_green, "field 'barTie'", ImageView.class);
    target.barHiBg = Utils.findRequiredViewAsType(source, R.id.bar_blue_off, "field 'barHiBg'", ImageView.class);
    target.barLoBg = Utils.findRequiredViewAsType(source, R.id.bar_red_off, "field 'barLoBg'", ImageView.class);
    target.barTieBg = Utils.findRequiredViewAsType(source, R.id.bar_green_off, "field 'barTieBg'", ImageView.class);
    target.textTotalHi = Utils.findRequiredViewAsType(source, R.id.total_hi, "field 'textTotalHi'", TextView.class);
    target.textTotalHiRemain = Utils.findRequiredViewAsType(source, R.id.total_hi_remain, "field 'textTotalHiRemain'", TextView.class);
    target.textTotalLo = Utils.findRequiredViewAsType(source, R.id.total_lo, "field 'textTotalLo'", TextView.class);
    target.textTotalLoRemain = Utils.findRequiredViewAsType(source, R.id.total_lo_remain, "field 'textTotalLoRemain'", TextView.class);
    target.textTotalTie = Utils.findRequiredViewAsType(source, R.id.total_tie, "field 'textTotalTie'", TextView.class);
    target.textTotalTieRemain = Utils.findRequiredViewAsType(source, R.id.total_tie_remain, "field 'textTotalTieRemain'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperHiloPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call stops at the null check above.
    this.target = null;

    target.container_card = null;
    target.barHi = null;
    target.barLo = null;
    target.barTie = null;
    target.barHiBg = null;
    target.barLoBg = null;
    target.barTieBg = null;
    target.textTotalHi = null;
    target.textTotalHiRemain = null;
    target.textTotalLo = null;
    target.textTotalLoRemain = null;
    target.textTotalTie = null;
    target.textTotalTieRemain = null;
  }
}
