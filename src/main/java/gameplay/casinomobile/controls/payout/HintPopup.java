/*
 * Shows a short HTML hint in a bubble-shaped popup just above an anchor view, with its arrow
 * pointing down at the anchor. The constructor inflates the bubble layout, wraps it in a focusable
 * PopupWindow and sets the text once. show measures the bubble, works out its position and arrow
 * offset from the anchor and the display width, then opens it; dismiss and isShowing forward to
 * the window.
 */
package gameplay.casinomobile.controls.payout;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.bubblePopup.ArrowDirection;
import gameplay.casinomobile.controls.bubblePopup.BubblePopupHelper;
import gameplay.casinomobile.controls.bubblePopup.BubblePopupLayout;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.UIUtils;

public class HintPopup {

    private final Context context;
    private final BubblePopupLayout bubbleLayout;
    private final PopupWindow popupWindow;

    public HintPopup(Context context, String hintHtmlText) {
        this.context = context;

        bubbleLayout = (BubblePopupLayout) LayoutInflater.from(context).inflate(R.layout.bubble_hint, null);
        popupWindow = BubblePopupHelper.create(context, bubbleLayout);
        popupWindow.setFocusable(true);

        TextView hintText = (TextView) bubbleLayout.findViewById(R.id.hintText);
        hintText.setText(Html.fromHtml(hintHtmlText));
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    public void show(View anchorView) {
        // UNSPECIFIED specs let the bubble take its natural size, and the getMeasured values read
        // below are only valid after this call.
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        bubbleLayout.setArrowHeight(UIUtils.dpToPx(context, 4f));
        bubbleLayout.setArrowWidth(UIUtils.dpToPx(context, 8f));
        bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);

        // In every branch the arrow ends at location[0] - popup_x + anchorWidth/4 from the
        // bubble's left edge, a quarter of the way into the anchor; e.g. screen 1080, bubble 600,
        // anchor x 400 and width 40 give popup_x 240 and arrow 170.
        float arrow_pos = location[0]
                - (Configuration.displayMetrics.widthPixels - bubbleLayout.getMeasuredWidth()) / 2 + anchorView.getWidth() / 4;
        int popup_x = (Configuration.displayMetrics.widthPixels - bubbleLayout.getMeasuredWidth()) / 2;
        // Subtracting the bubble height puts it above the anchor's top, and the added 8 dp
        // overlaps the anchor so the arrow tip reaches it.
        int popup_y = location[1] - bubbleLayout.getMeasuredHeight() + UIUtils.dpToPx(context, 8f);

        // Keep the bubble on screen when the anchor lies outside the centered popup's span
        if (location[0] > popup_x + bubbleLayout.getMeasuredWidth()) {
            // The bubble's right edge moves to 24 dp past the anchor's left edge.
            popup_x = location[0] - bubbleLayout.getMeasuredWidth() + UIUtils.dpToPx(context, 24f);
            arrow_pos = bubbleLayout.getMeasuredWidth() - UIUtils.dpToPx(context, 24f) + anchorView.getWidth() / 4;
        } else if (location[0] < popup_x) {
            // The bubble's left edge moves to 24 dp before the anchor.
            popup_x = location[0] - UIUtils.dpToPx(context, 24f);
            arrow_pos = location[0] - popup_x + anchorView.getWidth() / 4;
        }
        bubbleLayout.setArrowPosition(arrow_pos);

        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popup_x, popup_y);
    }
}
