/*
 * Draws a bet table from image buttons placed in mainLayout and draws chip stacks over those
 * buttons. Subclasses override initLayout and call setButtonLayout and setBgLayout, which create
 * each view on the first call for a name and only reposition it on later calls. initialize builds
 * the maps, calls initLayout at 500x300 and then disables every button. onLayout calls initLayout
 * again with the real size whenever the size changes. A ChipsPileSimple calls build with its
 * amounts, which redraws that bet's chips in chipsHolder, tracked per bet tag in chipsList.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

public abstract class BetAreaOptimize extends BetArea<GameResult>
{
    protected RelativeLayout mainLayout;
    protected Hashtable<String, ImageView> mBetButton;
    protected Hashtable<String, ImageView> mBetBg;
    protected int spacer;
    protected int width;
    protected int height;
    /**
     * Chip size in dp: makeChip converts it to pixels for the layout and passes it to each Chip,
     * which converts it again for its own measured size.
     */
    protected int chipSize = 55;


    public BetAreaOptimize(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    /**
     * The button's tag is the key, so the tag must be set; if a button with the same tag is
     * already registered, the first one stays and this one is ignored.
     */
    protected void addBetType(ImageView betButton)
    {
        String tag = betButton.getTag().toString();

        if (!mBetButton.containsKey(tag))
        {
            mBetButton.put(tag, betButton);
            Log.d("BaccaratType","Tag : " + tag);
        }
    }

    /**
     * removeChips leaves an empty list under the bet's tag, so both makeChip calls append to the
     * same list. The unconfirmed chips, drawn at 0.6 alpha, therefore carry on stacking above the
     * confirmed ones.
     */
    public void build(ChipsPileSimple pile)
    {
        View v = pile.getBet();
        removeChips(v.getTag().toString());
        makeChip(v, pile.confirmedValue(), true);
        makeChip(v, pile.unconfirmValue(), false);
    }

    public void disable()
    {
        for (Map.Entry<String, ImageView> entry : mBetButton.entrySet()) {
            entry.getValue().setEnabled(false);
            entry.getValue().setPressed(false);
        }
        Log.d("BaccaratType","Disable");
    }

    public void enable()
    {
        for (Map.Entry<String, ImageView> entry : mBetButton.entrySet()) {
            entry.getValue().setEnabled(true);
            entry.getValue().setPressed(false);
        }
        Log.d("BaccaratType","Enable");
    }

    public Hashtable<String, ImageView> getBetTypesList()
    {
        return mBetButton;
    }

    /**
     * Only one button ends up pressed: all are released first, and a name that is not registered
     * leaves every button unpressed.
     */
    public void highlight_ball(String betName)
    {
        for (Map.Entry<String, ImageView> entry : mBetButton.entrySet()) {
            entry.getValue().setPressed(false);
        }
        setButtonState(betName, true);
    }

    /**
     * Hook for subclasses: is_initialize is true only on the call from initialize and false on the
     * calls made after a size change.
     */
    public void initLayout(int width,int height,Boolean is_initialize)
    {

    }

    @Override
    protected void initialize()
    {
        // The maps must exist before initLayout runs, because setButtonLayout and setBgLayout
        // write into them. disable comes last so the buttons just built start out disabled.
        mBetButton = new Hashtable<String, ImageView>();
        mBetBg = new Hashtable<String, ImageView>();
        chipsList = new Hashtable<String, ArrayList<Chip>>();
        mainLayout = (RelativeLayout)findViewById(R.id.betareaLayout);

        initLayout(500, 300, true);
        disable();
    }

    // Splits the value into chip denominations, largest first, and stacks them over the bet view
    protected void makeChip(View v, BigDecimal value, Boolean bold)
    {
        String k = v.getTag().toString();
        Integer topMargin = 0;

        int size = Configuration.toPixels(chipSize);
        int offset = Configuration.toPixels(2);

        RelativeLayout.LayoutParams lp = null;

        // Greedy split over Chip.CHIPS, largest denomination first. For example, 135 gives no
        // chips for anything above 100, then one 100 (35 left), no 50, one 25 (10 left) and one 10
        // (0 left). Any remainder below the smallest denomination draws no chip.
        for (double dvalue : Chip.CHIPS) {
            BigDecimal denomination = new BigDecimal(dvalue);

            int count = value.divideToIntegralValue(denomination).intValue();

            value = value.subtract(denomination.multiply(new BigDecimal(count)));

            for (int i = 0; i < count; i++) {
                Chip chip = new Chip(getContext(), denomination.doubleValue(), true, chipSize);
                
                chip.setEnabled(false);
                chip.setClickable(false);

                if (!bold)
                    chip.setAlpha(0.6f);

                // The first chip for a new key keeps topMargin 0. Every later chip uses the list
                // size, so after removeChips has left an empty list, even the first chip is lifted
                // by one offset step.
                if (chipsList.containsKey(k)) {
                    chipsList.get(k).add(chip);
                    topMargin = chipsList.get(k).size();
                } else
                {
                    chipsList.put(k, new ArrayList<Chip>(Arrays.asList(chip)));
                }

                lp = new RelativeLayout.LayoutParams(size,size);

                // The chip is centred on the bet view, then raised topMargin*offset pixels (2 dp
                // per step) so the chips fan upward into a stack.
                lp.leftMargin = v.getLeft() + (v.getWidth() - size)/2;
                lp.topMargin = v.getTop()  + (v.getHeight() - size)/2 - (topMargin*offset);

                chipsHolder.addView(chip, lp);
            }
        }
    }

    public void hide_marker(){}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        onLayoutHandler(changed, l, t, r, b);
    }

    /**
     * Work is done only when the size has changed: the new size is stored, mainLayout is forced to
     * fill it, and initLayout is called again so subclasses can move their views.
     */
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            width = r - l;
            height = b - t;

            mainLayout.layout(0,0, width, height);

            initLayout(width, height, false);
        }
    }

    public void showPayout(Boolean is_show){}

    public void showPoint(int roadmap,String name,int game_number){}

    public void resizeBetArea(boolean is_small) {
        if (is_small) {
            // With the default centre pivot, a half-scale layout covers a quarter to three
            // quarters of its height; moving it down a quarter of its height puts it in the lower
            // half.
            mainLayout.setScaleX((float) 0.5);
            mainLayout.setScaleY((float) 0.5);
            mainLayout.setTranslationY(mainLayout.getHeight() / 4);
        } else {
            mainLayout.setScaleX(1);
            mainLayout.setScaleY(1);
            mainLayout.setTranslationY(0);
        }
    }

    /**
     * The width is reduced by spacer. On later calls for a known name, only layout() is applied
     * with the new bounds, and the stored LayoutParams keep their first values.
     */
    protected void setBgLayout(String name,String drawable_name,int position_x,int position_y,int width,int height){
        width = width - spacer;

        if(!mBetBg.containsKey(name))
        {
            // getIdentifier returns 0 when no drawable has that name.
            int localID = getResources().getIdentifier(drawable_name,"drawable", getContext().getPackageName());

            RelativeLayout.LayoutParams l = null;
            ImageView iv = new ImageView(getContext());

            l = new RelativeLayout.LayoutParams(width,height);

            iv.setImageResource(localID);
            iv.setPadding(0, 0, 0, 0);

            iv.setTag(name);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            // -1 is RelativeLayout.TRUE. Anchoring to the top-left makes leftMargin and topMargin
            // act as absolute x and y.
            l.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
            l.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
            l.leftMargin = position_x;
            l.topMargin = position_y;

            mainLayout.addView(iv,l);
            mBetBg.put(name, iv);
        }
        else
        {
            mBetBg.get(name).layout(position_x, position_y, position_x + width, position_y + height);
        }
    }

    /**
     * Same steps as setBgLayout, but the view goes into mBetButton, so enable, disable and
     * highlight_ball act on it.
     */
    protected void setButtonLayout(String name,String drawable_name,int position_x,int position_y,int width,int height){

        width = width - spacer;

        if(!mBetButton.containsKey(name))
        {
            int localID = getResources().getIdentifier(drawable_name,"drawable", getContext().getPackageName());

            RelativeLayout.LayoutParams l = null;
            ImageView iv = new ImageView(getContext());

            l = new RelativeLayout.LayoutParams(width,height);

            iv.setImageResource(localID);
            iv.setPadding(0, 0, 0, 0);

            iv.setTag(name);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            l.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
            l.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
            l.leftMargin = position_x;
            l.topMargin = position_y;

            mainLayout.addView(iv,l);
            mBetButton.put(name,iv);
        }
        else
        {
            mBetButton.get(name).layout(position_x, position_y, position_x + width, position_y + height);
        }
    }

    protected void setButtonState(String name,Boolean is_press)
    {
        if(mBetButton.containsKey(name))
        {
            mBetButton.get(name).setPressed(is_press);
        }
    }

    /**
     * Removes the bet's chip views from the holder and leaves an empty list under the key; a key
     * with no chips yet is not touched.
     */
    protected void removeChips(String k)
    {
        if (chipsList.containsKey(k)) {
            for (Chip chip : chipsList.get(k))
                chipsHolder.removeView(chip);
            chipsList.put(k, new ArrayList<Chip>());
        }
    }

    public void exit()
    {
        for (Map.Entry<String, ImageView> entry : mBetButton.entrySet()) {

        }
    }

    /**
     * Chip views per bet tag, in the order they were stacked; removeChips uses this list to take
     * them off chipsHolder.
     */
    protected Hashtable<String, ArrayList<Chip>> chipsList;
    protected RelativeLayout chipsHolder;
}
