package app.calendar.core.data.holidays.model;

import app.util.DateUtils;
import java.util.Date;
import java.util.Map;

/**
 * A dated day with its names by language key. The flag marks a national or flag day.
 */
public class Holiday {

  private Date date;
  private Map<String, String> names;
  private boolean flagDay;

  public Holiday() {
  }

  /** Month 1 to 12; a day past the month's end rolls over into the next months. */
  public Holiday(int month, int day, int year, Map<String, String> names, boolean flagDay) {
    this.date = DateUtils.createDate(year, month, day);
    this.names = names;
    this.flagDay = flagDay;
  }

  public Date getDate() {
    return date;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public void setNames(Map<String, String> names) {
    this.names = names;
  }
}
