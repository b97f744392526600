/*
 * Connects SlotsAdapter.HeaderHolder's title, divider and seeMore fields to a club header row, and
 * routes taps on the see-more view to the holder's onSeeMoreClick. The see-more view is kept in a
 * field so that unbind can remove its listener as well as clear the three fields.
 */
package gameplay.casinomobile.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SlotsAdapter$HeaderHolder_ViewBinding implements Unbinder {
    private SlotsAdapter.HeaderHolder target;

    private View seeMoreView;

    @UiThread
    public SlotsAdapter$HeaderHolder_ViewBinding(final SlotsAdapter.HeaderHolder target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", LinearLayout.class);
        // One lookup serves both the seeMore field and the click handler, so a missing view fails
        // once, with a message naming both.
        view = Utils.findRequiredView(source, R.id.see_more, "field 'seeMore' and method 'onSeeMoreClick'");
        target.seeMore = Utils.castView(view, R.id.see_more, "field 'seeMore'", TextView.class);
        seeMoreView = view;
        // Clicks pass through ButterKnife's debouncing listener, which ignores repeat taps that
        // arrive before it re-enables itself, so a quick double tap calls onSeeMoreClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeeMoreClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SlotsAdapter.HeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.divider = null;
        target.seeMore = null;

        // Removing the listener drops the view's reference to the holder along with the view
        // itself.
        seeMoreView.setOnClickListener(null);
        seeMoreView = null;
    }
}
