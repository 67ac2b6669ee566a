/*
 * Builds the public holidays and other marked days of a Danish calendar, each named in Danish and
 * English. getHolidays combines the year it is given with fixed month and day literals into twelve
 * Holiday objects. getEvents extracts the year from a Date and creates thirteen dated entries
 * through DateUtils.createDate and the inherited createEvent. Both methods work only on locals, so
 * they can be called in any order and return independent lists.
 */
package app.calendar.denmark;

import app.util.DateUtils;
import app.calendar.core.data.holidays.AbstractHolidayProvider;
import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.LocaleKeys;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses createEvent inherited from AbstractHolidayProvider and states HolidayProvider as its
 * interface directly.
 */
public class Denmark2026Holidays extends AbstractHolidayProvider implements HolidayProvider {
  /**
   * Every holiday takes the passed year and its own literals, so a request for 2026 yields Easter
   * Sunday at 4, 5 and Easter Monday at 4, 6 of 2026.
   */
  @Override
  public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
    List<Holiday> list = new ArrayList<>();

  // A new map for each holiday keeps names from bleeding between entries even if Holiday keeps a
  // reference to it.
  Map<String, String> d01 = new HashMap<>();
  d01.put(LocaleKeys.DANISH, "Nytårsdag");
  d01.put(LocaleKeys.ENGLISH, "New Year's Day");
  list.add(new Holiday(1, 1, year, d01, false));

  Map<String, String> d02 = new HashMap<>();
  d02.put(LocaleKeys.DANISH, "Skærtorsdag");
  d02.put(LocaleKeys.ENGLISH, "Maundy Thursday");
  list.add(new Holiday(4, 2, year, d02, false));

  Map<String, String> d03 = new HashMap<>();
  d03.put(LocaleKeys.DANISH, "Langfredag");
  d03.put(LocaleKeys.ENGLISH, "Good Friday");
  list.add(new Holiday(4, 3, year, d03, false));

  Map<String, String> d04 = new HashMap<>();
  d04.put(LocaleKeys.DANISH, "Påskedag");
  d04.put(LocaleKeys.ENGLISH, "Easter Sunday");
  list.add(new Holiday(4, 5, year, d04, false));

  Map<String, String> d05 = new HashMap<>();
  d05.put(LocaleKeys.DANISH, "2. påskedag");
  d05.put(LocaleKeys.ENGLISH, "Easter Monday");
  list.add(new Holiday(4, 6, year, d05, false));

  // Store bededag lands on 5, 1, the same month and day as the May Day entry in getEvents, so one
  // date can appear in both lists.
  Map<String, String> d06 = new HashMap<>();
  d06.put(LocaleKeys.DANISH, "Store bededag");
  d06.put(LocaleKeys.ENGLISH, "Great Prayer Day");
  list.add(new Holiday(5, 1, year, d06, false));

  Map<String, String> d07 = new HashMap<>();
  d07.put(LocaleKeys.DANISH, "Kristi himmelfartsdag");
  d07.put(LocaleKeys.ENGLISH, "Ascension Day");
  list.add(new Holiday(5, 14, year, d07, false));

  Map<String, String> d08 = new HashMap<>();
  d08.put(LocaleKeys.DANISH, "Pinsedag");
  d08.put(LocaleKeys.ENGLISH, "Whit Sunday");
  list.add(new Holiday(5, 24, year, d08, false));

  Map<String, String> d09 = new HashMap<>();
  d09.put(LocaleKeys.DANISH, "2. Pinsedag");
  d09.put(LocaleKeys.ENGLISH, "Whit Monday");
  list.add(new Holiday(5, 25, year, d09, false));

  // Grundlovsdag alone passes true as the last Holiday argument; the remaining eleven pass false.
  Map<String, String> d10 = new HashMap<>();
  d10.put(LocaleKeys.DANISH, "Grundlovsdag");
  d10.put(LocaleKeys.ENGLISH, "Constitution Day");
  list.add(new Holiday(6, 5, year, d10, true));

  Map<String, String> d11 = new HashMap<>();
  d11.put(LocaleKeys.DANISH, "Juledag");
  d11.put(LocaleKeys.ENGLISH, "Christmas Day");
  list.add(new Holiday(12, 25, year, d11, false));

  Map<String, String> d12 = new HashMap<>();
  d12.put(LocaleKeys.DANISH, "2. juledag");
  d12.put(LocaleKeys.ENGLISH, "2nd Christmas Day");
  list.add(new Holiday(12, 26, year, d12, false));

    // Insertion order here runs by date, from 1, 1 to 12, 26.
    return list;
  }

  /*
   * symbolske dage der ikke er officielle helligdage
   */
  @Override
  public List<CalendarEvent> getEvents(Date date) {
    // year of the given date
    Calendar localGc = Calendar.getInstance();
    // The year is read in the default time zone, so a Date close to midnight at New Year can
    // report either year. A null argument throws at setTime.
    localGc.setTime(date);
    // Only y is carried forward, so every date in 2026 produces the same thirteen events.
    int y = localGc.get(Calendar.YEAR);
    List<CalendarEvent> list = new ArrayList<>();

    // Arguments are the Danish name, the English name and a date whose literals read as month then
    // day after y, here 3, 20.
    list.add(createEvent("Forårsjævndøgn", "March Equinox", DateUtils.createDate(y, 3, 20)));
    list.add(createEvent("Sommertid starter", "Daylight Saving Time starts", DateUtils.createDate(y, 3, 29)));
    list.add(createEvent("Sommersolhverv", "Summer solstice.", DateUtils.createDate(y, 6, 21)));
    list.add(createEvent("Efterårsjævndøg", "The autumn equinox", DateUtils.createDate(y, 9, 23)));
    list.add(createEvent("Sommertid slutter", "Daylight Saving Time ends", DateUtils.createDate(y, 10, 25)));
    list.add(createEvent("Vintersolhverv", "Winter solstice", DateUtils.createDate(y, 12, 21)));
    // Valentine's Day follows the winter solstice entry, so the returned events are not
    // chronological and need sorting for ordered display.
    list.add(createEvent("Valentinsdag", "Valentine's Day", DateUtils.createDate(y, 2, 14)));
    list.add(createEvent("Arbejdernes internationale kampdag", "Labor Day / May Day", DateUtils.createDate(y, 5, 1)));
    list.add(createEvent("Mors dag", "Mother's Day", DateUtils.createDate(y, 5, 10)));
    list.add(createEvent("Fars dag", "Father's Day", DateUtils.createDate(y, 6, 5)));
    list.add(createEvent("Halloween", "Halloween", DateUtils.createDate(y, 10, 31)));
    list.add(createEvent("Juleaften", "Christmas Eve", DateUtils.createDate(y, 12, 24)));
    list.add(createEvent("Nytårsaften", "New Year's Eve", DateUtils.createDate(y, 12, 31)));

    // A fresh list per call, always thirteen entries long.
    return list;
  }

}
