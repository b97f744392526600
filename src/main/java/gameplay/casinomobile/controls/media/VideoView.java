package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The platform video view, sized to a viewport the table chooses: a viewport larger than the
 * player box crops the stream's edges instead of keeping its own aspect ratio.
 */
public class VideoView extends android.widget.VideoView {

    private int viewportWidth, viewportHeight;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewport(int left, int top, int width, int height) {
        viewportWidth = width;
        viewportHeight = height;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, 0, 0);
        }
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewportWidth > 0 && viewportHeight > 0) {
            setMeasuredDimension(viewportWidth, viewportHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
