/*
 * Text view acting as a live clock: it shows a Calendar formatted with a pattern from XML. While
 * attached to a window, it adds one second to that Calendar every 1000 ms and redraws. The clock
 * starts at the current time in Configuration.TIME_ZONE, and setTime or setMills reset it.
 * onAttachedToWindow starts the ticker and onDetachedFromWindow stops it; the started flag keeps
 * at most one tick chain running.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeField extends TextView {
    //=====================================================================================================================
    // Fields
    //=====================================================================================================================

    public String format;
    /**
     * The ticker changes this object in place, so a Calendar passed to setTime keeps advancing for
     * its caller too.
     */
    public Calendar time;

    //=====================================================================================================================
    // Utils
    //=====================================================================================================================

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeField);
        format = a.getString(0);
        // A missing or blank attribute falls back to a day/month/year, time and zone pattern.
        if(format == null || format.trim().length() == 0)
            format = "dd/MM/yy hh:mm:ss(z)";
        a.recycle();

        setTime(Calendar.getInstance(TimeZone.getTimeZone(Configuration.TIME_ZONE)));
    }

    private void refresh() {
        setText(DateFormat.format(format, time));
    }

    private void increase() {
        if(time != null) {
            // Each tick adds exactly one second to the last set value, however late the tick ran;
            // the system clock is not read again.
            time.add(Calendar.SECOND, 1);
            refresh();
        }
    }

    //=====================================================================================================================
    // Ticker
    //=====================================================================================================================

    private boolean started = false;
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            increase();

            // Reposts itself, so ticking continues until the callback is removed on detach.
            postDelayed(mTicker, 1000);
        }
    };

    private void startTicker() {
        // Guard so repeated onAttachedToWindow calls without onDetachedFromWindow do not start extra tickers
        if (!started) {
            started = true;

            postDelayed(mTicker, 1000);
        }
    }

    public TimeField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public TimeField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        startTicker();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(started) {
            // The callback is removed and started is cleared, so a later attach posts a fresh
            // ticker.
            this.getHandler().removeCallbacks(mTicker);
            started = false;
        }
    }

    // Public methods

    public void setMills(long mills) {
        // Keeps the Calendar's time zone and changes only its instant.
        time.setTimeInMillis(mills);
        refresh();
    }

    public void setTime(Calendar time) {
        this.time = time;
        refresh();
    }
}
