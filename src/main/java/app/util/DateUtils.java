package app.util;

import java.util.Calendar;
import java.util.Date;

/**
 * The app's one set of date helpers. Months are 1 to 12 wherever a method takes a month number.
 */
public final class DateUtils {

  private DateUtils() {
  }

  // Holiday helpers.

  // Event and settings helpers.

  public static Date addDays(Date date, int days) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.add(Calendar.DAY_OF_MONTH, days);
    return calendar.getTime();
  }

  public static int getFirstDayOfWeek() {
    return Calendar.getInstance().getFirstDayOfWeek();
  }

  public static Date withHourAndMinute(Date date, int hourOfDay, int minute) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }
}
