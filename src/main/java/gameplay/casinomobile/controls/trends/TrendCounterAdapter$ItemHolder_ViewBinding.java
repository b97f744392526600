/*
 * Sets an ItemHolder's pearl and count fields to the views found under the item's root view;
 * unbind nulls them again so the holder stops referring to those views.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

/**
 * Binds the pearl image and count label of a TrendCounterAdapter item; both views are required.
 */
public class TrendCounterAdapter$ItemHolder_ViewBinding implements Unbinder {
    private TrendCounterAdapter.ItemHolder target;

    public TrendCounterAdapter$ItemHolder_ViewBinding(TrendCounterAdapter.ItemHolder target, View source) {
        this.target = target;

        target.pearl = Utils.findRequiredViewAsType(source, R.id.pearl, "field 'pearl'", ImageView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    }

    @Override
    public void unbind() {
        TrendCounterAdapter.ItemHolder target = this.target;
        // Unbinding works only once: the first call nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pearl = null;
        target.count = null;
    }
}
