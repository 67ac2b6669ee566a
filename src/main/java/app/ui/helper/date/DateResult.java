package app.ui.helper.date;

import java.util.Date;

/**
 * The dates, times (epoch milliseconds, 0 for not set) and reminder (-1 for none) that a picked
 * day gives a single event.
 */
public class DateResult {

  private final Date startDate;
  private final Date endDate;
  private final long startTime;
  private final long endTime;
  private final int reminderMinutes;
  private final boolean wholeDay;

  public DateResult(Date startDate, Date endDate, long startTime, long endTime, int reminderMinutes, boolean wholeDay) {
    this.startDate = startDate;
    this.endDate = endDate;
    this.startTime = startTime;
    this.endTime = endTime;
    this.reminderMinutes = reminderMinutes;
    this.wholeDay = wholeDay;
  }

  public Date getStartDate() {
    return startDate;
  }

  public Date getEndDate() {
    return endDate;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getEndTime() {
    return endTime;
  }

  public int getReminderMinutes() {
    return reminderMinutes;
  }

  public boolean isWholeDay() {
    return wholeDay;
  }
}
