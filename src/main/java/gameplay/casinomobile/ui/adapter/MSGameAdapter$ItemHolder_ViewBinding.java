/*
 * Binds an MSGameAdapter row holder's name, definition, image and button container to views in the
 * given row. unbind releases each view and the holder, and it throws if called again.
 */
package gameplay.casinomobile.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class MSGameAdapter$ItemHolder_ViewBinding implements Unbinder {
    private MSGameAdapter.ItemHolder target;

    /**
     * Runs on the UI thread with the row view the holder was built for.
     */
    @UiThread
    public MSGameAdapter$ItemHolder_ViewBinding(MSGameAdapter.ItemHolder target, View source) {
        this.target = target;

        // A lookup throws IllegalStateException with its quoted field text when the id is absent
        // or the view is not the expected class.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.definition = Utils.findRequiredViewAsType(source, R.id.definition, "field 'definition'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MSGameAdapter.ItemHolder target = this.target;
        // Only the first unbind finds a target; after that it is null, and this line throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.definition = null;
        target.image = null;
        target.buttonContainer = null;
    }
}
