/*
 * Stores calendar events in the events table and small string settings in app_state, and turns
 * stored rows into per-day occurrences for the calendar view. Each save or update first lets
 * EventAlarms schedule the event's next alarms, which fills in its notificationIds, and only then
 * writes the row, so the stored ids are the scheduled ones. Deletes and re-saves cancel alarms
 * using the ids read back from the stored rows before those rows change. queryDateRange loads the
 * overlapping rows once and runs occursOn, isReplacedOn and toOccurrence for each day; EventAlarms
 * reuses occursOn and toOccurrence to find upcoming occurrences.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import app.data.command.delete.DeleteEventCommand;
import app.data.entities.requests.SetExpiryRequest;
import app.data.entities.requests.SubscriptionStateRequest;
import app.mapping.EventMapper;
import app.settings.Clock;
import app.util.DateUtils;

import com.an.picturecalendar.common.enums.EventType;
import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.sl.dto.VCalendarDay;
import com.an.picturecalendar.sl.dto.VEventTemplate;
import com.an.picturecalendar.ui.notification.AlarmNotificationScheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import lib.shared.app.data.linker.EventLinker;
import lib.shared.app.data.model.tasks.DateRangeQuery;
import lib.shared.app.data.model.tasks.SaveEventTask;
import lib.shared.app.data.model.tasks.SaveNotificationIdTask;
import lib.shared.app.data.model.tasks.UpdateDateEventTask;
import lib.shared.app.data.model.tasks.UpdateWeekEventTask;
import lib.shared.app.db.entity.EventEntity;

/**
 * The app's store: events, the subscription state and the last notification id, in SQLite.
 * EventRepositoryFactory hands out the one instance. Events are written only in write and deleted
 * only in execute.
 */
public class EventRepository {

  /**
   * toEntity reads columns by their position in this array, so adding or moving a column means
   * changing toEntity and toValues together.
   */
  private static final String[] EVENT_COLUMNS = {"pk_key", "fk_recurrentEvent", "repeatType", "header",
      "location", "description", "associator", "startDate", "toDate", "startTime", "toTime",
      "reminderInMinutes", "notificationIds", "month", "day", "weekdays", "frequency"};

  private final EventDatabase database;
  private final EventAlarms alarms;

  EventRepository(Context context) {
    database = new EventDatabase(context);
    alarms = new EventAlarms(new AlarmNotificationScheduler(context));
  }

  /**
   * EventRepositoryFactory calls this when init receives a different application context and
   * replaces this instance.
   */
  void close() {
    database.close();
  }

  /**
   * Stores the event and returns it; a new event gets its key here. The stored event's alarms are
   * cancelled and the event's next ones set.
   */
  public VBaseEvent saveEvent(SaveEventTask task) throws Exception {
    VBaseEvent event = task.getEvent();
    if (event.getPk_key() == null) {
      // There is no stored row yet, so there are no old alarms to cancel.
      event.setPk_key(UUID.randomUUID().toString());
    } else {
      // Runs before alarms.set and write, while the stored row still holds its old notification
      // ids; once write overwrites the row, those ids would be lost and their alarms left
      // scheduled.
      cancelAlarms("pk_key = ?", event.getPk_key());
    }
    // Fills in the event's notificationIds, which write then stores, so this must come first.
    alarms.set(event);
    return write(event);
  }

  /**
   * After its notification fired, the event gets a new id and its next alarm.
   */
  public void updateDateEvent(UpdateDateEventTask task) throws Exception {
    alarms.set(task.getEvent());
    write(task.getEvent());
  }

  public void updateWeekEvent(UpdateWeekEventTask task) throws Exception {
    // Reads the event's current ids to find which weekday's id fired, so it must run before the
    // next line replaces them with the new ids.
    alarms.setWeekday(task.getEvent(), task.getNotificationIds(), task.getNotificationId());
    task.getEvent().setNotificationIds(task.getNotificationIds());
    write(task.getEvent());
  }

  private VBaseEvent write(VBaseEvent event) {
    // replaceOrThrow inserts the row, or replaces the row with the same pk_key, so saving an
    // existing event overwrites all its columns.
    database.getWritableDatabase().replaceOrThrow("events", null, toValues(EventMapper.toEntity(event)));
    return event;
  }

  public void execute(DeleteEventCommand command) throws Exception {
    VBaseEvent event = command.getEvent();
    String key = event.getPk_key();
    // Only a changed occurrence has fk_recurrentEvent; deleting its whole series switches the key
    // to its recurring event.
    if (command.isWholeSeries() && event.getFk_recurrentEvent() != null) {
      key = event.getFk_recurrentEvent();
    }
    // Cancelling needs the stored rows' notification ids, which the delete removes, so it comes
    // first. The selection matches the keyed row and every changed occurrence that points at it.
    cancelAlarms("pk_key = ? OR fk_recurrentEvent = ?", key, key);
    database.getWritableDatabase().delete("events", "pk_key = ? OR fk_recurrentEvent = ?", new String[] {key, key});
  }

  /**
   * The stored event, or null.
   */
  public VBaseEvent findEventById(String key) throws Exception {
    List<EventEntity> rows = queryEvents("pk_key = ?", key);
    // pk_key is the primary key, so at most one row comes back.
    return rows.isEmpty() ? null : toEvent(rows.get(0));
  }

  public boolean hasRecurrentEvents() throws Exception {
    return DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "events", "repeatType != ?",
        new String[] {EventType.SingleEvent.name()}) > 0;
  }

  /**
   * Each distinct header, location, description and associator of the stored events.
   */
  public List<VEventTemplate> getEventTemplates() throws Exception {
    List<VEventTemplate> templates = new ArrayList<>();
    // The first argument asks for distinct rows, so events sharing all four values give one
    // template, ordered by header.
    try (Cursor cursor = database.getReadableDatabase().query(true, "events",
        new String[] {"header", "location", "description", "associator"}, null, null, null, null, "header", null)) {
      while (cursor.moveToNext()) {
        templates.add(new VEventTemplate(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
      }
    }
    return templates;
  }

  /**
   * Every day of the range with the events on it. A recurring event appears on each day it falls
   * on, with that day's times, unless a changed occurrence of it stands on that day.
   */
  public List<VCalendarDay> queryDateRange(DateRangeQuery query) throws Exception {
    Date first = DateUtils.startOfDay(query.getStartDate());
    // Both ends are set to midnight, so the loop below visits each calendar day once, with the
    // first and last days included.
    Date last = DateUtils.startOfDay(query.getEndDate());
    // Keeps rows that can touch the range: those starting before the day after last and not ending
    // before first. For the 1st to the 3rd, startDate must fall before midnight of the 4th.
    List<EventEntity> rows = queryEvents("startDate < ? AND (toDate IS NULL OR toDate >= ?)",
        String.valueOf(DateUtils.addDays(last, 1).getTime()), String.valueOf(first.getTime()));
    Date now = Clock.now();

    List<VCalendarDay> days = new ArrayList<>();
    for (Date day = first; !day.after(last); day = DateUtils.addDays(day, 1)) {
      List<VBaseEvent> events = new ArrayList<>();
      for (EventEntity row : rows) {
        // Both checks use only the rows loaded above, so a changed occurrence hides its recurring
        // event only when it was fetched too.
        if (occursOn(row, day) && !isReplacedOn(row, day, rows)) {
          VBaseEvent event = toOccurrence(row, day);
          if (!query.isHideOldEvents() || !hasEnded(event, day, now)) {
            events.add(event);
          }
        }
      }
      days.add(new VCalendarDay(day, events));
    }
    return days;
  }

  static boolean occursOn(EventEntity row, Date day) {
    Date end = row.getRepeatEndDate();
    // Compared with the start date's midnight, so the start day counts even when startDate carries
    // a time.
    if (day.before(DateUtils.startOfDay(row.getStartDate()))) {
      return false;
    }
    if (row.getRepeatType() == EventType.SingleEvent) {
      // A single event covers the days from its start day to its end date, or only its start day
      // when it has no end date.
      return !day.after(end == null ? row.getStartDate() : end);
    }
    // An end date that DateUtils.isForever accepts never stops a recurring event.
    if (!DateUtils.isForever(end) && day.after(end)) {
      return false;
    }
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(day);
    switch (row.getRepeatType()) {
      case RecurrentWeeklyEvent:
        // Weekday flags are keyed by Calendar.DAY_OF_WEEK. The week count keeps every n-th week,
        // and a frequency below 1 counts as 1: with frequency 2, weeks 0, 2 and 4 from the start
        // week are shown.
        return Boolean.TRUE.equals(EventMapper.parseWeekdays(row.getWeekdays()).get(calendar.get(Calendar.DAY_OF_WEEK)))
            && weeksFromStart(row.getStartDate(), day) % Math.max(1, row.getFrequency()) == 0;
      case RecurrentMonthlyEvent:
        // Matches only the exact day of the month, so a day of 31 matches nothing in a 30-day
        // month.
        return calendar.get(Calendar.DAY_OF_MONTH) == row.getDay();
      case RecurrentYearlyEvent:
        // Calendar.MONTH counts from 0, so 1 is added to compare it with the stored 1-based month.
        return calendar.get(Calendar.MONTH) + 1 == row.getMonth() && calendar.get(Calendar.DAY_OF_MONTH) == row.getDay();
      default:
        // Any other repeat type falls on every day between its start and its end.
        return true;
    }
  }

  /**
   * Whole weeks from the first day of the start date's week.
   */
  private static long weeksFromStart(Date startDate, Date day) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(DateUtils.startOfDay(startDate));
    // Steps back to the first day of the start date's week, as the default locale defines it. With
    // Monday first, a Wednesday start goes back two days to Monday, so the Wednesday one week
    // later is 9 days on, which is week 1.
    while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.getFirstDayOfWeek()) {
      calendar.add(Calendar.DAY_OF_MONTH, -1);
    }
    return daysBetween(calendar.getTime(), day) / 7;
  }

  private static long daysBetween(Date from, Date to) {
    // Rounded rather than truncated, because a day across a daylight-saving change lasts 23 or 25
    // hours: 23 hours gives 0.96, which counts as 1 day.
    return Math.round((DateUtils.startOfDay(to).getTime() - DateUtils.startOfDay(from).getTime()) / 86400000.0);
  }

  private static boolean isReplacedOn(EventEntity row, Date day, List<EventEntity> rows) {
    if (row.getRepeatType() == EventType.SingleEvent) {
      return false;
    }
    for (EventEntity other : rows) {
      // A row that points at this one through fk_recurrentEvent and starts on this day is a
      // changed occurrence that stands in for it.
      if (row.getPk_key().equals(other.getFk_recurrentEvent()) && DateUtils.isSameDay(other.getStartDate(), day)) {
        return true;
      }
    }
    return false;
  }

  /**
   * A recurring event's times moved onto the day, keeping their time of day and how many days the
   * end lies after the start.
   */
  static VBaseEvent toOccurrence(EventEntity row, Date day) {
    VBaseEvent event = toEvent(row);
    if (row.getRepeatType() != EventType.SingleEvent) {
      long startTime = row.getStartTime();
      if (startTime != 0) {
        event.setStartTime(moveToDay(startTime, startTime, day));
      }
      if (row.getToTime() != 0) {
        // The end keeps its day offset from the start: an event from 22:00 on the 5th to 01:00 on
        // the 6th, shown on the 10th, ends at 01:00 on the 11th.
        event.setToTime(moveToDay(row.getToTime(), startTime, day));
      }
    }
    return event;
  }

  private static long moveToDay(long time, long startTime, Date day) {
    Date date = new Date(time);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    Date target = DateUtils.addDays(day, (int) daysBetween(new Date(startTime), date));
    // Only the hour and minute of the original time are carried over to the target day.
    return DateUtils.withHourAndMinute(target, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)).getTime();
  }

  private static boolean hasEnded(VBaseEvent event, Date day, Date now) {
    // With an end time, the event has ended once that time is past; without one, it has ended when
    // its day lies before today.
    return event.getToTime() != 0 ? event.getToTime() < now.getTime() : day.before(DateUtils.startOfDay(now));
  }

  private static VBaseEvent toEvent(EventEntity row) {
    VBaseEvent event = EventMapper.toEvent(row);
    EventLinker.link(row, event);
    return event;
  }

  private void cancelAlarms(String selection, String... selectionArgs) {
    // Reads the stored rows rather than the caller's event, so the ids cancelled are the ones that
    // were scheduled.
    for (EventEntity row : queryEvents(selection, selectionArgs)) {
      alarms.cancel(row);
    }
  }

  private List<EventEntity> queryEvents(String selection, String... selectionArgs) {
    List<EventEntity> rows = new ArrayList<>();
    try (Cursor cursor = database.getReadableDatabase().query("events", EVENT_COLUMNS, selection, selectionArgs,
        null, null, null)) {
      while (cursor.moveToNext()) {
        rows.add(toEntity(cursor));
      }
    }
    return rows;
  }

  private static EventEntity toEntity(Cursor cursor) {
    EventEntity entity = new EventEntity();
    entity.setPk_key(cursor.getString(0));
    entity.setFk_recurrentEvent(cursor.getString(1));
    // valueOf throws for a name that matches no EventType constant.
    entity.setRepeatType(EventType.valueOf(cursor.getString(2)));
    entity.setHeader(cursor.getString(3));
    entity.setLocation(cursor.getString(4));
    entity.setDescription(cursor.getString(5));
    entity.setAssociator(cursor.getString(6));
    entity.setStartDate(cursor.isNull(7) ? null : new Date(cursor.getLong(7)));
    entity.setRepeatEndDate(cursor.isNull(8) ? null : new Date(cursor.getLong(8)));
    entity.setStartTime(cursor.getLong(9));
    entity.setToTime(cursor.getLong(10));
    entity.setReminderInMinutes(cursor.getInt(11));
    entity.setNotificationIds(cursor.getString(12));
    entity.setMonth(cursor.getInt(13));
    entity.setDay(cursor.getInt(14));
    entity.setWeekdays(cursor.getString(15));
    entity.setFrequency(cursor.getInt(16));
    return entity;
  }

  private static ContentValues toValues(EventEntity entity) {
    ContentValues values = new ContentValues();
    values.put("pk_key", entity.getPk_key());
    values.put("fk_recurrentEvent", entity.getFk_recurrentEvent());
    // Stored by enum name, which toEntity's valueOf and hasRecurrentEvents' comparison depend on.
    values.put("repeatType", entity.getRepeatType().name());
    values.put("header", entity.getHeader());
    values.put("location", entity.getLocation());
    values.put("description", entity.getDescription());
    values.put("associator", entity.getAssociator());
    values.put("startDate", entity.getStartDate() == null ? null : entity.getStartDate().getTime());
    // The entity's repeat end date is stored in the toDate column, which queryDateRange filters
    // on.
    values.put("toDate", entity.getRepeatEndDate() == null ? null : entity.getRepeatEndDate().getTime());
    values.put("startTime", entity.getStartTime());
    values.put("toTime", entity.getToTime());
    values.put("reminderInMinutes", entity.getReminderInMinutes());
    values.put("notificationIds", entity.getNotificationIds());
    values.put("month", entity.getMonth());
    values.put("day", entity.getDay());
    values.put("weekdays", entity.getWeekdays());
    values.put("frequency", entity.getFrequency());
    return values;
  }

  public boolean getSubscriptionStatus() throws Exception {
    // parseBoolean returns false for null, so a missing state reads as not subscribed.
    return Boolean.parseBoolean(readState("subscription_state"));
  }

  public void setSubscriptionState(SubscriptionStateRequest request) throws Exception {
    writeState("subscription_state", String.valueOf(request.getValue()));
  }

  /**
   * The stored expiry date, or null.
   */
  public Date getExpiryDate() throws Exception {
    String value = readState("expiry_date");
    return value == null ? null : new Date(Long.parseLong(value));
  }

  public void setExpiryDate(SetExpiryRequest request) throws Exception {
    writeState("expiry_date", String.valueOf(request.getDate().getTime()));
  }

  /**
   * -1 when no id has been saved yet.
   */
  public int getLastNotificationId() throws Exception {
    String value = readState("last_notification_id");
    return value == null ? -1 : Integer.parseInt(value);
  }

  public void saveNotificationId(SaveNotificationIdTask task) throws Exception {
    writeState("last_notification_id", String.valueOf(task.getNotificationId()));
  }

  private String readState(String name) {
    try (Cursor cursor = database.getReadableDatabase().query("app_state", new String[] {"value"}, "name = ?",
        new String[] {name}, null, null, null)) {
      // name is the primary key, so at most one row comes back.
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    }
  }

  private void writeState(String name, String value) {
    ContentValues values = new ContentValues();
    values.put("name", name);
    values.put("value", value);
    database.getWritableDatabase().replaceOrThrow("app_state", null, values);
  }
}
