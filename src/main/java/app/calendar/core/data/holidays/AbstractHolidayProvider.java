/*
 * Each date question is answered by a linear scan of the list that getHolidays returns for the
 * date's year. isHoliday and isDayOff differ only in the optional-days flag they pass on. Event
 * names are keyed by a language chosen from the last segment of the subclass's package name.
 */
package app.calendar.core.data.holidays;

import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import app.util.DateUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the providers: builds events and answers the date questions from getHolidays.
 */
public abstract class AbstractHolidayProvider implements HolidayProvider {

  /**
   * An event named in the provider's own language (the language of its country's package) and in
   * English.
   */
  protected CalendarEvent createEvent(String ownLanguageName, String englishName, Date date) {
    // A new map for each event, so events built by the same provider never share their names.
    Map<String, String> names = new HashMap<>();
    names.put(ownLanguageKey(), ownLanguageName);
    names.put(LocaleKeys.ENGLISH, englishName);
    CalendarEvent event = new CalendarEvent();
    event.setDate(date);
    event.setNames(names);
    return event;
  }

  @Override
  public boolean isHoliday(Date date) {
    return isHolidayOn(date, true);
  }

  @Override
  public boolean isHolidayOn(Date date, boolean withOptionalDays) {
    // Date.equals compares exact instants, so a holiday matches only when its stored Date equals
    // this start-of-day value; getHolidays is called again on each question.
    Date day = DateUtils.startOfDay(date);
    for (Holiday holiday : getHolidays(DateUtils.getYear(date), withOptionalDays)) {
      if (day.equals(holiday.getDate())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isDayOff(Date date) {
    return isHolidayOn(date, false);
  }

  private String ownLanguageKey() {
    String packageName = getClass().getPackage().getName();
    // The text after the last dot picks the key: app.calendar.denmark gives "denmark" and so
    // DANISH. Any package not listed falls to UKRAINIAN.
    switch (packageName.substring(packageName.lastIndexOf('.') + 1)) {
      case "denmark":
        return LocaleKeys.DANISH;
      case "norway":
        return LocaleKeys.NORWEGIAN;
      case "sweden":
        return LocaleKeys.SWEDISH;
      case "germany":
        return LocaleKeys.GERMAN;
      default:
        return LocaleKeys.UKRAINIAN;
    }
  }
}
