/*
 * Robolectric tests for the test reminder screen: they work its date and time pickers through the
 * latest shown dialog, press save and read the toast, then inspect the alarm registered with
 * AlarmManager. Before the screen is built, the default time zone is shifted so that local time is
 * near noon, and it is restored afterwards.
 */
package contacts.privatecallsms.privatenumbercall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private TimeZone zone;
    private test screen;
    /**
     * Wall-clock time just after setup; the alarm's trigger time is bounded against it.
     */
    private long created;

    /** A zone where it is now about noon, so that an hour before and after stay in today. */
    @Before
    public void startAtNoon() {
        zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // At 03:xx UTC the offset is 12-3 = 9, which %+03d writes as "+09", giving GMT+09:00 and a
        // local time of 12:xx; at 20:xx UTC it gives GMT-08:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
        Intent start = new Intent().putExtra("StringName", "Anna");
        // StringName holds the name that the fired alarm later shows.
        screen = Robolectric.buildActivity(test.class, start).setup().get();
        created = System.currentTimeMillis();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private void pickDate(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        screen.findViewById(R.id.date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based like Calendar.MONTH, so the value passes through
        // unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private void pickTime(int hour, int minute, int button) {
        screen.findViewById(R.id.time).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        // BUTTON_POSITIVE calls the screen's set listener; BUTTON_NEGATIVE only cancels, so no
        // time is recorded.
        dialog.onClick(dialog, button);
    }

    private String save() {
        screen.findViewById(R.id.save).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void schedulesAnAlarmThatShowsTheName() throws InterruptedException {
        // The time is picked before the date, and time passes on the screen before save.
        pickTime(8, 0, DialogInterface.BUTTON_POSITIVE);
        pickDate(1);
        // Minutes from the screen's currentHour:currentMinute to 08:00 tomorrow; at 12:30 this is
        // 1440 - 750 + 480 = 1170.
        int duration = 1440 - (screen.currentHour * 60 + screen.currentMinute) + 480;
        // A trigger counted from save would be at least 100 ms past created + duration, which
        // fails the upper bound below.
        Thread.sleep(100);
        assertEquals("Reminder set successfully", save());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Counted from the screen's creation, not from save.
        assertTrue(alarm.getTriggerAtMs() <= created + duration * 60000L
                && alarm.getTriggerAtMs() > created + duration * 60000L - 60000L);
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        PendingIntent operation = alarm.operation;
        // The intent wrapped by the PendingIntent, which is what the alarm would deliver.
        Intent fired = shadowOf(operation).getSavedIntent();
        assertEquals(Alarm_receiver_activity.class.getName(), fired.getComponent().getClassName());
        Alarm_receiver_activity shown = Robolectric.buildActivity(Alarm_receiver_activity.class, fired).setup().get();
        assertEquals("Anna", ((TextView) shown.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void saveChecksTheDateThenTheTime() {
        // Save checks, in order, for no date, a past date, no time, and a time before now; each
        // step fixes the previous fault so that the next message appears.
        assertEquals("set date", save());
        pickDate(-1);
        assertEquals("set an other date", save());
        pickDate(0);
        assertEquals("set time", save());
        // currentHour + 1 and - 1 stay within 0 to 23 only because the zone puts now near noon.
        pickTime(screen.currentHour + 1, screen.currentMinute, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("set time", save());
        pickTime(screen.currentHour - 1, screen.currentMinute, DialogInterface.BUTTON_POSITIVE);
        assertEquals("error in selected time, check again", save());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
        // None of the failed saves registered an alarm.
        assertNull(alarms.getNextScheduledAlarm());
    }
}
