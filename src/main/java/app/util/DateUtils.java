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

  /**
   * Midnight of the given day in the default time zone. A day past the month's end rolls over,
   * so (2025, 3, 51) is 20 April 2025.
   */
  public static Date createDate(int year, int month, int day) {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(year, month - 1, day);
    return calendar.getTime();
  }

  public static Date makeDate(int year, int month, int day) {
    return createDate(year, month, day);
  }

  public static Date ofDate(int year, int month, int day) {
    return createDate(year, month, day);
  }

  public static Date getDate(int year, int month, int day) {
    return createDate(year, month, day);
  }

  public static Date dateOf(int year, int month, int day) {
    return createDate(year, month, day);
  }

  public static Date toDate(int year, int month, int day) {
    return createDate(year, month, day);
  }

  public static int getYear(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return calendar.get(Calendar.YEAR);
  }

  public static Date startOfDay(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return createDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH));
  }

  // Event and settings helpers.

  public static Date withTime(Date date, int hourOfDay, int minute) {
    return withHourAndMinute(date, hourOfDay, minute);
  }

  public static Date createDateTime(int year, int month, int day, int hourOfDay, int minute) {
    return withHourAndMinute(createDate(year, month, day), hourOfDay, minute);
  }

  public static Date addMinutes(Date date, int minutes) {
    return new Date(date.getTime() + minutes * 60_000L);
  }

  /**
   * Where a time picker opens on a day with no start time yet: 08:00.
   */
  public static Date defaultStartTime(Date day) {
    return withHourAndMinute(day, 8, 0);
  }

  /**
   * Where a time picker opens for an end not set yet: an hour after the start.
   */
  public static Date getDefaultEndTime(Date startTime) {
    return addMinutes(startTime, 60);
  }

  /**
   * Midnight of each day from start to end, both included.
   */
  public static java.util.List<Date> getDatesBetween(Date start, Date end) {
    java.util.List<Date> dates = new java.util.ArrayList<>();
    for (Date day = startOfDay(start); !day.after(end); day = addDays(day, 1)) {
      dates.add(day);
    }
    return dates;
  }

  public static String getDayName(int dayOfMonth) {
    return dayOfMonth + ".";
  }

  /**
   * A month picker's item id (0 to 11) as a month 1 to 12.
   */
  public static int toMonth(int monthIndex) {
    return monthIndex + 1;
  }

  public static String formatTimeOfDate(boolean use24Hour, Date date) {
    return formatTime(use24Hour, date.getTime());
  }

  /**
   * The end time, marked when it falls on a later day than the start.
   */
  public static String formatTimeRange(android.content.Context context, boolean use24Hour, long startTime, long endTime) {
    String text = formatTime(use24Hour, endTime);
    if (!isSameDay(new Date(startTime), new Date(endTime))) {
      text += " " + context.getString(com.nerenaapps.in.calendar.R.string.next_day);
    }
    return text;
  }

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
