/*
 * Connects SicboDices' four layout fields (total label, container, progress image and progress
 * text) to required views under a source view. The dice slots are not bound here; setup() finds
 * them by name. unbind() nulls the four fields, and a second call throws IllegalStateException
 * because target is already cleared.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SicboDices_ViewBinding implements Unbinder {
  private SicboDices target;

  public SicboDices_ViewBinding(SicboDices target) {
    this(target, target);
  }

  public SicboDices_ViewBinding(SicboDices target, View source) {
    this.target = target;

    target.totalPoint = Utils.findRequiredViewAsType(source, R.id.total_point, "field 'totalPoint'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ImageView.class);
    target.progressBarText = Utils.findRequiredViewAsType(source, R.id.progress_bar_text, "field 'progressBarText'", TextView.class);
  }

  @Override
  public void unbind() {
    SicboDices target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPoint = null;
    target.container = null;
    target.progressBar = null;
    target.progressBarText = null;
  }
}
