/*
 * Shows one slot game in a focusable popup: its translated title, an image loaded by Picasso, and
 * Play Now and Try Now buttons. Each button first closes the popup. Then, if a listener is set, it
 * calls the matching callback with the game given to the constructor.
 */
package gameplay.casinomobile.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.utils.Configuration;

/**
 * A slot game's image and title with Play Now and Try Now; either button closes the popup and
 * hands the game to the listener.
 */
public class SlotPopup extends PopupWindow {
    public interface SlotPopupListener {
        void onPlayNowClick(Game game);

        void onTryNowClick(Game game);
    }

    private final Game game;
    private SlotPopupListener listener;

    public SlotPopup(Context context, Game game) {
        super(LayoutInflater.from(context).inflate(R.layout.view_slot_popup, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.game = game;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = getContentView();
        ((TextView) view.findViewById(R.id.title)).setText(game.getTranslatedTitle());
        // imagePath is appended directly to MEMBERSITE_DOMAIN, so any separating slash has to be
        // in one of them. Picasso fetches the image off the main thread and fills the view when it
        // arrives.
        Picasso.with(context).load(Configuration.MEMBERSITE_DOMAIN + game.imagePath)
                .into((ImageView) view.findViewById(R.id.image));
        view.findViewById(R.id.play_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback, so a listener that opens another
                // screen does so with this popup already closed.
                dismiss();
                if (listener != null) {
                    // SlotPopup.this.game is the constructor's game, so both buttons always report
                    // the game this popup was built for.
                    listener.onPlayNowClick(SlotPopup.this.game);
                }
            }
        });
        view.findViewById(R.id.try_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onTryNowClick(SlotPopup.this.game);
                }
            }
        });
    }

    public void setSlotPopupListener(SlotPopupListener listener) {
        this.listener = listener;
    }

    /**
     * The popup is placed by gravity plus the x and y offsets in parent's window; parent only
     * supplies that window.
     */
    public void show(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }
}
