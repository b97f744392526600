/*
 * A perspective table that tilts the whole layout back by 35 degrees and deals each card from a
 * central point to its slot. Every show recomputes the geometry from the view's current width:
 * card size, center gap and slot positions. The card then appears at the deal point and, after 300
 * ms, moves to its slot on the endY row. keepCard sends a card back to the deal point and hides
 * it. showAllCards moves every present card back to its slot. screenHeight still comes from setup
 * during layout.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Hashtable;

public class VirtualCardsHolder extends FullCardsHolder {

    /**
     * Deal point and the row the cards land on, recomputed on each show.
     */
    private int startX;
    private int startY;
    private int endY;

    public VirtualCardsHolder(Context context) {
        super(context);
    }

    public VirtualCardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the card visible at once, then after 300 ms moves it to x and y and turns it to
     * rotation.
     */
    protected void animateCard(int position, int x, int y, int rotation){
        if(cards.containsKey(position)) {
            FullCardView card = cards.get(position);

            card.animate().alpha(1f).setDuration(1).setStartDelay(0).start();
            card.animate().translationY(y).setDuration(300).setStartDelay(300).start();
            card.animate().translationX(x).setDuration(300).setStartDelay(300).start();
            card.animate().rotation(rotation).setDuration(300).setStartDelay(300).start();
        }
    }

    /**
     * Slides the card back to the deal point over 900 ms, unrotates it, and hides it after 1000
     * ms; the card stays in the map.
     */
    public void keepCard(int position){
        if (cards.containsKey(position)) {
            FullCardView card = cards.get(position);

            card.animate().translationY(startY).setDuration(900).start();
            card.animate().translationX(startX).setDuration(900).start();
            card.animate().rotation(0).setDuration(300).start();
            card.animate().alpha(0f).setDuration(1).setStartDelay(1000).start();

        }
    }

    @Override
    protected void setupPosition() {

        int l1 = x - paddingFromCenter - offset;
        int l2 = x + paddingFromCenter - offset;

        positionList = new Hashtable<>();

        positionList.put(positionIndex.get(0), l1 - (width + PADDING));
        positionList.put(positionIndex.get(2), l1 - (width + PADDING) * 2);
        // The outer slots are spaced by card height, since a sideways card lies across that
        // height.
        positionList.put(positionIndex.get(4), l1 - ( (width + PADDING) * 2 + height));

        positionList.put(positionIndex.get(1), l2 + PADDING);
        positionList.put(positionIndex.get(3), l2 + (width + PADDING) + PADDING);
        positionList.put(positionIndex.get(5), l2 + (width + PADDING) * 2 + height / 4 );

        if(!needRotate){
            positionList.put(positionIndex.get(4), l1 - (width + PADDING) * 3);
            positionList.put(positionIndex.get(5), l2 + (width + PADDING) * 2 + PADDING);
        }
    }

    protected void show(final int pos, String card, long delay){

        int a = 0;
        if(cards.containsKey(pos)){
            removeView(cards.get(pos));
        }

        final FullCardView cardImg = new FullCardView(getContext(), card, "full_card_small");

        // Reads the view's own width, which is 0 until layout has run.
        screenWidth = getWidth();

        x = screenWidth / 2;

        // tilt the whole table backwards for a perspective view
        setPivotX(screenWidth * 0.5f);
        // Pivoting at the bottom center keeps the near edge in place while the table tilts.
        setPivotY(screenHeight);
        setRotationX(35f);

        // A width of 1000 gives a card 50 wide and 70 high, with a center gap of 50.
        float w = screenWidth * 0.1f / 2;


        paddingFromCenter = (int)(screenWidth * 0.05);

        offset = 0;
        width = (int)w;
        height = (int)(w * 1.4f);

        setupPosition();

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
        cardImg.setScaleType(ImageView.ScaleType.FIT_XY);
        cardImg.setLayoutParams(param);

        // The card's drawable must be a BitmapDrawable for this cast.
        BitmapDrawable drawable = (BitmapDrawable)cardImg.getDrawable();
        drawable.setAntiAlias(true);

        // With screenWidth 1000, width 50 and screenHeight 600, the deal point is (475, 402) and
        // endY is 492.
        startX = (screenWidth - width) / 2;
        startY = (int)(screenHeight * 0.67);
        endY = (int)(screenHeight * 0.82);

        int targetX = positionList.get(pos);
        if(needRotate) {
            if (pos == 5) {
                a = 90;
            } else if (pos == 6) {
                a = -90;
            }
        }

        cardImg.setAlpha(0f);
        cardImg.setTranslationX(startX);
        cardImg.setTranslationY(startY);

        addView(cardImg);

        cards.put(pos, cardImg);

        // Final copies for the runnable, hiding the x and y fields.
        final int x = targetX;
        final int y = endY;
        final int rotation = a;

        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateCard(pos, x, y, rotation);
            }
        }, delay);
    }

    /**
     * Moves each present card back to its slot using positionList and endY from the last show, for
     * example after keepCard.
     */
    public void showAllCards(){
        for(int i = 0; i < positionIndex.size(); i++){
            int pos = positionIndex.get(i);
            if(cards.containsKey(pos)) {
                int rotation = 0;
                if(needRotate) {
                    if (pos == 5) {
                        rotation = 90;
                    } else if (pos == 6) {
                        rotation = -90;
                    }
                }
                animateCard(pos, positionList.get(pos), endY, rotation);
            }
        }
    }
}
