package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.otto.Bus;

import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.OpenCardEvent;

import javax.inject.Inject;

/**
 * A covered card turned up from its bottom edge. The curl is the height already lifted: the face
 * shows below the fold, the card's back folded over above it. Auto squeeze lifts it at the curl
 * speed (pixels a frame); with the cover off the user drags it, and letting go past half the card
 * turns it. Once fully turned it posts an OpenCardEvent for its position, once for each reset.
 */
public class CardCurlView extends View {

    private static final long FRAME = 16;

    @Inject
    Bus mBus;

    private final Paint backPaint = new Paint();
    private final Paint flapPaint = new Paint();
    private Drawable face;
    private int pos;
    private boolean cover;
    private int curlSpeed = 20;
    private int edgeOffset;
    private float curl, target, touchStartY, touchStartCurl;
    private boolean opened, toEnd;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (toEnd) {
                // a hidden card is not turned; a card just made visible waits for its layout
                if (getVisibility() != VISIBLE) return;
                if (getHeight() == 0) {
                    postDelayed(this, FRAME);
                    return;
                }
                target = getHeight();
            }
            curl = curl < target ? Math.min(target, curl + curlSpeed) : Math.max(target, curl - curlSpeed);
            invalidate();
            if (curl != target) {
                postDelayed(this, FRAME);
            } else if (toEnd) {
                turned();
            }
        }
    };

    public CardCurlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ((BaseActivity) context).inject(this);
        }
        backPaint.setColor(Color.rgb(0x8B, 0x1A, 0x1A));
        flapPaint.setColor(Color.rgb(0xE8, 0xE0, 0xD0));
    }

    public void setCoverView(boolean cover) {
        this.cover = cover;
    }

    public void setCurlView(int drawableResId, int pos) {
        this.pos = pos;
        face = drawableResId != 0 ? getResources().getDrawable(drawableResId) : null;
        invalidate();
    }

    public void SetCurlSpeed(int speed) {
        curlSpeed = Math.max(1, speed);
    }

    public void SetInitialEdgeOffset(int offset) {
        edgeOffset = offset;
    }

    public void reset() {
        removeCallbacks(step);
        opened = false;
        curl = target = edgeOffset;
        invalidate();
    }

    /** Lifts the card slowly until it is turned. */
    public void autoSqueeze() {
        animateTo(Integer.MAX_VALUE);
    }

    /** Turns the card the rest of the way. */
    public void autoFlip() {
        animateTo(Integer.MAX_VALUE);
    }

    public void exit() {
        removeCallbacks(step);
        face = null;
    }

    private void animateTo(float to) {
        removeCallbacks(step);
        toEnd = to == Integer.MAX_VALUE;
        target = to;
        post(step);
    }

    private void turned() {
        if (!opened) {
            opened = true;
            mBus.post(new OpenCardEvent(pos));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cover || opened) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(step);
                touchStartY = event.getY();
                touchStartCurl = curl;
                break;
            case MotionEvent.ACTION_MOVE:
                curl = Math.max(edgeOffset, Math.min(getHeight(), touchStartCurl + touchStartY - event.getY()));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateTo(curl > getHeight() / 2f ? Integer.MAX_VALUE : edgeOffset);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float fold = h - Math.min(curl, h);
        canvas.drawRect(0, 0, w, fold, backPaint);
        if (face != null) {
            canvas.save();
            canvas.clipRect(0, fold, w, h);
            face.setBounds(0, 0, w, h);
            face.draw(canvas);
            canvas.restore();
        }
        if (fold > 0 && fold < h) {
            canvas.drawRect(0, Math.max(0, fold - (h - fold)), w, fold, flapPaint);
        }
    }
}
