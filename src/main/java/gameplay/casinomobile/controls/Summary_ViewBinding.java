/*
 * Binds the shared panel views of any Summary and clears them again on unbind. The arrow, header
 * and title are optional lookups, so a layout without a header still binds and leaves those fields
 * null. The panel body is required in every layout.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class Summary_ViewBinding implements Unbinder {
    private Summary target;

    public Summary_ViewBinding(Summary target) {
        this(target, target);
    }

    public Summary_ViewBinding(Summary target, View source) {
        this.target = target;

        // An optional lookup returns null when the id is absent, so code using these three fields
        // must allow for null.
        target.arrowIcon = Utils.findOptionalViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
        target.panelHeader = Utils.findOptionalViewAsType(source, R.id.panel_header, "field 'panelHeader'", LinearLayout.class);
        target.panelTitle = Utils.findOptionalViewAsType(source, R.id.panel_title, "field 'panelTitle'", TextView.class);
        // The only required view here; binding throws if the layout has no panel body.
        target.panelBody = Utils.findRequiredViewAsType(source, R.id.panel_body, "field 'panelBody'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Summary target = this.target;
        // A second unbind throws because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.arrowIcon = null;
        target.panelHeader = null;
        target.panelTitle = null;
        target.panelBody = null;
    }
}
