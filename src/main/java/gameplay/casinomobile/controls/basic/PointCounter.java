/*
 * A horizontal view that shows a running point total for cards placed by position, using a
 * swappable scoring rule. Each card goes into two SparseIntArrays keyed by position. cards holds
 * every placed card at once, and tempCards holds only cards already revealed, either at once or
 * after a delay. calculate() renders the Calculator's text for tempCards into the point view,
 * while getPoint() scores cards, so during a delay it can run ahead of what is displayed.
 * initialize() binds the views before reading styled attributes and before calling reset(), which
 * writes to point.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class PointCounter extends LinearLayout {
	/**
	 * Public so a caller can plug in another rule; calculate() restores the baccarat rule if this
	 * has been set to null.
	 */
	public Calculator calculator = new BaccaratPointCalculator();

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.point)
    TextView point;

    /**
     * Every placed card by position, including cards still waiting for a delayed reveal;
     * cardSize() and getPoint() read this.
     */
    SparseIntArray cards = new SparseIntArray();
    /**
     * Only revealed cards, which is what the displayed point is computed from.
     */
    SparseIntArray tempCards = new SparseIntArray();

	private void calculate() {
		if (calculator == null) {
			calculator = new BaccaratPointCalculator();
		}

        point.setText(String.valueOf(calculator.execute(tempCards)));
	}

	public PointCounter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs);
	}

	private void initialize(Context context, AttributeSet attrs) {
		inflate(context, R.layout.view_point_counter, this);

		ButterKnife.bind(this);

		// Styleable indices: 0 = label, 1 = point colour, 2 = point size
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PointCounter);
		// The label text is read from the attributes but the label is hidden straight after.
		label.setText(a.getString(0));
		label.setVisibility(GONE);

		point.setTextColor(a.getColor(1,
						getResources().getColor(R.color.player)));
		// The dimension is already in pixels, so it is applied with COMPLEX_UNIT_PX; the default
		// is 16 converted by Configuration.toPixels and truncated to int.
		point.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) a.getDimension(2, Configuration.toPixels(16)));
		a.recycle();

		// Runs last because it writes "0" into point, which must already be bound.
		reset();
	}

    public int cardSize() { return cards.size(); }

    public int getPoint() {
		// Parses the calculator's text as an int; with no cards it returns 0 without calling the
		// calculator.
		return (cardSize() > 0 ? Integer.valueOf(calculator.execute(cards)) : 0);
	}

    /**
     * The card is recorded at once. With delayed set, the reveal 3000 ms later re-reads cards, so
     * a card removed or reset in the meantime gets the -1 default and is not revealed. Example:
     * place(2, 5, true) then remove(2) within 3 s leaves the display unchanged apart from a
     * re-render.
     */
    public void place(final int pos, int card, boolean delayed) {
        this.cards.put(pos, card);

        if (delayed) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    int card = cards.get(pos, -1);
                    if (card >= 0) {
                        tempCards.put(pos, card);
                    }

                    calculate();
                }
            }, 3000);
        } else {
            this.tempCards.put(pos, card);
            calculate();
        }
    }

    /**
     * Works like a delayed place() but with a delay in milliseconds chosen by the caller.
     */
    public void placeWithDelay(final int pos, int card, long delay) {
        this.cards.put(pos, card);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                int card = cards.get(pos, -1);
                if (card >= 0) {
                    tempCards.put(pos, card);
                }

                calculate();
            }
        }, delay);
    }

	/**
	 * Re-renders from tempCards, for example after the calculator has been swapped.
	 */
	public void recalculate() {
        calculate();
    }

    public void remove(int pos) {
        this.cards.delete(pos);
        // Deleting from both maps also makes any pending delayed reveal for this position find
        // nothing.
        this.tempCards.delete(pos);
		calculate();
	}

	/**
	 * Pending delayed reveals are not cancelled; they find no card and only re-render.
	 */
	public void reset() {
		resetTextOnly();
        this.cards.clear();
        this.tempCards.clear();
	}

    /**
     * Leaves both maps intact, so the next calculate() shows the total again.
     */
    public void resetTextOnly() { point.setText("0");}

    public interface Calculator {
		String execute(SparseIntArray cards);
	}

	/**
	 * Sums the stored values and keeps the last digit: 7 and 8 give 15, which renders as "5".
	 */
	public static class BaccaratPointCalculator implements Calculator {

		@Override
		public String execute(SparseIntArray cards) {
			int point = 0;
			for (int i = 0; i < cards.size(); i++) {
				point += cards.valueAt(i);
			}

			return String.valueOf(point % 10);
		}
	}

	/**
	 * SparseIntArray keeps keys in ascending order, so this shows the card at the lowest position;
	 * with no cards it shows "0".
	 */
	public static class DragonTigerCalculator implements Calculator {

		@Override
		public String execute(SparseIntArray cards) {
			return (cards.size() > 0 ? String.valueOf(cards.valueAt(0)) : "0");
		}
	}

	/**
	 * Values below 10 are added modulo 10, values of 11 or more are counted as pictures, and a
	 * value of exactly 10 counts toward neither. The output is the picture count plus "P" when
	 * there are pictures, then the digit unless there are three or more pictures. Example: 12, 4,
	 * 9 gives p 4, then 13 reduced to 3, and one picture, so "1P3". Three pictures give "3P", and
	 * no cards give "0".
	 */
	public static class SuperThreepicturesPointCalculator implements Calculator {

		@Override
		public String execute(SparseIntArray cards) {
			String point = "";
			int p = 0;
			int countPicture = 0;

			for (int i = 0; i < cards.size(); i++) {
				if (cards.valueAt(i) < 10) {
					p += cards.valueAt(i);
					// Each added value is below 10, so a single subtraction keeps p in 0 to 9.
					if (p >= 10) {
						p -= 10;
					}
				} else if (cards.valueAt(i) >= 11) {
					countPicture++;
				}
			}

			if (countPicture > 0) {
				point += countPicture + "P";
			}

			if (countPicture < 3) {
				point += p;
			}

			return point;
		}
	}

}
