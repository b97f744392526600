package gameplay.casinomobile.controls.cards;

import android.content.Context;

/**
 * The small card of history rows and result lists: the same face lookup as FullCardView, on the
 * "profile_card" drawables the lobby result rows draw.
 */
public class CardView extends FullCardView {

    public CardView(Context context, String code) {
        super(context, code, "profile_card");
    }
}
