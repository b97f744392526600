/*
 * Shows a bet's stake as two chip stacks: confirmed chips, and unconfirmed chips on top at 0.6
 * alpha. The amounts are BigDecimal values. Each change updates them and then calls build, which
 * removes every child and rebuilds both stacks from scratch with the greedy split over Chip.CHIPS.
 * ChipGroup stacks its chips upward, mOffset pixels per chip.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.math.BigDecimal;

public class ChipsPile extends RelativeLayout {
	private BigDecimal mConfirmedValue;
	private BigDecimal mUnconfirmValue;

	private int mOffset;
	private float mScale;

	public ChipsPile(Context context) {
		super(context);

		mConfirmedValue = new BigDecimal(0);
		mUnconfirmValue = new BigDecimal(0);
		mOffset = 10;
		mScale = 1.0F;
		setClipChildren(false);
	}

	/**
	 * When both amounts are zero, nothing is drawn after the views are removed.
	 */
	private void build() {
		removeAllViews();
		if (mConfirmedValue.compareTo(BigDecimal.ZERO) != 0
				|| mUnconfirmValue.compareTo(BigDecimal.ZERO) != 0) {
			ChipGroup ConfirmedGroup = pileUp(mConfirmedValue);
			ChipGroup unconfirmGroup = pileUp(mUnconfirmValue);

			int confirmedChipCount = 0;
			if (ConfirmedGroup != null) {
				int childCount = ConfirmedGroup.getChildCount();
				confirmedChipCount = childCount;

				addView(ConfirmedGroup);
			}

			if (unconfirmGroup != null) {
				unconfirmGroup.setAlpha(0.6f);

				LayoutParams lp = new LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);

				// The unconfirmed stack is lifted by half the confirmed stack's total offset: for
				// example, 3 confirmed chips at offset 10 give a topMargin of -15.
				lp.topMargin = -confirmedChipCount * mOffset / 2;

				addView(unconfirmGroup, lp);
			}
		}
	}

	/**
	 * Always returns a new group, which may hold no chips. For example, 60.5 gives one 50, one 10
	 * and one 0.5.
	 */
	private ChipGroup pileUp(BigDecimal value) {
		Context context = getContext();
		ChipGroup group = new ChipGroup(context, mOffset, mScale);

		// iterate chips
		for (double dvalue : Chip.CHIPS) {
			BigDecimal denomination = new BigDecimal(dvalue);

			int count = value.divideToIntegralValue(denomination).intValue();

			value = value.subtract(denomination.multiply(new BigDecimal(count)));

			for (int i = 0; i < count; i++) {
				Chip chip = new Chip(context, denomination.doubleValue(), true);

				group.addView(chip);
			}
		}

		return group;
	}

	public void addConfirmed(BigDecimal value) {
		mConfirmedValue = mConfirmedValue.add(value);

		build();
	}

	public void addUnconfirm(BigDecimal value) {
		mUnconfirmValue = mUnconfirmValue.add(value);

		build();
	}

	/**
	 * Returns the amount that was unconfirmed, and leaves the confirmed amount unchanged.
	 */
	public BigDecimal cancel() {
		BigDecimal value = mUnconfirmValue;
		mUnconfirmValue = new BigDecimal(0);

		build();

		return value;
	}

	public void clear() {
		mUnconfirmValue = new BigDecimal(0);
		mConfirmedValue = new BigDecimal(0);

		build();
	}

	public void confirm() {
		confirm(mUnconfirmValue);
	}

	/**
	 * Moves value from unconfirmed to confirmed only if the unconfirmed amount covers it. For
	 * example, with 30 unconfirmed, confirm(50) changes nothing and does not rebuild.
	 */
	public void confirm(BigDecimal value) {
		if (mUnconfirmValue.compareTo(value) >= 0) {
			mUnconfirmValue = mUnconfirmValue.subtract(value);
			mConfirmedValue = mConfirmedValue.add(value);

			build();
		}
	}

	public BigDecimal confirmedValue() {
		return mConfirmedValue;
	}

	public BigDecimal getTotal() {
		return mConfirmedValue.add(mUnconfirmValue);
	}

	public BigDecimal unconfirmValue() {
		return mUnconfirmValue;
	}

	/**
	 * Same guard as confirm; only the unconfirmed amount shrinks.
	 */
	public void undo(BigDecimal value) {
		if (mUnconfirmValue.compareTo(value) >= 0) {
			mUnconfirmValue = mUnconfirmValue.subtract(value);

			build();
		}
	}

	/**
	 * Stacks its chips upward, mOffset pixels per chip. Because clipChildren is false, chips drawn
	 * above the group's own top stay visible.
	 */
	class ChipGroup extends ViewGroup {
		private int mOffset;
		private float mScale;

		public ChipGroup(Context context, int offset, float scale) {
			super(context);

			mOffset = offset;
			mScale = scale;
			setClipChildren(false);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int count = getChildCount();
			for (int i = 0; i < count; i++) {
				Chip chip = (Chip) getChildAt(i);

				if (chip.getVisibility() != GONE) {
					// Chip i is placed i*mOffset pixels higher: with offset 10, chip 0 has its top
					// at 0 and chip 2 at -20.
					chip.layout(0, -i * mOffset, chip.getMeasuredWidth(),
							chip.getMeasuredHeight() - i * mOffset);
				}
			}
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int measuredWidth = 0;
			int measuredHeight = 0;

			int count = getChildCount();

			if (count > 0) {
				measureChildren(widthMeasureSpec, heightMeasureSpec);

				Chip chip = (Chip) getChildAt(0);
				measuredWidth = chip.getMeasuredWidth();
				// The size is taken from the first chip, so all chips are treated as the same
				// size. For example, 3 chips of 60 px at offset 10 measure 90 px tall.
				measuredHeight = chip.getMeasuredHeight() + count * mOffset;
			}

			measuredWidth = resolveSize(measuredWidth, widthMeasureSpec);
			measuredHeight = resolveSize(measuredHeight, heightMeasureSpec);

			setMeasuredDimension(measuredWidth, measuredHeight);
		}

		@Override
		public boolean shouldDelayChildPressedState() {
			return false;
		}

	}
}
