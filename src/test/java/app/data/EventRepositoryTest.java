/*
 * Exercises EventRepository end to end under Robolectric. Events of each kind are saved through
 * SaveEventTask, read back by key through EventMapper.findEventById, and listed by day through
 * queryDateRange. setUp initialises the repository factory and Clock with the Robolectric
 * application before each test. The save helper sets the header, the dates and a 09:30 to 10:00
 * slot and returns the new key. The listed helper turns each returned day into "MM-dd header"
 * strings in the order the repository returns them. Further tests cover deleting changed
 * occurrences, notification ids, subscription state and templates.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.command.delete.DeleteEventCommand;
import app.data.entities.requests.SetExpiryRequest;
import app.data.entities.requests.SubscriptionStateRequest;
import app.mapping.EventMapper;
import app.settings.Clock;
import app.util.DateUtils;
import com.an.picturecalendar.common.enums.ActualVEventType;
import com.an.picturecalendar.common.enums.EventType;
import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.sl.dto.VCalendarDay;
import com.an.picturecalendar.sl.dto.VRecurrentDateEvent;
import com.an.picturecalendar.sl.dto.VRecurrentWeekEvent;
import com.an.picturecalendar.sl.dto.VEventTemplate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import lib.shared.app.data.model.tasks.DateRangeQuery;
import lib.shared.app.data.model.tasks.SaveEventTask;
import lib.shared.app.data.model.tasks.SaveNotificationIdTask;
import lib.shared.app.data.model.tasks.UpdateDateEventTask;
import lib.shared.app.data.model.tasks.UpdateWeekEventTask;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventRepositoryTest {

  private EventRepository repository;

  @Before
  public void setUp() {
    EventRepositoryFactory.init(RuntimeEnvironment.getApplication());
    Clock.init(RuntimeEnvironment.getApplication());
    repository = EventRepositoryFactory.getInstance();
  }

  /**
   * Month is given 1-based and shifted to Calendar's 0-based month; startOfDay drops the current
   * time that Calendar.getInstance carries, so equal dates compare equal.
   */
  private static Date date(int year, int month, int day) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(year, month - 1, day);
    return DateUtils.startOfDay(calendar.getTime());
  }

  /**
   * EventType picks daily, monthly or yearly; month and day are passed through as given, with 0, 0
   * for daily events.
   */
  private static VRecurrentDateEvent dateEvent(EventType type, int month, int day) {
    VRecurrentDateEvent event = new VRecurrentDateEvent();
    event.setEventType(type);
    event.setMonth(month);
    event.setDay(day);
    return event;
  }

  /** Saves the event from start to end (whole days at 09:30 to 10:00 of start) and returns its key. */
  private String save(VBaseEvent event, String header, Date start, Date end) throws Exception {
    event.setHeader(header);
    event.setStartDate(start);
    event.setToDate(end);
    // With no start date the times stay unset, which the no-date test relies on.
    if (start != null) {
      event.setStartTime(DateUtils.withHourAndMinute(start, 9, 30).getTime());
      event.setToTime(DateUtils.withHourAndMinute(start, 10, 0).getTime());
    }
    return repository.saveEvent(new SaveEventTask(event)).getPk_key();
  }

  private List<String> listed(Date first, Date last, boolean hideOldEvents) throws Exception {
    List<String> listed = new ArrayList<>();
    // Days with no events add nothing, so the result holds one entry per listed event.
    for (VCalendarDay day : repository.queryDateRange(new DateRangeQuery(first, last, hideOldEvents))) {
      for (VBaseEvent event : day.getEvents()) {
        listed.add(new SimpleDateFormat("MM-dd").format(day.getDate()) + " " + event.getHeader());
      }
    }
    return listed;
  }

  @Test
  public void eachTypeIsStoredAndReadBackByKey() throws Exception {
    Date start = date(2030, 3, 1);
    VRecurrentWeekEvent week = new VRecurrentWeekEvent();
    week.setWeekdays("2,4");
    week.setFrequency(2);
    String weekKey = save(week, "week", start, null);
    String dailyKey = save(dateEvent(EventType.RecurrentDailyEvent, 0, 0), "daily", start, null);
    VBaseEvent changed = new VBaseEvent();
    // Pointing at the daily event's key makes this a changed occurrence rather than a single
    // event.
    changed.setFk_recurrentEvent(dailyKey);
    // The single and changed events are saved inside the array initialiser, so the save order
    // differs from the array order, which follows the expected types below.
    String[] keys = {save(new VBaseEvent(), "single", start, start), dailyKey, weekKey,
        save(dateEvent(EventType.RecurrentMonthlyEvent, 1, 31), "monthly", start, null),
        save(dateEvent(EventType.RecurrentYearlyEvent, 4, 2), "yearly", start, null), save(changed, "changed", start, start)};

    List<ActualVEventType> types = new ArrayList<>();
    for (String key : keys) {
      types.add(EventMapper.getActualType(EventMapper.findEventById(key)));
    }
    assertEquals(Arrays.asList(ActualVEventType.SingleEvent, ActualVEventType.RecurrentDailyEvent,
        ActualVEventType.RecurrentWeeklyEvent, ActualVEventType.RecurrentMonthlyEvent, ActualVEventType.RecurrentYearlyEvent,
        ActualVEventType.ChangedRecurrentDailyEvent), types);
    VRecurrentWeekEvent storedWeek = (VRecurrentWeekEvent) EventMapper.findEventById(weekKey);
    assertEquals("2,4", storedWeek.getWeekdays());
    assertEquals(2, storedWeek.getFrequency());
    VRecurrentDateEvent yearly = (VRecurrentDateEvent) EventMapper.findEventById(keys[4]);
    assertEquals(4, yearly.getMonth());
    assertEquals(2, yearly.getDay());
    // The start time survives the round trip, and a reminder never set reads back as -1.
    assertEquals(week.getStartTime(), storedWeek.getStartTime());
    assertEquals(-1, storedWeek.getReminderInMinutes());
  }

  @Test
  public void recurringEventsAreListedOnEachDayTheyFallOnWithinTheirDates() throws Exception {
    VRecurrentWeekEvent week = new VRecurrentWeekEvent();
    week.setWeekdays("2,4");
    week.setFrequency(2);
    // The expected list shows it only on 03-11 and 03-13: with a frequency of 2, the week after
    // the start and the week of 03-18 are skipped, and it ends on 03-20.
    save(week, "weekly", date(2030, 3, 1), date(2030, 3, 20));
    // Runs 02-27 to 03-04, so within the range it gives 03-01, 03-03 and 03-04, and the changed
    // occurrence takes 03-02.
    String dailyKey = save(dateEvent(EventType.RecurrentDailyEvent, 0, 0), "daily", date(2030, 2, 27), date(2030, 3, 4));
    // Day 31 with no end: it appears on 03-31 but on no day in April, which has only 30 days.
    save(dateEvent(EventType.RecurrentMonthlyEvent, 1, 31), "monthly", date(2030, 1, 1), null);
    // An end at the forever date keeps the 2020 yearly event on 04-02 in 2030.
    save(dateEvent(EventType.RecurrentYearlyEvent, 4, 2), "yearly", date(2020, 4, 2), DateUtils.getForeverDate());
    VBaseEvent changed = new VBaseEvent();
    changed.setFk_recurrentEvent(dailyKey);
    // Ending at 23:59 keeps the changed occurrence on 03-02 alone.
    save(changed, "changed", date(2030, 3, 2), DateUtils.withHourAndMinute(date(2030, 3, 2), 23, 59));

    assertEquals(Arrays.asList("03-01 daily", "03-02 changed", "03-03 daily", "03-04 daily", "03-11 weekly",
        "03-13 weekly", "03-31 monthly", "04-02 yearly"), listed(date(2030, 3, 1), date(2030, 4, 30), false));
    // The daily occurrence on 03-03 must carry the 09:30 and 10:00 times moved onto that day.
    VBaseEvent occurrence = repository.queryDateRange(new DateRangeQuery(date(2030, 3, 3), date(2030, 3, 3), false))
        .get(0).getEvents().get(0);
    assertEquals(DateUtils.withHourAndMinute(date(2030, 3, 3), 9, 30).getTime(), occurrence.getStartTime());
    assertEquals(DateUtils.withHourAndMinute(date(2030, 3, 3), 10, 0).getTime(), occurrence.getToTime());
  }

  @Test
  public void oldEventsAreLeftOutOnlyWhenAsked() throws Exception {
    Date today = DateUtils.startOfDay(Clock.now());
    Date yesterday = DateUtils.addDays(today, -1);
    Date tomorrow = DateUtils.addDays(today, 1);
    save(new VBaseEvent(), "past", yesterday, yesterday);
    save(new VBaseEvent(), "next", tomorrow, tomorrow);
    VRecurrentDateEvent daily = dateEvent(EventType.RecurrentDailyEvent, 0, 0);
    // Saved directly, because save would reset the times to the start day's 09:30 slot; the start
    // is three days before today and there is no end date.
    daily.setStartTime(DateUtils.addDays(yesterday, -2).getTime());
    daily.setToTime(DateUtils.addDays(yesterday, -1).getTime());
    daily.setStartDate(DateUtils.addDays(yesterday, -2));
    repository.saveEvent(new SaveEventTask(daily));

    // Without the filter, past, next and the daily on each of the three days make 5; with
    // hideOldEvents there are 3, past among those left out.
    assertEquals(5, listed(yesterday, tomorrow, false).size());
    List<String> current = listed(yesterday, tomorrow, true);
    assertEquals(3, current.size());
    assertFalse(current.toString().contains("past"));
  }

  @Test
  public void savingAgainAndUpdatesAfterANotificationWriteTheEventOver() throws Exception {
    VBaseEvent single = new VBaseEvent();
    // Saving the same object again must overwrite the first row, as the read by the first key
    // shows.
    String key = save(single, "first", date(2030, 3, 1), date(2030, 3, 1));
    single.setHeader("second");
    repository.saveEvent(new SaveEventTask(single));
    assertEquals("second", EventMapper.findEventById(key).getHeader());

    VRecurrentWeekEvent week = new VRecurrentWeekEvent();
    week.setNotificationIds("2=100");
    String weekKey = save(week, "week", date(2030, 3, 1), null);
    // Replaces the notification ids "2=100" with "2=101" after notification 100 fired.
    repository.updateWeekEvent(new UpdateWeekEventTask(week, "2=101", 100, week));
    assertEquals("2=101", EventMapper.findEventById(weekKey).getNotificationIds());

    VRecurrentDateEvent daily = dateEvent(EventType.RecurrentDailyEvent, 0, 0);
    String dailyKey = save(daily, "daily", date(2030, 3, 1), null);
    daily.setHeader("daily again");
    repository.updateDateEvent(new UpdateDateEventTask(daily, 101, daily));
    assertEquals("daily again", EventMapper.findEventById(dailyKey).getHeader());
  }

  @Test
  public void deleteTakesAChangedOccurrenceAloneOrItsWholeSeries() throws Exception {
    String masterKey = save(dateEvent(EventType.RecurrentDailyEvent, 0, 0), "daily", date(2030, 3, 1), null);
    VBaseEvent first = new VBaseEvent();
    first.setFk_recurrentEvent(masterKey);
    save(first, "first", date(2030, 3, 2), date(2030, 3, 2));
    VBaseEvent second = new VBaseEvent();
    second.setFk_recurrentEvent(masterKey);
    save(second, "second", date(2030, 3, 3), date(2030, 3, 3));
    String otherKey = save(new VBaseEvent(), "other", date(2030, 3, 3), date(2030, 3, 3));

    // With false only the occurrence goes and the master stays; with true the master and the
    // second occurrence go, while the unrelated event stays.
    repository.execute(new DeleteEventCommand(first, false));
    assertNull(EventMapper.findEventById(first.getPk_key()));
    assertEquals("daily", EventMapper.findEventById(masterKey).getHeader());
    repository.execute(new DeleteEventCommand(second, true));
    assertNull(EventMapper.findEventById(masterKey));
    assertNull(EventMapper.findEventById(second.getPk_key()));
    assertEquals("other", EventMapper.findEventById(otherKey).getHeader());
  }

  @Test
  public void anEventWithNoDateIsStoredButOnNoDay() throws Exception {
    String key = save(new VBaseEvent(), "someday", null, null);
    VBaseEvent stored = EventMapper.findEventById(key);
    assertEquals("someday", stored.getHeader());
    assertNull(stored.getStartDate());
    assertEquals(EventType.SingleEvent, EventMapper.getEventTypeOf(stored));
    // A range near the epoch checks that a missing start date does not show up on the days around
    // time 0.
    assertTrue(listed(date(1970, 1, 2), date(1970, 1, 3), false).isEmpty());
  }

  @Test
  public void recurrentEventsAreReportedOnceOneIsStored() throws Exception {
    save(new VBaseEvent(), "single", date(2030, 3, 1), date(2030, 3, 1));
    // A single event does not count as recurring; a weekly one does.
    assertFalse(repository.hasRecurrentEvents());
    save(new VRecurrentWeekEvent(), "week", date(2030, 3, 1), null);
    assertTrue(repository.hasRecurrentEvents());
  }

  @Test
  public void lastNotificationIdIsMinusOneUntilOneIsSaved() throws Exception {
    // -1 is returned until an id has been saved, and after that the saved id.
    EventRepository notifications = EventRepositoryFactory.getNotificationRepository(null);
    assertEquals(-1, notifications.getLastNotificationId());
    notifications.saveNotificationId(new SaveNotificationIdTask(260301120));
    assertEquals(260301120, notifications.getLastNotificationId());
  }

  @Test
  public void subscriptionStateAndExpiryDateAreKept() throws Exception {
    // With nothing stored, the status is false and the expiry is null.
    assertFalse(repository.getSubscriptionStatus());
    assertNull(repository.getExpiryDate());
    Date expiry = date(2030, 3, 1);
    repository.setSubscriptionState(new SubscriptionStateRequest(true));
    repository.setExpiryDate(new SetExpiryRequest(expiry));
    assertTrue(repository.getSubscriptionStatus());
    assertEquals(expiry, repository.getExpiryDate());
  }

  @Test
  public void templatesAreTheDistinctTextsAndPicturesOfStoredEvents() throws Exception {
    // Two "dentist" events and one "gym" event must give 2 templates, with gym second, carrying
    // the event's location and associator.
    for (String header : new String[] {"dentist", "dentist", "gym"}) {
      VBaseEvent event = new VBaseEvent();
      event.setLocation("town");
      event.setAssociator("/empty");
      save(event, header, date(2030, 3, 1), date(2030, 3, 1));
    }
    List<VEventTemplate> templates = repository.getEventTemplates();
    assertEquals(2, templates.size());
    assertEquals("gym", templates.get(1).getHeader());
    assertEquals("town", templates.get(1).getLocation());
    assertEquals("/empty", templates.get(1).getAssociator());
  }
}
