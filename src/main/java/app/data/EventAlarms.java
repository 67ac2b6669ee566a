package app.data;

import app.mapping.EventMapper;
import app.settings.Clock;
import app.util.DateUtils;

import com.an.picturecalendar.common.enums.EventType;
import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.sl.dto.VRecurrentWeekEvent;
import com.an.picturecalendar.ui.notification.NotificationIdMapper;
import com.an.picturecalendar.ui.notification.NotificationScheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lib.shared.app.db.entity.EventEntity;

/**
 * The store's part in the reminders. An event with a reminder gets a notification id and an exact
 * alarm at the start of its next occurrence less the reminder, if that moment is still ahead; a
 * weekly event gets one of each per weekday. notificationIds holds the one id, or for a weekly
 * event NotificationIdMapper's weekday=id pairs, or "" when no alarm is set.
 */
class EventAlarms {

  /**
   * How far ahead an occurrence is looked for: four years (a yearly event on 29 February) and the
   * longest reminder, two weeks.
   */
  private static final int SEARCH_DAYS = 4 * 366 + 14;

  private final NotificationScheduler scheduler;

  EventAlarms(NotificationScheduler scheduler) {
    this.scheduler = scheduler;
  }

  /**
   * Cancels the alarms of a stored row and removes their notifications.
   */
  void cancel(EventEntity row) {
    List<Integer> ids = new ArrayList<>();
    if (row.getRepeatType() == EventType.RecurrentWeeklyEvent) {
      ids.addAll(NotificationIdMapper.parseNotificationIds(row.getNotificationIds()).values());
    } else if (row.getNotificationIds() != null && !row.getNotificationIds().isEmpty()) {
      ids.add(Integer.parseInt(row.getNotificationIds()));
    }
    for (int id : ids) {
      scheduler.cancelNotification(id, row);
    }
  }

  /**
   * Takes new ids for the event's next alarms, sets them and keeps the ids in the event.
   */
  void set(VBaseEvent event) throws Exception {
    Map<Integer, Integer> ids = new TreeMap<>();
    EventEntity row = EventMapper.toEntity(event);
    for (Map.Entry<Integer, Date> alarm : nextAlarms(row).entrySet()) {
      int id = scheduler.nextNotificationId();
      scheduler.scheduleNotification(row, id, alarm.getValue());
      ids.put(alarm.getKey(), id);
    }
    if (event instanceof VRecurrentWeekEvent) {
      event.setNotificationIds(NotificationIdMapper.formatNotificationIds(ids));
    } else {
      event.setNotificationIds(ids.isEmpty() ? "" : String.valueOf(ids.get(0)));
    }
  }

  /**
   * After the notification firedId of a weekly event, sets the alarm of that weekday's new id
   * (in newIds) for the weekday's next occurrence.
   */
  void setWeekday(VRecurrentWeekEvent event, String newIds, int firedId) {
    Map<Integer, Integer> ids = NotificationIdMapper.parseNotificationIds(newIds);
    EventEntity row = EventMapper.toEntity(event);
    Map<Integer, Date> alarms = nextAlarms(row);
    for (Map.Entry<Integer, Integer> old : NotificationIdMapper.parseNotificationIds(event.getNotificationIds()).entrySet()) {
      if (old.getValue() == firedId && alarms.containsKey(old.getKey())) {
        scheduler.scheduleNotification(row, ids.get(old.getKey()), alarms.get(old.getKey()));
      }
    }
  }

  /**
   * The first alarm moment after now: of each weekday a weekly event falls on (keyed by
   * Calendar.DAY_OF_WEEK), else of the event (key 0). Empty without a reminder or a date.
   */
  private static Map<Integer, Date> nextAlarms(EventEntity row) {
    Map<Integer, Date> alarms = new TreeMap<>();
    if (row.getReminderInMinutes() == -1 || row.getStartDate() == null || row.getStartTime() == 0) {
      return alarms;
    }
    Date now = Clock.now();
    long reminder = row.getReminderInMinutes() * 60000L;
    if (row.getRepeatType() == EventType.SingleEvent) {
      Date alarm = new Date(row.getStartTime() - reminder);
      if (alarm.after(now)) {
        alarms.put(0, alarm);
      }
      return alarms;
    }
    boolean weekly = row.getRepeatType() == EventType.RecurrentWeeklyEvent;
    int wanted = weekly ? EventMapper.parseWeekdays(row.getWeekdays()).size() : 1;
    Calendar calendar = Calendar.getInstance();
    Date day = DateUtils.startOfDay(now);
    for (int i = 0; i < SEARCH_DAYS && alarms.size() < wanted; i++, day = DateUtils.addDays(day, 1)) {
      if (EventRepository.occursOn(row, day)) {
        Date alarm = new Date(EventRepository.toOccurrence(row, day).getStartTime() - reminder);
        calendar.setTime(day);
        int key = weekly ? calendar.get(Calendar.DAY_OF_WEEK) : 0;
        if (alarm.after(now) && !alarms.containsKey(key)) {
          alarms.put(key, alarm);
        }
      }
    }
    return alarms;
  }
}
