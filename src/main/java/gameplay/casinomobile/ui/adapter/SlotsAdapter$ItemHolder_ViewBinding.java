/*
 * Connects SlotsAdapter.ItemHolder's image field to the row's image view, and sends taps on that
 * image through a debouncing listener to the holder's onImageClick. unbind clears the field,
 * detaches the listener, and throws if it is called a second time.
 */
package gameplay.casinomobile.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SlotsAdapter$ItemHolder_ViewBinding implements Unbinder {
    private SlotsAdapter.ItemHolder target;

    private View imageView;

    @UiThread
    public SlotsAdapter$ItemHolder_ViewBinding(final SlotsAdapter.ItemHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onImageClick'");
        target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
        // Kept so that unbind can detach the listener installed below.
        imageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SlotsAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field and then the listener leaves neither the holder nor the view holding
        // the other.
        target.image = null;

        imageView.setOnClickListener(null);
        imageView = null;
    }
}
