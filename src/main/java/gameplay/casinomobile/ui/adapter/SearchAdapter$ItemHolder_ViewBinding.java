/*
 * Binds SearchAdapter.ItemHolder's image, title and subTitle fields to the views in a row, and
 * sets all three to null on unbind.
 */
package gameplay.casinomobile.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SearchAdapter$ItemHolder_ViewBinding implements Unbinder {
    private SearchAdapter.ItemHolder target;

    @UiThread
    public SearchAdapter$ItemHolder_ViewBinding(SearchAdapter.ItemHolder target, View source) {
        this.target = target;

        // The image view is required, so a row without it throws here.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // title and subTitle are optional: when the layout lacks them, the fields are left null
        // instead of the lookup failing.
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findOptionalViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAdapter.ItemHolder target = this.target;
        // Guards against unbinding twice, because the first unbind set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.subTitle = null;
    }
}
