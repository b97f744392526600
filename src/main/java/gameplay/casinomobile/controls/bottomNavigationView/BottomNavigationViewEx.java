package gameplay.casinomobile.controls.bottomNavigationView;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The design library's bottom bar with setters for its shifting, label scaling, icon size and
 * margin and text size. Sizes are given in dp (text in sp) and applied to every item.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ViewGroup itemAt(int index) {
        return (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(index);
    }

    private int itemCount() {
        return ((ViewGroup) getChildAt(0)).getChildCount();
    }

    private int toPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /** Without animation the selected label keeps the size of the others. */
    public void enableAnimation(boolean enable) {
        for (int i = 0; i < itemCount(); i++) {
            TextView small = itemAt(i).findViewById(android.support.design.R.id.smallLabel);
            TextView large = itemAt(i).findViewById(android.support.design.R.id.largeLabel);
            large.setTextSize(TypedValue.COMPLEX_UNIT_PX, enable
                    ? getResources().getDimension(android.support.design.R.dimen.design_bottom_navigation_active_text_size)
                    : small.getTextSize());
        }
    }

    /** Shifting mode shows the label of the selected item only. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable
                ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** Item shifting moves the items sideways when the selection changes. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    public void setIconSize(int width, int height) {
        for (int i = 0; i < itemCount(); i++) {
            View icon = itemAt(i).findViewById(android.support.design.R.id.icon);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = toPx(width);
            params.height = toPx(height);
            icon.setLayoutParams(params);
        }
    }

    public void setTextSize(int sp) {
        for (int i = 0; i < itemCount(); i++) {
            ((TextView) itemAt(i).findViewById(android.support.design.R.id.smallLabel)).setTextSize(sp);
            ((TextView) itemAt(i).findViewById(android.support.design.R.id.largeLabel)).setTextSize(sp);
        }
    }

    public void setIconsMarginTop(int dp) {
        for (int i = 0; i < itemCount(); i++) {
            View icon = itemAt(i).findViewById(android.support.design.R.id.icon);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
            params.topMargin = toPx(dp);
            icon.setLayoutParams(params);
        }
    }
}
