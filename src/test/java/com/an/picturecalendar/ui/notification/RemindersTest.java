/*
 * Checks how saving, deleting and firing events drives reminder alarms and notifications, using
 * the real repository and Robolectric's AlarmManager and NotificationManager shadows. setUp
 * initialises the repository and Clock before any save. save fills an event with a one-hour slot
 * and a reminder offset, and storing it is what schedules the alarms. An alarm is found by the
 * request code of its PendingIntent, which the tests match against a notification id stored on the
 * event. fire replays one alarm's intent through NotificationBroadcastReceiver and
 * NotificationService and returns the posted notification.
 */
package com.an.picturecalendar.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.data.EventRepository;
import app.data.EventRepositoryFactory;
import app.data.command.delete.DeleteEventCommand;
import app.mapping.EventMapper;
import app.settings.Clock;
import app.settings.SharedPreferencesSettings;
import app.util.DateUtils;

import com.an.picturecalendar.common.enums.EventType;
import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.sl.dto.VRecurrentDateEvent;
import com.an.picturecalendar.sl.dto.VRecurrentWeekEvent;
import com.an.picturecalendar.ui.activities.MainActivity;
import com.nerenaapps.in.calendar.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lib.shared.app.data.model.tasks.SaveEventTask;
import lib.shared.app.db.entity.EventEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

  /**
   * One hour in milliseconds. Expected trigger times are built as the start minus the reminder.
   */
  private static final long HOUR = 3600000L;
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The current time is cut to the whole minute, so 12:34:56.789 becomes 12:34:00.000. Expected
   * times built from it then match scheduled trigger times exactly.
   */
  private final long now = System.currentTimeMillis() / 60000 * 60000;
  private EventRepository repository;
  private ShadowAlarmManager alarms;

  @Before
  public void setUp() {
    // Both must be initialised with the application before the repository or a scheduler is used.
    EventRepositoryFactory.init(app);
    Clock.init(app);
    repository = EventRepositoryFactory.getInstance();
    // The shadow lists every alarm set through the app's AlarmManager, and the helpers below
    // search that list.
    alarms = shadowOf(app.getSystemService(AlarmManager.class));
  }

  /**
   * Builds a month-and-day recurrence of the given type from start. The month is stored one-based,
   * so a start in January gives month 1.
   */
  private static VRecurrentDateEvent dateEvent(EventType type, Date start) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(start);
    VRecurrentDateEvent event = new VRecurrentDateEvent();
    event.setEventType(type);
    event.setMonth(calendar.get(Calendar.MONTH) + 1);
    event.setDay(calendar.get(Calendar.DAY_OF_MONTH));
    return event;
  }

  /** Saves the event from start to an hour later; a single event ends on its day, others never. */
  private <T extends VBaseEvent> T save(T event, long start, int reminder) throws Exception {
    event.setHeader("Dentist");
    event.setAssociator("/empty");
    event.setStartDate(DateUtils.startOfDay(new Date(start)));
    event.setToDate(event.getClass() == VBaseEvent.class ? event.getStartDate() : DateUtils.getForeverDate());
    event.setStartTime(start);
    event.setToTime(start + HOUR);
    // The reminder counts minutes before the start. In these tests 60 gives an alarm an hour
    // early, 0 gives one at the start, and -1 gives none.
    event.setReminderInMinutes(reminder);
    // The repository sets the alarms and writes the notification ids back onto the passed event
    // object, which the tests then read.
    repository.saveEvent(new SaveEventTask(event));
    return event;
  }

  /**
   * Collects the trigger times of all scheduled alarms, sorted ascending, so a test can compare
   * them with a fixed list whatever order they were set in.
   */
  private List<Long> alarmTimes() {
    List<Long> times = new ArrayList<>();
    for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      times.add(alarm.triggerAtTime);
    }
    Collections.sort(times);
    return times;
  }

  /**
   * Returns the alarm whose PendingIntent request code equals notificationId, or null if none
   * matches. Tests use null to show that no alarm was set.
   */
  private ScheduledAlarm alarmOf(int notificationId) {
    for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      if (shadowOf(alarm.operation).getRequestCode() == notificationId) {
        return alarm;
      }
    }
    return null;
  }

  /** The alarm notificationId goes off: the receiver takes it and the service does the work. */
  private Notification fire(int notificationId) {
    // If no alarm carries notificationId, alarmOf returns null and this line throws
    // NullPointerException.
    Intent intent = shadowOf(alarmOf(notificationId).operation).getSavedIntent();
    new NotificationBroadcastReceiver().onReceive(app, intent);
    Robolectric.buildService(NotificationService.class).create().get().onHandleWork(intent);
    return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(notificationId);
  }

  @Test
  public void savingWithAReminderSetsExactAlarmsAndSavingWithoutOrDeletingCancelsThem() throws Exception {
    long start = now + 3 * HOUR;
    VBaseEvent single = save(new VBaseEvent(), start, 60);
    // A single event's notification ids hold one integer, the request code of its alarm.
    ScheduledAlarm alarm = alarmOf(Integer.parseInt(single.getNotificationIds()));
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
    // The start is three hours ahead and the reminder is 60 minutes, so the alarm triggers two
    // hours from now.
    assertEquals(start - HOUR, alarm.triggerAtTime);
    assertEquals(single.getPk_key(), shadowOf(alarm.operation).getSavedIntent().getStringExtra("EVENT_ID"));
    for (EventType type : new EventType[] {EventType.RecurrentDailyEvent, EventType.RecurrentMonthlyEvent,
        EventType.RecurrentYearlyEvent}) {
      save(dateEvent(type, new Date(start)), start, 0);
    }
    // The daily, monthly and yearly events have reminder 0, so each adds an alarm at the start.
    // With the single event's earlier alarm, that gives four sorted times.
    assertEquals(List.of(start - HOUR, start, start, start), alarmTimes());

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(start);
    int day = calendar.get(Calendar.DAY_OF_WEEK);
    VRecurrentWeekEvent week = new VRecurrentWeekEvent();
    // Weekdays use Calendar's 1 to 7 numbering. day % 7 + 1 is the following day and wraps
    // Saturday (7) to Sunday (1).
    week.setWeekdays(day + "," + (day % 7 + 1));
    save(week, start, 0);
    // A weekly event stores one notification id per weekday, parsed here into a map from weekday
    // to id.
    Map<Integer, Integer> ids = NotificationIdMapper.parseNotificationIds(week.getNotificationIds());
    assertEquals(start, alarmOf(ids.get(day)).triggerAtTime);
    // The following weekday's alarm comes a day later. The one-hour delta allows for a day that is
    // an hour longer or shorter, such as across a daylight-saving change.
    assertEquals(start + 24 * HOUR, alarmOf(ids.get(day % 7 + 1)).triggerAtTime, HOUR);

    // Re-saving with -1 cancels the single event's alarm and clears its ids. Deleting the weekly
    // event cancels both its alarms, which leaves the three date events' alarms.
    single.setReminderInMinutes(-1);
    repository.saveEvent(new SaveEventTask(single));
    repository.execute(new DeleteEventCommand(week, false));
    assertEquals("", EventMapper.findEventById(single.getPk_key()).getNotificationIds());
    assertEquals(List.of(start, start, start), alarmTimes());
  }

  @Test
  public void aFiredAlarmPostsTheNotificationAndGivesTheRecurringEventItsNextAlarm() throws Exception {
    // A daily event starting two hours ahead with a 15-minute reminder.
    VRecurrentDateEvent daily = save(dateEvent(EventType.RecurrentDailyEvent, new Date(now)), now + 2 * HOUR, 15);
    int fired = Integer.parseInt(daily.getNotificationIds());
    Notification notification = fire(fired);

    // The notification's custom content view is inflated into a FrameLayout so its name and time
    // fields can be read.
    assertEquals("CHANNEL_ID_V2", notification.getChannelId());
    View view = notification.contentView.apply(app, new FrameLayout(app));
    assertEquals("Dentist", ((TextView) view.findViewById(R.id.tvName)).getText().toString());
    assertEquals(EventMapper.formatEventTime(new SharedPreferencesSettings(app).isHourClock(), daily, new Date()),
        ((TextView) view.findViewById(R.id.tvTime)).getText().toString());
    // After firing, the stored event holds a new id one above the fired id. Its alarm is asserted
    // at the start minus 15 minutes.
    int next = Integer.parseInt(EventMapper.findEventById(daily.getPk_key()).getNotificationIds());
    assertEquals(fired + 1, next);
    assertEquals(now + 2 * HOUR - 15 * 60000, alarmOf(next).triggerAtTime);
  }

  @Test
  public void afterBootEveryUpcomingReminderIsSetAgain() throws Exception {
    save(new VBaseEvent(), now + 3 * HOUR, 60);
    // The second event has reminder -1. All alarms are then cancelled, as a reboot would clear
    // them.
    save(new VBaseEvent(), now + 4 * HOUR, -1);
    AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
    for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      alarmManager.cancel(alarm.operation);
    }

    Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
    new NotificationBroadcastReceiver().onReceive(app, boot);
    // The receiver marks a boot intent with IS_INTENT_ACTION_BOOT. The service then sets alarms
    // again only for the event with a reminder, giving one alarm two hours ahead.
    assertTrue(boot.getBooleanExtra("IS_INTENT_ACTION_BOOT", false));
    Robolectric.buildService(NotificationService.class).create().get().onHandleWork(boot);
    assertEquals(List.of(now + 2 * HOUR), alarmTimes());
  }

  @Test
  public void tappingTheNotificationOpensTheEventAndLeavingReturnsToTheStart() throws Exception {
    VBaseEvent single = save(new VBaseEvent(), now + 3 * HOUR, 60);
    Notification notification = fire(Integer.parseInt(single.getNotificationIds()));

    // The content intent opens MainActivity on the stored event. Leaving it starts a fresh
    // MainActivity with no extras.
    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
    assertEquals("Dentist", ((TextView) activity.findViewById(R.id.etEventHeader)).getText().toString());
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(activity.isFinishing());
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertNull(started.getExtras());
  }

  @Test
  public void theFirstIdComesFromTheClockAndTheNextCountsOn() throws Exception {
    AlarmNotificationScheduler scheduler = new AlarmNotificationScheduler(app);
    // The first id is the clock formatted as MMddHHmm, so 3 March at 14:05 gives 3031405. Reading
    // the clock before and after the call covers a minute boundary.
    String before = new SimpleDateFormat("MMddHHmm").format(new Date());
    int first = scheduler.nextNotificationId();
    String after = new SimpleDateFormat("MMddHHmm").format(new Date());
    assertTrue(first == Integer.parseInt(before) || first == Integer.parseInt(after));
    // Each later call adds one, and getLastNotificationId returns the last id handed out.
    assertEquals(first + 1, scheduler.nextNotificationId());
    assertEquals(first + 1, scheduler.getLastNotificationId());
  }

  @Test
  public void aFiredWeekdayAloneGetsANewId() throws Exception {
    VRecurrentWeekEvent week = new VRecurrentWeekEvent();
    // All seven weekdays get ids, and exactly one changes: the fired day's id is replaced by a new
    // one that has its own alarm.
    week.setWeekdays("1,2,3,4,5,6,7");
    save(week, now + 2 * HOUR, 0);
    Map<Integer, Integer> before = NotificationIdMapper.parseNotificationIds(week.getNotificationIds());
    int fired = before.values().iterator().next();
    fire(fired);

    Map<Integer, Integer> after = NotificationIdMapper.parseNotificationIds(
        EventMapper.findEventById(week.getPk_key()).getNotificationIds());
    int changed = 0;
    for (int day : before.keySet()) {
      if (!before.get(day).equals(after.get(day))) {
        changed++;
        assertEquals(fired, (int) before.get(day));
        assertNotEquals(null, alarmOf(after.get(day)));
      }
    }
    assertEquals(1, changed);
  }

  @Test
  public void noAlarmWhenItsTimeHasPassedOrTheRepeatHasEnded() throws Exception {
    // Starting 30 minutes ahead with a 60-minute reminder would trigger in the past, so no alarm
    // is set and the ids stay empty.
    assertEquals("", save(new VBaseEvent(), now + HOUR / 2, 60).getNotificationIds());
    VRecurrentDateEvent daily = dateEvent(EventType.RecurrentDailyEvent, new Date(now));
    // A daily event that started an hour ago gets its only alarm at the same time tomorrow.
    save(daily, now - HOUR, 0);
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.setTimeInMillis(now - HOUR);
    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
    assertEquals(List.of(tomorrow.getTimeInMillis()), alarmTimes());

    // A daily repeat that ran from three days ago until yesterday gets no alarm on save.
    VRecurrentDateEvent ended = dateEvent(EventType.RecurrentDailyEvent, new Date(now));
    ended.setStartDate(DateUtils.addDays(DateUtils.startOfDay(new Date(now)), -3));
    ended.setToDate(DateUtils.addDays(DateUtils.startOfDay(new Date(now)), -1));
    ended.setStartTime(ended.getStartDate().getTime() + HOUR);
    ended.setToTime(ended.getStartTime() + HOUR);
    ended.setReminderInMinutes(0);
    repository.saveEvent(new SaveEventTask(ended));
    assertEquals("", ended.getNotificationIds());

    // The repeat end is inclusive: the end day's last minute still gets its alarm, the next day not.
    EventEntity row = EventMapper.toEntity(ended);
    AlarmNotificationScheduler scheduler = new AlarmNotificationScheduler(app);
    // Calls scheduleNotification directly with the event in entity form, an id and a trigger date,
    // skipping the save path. Id 1 falls at 23:59 on the end day; id 2 falls at the start of
    // today.
    scheduler.scheduleNotification(row, 1, DateUtils.withHourAndMinute(ended.getToDate(), 23, 59));
    scheduler.scheduleNotification(row, 2, DateUtils.startOfDay(new Date(now)));
    assertNotEquals(null, alarmOf(1));
    assertNull(alarmOf(2));
  }
}
