/*
 * Fan-tan bead board. init lays out 16 columns of four bead images with a number under each
 * column. add records a card's value for a position and, after a delay, updates the total and
 * lights beads. remove zeroes a position, and clear resets everything. result holds every stored
 * value, displayResult only those whose delay has passed, and total sums displayResult over
 * positions 1 to 12. The board shows a 64-bead window onto up to 144 beads and slides in steps of
 * four once the total passes 48. init must run before add, remove or clear, because they read the
 * tables it fills.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;

public class FantanPanel extends RelativeLayout {

    /**
     * The sums divide exactly: groupSlots is 16 visible columns and totalGroups is 36, so the
     * window may start at group 0 through 20. beadColor holds a color resource id set by
     * getLayout.
     */
    protected int
        total = 0,
        currentTotal = 0,
        groupSize = 4,
        beadSlots = 64,
        totalBeads = 144,
        groupSlots = (int)Math.ceil(beadSlots/groupSize),
        totalGroups = (int)Math.ceil(totalBeads/groupSize),
        beadColor = 0;

    protected String beadOFF, beadOn;

    /**
     * Keys are "bead1" to "bead64" and "txt1" to "txt16", as built by init; only the lit-bead
     * image of each slot is stored.
     */
    protected Hashtable<String, ImageView> mBeadList;
    protected Hashtable<String, TextView> mTextList;
    /**
     * Both map a position to a card value; displayResult receives an entry only when its delayed
     * update runs.
     */
    protected Hashtable<Integer,Integer> result, displayResult;

    /**
     * Spacing in dp, converted through Configuration.toPixels when laid out.
     */
    protected int offsetX = 2, offsetY = 5, space = 12;

    public ImageView logo, dice;

    @BindView(R.id.total) public TextView total_txt;
    @BindView(R.id.total_label) public TextView total_label;
    @BindView(R.id.container) public RelativeLayout container;

    /**
     * The wait in milliseconds between add and the board showing that value.
     */
    protected long delay_mills = 3000;

    /**
     * Counts the text up one step per posted callback until it reaches total. For currentTotal 10
     * and total 12, it shows 10, then 11, then 12.
     */
    private void animateTotal() {
        if (currentTotal < total) {
            postDelayed(new Runnable() {
                @Override public void run() {
                    total_txt.setText("" + currentTotal++);
                    animateTotal();
                }
            }, 1);
        } else {
            total_txt.setText("" + total);
        }
    }


    /**
     * Picks the first visible group from the total and clamps it to 0..20. For total 70, (70 - 48)
     * / 4 = 5, so the window covers beads 21 to 84. For total 40, the value is -2 and is clamped
     * to 0. For total 144, it is 24 and is clamped to 20, so the window covers beads 81 to 144.
     */
    private void updateBead() {
        int delay = 0;
        int firstGroup = (int)Math.ceil((total - 48)/groupSize);
        if (firstGroup < 0)
            firstGroup = 0;
        else if (firstGroup > totalGroups - groupSlots) {
            firstGroup = totalGroups - groupSlots;
        }

        //loop by group
        for(int i = 1; i <= groupSlots; i++) {
            //loop by bead
            for(int j = 1; j <= groupSize; j++) {
                ImageView bead = mBeadList.get("bead" + ((i - 1) * groupSize + j));
                // bead is a slot in the visible window, and beadPos is its absolute count once the
                // window has slid.
                int beadPos = (firstGroup + i - 1) * groupSize + j;
                // Beads already counted show at once, newly counted ones fade in 20 ms apart, and
                // beads past the total are hidden.
                if (beadPos <= currentTotal)
                    bead.setAlpha(1.0f);
                else if (beadPos <= total) {
                    delay += 20;
                    bead.setAlpha(0);
                    bead.animate().alpha(1.0f).setDuration(500).setStartDelay(delay).start();
                } else 
                    bead.setAlpha(0);
            }

            //update number below bead
            TextView txtGroup = mTextList.get("txt" + i);
            // The label under column i shows the absolute count at its bottom bead and turns white
            // once the total reaches it.
            int txtValue = (firstGroup + i) * groupSize;
            txtGroup.setText("" + txtValue);
            if (txtValue <= total)
                txtGroup.setTextColor(getContext().getResources().getColor(R.color.white));
            else
                txtGroup.setTextColor(getContext().getResources().getColor(beadColor));

        }
    }

    /**
     * Copies the value for this position if one has been stored, then re-sums positions 1 to 12,
     * so values stored under any other position never count.
     */
    private void updateTotal(int position) {
        if (result.containsKey(position)) {
            displayResult.put(position, result.get(position));
        }
        total = 0;
        for(int i = 1; i <= 12; i++) {
            if (displayResult.containsKey(i))
                total += displayResult.get(i);
        }
        // After a removal lowers the total, this keeps updateBead from treating beads above the
        // new total as already lit.
        if (currentTotal > total)
            currentTotal = total;
        total_txt.setText("" + total);
    }

    public void add(final int position, String code) {
        // Snapshot of the shown total, so beads already lit stay lit and only the new ones
        // animate.
        currentTotal = total;
        Card card = new Card(code);
        // A repeated position overwrites the earlier value.
        result.put(position, card.getValue());

        // A clear before this fires replaces result, so the update finds no entry for the position
        // and adds nothing.
        postDelayed(new Runnable() {
            @Override public void run() {
                updateTotal(position);
                updateBead();
            }
        }, delay_mills);
    }

    /**
     * Resets the labels to 4, 8, ... 64, hides every lit bead, and empties both maps.
     * updateTotal(0) then recomputes total as 0 and shows it.
     */
    public void clear() {
        //reset bead
        for (int i = 1; i <= groupSlots; i++) {
            TextView txtGroup = mTextList.get("txt" + i);
            txtGroup.setText("" + i * groupSize);
            txtGroup.setTextColor(getContext().getResources().getColor(beadColor));

            for(int j = 1; j <= groupSize; j++) {
                ImageView bead = mBeadList.get("bead" + ((i - 1) * groupSize + j));
                bead.setAlpha(0);
            }
        }
        result = new Hashtable<>();
        displayResult = new Hashtable<>();
        currentTotal = 0;
        updateTotal(0);
        updateBead();
    }

    /**
     * Besides choosing the layout, this sets the bead drawable names and the label color that init
     * and clear read; an override that skips them leaves them null and 0.
     */
    protected Integer getLayout() {
        beadOn = "fantan_bead_on";
        Integer layout;
        if (Configuration.newTheme()) {
            beadColor = R.color.bead_green;
            beadOFF = "fantan_bead_off_green";
            layout = R.layout.view_fantan_panel_green;
        } else {
            beadColor = R.color.bead_blue;
            beadOFF = "fantan_bead_off";
            layout = R.layout.view_fantan_panel;
        }
        return layout;
    }

    public FantanPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, getLayout(),this);
        ButterKnife.bind(this);
        mBeadList = new Hashtable<>();
        mTextList = new Hashtable<>();
        result = new Hashtable<>();
        displayResult = new Hashtable<>();
        // These are looked up without the binder, so a layout without them leaves the fields null.
        logo = (ImageView) findViewById(R.id.super98_logo);
        dice = (ImageView) findViewById(R.id.dice);
    }

    /**
     * Each column moves x right by space dp, and each bead in a column sits offsetY dp below the
     * previous one, starting 1 dp from the top.
     */
    public void init() {
        int x = Configuration.toPixels(offsetX);
        int y, id;

        for(int i = 1; i <= groupSlots; i++) {
            y = Configuration.toPixels(1);
            for (int j = 1; j <= groupSize; j++) {
                id = getResources().getIdentifier(beadOn, "drawable", getContext().getPackageName());
                ImageView bead_on = new ImageView(getContext());
                bead_on.setImageResource(id);
                bead_on.setPadding(0,0,0,0);
                bead_on.setScaleType(ImageView.ScaleType.FIT_XY);
                bead_on.setAlpha(0f);

                id = getResources().getIdentifier(beadOFF, "drawable", getContext().getPackageName());
                ImageView bead_off = new ImageView(getContext());
                bead_off.setImageResource(id);
                bead_off.setPadding(0,0,0,0);
                bead_off.setScaleType(ImageView.ScaleType.FIT_XY);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                lp.leftMargin = x;
                lp.topMargin = y;

                container.addView(bead_off, lp);
                // The lit image is added after the unlit one at the same place, so it lies on top
                // and is shown or hidden only through its alpha.
                container.addView(bead_on, lp);

                y += Configuration.toPixels(offsetY);
                mBeadList.put("bead" + ((i - 1) * groupSize + j), bead_on);
            }

            TextView txt = new TextView(getContext());
            txt.setText("000");
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5);
            txt.setTextColor(getContext().getResources().getColor(beadColor));
            txt.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

            // The label is 14 dp wide, shifted 3 dp left and 2 dp below the last bead; its
            // placeholder text is replaced at once by the column's count.
            LayoutParams lp = new LayoutParams(Configuration.toPixels(14),LayoutParams.WRAP_CONTENT);
            lp.leftMargin = x - Configuration.toPixels(3);
            lp.topMargin = y + Configuration.toPixels(2);
            container.addView(txt, lp);
            txt.setText("" + i * groupSize);
            mTextList.put("txt" + i, txt);

            x += Configuration.toPixels(space);
        }

    }

    /**
     * This takes effect immediately, with no delay. Because add stores its value at call time and
     * copies it only later, a remove before that delay ends also leaves 0 for the pending copy.
     */
    public void remove(int position) {
        result.put(position, 0);
        updateTotal(position);
        updateBead();
    }

    /**
     * The logo is unpressed first, so only a value of 8 or 9 leaves it pressed. Values outside 1
     * to 12 hide the die.
     */
    public void showPowerup(int value) {
        logo.setPressed(false);
        if (value >= 1 && value <= 12) {
            int id = getResources().getIdentifier("colordice_dice" + value, "drawable", getContext().getPackageName());
            dice.setImageResource(id);
            dice.setVisibility(View.VISIBLE);
            if (value == 8 || value == 9) {
                SoundManager.play(R.raw.sfx_super98);
                logo.setPressed(true);
            }
        } else {
            dice.setVisibility(View.INVISIBLE);
        }
    }

}
