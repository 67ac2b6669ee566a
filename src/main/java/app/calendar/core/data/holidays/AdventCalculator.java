package app.calendar.core.data.holidays;

import app.util.DateUtils;
import java.util.Calendar;
import java.util.Date;

/**
 * The four Advent Sundays: the fourth is the last Sunday before Christmas Day, the others one,
 * two and three weeks before it. Each takes the advent base, a number of years added to the year.
 */
public final class AdventCalculator {

  private AdventCalculator() {
  }

  /** The one advent base of the app: 0, so the Sundays are those of the year asked. */
  public static int getAdventBase() {
    return 0;
  }

  public static Date firstSundayOfAdvent(int adventBase, int year) {
    return sundayOfAdvent(adventBase + year, 3);
  }

  public static Date secondSundayOfAdvent(int adventBase, int year) {
    return sundayOfAdvent(adventBase + year, 2);
  }

  public static Date thirdSundayOfAdvent(int adventBase, int year) {
    return sundayOfAdvent(adventBase + year, 1);
  }

  public static Date fourthSundayOfAdvent(int adventBase, int year) {
    return sundayOfAdvent(adventBase + year, 0);
  }

  private static Date sundayOfAdvent(int year, int weeksBeforeFourth) {
    Calendar christmasEve = Calendar.getInstance();
    christmasEve.setTime(DateUtils.createDate(year, 12, 24));
    int daysAfterSunday = christmasEve.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    return DateUtils.createDate(year, 12, 24 - daysAfterSunday - 7 * weeksBeforeFourth);
  }
}
