/*
 * A single bet spot whose name and background come from the BetType styled attributes. The
 * background's intrinsic size is the spot's preferred size, and a ChipsPile is centred inside it.
 * All touches stop at this view, and place adds a chip's value to the pile's unconfirmed amount.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;

public class BetType extends RelativeLayout{
	public ChipsPile chipsPile;
	public String typeName;
	private int mHeight;
	private int mWidth;
	
	public BetType(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initialize(context, attrs);
	}
	
	private void initialize(Context context, AttributeSet attrs) {
		TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.BetType);
		
		typeName = t.getString(0);
		
		// Attribute index 1 must be set: its intrinsic size is read on the next line.
		Drawable background = t.getDrawable(1);
		
		mWidth = background.getIntrinsicWidth();
		mHeight = background.getIntrinsicHeight();
		
		setBackgroundDrawable(background);
		
		RelativeLayout.LayoutParams layoutParams;
		layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		
		chipsPile = new ChipsPile(context);
		addView(chipsPile, layoutParams);
		
		// The TypedArray is recycled only after both attributes have been read.
		t.recycle();
	}
	
	/**
	 * Returning true sends every touch stream to this view's own onTouchEvent, so the chip pile
	 * never receives touches.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		return true;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// resolveSize uses the background size unless the parent limits it. For example, a 200 px
		// wide background under an AT_MOST 150 spec measures 150, and an EXACTLY spec always wins.
		int measuredWidth = resolveSize(mWidth, widthMeasureSpec);
		int measuredHeight = resolveSize(mHeight, heightMeasureSpec);
		setMeasuredDimension(measuredWidth, measuredHeight);
	}
	
	public void place(Chip chip) {
		chipsPile.addUnconfirm(chip.value);
	}
}
