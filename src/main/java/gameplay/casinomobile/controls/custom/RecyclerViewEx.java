/*
 * A RecyclerView that sets itself up on construction as a vertical, non-reversed list. It assumes
 * a fixed size and draws the same divider drawable through two decorations, one for each
 * orientation. Each constructor calls initialize, so any instance, whether built in code or from
 * XML, gets this setup without further calls.
 */
package gameplay.casinomobile.controls.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import gameplay.casinomobile.R;

public class RecyclerViewEx extends RecyclerView {
    public RecyclerViewEx(Context context) {
        super(context);
        initialize(context);
    }

    public RecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public RecyclerViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private GridLayoutManager getLayoutManager(final Context context) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        return gridLayoutManager;
    }

    private void initialize(Context context) {
        // Declares that adapter changes never alter the RecyclerView's own size, so it can skip
        // re-measuring itself when items change.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // A HORIZONTAL decoration draws its divider at each item's right edge, while the VERTICAL
        // one below draws it under each item, so every item gets both lines.
        DividerItemDecoration itemDecorationH = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
        itemDecorationH.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_blur));
        addItemDecoration(itemDecorationH);

        DividerItemDecoration itemDecorationV = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        itemDecorationV.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_blur));
        addItemDecoration(itemDecorationV);
    }
}
