package gameplay.casinomobile.controls.bubblePopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupHelper {

    /**
     * A popup window holding the bubble; its own background is clear so only the bubble shows, and
     * a touch outside it closes the window.
     */
    public static PopupWindow create(Context context, BubblePopupLayout bubble) {
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(bubble);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
