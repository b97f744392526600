/*
 * A RecyclerView that installs a grid layout at construction, with 3 columns when Configuration
 * reports landscape and 2 otherwise, and a span lookup that gives header and footer rows the full
 * width.
 */
package gameplay.casinomobile.controls.headerGridRecyclerView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import gameplay.casinomobile.utils.Configuration;

/**
 * A grid whose header (view type 0) and footer (view type 1) rows span the full width. It starts
 * with 3 columns in landscape and 2 in portrait.
 */
public class HeaderGridRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;

    public HeaderGridRecyclerView(Context context) {
        this(context, null);
    }

    public HeaderGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(getLayoutManager(context, Configuration.landscapeOrientation() ? 3 : 2));
    }

    public LayoutManager getLayoutManager(Context context, final int spanCount) {
        GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Asks the current adapter for each position's type, so an adapter must be set
                // before layout; e.g. with 3 columns type 0 or 1 spans 3 and any other type spans
                // 1.
                int type = getAdapter().getItemViewType(position);
                return type == TYPE_HEADER || type == TYPE_FOOTER ? spanCount : 1;
            }
        });
        return manager;
    }
}
