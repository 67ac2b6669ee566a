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

  // Event storage helpers.

  public static Date startOfDay(Date date) {
    return withHourAndMinute(date, 0, 0);
  }

  public static boolean isSameDay(Date first, Date second) {
    return startOfDay(first).equals(startOfDay(second));
  }

  /**
   * The end date of an event that repeats forever.
   */
  public static Date getForeverDate() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(2100, Calendar.JANUARY, 1);
    return startOfDay(calendar.getTime());
  }

  /**
   * A recurring event with no end date, or with the forever date, never ends.
   */
  public static boolean isForever(Date endDate) {
    return endDate == null || !endDate.before(getForeverDate());
  }

  public static String formatTime(boolean use24Hour, long time) {
    return new java.text.SimpleDateFormat(use24Hour ? "HH:mm" : "h:mm a").format(new Date(time));
  }

  public static String formatDate(Date date) {
    return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(date);
  }
}
