/*
 * A smaller variant of the card holder that draws cards at 60%. It puts every card at a fixed
 * height of -15 px, sets the sideways rotation at once, and only fades cards in, with no movement.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Hashtable;

public class SmallFullCardsHolder extends FullCardsHolder {
    public SmallFullCardsHolder(Context context) {
        super(context);
    }

    public SmallFullCardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only fades in, because show already set the final position and rotation.
     */
    protected void animateCard(int position, int y, int rotation){
        if (cards.containsKey(position)) {
            FullCardView card = cards.get(position);

            card.animate().alpha(1f).setDuration(300).start();

        }
    }

    @Override
    protected void setupPosition() {

        int l1 = x - paddingFromCenter - offset;
        int l2 = x + paddingFromCenter - offset;

        positionList = new Hashtable<>();

        positionList.put(positionIndex.get(0), l1 - (width + PADDING));
        positionList.put(positionIndex.get(2), l1 - (width + PADDING) * 2);
        // The outer slots get three extra paddings, with no portrait adjustment.
        positionList.put(positionIndex.get(4), l1 - ((width + PADDING) * 3 + PADDING * 3));

        positionList.put(positionIndex.get(1), l2 + PADDING);
        positionList.put(positionIndex.get(3), l2 + (width + PADDING) + PADDING);
        positionList.put(positionIndex.get(5), l2 + (width + PADDING) * 2 + PADDING * 3 + PADDING);

        if(!needRotate){
            positionList.put(positionIndex.get(4), l1 - (width + PADDING) * 3);
            positionList.put(positionIndex.get(5), l2 + (width + PADDING) * 2 + PADDING);
        }


    }

    protected void show(final int pos, String card, long delay){

        if(cards.containsKey(pos)){
            removeView(cards.get(pos));
        }

        final FullCardView cardImg = new FullCardView(getContext(), card);

        cardImg.setScaleX(0.6f);
        cardImg.setScaleY(0.6f);

        if(width == 0 || height == 0){

            cardImg.measure(0,0);

            // A measured width of 200 gives width 120 and an offset of 40.
            width = ((int)(cardImg.getMeasuredWidth() * 0.6));
            offset = (int)((cardImg.getMeasuredWidth() - (cardImg.getMeasuredWidth() * 0.6)) / 2);

            height = (cardImg.getMeasuredHeight());

            setupPosition();
        }

        cardImg.setTranslationX(positionList.get(pos));


        // A fixed height that ignores the baseline and bottom.
        int h = -15;
        int a = 0;
        if(needRotate) {
            if (pos == 5) {
                a = 90;
            } else if (pos == 6) {
                a = -90;
            }
        }

        cardImg.setAlpha(0f);
        cardImg.setTranslationY(h);
        // The rotation is applied before the fade-in, not animated.
        cardImg.setRotation(a);

        addView(cardImg);

        cards.put(pos, cardImg);

        final int y = h;
        final int rotation = a;

        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateCard(pos, y, rotation);
            }
        }, delay);
    }
}
