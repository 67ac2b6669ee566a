package app.ui.presenter.event;

import com.an.picturecalendar.common.enums.EventType;
import com.an.picturecalendar.sl.dto.VBaseEvent;

import java.util.Date;

/**
 * The event edit screen as its presenter sees it: every value of the event being edited, and the
 * screen's own steps.
 */
public interface EventEditView {

  void setupViews();

  void updateActionBar();

  void closeScreen();

  /**
   * The stored event being edited, or null for a new one.
   */
  VBaseEvent getEvent();

  boolean isEventOverridden();

  String getParentKey();

  EventType getEventType();

  String getHeader();

  String getLocation();

  String getDescription();

  String getAssociator();

  Date getStartDate();

  Date getToDate();

  /**
   * Epoch milliseconds, 0 when not set.
   */
  long getStartTime();

  long getEndTime();

  boolean isAllDay();

  /**
   * -1 for no reminder.
   */
  int getReminderMinutes();

  int getMonth();

  int getDayOfMonth();

  int getFrequency();

  boolean isMonday();

  boolean isTuesday();

  boolean isWednesday();

  boolean isThursday();

  boolean isFriday();

  boolean isSaturday();

  boolean isSunday();
}
