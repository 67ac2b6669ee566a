package app.mapping;

import android.content.Context;

import app.data.EventRepositoryFactory;
import app.util.DateUtils;

import com.an.picturecalendar.common.enums.ActualVEventType;
import com.an.picturecalendar.common.enums.EventType;
import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.sl.dto.VRecurrentDateEvent;
import com.an.picturecalendar.sl.dto.VRecurrentWeekEvent;
import com.nerenaapps.in.calendar.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lib.shared.app.db.entity.EventEntity;

/**
 * Turns events into rows and back, tells an event's type and formats its times.
 */
public final class EventMapper {

  private EventMapper() {
  }

  public static VBaseEvent findEventById(String key) throws Exception {
    return EventRepositoryFactory.getInstance().findEventById(key);
  }

  public static EventType getEventTypeAt(int position) {
    return EventType.values()[position];
  }

  /**
   * A changed occurrence is a single event.
   */
  public static EventType getEventTypeOf(VBaseEvent event) {
    if (event instanceof VRecurrentWeekEvent) {
      return EventType.RecurrentWeeklyEvent;
    }
    if (event instanceof VRecurrentDateEvent) {
      return ((VRecurrentDateEvent) event).getEventType();
    }
    return EventType.SingleEvent;
  }

  /**
   * A changed occurrence takes the Changed type of its stored recurring event.
   */
  public static ActualVEventType getActualType(VBaseEvent event) throws Exception {
    EventType type = getEventTypeOf(event);
    if (type != EventType.SingleEvent || event.getFk_recurrentEvent() == null) {
      return ActualVEventType.valueOf(type.name());
    }
    VBaseEvent recurrentEvent = findEventById(event.getFk_recurrentEvent());
    if (recurrentEvent == null) {
      throw new Exception("No recurring event " + event.getFk_recurrentEvent());
    }
    return ActualVEventType.valueOf("Changed" + getEventTypeOf(recurrentEvent).name());
  }

  /**
   * Keys are Calendar.DAY_OF_WEEK numbers (1 = Sunday); only the chosen days are in the map.
   */
  public static Map<Integer, Boolean> parseWeekdays(String weekdays) {
    Map<Integer, Boolean> days = new HashMap<>();
    for (String day : weekdays.split(",")) {
      if (!day.isEmpty()) {
        days.put(Integer.parseInt(day), true);
      }
    }
    return days;
  }

  public static String getFrequencyName(Context context, int frequency) throws Exception {
    if (frequency == 1) {
      return context.getString(R.string.every_week);
    }
    if (frequency > 1) {
      return context.getString(R.string.every_n_weeks, frequency);
    }
    throw new Exception("Is not supported");
  }

  /**
   * A whole day runs from midnight to the next midnight.
   */
  public static boolean isWholeDay(long startTime, long endTime) {
    Date start = new Date(startTime);
    return startTime != 0 && DateUtils.startOfDay(start).getTime() == startTime
        && DateUtils.addDays(start, 1).getTime() == endTime;
  }

  /**
   * The end time. Outside a single event with its own end date, an end on a later day than the
   * start is marked as the next day.
   */
  public static String formatEventSummary(Context context, boolean use24Hour, EventType eventType, VBaseEvent masterEvent,
      Date startDate, Date endDate, long startTime, long endTime) {
    if (eventType != EventType.SingleEvent || masterEvent != null) {
      return DateUtils.formatTimeRange(context, use24Hour, startTime, endTime);
    }
    return DateUtils.formatTime(use24Hour, endTime);
  }

  /**
   * Start and end time; a single event that does not start on currentDate shows its date first.
   */
  public static String formatEventTime(boolean use24Hour, VBaseEvent event, Date currentDate) {
    Date start = new Date(event.getStartTime());
    String text = DateUtils.formatTime(use24Hour, event.getStartTime()) + " - " + DateUtils.formatTime(use24Hour, event.getToTime());
    if (getEventTypeOf(event) == EventType.SingleEvent && !DateUtils.isSameDay(start, currentDate)) {
      return DateUtils.formatDate(start) + " " + text;
    }
    return text;
  }

  /**
   * The last moment an event's alarms may fire: the end of its last day (a single event's end
   * date may be that day's midnight).
   */
  public static Date calculateRepeatEnd(Date repeatEndDate, EventType repeatType) {
    return DateUtils.withHourAndMinute(repeatEndDate, 23, 59);
  }

  public static VBaseEvent toSingleFromWeek(VRecurrentWeekEvent event) {
    return toSingle(event);
  }

  public static VBaseEvent toSingleFromDate(VRecurrentDateEvent event) {
    return toSingle(event);
  }

  /**
   * An occurrence of a recurring event as a single event in its place; its dates carry the times.
   */
  private static VBaseEvent toSingle(VBaseEvent event) {
    VBaseEvent single = new VBaseEvent();
    single.setFk_recurrentEvent(event.getPk_key());
    single.setHeader(event.getHeader());
    single.setLocation(event.getLocation());
    single.setDescription(event.getDescription());
    single.setAssociator(event.getAssociator());
    single.setStartDate(new Date(event.getStartTime()));
    single.setToDate(new Date(event.getToTime()));
    single.setStartTime(event.getStartTime());
    single.setToTime(event.getToTime());
    single.setReminderInMinutes(event.getReminderInMinutes());
    return single;
  }

  /**
   * The row's fields without its keys (EventLinker.link adds those).
   */
  public static VBaseEvent toEvent(EventEntity entity) {
    VBaseEvent event;
    if (entity.getRepeatType() == EventType.RecurrentWeeklyEvent) {
      VRecurrentWeekEvent weekEvent = new VRecurrentWeekEvent();
      weekEvent.setWeekdays(entity.getWeekdays());
      weekEvent.setFrequency(entity.getFrequency());
      event = weekEvent;
    } else if (entity.getRepeatType() != EventType.SingleEvent) {
      VRecurrentDateEvent dateEvent = new VRecurrentDateEvent();
      dateEvent.setEventType(entity.getRepeatType());
      dateEvent.setMonth(entity.getMonth());
      dateEvent.setDay(entity.getDay());
      event = dateEvent;
    } else {
      event = new VBaseEvent();
    }
    event.setHeader(entity.getHeader());
    event.setLocation(entity.getLocation());
    event.setDescription(entity.getDescription());
    event.setAssociator(entity.getAssociator());
    event.setStartDate(entity.getStartDate());
    event.setToDate(entity.getRepeatEndDate());
    event.setStartTime(entity.getStartTime());
    event.setToTime(entity.getToTime());
    event.setReminderInMinutes(entity.getReminderInMinutes());
    event.setNotificationIds(entity.getNotificationIds());
    return event;
  }

  public static EventEntity toEntity(VBaseEvent event) {
    EventEntity entity = new EventEntity();
    entity.setPk_key(event.getPk_key());
    entity.setFk_recurrentEvent(event.getFk_recurrentEvent());
    entity.setRepeatType(getEventTypeOf(event));
    entity.setHeader(event.getHeader());
    entity.setLocation(event.getLocation());
    entity.setDescription(event.getDescription());
    entity.setAssociator(event.getAssociator());
    entity.setStartDate(event.getStartDate());
    entity.setRepeatEndDate(event.getToDate());
    entity.setStartTime(event.getStartTime());
    entity.setToTime(event.getToTime());
    entity.setReminderInMinutes(event.getReminderInMinutes());
    entity.setNotificationIds(event.getNotificationIds());
    if (event instanceof VRecurrentWeekEvent) {
      entity.setWeekdays(((VRecurrentWeekEvent) event).getWeekdays());
      entity.setFrequency(((VRecurrentWeekEvent) event).getFrequency());
    } else if (event instanceof VRecurrentDateEvent) {
      entity.setMonth(((VRecurrentDateEvent) event).getMonth());
      entity.setDay(((VRecurrentDateEvent) event).getDay());
    }
    return entity;
  }
}
