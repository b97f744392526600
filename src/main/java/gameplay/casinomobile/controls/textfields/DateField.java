/*
 * Shows one calendar day as a day/month/two-digit-year label beside an icon. The day is held in an
 * android.text.format.Time in Configuration.TIME_ZONE. prepare must run first to create that Time
 * as today shifted by some number of days. setDate then moves the day, and refresh redraws the
 * label. The two millis methods turn the held day into its first and last second.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class DateField extends LinearLayout {
    // =========================================================================
    // Fields
    //
    // =========================================================================

    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.label) TextView label;

    /**
     * Null until prepare runs; in that state both millis methods return 0.
     */
    public Time time;

    // =========================================================================
    // Constructors
    //
    // =========================================================================
    public DateField(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_datefield, this);
        ButterKnife.bind(this);

    }

    // =========================================================================
    // Methods
    //
    // =========================================================================


    /**
     * @param inputDay Day from now = 1: tomorrow, -1: yesterday
     */
    public void prepare(int inputDay) {
        // Only the first call has an effect; later calls keep the day already chosen.
        if (time == null) {
            time = new Time(Configuration.TIME_ZONE);
            time.setToNow();
            time.monthDay += inputDay;
            // Rolls an out-of-range monthDay into the next or previous month, so in a 31-day month
            // day 31 plus 1 becomes day 1 of the following month.
            time.normalize(false);
            refresh();
        }
    }

    public void refresh() {
        label.setText(time.format("%d/%m/%y"));
    }

    public void setDate(int year, int month, int day) {
        // Time.set takes the day first and a zero-based month, so a month of 0 means January.
        time.set(day, month, year);
        refresh();
    }

    public long toEndOfDayMillis() {
        if(time == null) return 0;
        Time endTime  = new Time(Configuration.TIME_ZONE);
        // Copies only the calendar day, so the hour held in time is ignored.
        endTime.set(59, 59, 23, time.monthDay, time.month, time.year);
        return endTime.toMillis(true);
    }

    public long toStartOfDayMillis() {
        if(time == null) return 0;
        Time startTime  = new Time(Configuration.TIME_ZONE); // reset time
        startTime.set(0, 0, 0, time.monthDay, time.month, time.year);
        return startTime.toMillis(true);
    }

}
