/*
 * Moves the JVM default time zone, builds a DateField, and checks that its start- and end-of-day
 * millis match a calendar in Configuration.TIME_ZONE rather than the default zone. The After hook
 * restores the original zone for later tests.
 */
package gameplay.casinomobile.controls.textfields;

import static org.junit.Assert.assertEquals;

import gameplay.casinomobile.utils.Configuration;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The day bounds a date field sends with a search are those of the app's time zone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateFieldTest {
    /**
     * Captured before the test changes the default zone.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void dayBoundsFollowTheAppTimeZoneNotTheDevice() {
        // If the field followed the default zone, its day bounds would be computed in this zone
        // instead of the app's.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        DateField field = new DateField(RuntimeEnvironment.getApplication(), null);
        field.prepare(0);
        field.setDate(2026, Calendar.MARCH, 15);

        Calendar day = Calendar.getInstance(TimeZone.getTimeZone(Configuration.TIME_ZONE));
        // clear() also zeroes the milliseconds, which the six-field set leaves untouched.
        day.clear();
        day.set(2026, Calendar.MARCH, 15, 0, 0, 0);
        assertEquals(day.getTimeInMillis(), field.toStartOfDayMillis());
        // The end bound is the last whole second of the day, with zero milliseconds.
        day.set(2026, Calendar.MARCH, 15, 23, 59, 59);
        assertEquals(day.getTimeInMillis(), field.toEndOfDayMillis());
    }
}
