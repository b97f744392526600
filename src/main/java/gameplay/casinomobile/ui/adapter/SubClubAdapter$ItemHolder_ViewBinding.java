/*
 * Sets and clears the view fields of SubClubAdapter.ItemHolder. The image view must exist in the
 * inflated row, while title and subTitle are looked up as optional and may be left null when the
 * layout lacks them.
 */
package gameplay.casinomobile.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SubClubAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SubClubAdapter.ItemHolder target;

  public SubClubAdapter$ItemHolder_ViewBinding(SubClubAdapter.ItemHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findOptionalViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubClubAdapter.ItemHolder target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.subTitle = null;
  }
}
