/*
 * View binding for MainEntryView. The constructor finds the required image and name views in the
 * source view, fails if either id is missing, and assigns them to the target's fields. unbind
 * clears those fields and the target, so a second unbind throws IllegalStateException.
 */
package gameplay.casinomobile.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class MainEntryView_ViewBinding implements Unbinder {
  private MainEntryView target;

  public MainEntryView_ViewBinding(MainEntryView target) {
    this(target, target);
  }

  public MainEntryView_ViewBinding(MainEntryView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    MainEntryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameView = null;
  }
}
