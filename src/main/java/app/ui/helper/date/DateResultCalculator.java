package app.ui.helper.date;

import app.mapping.EventMapper;
import app.settings.Clock;
import app.settings.SettingsStore;
import app.util.DateUtils;

import java.util.Date;

/**
 * Fills a single event's defaults for a picked day from the settings.
 */
public class DateResultCalculator {

  private final SettingsStore settings;
  private final boolean premium;

  /**
   * premium is true with a subscription or during the trial period.
   */
  public DateResultCalculator(SettingsStore settings, boolean premium) {
    this.settings = settings;
    this.premium = premium;
  }

  /**
   * The event runs from the day's midnight to 23:59 of the same day. With the auto-suggest
   * setting on, the start time is the settings' default start and, for premium with the auto-end
   * setting on, the end is 30 minutes later; otherwise the times stay unset. The reminder is kept
   * only while its moment is still ahead.
   */
  public DateResult calculate(Date day, int reminderMinutes) {
    Date startDate = DateUtils.withTime(day, 0, 0);
    Date endDate = DateUtils.withTime(day, 23, 59);
    long startTime = 0;
    long endTime = 0;
    if (settings.shouldAutoSuggestStartTimeAndEndTime()) {
      startTime = DateUtils.withTime(day, settings.getDefaultStartTimeHourOfDay(), settings.getDefaultStartTimeMinutes()).getTime();
      if (premium && settings.shouldAutoSetEndTime()) {
        endTime = DateUtils.addMinutes(new Date(startTime), 30).getTime();
      }
    }
    Date start = startTime != 0 ? new Date(startTime) : startDate;
    if (reminderMinutes != -1 && DateUtils.addMinutes(start, -reminderMinutes).before(Clock.now())) {
      reminderMinutes = -1;
    }
    boolean wholeDay = EventMapper.isWholeDay(startTime, endTime);
    return new DateResult(startDate, endDate, startTime, endTime, reminderMinutes, wholeDay);
  }
}
