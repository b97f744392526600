/*
 * An ImageButton that shows one chip denomination. The drawable is looked up by a name built from
 * the value and from whether the chip is a table chip or a picker chip. CHIPS is the list of
 * accepted denominations, largest first; the greedy splits in ChipsPile and BetAreaOptimize and
 * the check in available use it. The measured size is fixed: table chips use chipSize dp, and
 * other chips use the default_chip_size integer resource.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageButton;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

public class Chip extends ImageButton {

	private static final String TAG = "Chip";

    /**
     * Must stay in descending order: the greedy splits that walk this array rely on taking the
     * largest denomination first.
     */
    public static final double[] CHIPS = { 100000000, 50000000, 10000000,
            5000000, 1000000, 500000, 100000, 50000, 10000, 5000, 1000, 500,
            100, 50, 25, 10, 5, 1, 0.5, 0.1 };

	private int resourceId;
	private int size;
	public BigDecimal value;

    //Animation sequence
    private AnimationDrawable animation;
    /**
     * Defaults to 60 dp. Only the four-argument constructor changes it, before initialize reads
     * it.
     */
    private int chipSize = 60;

	public Chip(Context context, double value, boolean isTable,int chip_size) {
		super(context);
        chipSize = chip_size;
		initialize(context, value, isTable);
	}

	public Chip(Context context, double value, boolean isTable) {
		super(context);

		initialize(context, value, isTable);
	}

	public Chip(Context context, double value) {
		super(context);

		initialize(context, value, false);
	}

	private void initialize(Context context, double value, boolean isTable) {
		this.value = new BigDecimal(value);

		String resourceString = nameOf(value, isTable);
		resourceId = context.getResources().getIdentifier(resourceString,
				"drawable", context.getPackageName());

		// A resourceId of 0 means no drawable matched the name; this is logged and the chip still
		// sets that id as its image.
		if (resourceId == 0)
			Log.e("Chip", String.format("invalidate value(%s) of chip", value));

		setImageResource(resourceId);
		setBackgroundColor(0);
		if (isTable) {
			setScaleType(ScaleType.FIT_CENTER);

			size = Configuration.toPixels(chipSize);
		} else {
			setScaleType(ScaleType.CENTER);

			size = Configuration.toPixels(getResources().getInteger(
                    R.integer.default_chip_size));
		}
	}

	/**
	 * Examples: table chip 100 gives "chiptable100_off", and picker chip 0.5 gives "chip0.5_off",
	 * which the replace turns into "chip0_5_off".
	 */
	private String nameOf(double value, boolean isTable) {
		String res;
		if (isTable)
			res = "chiptable";
		else
			res = "chip";

		if (value == (int) value)
			return String.format(res + "%d_off", (int) value);
		else
			return (res + String.format("%s_off", value)).replace(".", "_");
	}


	/**
	 * Exact double comparison against the listed values: 0.5 is accepted, while 0.25 or 7 is not.
	 */
	public static boolean available(double chip) {
		for (double iter : CHIPS) {
			if (iter == chip)
				return true;
		}

		return false;
	}

	@Override
	public Drawable getDrawable() {
		return getContext().getResources().getDrawable(resourceId);
	}

	/**
	 * The parent's measure specs are ignored; the chip is always size by size pixels.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(size, size);
	}

    public void showBackground(Boolean show) {
        if (show) {
            // The cast requires chip_selection_animation to be an animation-list drawable. Passing
            // false clears the background and drops the reference.
            setBackgroundResource(R.drawable.chip_selection_animation);
            animation = (AnimationDrawable) getBackground();
            animation.start();
        } else {
            setBackgroundResource(0);
            animation = null;
        }

    }
}
