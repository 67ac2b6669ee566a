package app.ui.presenter.event;

import app.data.EventRepository;
import app.settings.Clock;
import app.ui.result.save.SaveResult;
import app.util.ErrorLogger;

import com.an.picturecalendar.common.enums.EventType;
import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.sl.dto.VRecurrentDateEvent;
import com.an.picturecalendar.sl.dto.VRecurrentWeekEvent;
import com.nerenaapps.in.calendar.R;

import java.util.Date;

import lib.shared.app.data.model.tasks.SaveEventTask;

/**
 * Builds the event from the view's values and stores it, over the edited event when there is one.
 */
public class EventEditPresenter {

  private final EventEditView view;
  private final EventRepository eventRepository;

  public EventEditPresenter(EventEditView view, EventRepository eventRepository) {
    this.view = view;
    this.eventRepository = eventRepository;
  }

  /**
   * Refuses an event without a start date, end date, start time or end time, one whose end date is
   * before its start date, a single event ending before it starts and a weekly event on no
   * weekday.
   */
  public SaveResult save() {
    EventType type = view.getEventType();
    Date endDate = view.getToDate();
    if (view.getStartDate() == null) {
      return refuse(R.string.start_date_is_not_set);
    }
    if (endDate == null) {
      return refuse(R.string.to_date_is_not_set);
    }
    if (endDate.before(view.getStartDate())) {
      return refuse(R.string.to_date_cannot_be_before_start_date);
    }
    if (view.getStartTime() == 0) {
      return refuse(R.string.start_time_is_not_set);
    }
    if (view.getEndTime() == 0) {
      return refuse(R.string.end_time_is_not_set);
    }
    if (type == EventType.SingleEvent && view.getEndTime() < view.getStartTime()) {
      return refuse(R.string.to_time_cannot_be_before_start_time);
    }
    VBaseEvent event;
    if (type == EventType.RecurrentWeeklyEvent) {
      VRecurrentWeekEvent weekEvent = new VRecurrentWeekEvent();
      weekEvent.setWeekdays(weekdays());
      weekEvent.setFrequency(view.getFrequency());
      if (weekEvent.getWeekdays().isEmpty()) {
        return refuse(R.string.no_weekday_chosen);
      }
      event = weekEvent;
    } else if (type != EventType.SingleEvent) {
      VRecurrentDateEvent dateEvent = new VRecurrentDateEvent();
      dateEvent.setEventType(type);
      dateEvent.setMonth(view.getMonth());
      dateEvent.setDay(view.getDayOfMonth());
      event = dateEvent;
    } else {
      event = new VBaseEvent();
    }
    event.setStartDate(view.getStartDate());
    event.setToDate(endDate);
    event.setStartTime(view.getStartTime());
    event.setToTime(view.getEndTime());
    event.setReminderInMinutes(view.getReminderMinutes());
    return store(event);
  }

  /**
   * Stores the event's texts and picture with no date, time or reminder.
   */
  public SaveResult moveToNoDate() {
    return store(new VBaseEvent());
  }

  private SaveResult store(VBaseEvent event) {
    if (view.getEvent() != null) {
      event.setPk_key(view.getEvent().getPk_key());
    }
    event.setFk_recurrentEvent(view.getParentKey());
    event.setHeader(view.getHeader());
    event.setLocation(view.getLocation());
    event.setDescription(view.getDescription());
    event.setAssociator(view.getAssociator());
    try {
      eventRepository.saveEvent(new SaveEventTask(event));
      return SaveResult.success();
    } catch (Exception e) {
      ErrorLogger.log(e);
      return SaveResult.failure(e.getMessage());
    }
  }

  /**
   * The ticked days as Calendar.DAY_OF_WEEK numbers (1 = Sunday), comma separated.
   */
  private String weekdays() {
    boolean[] ticked = {view.isSunday(), view.isMonday(), view.isTuesday(), view.isWednesday(), view.isThursday(),
        view.isFriday(), view.isSaturday()};
    StringBuilder days = new StringBuilder();
    for (int i = 0; i < ticked.length; i++) {
      if (ticked[i]) {
        days.append(days.length() == 0 ? "" : ",").append(i + 1);
      }
    }
    return days.toString();
  }

  private static SaveResult refuse(int messageId) {
    return SaveResult.failure(Clock.getStringResource(messageId));
  }
}
