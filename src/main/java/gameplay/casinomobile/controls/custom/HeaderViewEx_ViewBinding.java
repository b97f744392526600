/*
 * Binds the header's three view fields by id from a source view, failing if any view is missing or
 * has the wrong type, and clears them again on unbind.
 */
package gameplay.casinomobile.controls.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HeaderViewEx_ViewBinding implements Unbinder {
  private HeaderViewEx target;

  public HeaderViewEx_ViewBinding(HeaderViewEx target) {
    // The header is its own source because its layout is inflated directly into it.
    this(target, target);
  }

  public HeaderViewEx_ViewBinding(HeaderViewEx target, View source) {
    this.target = target;

    target.headerBackground = Utils.findRequiredViewAsType(source, R.id.header_background, "field 'headerBackground'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderViewEx target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackground = null;
    target.username = null;
    target.avatar = null;
  }
}
