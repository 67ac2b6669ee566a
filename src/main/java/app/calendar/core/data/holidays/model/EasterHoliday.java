package app.calendar.core.data.holidays.model;

import java.util.Map;

/**
 * A holiday counted from Easter Sunday: month 3 with getEasterDay(year) plus an offset as the day.
 */
public class EasterHoliday extends Holiday {

  public EasterHoliday(int month, int day, int year, Map<String, String> names, boolean flagDay) {
    super(month, day, year, names, flagDay);
  }

  /**
   * Easter Sunday of the Gregorian year as a day of March (32 is 1 April), by the anonymous
   * Gregorian algorithm.
   */
  public static long getEasterDay(int year) {
    int a = year % 19;
    int b = year / 100;
    int c = year % 100;
    int d = b / 4;
    int e = b % 4;
    int f = (b + 8) / 25;
    int g = (b - f + 1) / 3;
    int h = (19 * a + b - d - g + 15) % 30;
    int i = c / 4;
    int k = c % 4;
    int l = (32 + 2 * e + 2 * i - h - k) % 7;
    int m = (a + 11 * h + 22 * l) / 451;
    return h + l - 7 * m + 22;
  }
}
