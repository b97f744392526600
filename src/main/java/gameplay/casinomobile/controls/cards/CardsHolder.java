/*
 * Shows a horizontal row of card views and replaces the whole row on every show call. The caller
 * passes either ready-made CardView objects or card codes, and each code becomes a new CardView.
 * Every card gets the same one-pixel padding on all sides. In the layout editor, three sample
 * codes are shown.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardsHolder extends LinearLayout {

    private final int PADDING = 1;

    public CardsHolder(Context context) {
        super(context);
        initialize();
    }

    public CardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        setOrientation(LinearLayout.HORIZONTAL);

        // Runs only in the layout editor, so the preview shows cards instead of an empty row.
        if (isInEditMode()) {
            String[] codes = new String[]{"HT", "SA", "C8"};
            show(codes);
        }
    }

    public void show(CardView[] cards) {
        // Clears the current cards first, so repeated calls replace the row instead of appending
        // to it.
        removeAllViews();

        for (CardView card : cards) {
            card.setPadding(PADDING, PADDING, PADDING, PADDING);
            addView(card);
        }
    }

    public void show(String[] codes) {
        removeAllViews();

        for (String code : codes) {
            CardView card = new CardView(getContext(), code);
            card.setPadding(PADDING, PADDING, PADDING, PADDING);
            addView(card);
        }
    }
}
