/*
 * A RelativeLayout that places card views in numbered slots on either side of the horizontal
 * center and fades and slides them in. Layout calls setup with the view height, which fixes the
 * center point and baseline and clears the cached card size. The next show measures a card, caches
 * width, height and offset, and builds positionList through setupPosition. Later shows reuse those
 * slot positions. The cards map holds the view in each slot, and the delayed animation looks that
 * view up again when it runs. setupPositionList and setupRotate only take effect the next time
 * setupPosition runs.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class FullCardsHolder extends RelativeLayout {

    /**
     * Gap in pixels between neighbouring cards, read from resources; it stays 0 in the layout
     * editor.
     */
    protected int PADDING = 0;

    protected int  screenHeight;
    protected int  screenWidth;


    /**
     * Cached scaled card size; zero means slot positions have not been computed since the last
     * setup.
     */
    protected int width = 0;
    protected int height = 0;
    /**
     * Horizontal screen center and the baseline, which is the view height minus bottom.
     */
    protected int x = 0;
    protected int y = 0;

    protected int paddingFromCenter = 0;

    protected Hashtable<Integer, FullCardView> cards = new Hashtable<>();
    /**
     * Maps a slot number to the translationX of that card's left edge.
     */
    protected Hashtable<Integer, Integer> positionList = new Hashtable<>();
    protected int bottom = 0;
    /**
     * Shift that makes up for scaling around the view's center, equal to half the width lost; a
     * measured width of 200 at 0.75 gives width 150 and offset 25.
     */
    protected int offset = 0;
    /**
     * Entries at indices 0, 2 and 4 are left-side slots going outward; those at 1, 3 and 5 are
     * right-side slots.
     */
    protected ArrayList<Integer> positionIndex = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6));

    protected boolean needRotate = true;

    public FullCardsHolder(Context context) {
        super(context);

        initialize();
    }

    public FullCardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The styleable is read by index, with defaults of 0 for bottom and 10 for the padding
        // from center.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FullCardsHolder, 0, 0);
        // attribute 0: bottom, attribute 1: padding from center
        bottom = (int)a.getDimension(0,0);
        paddingFromCenter = (int)a.getDimension(1,10);
        a.recycle();

        initialize();
    }

    private void initialize(){
        if(!isInEditMode()) {
            PADDING = getResources().getDimensionPixelSize(R.dimen.cards_padding);
        }
        reset();
    }

    /**
     * Fades the slot's card in and moves it to y and rotation over 300 ms. It does nothing if the
     * slot was emptied before the delayed call ran.
     */
    protected void animateCard(int position, int y, int rotation){
        if(cards.containsKey(position)) {
            FullCardView card = cards.get(position);

            card.animate().alpha(1f).setDuration(300).start();
            card.animate().translationY(y).setDuration(300).start();
            card.animate().rotation(rotation).setDuration(300).start();
        }
    }

    public void coverup(int postion){
        if(cards.containsKey(postion)) {
            cards.get(postion).coverup();
        }
    }

    public boolean exist(int position){
        return cards.containsKey(position);
    }

    /**
     * Returns an empty string for an empty slot.
     */
    public String getCardCode(int postion){
        if(exist(postion)) return cards.get(postion).getCode();
        return "";
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Positions are recomputed only when the bounds change, and setup receives the view
        // height.
        if(changed){

            setup(b - t);
        }
    }

    public void open(int position){
        if(cards.containsKey(position)) {
            cards.get(position).open();
        }
    }

    /**
     * A covered card waits 3000 ms before animating in; otherwise it is posted with no delay.
     */
    public void place(int position, String card, boolean coverup){
        int delay = 0;
        if(coverup){
            delay = 3000;
        }

        show(position, card, delay);
    }

    public void placeWithDelay(int position, String card, long delay){
        show(position, card, delay);
    }

    public void remove(int position){
        if(cards.containsKey(position)) {
            removeView(cards.get(position));
            cards.remove(position);
        }
    }

    /**
     * Only views and the map are cleared, so cached size and slot positions are kept.
     */
    public void reset(){
        removeAllViews();
        cards = new Hashtable<>();
    }

    public void setup(int screenHeight){
        // The width comes from the display, not from this view's own width.
        screenWidth =  getContext().getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = screenHeight;

        x = screenWidth / 2;
        y = this.screenHeight - bottom;
        width = 0;
        height = 0;

        Log.d("location " , "x2 : " +x+ " s : " +screenWidth);
    }

    protected void setupPosition(){
        // Inner edges of the left and right groups, on either side of the center gap.
        int l1 = x - paddingFromCenter - offset;
        int l2 = x + paddingFromCenter - offset;

        positionList = new Hashtable<>();

        // With x=400, paddingFromCenter=10, offset=0, width=100 and PADDING=5, l1=390 puts slots
        // at 285, 180 and 390-(315+22)=53; l2=410 puts them at 415, 520 and 647.
        positionList.put(positionIndex.get(0), l1 - (width + PADDING));
        positionList.put(positionIndex.get(2), l1 - (width + PADDING) * 2);
        // The outermost slots get an extra 4.5 paddings of room for the sideways third cards.
        positionList.put(positionIndex.get(4), l1 - ((width + PADDING) * 3 + (int)(PADDING * 4.5)));

        positionList.put(positionIndex.get(1), l2 + PADDING);
        positionList.put(positionIndex.get(3), l2 + (width + PADDING) + PADDING);
        positionList.put(positionIndex.get(5), l2 + (width + PADDING) * 2 + (int)(PADDING * 4.5) + PADDING);

        // In portrait the outer slots are pulled inward to 1.5 card steps.
        if(!Configuration.landscapeOrientation()){
            positionList.put(positionIndex.get(4), l1 - (int)((width + PADDING) * 1.5));
            positionList.put(positionIndex.get(5), l2 + (int)((width + PADDING + PADDING) * 0.5));
        }

        // Applied last, so the no-rotation spacing wins over the portrait values.
        if(!needRotate){
            positionList.put(positionIndex.get(4), l1 - (width + PADDING) * 3);
            positionList.put(positionIndex.get(5), l2 + (width + PADDING) * 2 + PADDING);
        }
    }

    /**
     * Keeps the given list itself; it needs at least six entries because setupPosition reads
     * indices 0 to 5.
     */
    public void setupPositionList( ArrayList<Integer> positionList){
        positionIndex = positionList;
    }

    public void setupRotate(boolean needRotate){
        this.needRotate = needRotate;
    }

    protected void show(final int position, String card, long delay){

        // A card already in the slot is replaced.
        if(cards.containsKey(position)){
            removeView(cards.get(position));
        }

        final FullCardView cardImg = new FullCardView(getContext(), card);


        // Screens narrower than 800 px show cards at 75%.
        if(screenWidth < 800) {
            cardImg.setScaleX(0.75f);
            cardImg.setScaleY(0.75f);
        }

        if(width == 0 || height == 0){

            // Zero specs mean unspecified, so the card reports its natural size.
            cardImg.measure(0,0);
            if(screenWidth < 800) {
                width = ((int)(cardImg.getMeasuredWidth() * 0.75));
                offset = (int)((cardImg.getMeasuredWidth() - (cardImg.getMeasuredWidth() * 0.75)) / 2);
            }
            else {
                width = (cardImg.getMeasuredWidth());
                offset = 0;
            }
            height = (cardImg.getMeasuredHeight());

            setupPosition();
        }

        // The position must be one of the positionIndex values, or there is no entry to unbox.
        cardImg.setTranslationX(positionList.get(position));


        // Centers the card vertically on the baseline.
        int h = y - height/2;
        int a = 0;
        // positions 5 and 6 are the third cards, laid sideways
        if(needRotate) {
            if (position == 5) {
                a = 90;
                // Sideways cards are lifted; with width 150 that is 37 px in landscape and 200 px
                // in portrait.
                if(Configuration.landscapeOrientation())
                    h = h - width/4;
                else
                    h = h - width - width/3;
            } else if (position == 6) {
                a = -90;
                if(Configuration.landscapeOrientation())
                    h = h - width/4;
                else
                    h = h - width - width/3;
            }
        }

        // The card starts invisible, 100 px above its resting place.
        cardImg.setAlpha(0f);
        cardImg.setTranslationY(h - 100);

        addView(cardImg);

        cards.put(position, cardImg);

        // Final copies for the runnable; this local hides the y field.
        final int y = h;
        final int rotation = a;

        // Runs on the UI thread after the delay and animates whatever view is in the slot at that
        // moment.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateCard(position, y, rotation);
            }
        }, delay);
    }
}
