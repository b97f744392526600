/*
 * Connects ProviderAdapter.ItemHolder's image field to the R.id.image view in a row, and clears
 * that field again on unbind.
 */
package gameplay.casinomobile.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ProviderAdapter$ItemHolder_ViewBinding implements Unbinder {
    private ProviderAdapter.ItemHolder target;

    @UiThread
    public ProviderAdapter$ItemHolder_ViewBinding(ProviderAdapter.ItemHolder target, View source) {
        this.target = target;

        // Throws if the row has no view with this id or if that view is not an ImageView.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProviderAdapter.ItemHolder target = this.target;
        // A second unbind fails here because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
    }
}
