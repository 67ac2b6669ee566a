/*
 * Builds, for whichever year is asked, a list of Ukrainian public holidays with Ukrainian and
 * English names, and a separate list of other observances as calendar events. getHolidays gives
 * each entry a month, day, year, a two-entry name map and a boolean flag. getEvents reads the year
 * from a Date and builds each event through the inherited createEvent, with dates from
 * DateUtils.createDate. The two methods share no state and each call builds its own lists, so they
 * can be called in any order.
 */
package app.calendar.ukraine;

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
 * Ukrainian holiday provider whose holidays and events are fixed month/day pairs. The year
 * argument only fills in the year, so every year gets the same dates.
 */
public class Ukraine2028Holidays extends AbstractHolidayProvider implements HolidayProvider {

  /**
   * Returns 15 entries in insertion order, each stamped with the given year as passed. For
   * example, year 2030 gives 15 holidays, all dated 2030. Orthodox Easter on 16 April is added
   * after Labor Day on 1 May, so callers that need date order must sort the list.
   */
  @Override
  public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
    // A new list is built on each call, so a caller that changes it does not affect later calls.
    List<Holiday> list = new ArrayList<>();
    
    // Each holiday gets a freshly created map, so no two Holiday objects share one map instance.
    // Refilling a single map would change names already handed over if Holiday keeps the
    // reference.
    Map<String, String> map = new HashMap<>();
    // Each map gets exactly two keys, LocaleKeys.UK and LocaleKeys.EN. A lookup with any other key
    // finds nothing in these maps.
    map.put(LocaleKeys.UK, "Новий рік");
    map.put(LocaleKeys.EN, "New Year's Day");
    list.add(new Holiday(1, 1, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "Новий рік - відзначається");
    map.put(LocaleKeys.EN, "New Year's Day - Observed");
    // The observed day is a fixed date added next to 1 January. It is not derived from the weekday
    // the holiday falls on.
    list.add(new Holiday(1, 3, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "Різдво Христове");
    map.put(LocaleKeys.EN, "Orthodox Christmas Day");
    list.add(new Holiday(1, 7, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "Міжнародний жіночий день");
    map.put(LocaleKeys.EN, "Int'l. Women's Day");
    list.add(new Holiday(3, 8, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "День міжнародної солідарності трудящих");
    map.put(LocaleKeys.EN, "Labor Day");
    list.add(new Holiday(5, 1, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "Великдень");
    map.put(LocaleKeys.EN, "Orthodox Easter Day");
    // Easter Sunday and Monday are two separate literal dates, 16 and 17 April. The Monday is not
    // computed from the Sunday, so moving one of them means moving the other by hand.
    list.add(new Holiday(4, 16, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "Великодній понеділок");
    map.put(LocaleKeys.EN, "Orthodox Easter Monday");
    list.add(new Holiday(4, 17, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "День перемоги над нацизмом у Другій світовій війні");
    map.put(LocaleKeys.EN, "Victory Day");
    list.add(new Holiday(5, 9, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "Трійця");
    map.put(LocaleKeys.EN, "Orthodox Pentecost");
    // The two Pentecost entries, on 4 and 5 June, have the same Ukrainian name and differ only in
    // their English names.
    list.add(new Holiday(6, 4, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "Трійця");
    map.put(LocaleKeys.EN, "Orthodox Pentecost Holiday");
    list.add(new Holiday(6, 5, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "День Конституції");
    map.put(LocaleKeys.EN, "Constitution Day");
    list.add(new Holiday(6, 28, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "День Незалежності");
    map.put(LocaleKeys.EN, "Independence Day");
    // This is the only entry whose last constructor argument is true. Every other holiday passes
    // false.
    list.add(new Holiday(8, 24, year, map, true));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "День захисника України");
    map.put(LocaleKeys.EN, "Day of Defenders and Defenders of Ukraine");
    list.add(new Holiday(10, 14, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "День захисника України - відзначається");
    map.put(LocaleKeys.EN, "Day of Defenders and Defenders of Ukraine - Observed");
    // Like the New Year entry, this observed day is a fixed date, two days after 14 October, and
    // is added whatever weekday 14 October falls on.
    list.add(new Holiday(10, 16, year, map, false));
    map = new HashMap<>();
    map.put(LocaleKeys.UK, "Різдво Христове");
    map.put(LocaleKeys.EN, "Christmas Day");
    // Has the same Ukrainian name as the 7 January entry, but a different English name, so only
    // the English text tells the two apart.
    list.add(new Holiday(12, 25, year, map, false));


    return list;
  }

  /**
   * Only the year of the argument is used. Any date in that year yields the same 27 events, and
   * the month and day of the argument are ignored.
   */
  @Override
  public List<CalendarEvent> getEvents(Date date) {
    // The year is read in the default time zone. An instant near midnight on 31 December or 1
    // January can therefore give the neighbouring year, depending on where the code runs.
    Calendar specifiedCal = Calendar.getInstance();
    // A null date makes setTime throw a NullPointerException before any event is built.
    specifiedCal.setTime(date);
    int year = specifiedCal.get(Calendar.YEAR);
    // Each call returns its own new list, as getHolidays does.
    List<CalendarEvent> events = new ArrayList<>();
    
// Entries are not in date order, and two of them share 28 July. Callers should not rely on the
// order or expect each date to appear only once.
events.add(createEvent("православний новий рік", "Orthodox New Year", DateUtils.createDate(year, 1, 14)));
events.add(createEvent("День Української єдності /День Соборності", "Ukrainian Unity Day", DateUtils.createDate(year, 1, 22)));
events.add(createEvent("День Святого Валентина", "Valentine's Day", DateUtils.createDate(year, 2, 14)));
events.add(createEvent("Весняне рівнодення", "Spring Equinox", DateUtils.createDate(year, 3, 20)));
// The daylight saving start here and its end on 29 October are literal dates. They are not worked
// out from weekdays for the requested year.
events.add(createEvent("Починається літній час", "Daylight Saving Time starts", DateUtils.createDate(year, 3, 26)));
events.add(createEvent("День дурня", "April Fools", DateUtils.createDate(year, 4, 1)));
// Both Bayram entries have fixed dates, 27 February here and 5 May, whatever year is requested.
// Only the English titles carry the "(Tentative Date)" marker.
events.add(createEvent("Рамазан-байрам", "Ramadan Bayram (Tentative Date)", DateUtils.createDate(year, 2, 27)));
events.add(createEvent("День Матері", "Mother's Day", DateUtils.createDate(year, 5, 14)));
events.add(createEvent("День Європи", "Europe Day", DateUtils.createDate(year, 5, 20)));
events.add(createEvent("День Києва Київ", "Kyiv Day", DateUtils.createDate(year, 5, 28)));
events.add(createEvent("День захисту дітей", "Child Protection Day", DateUtils.createDate(year, 6, 1)));
events.add(createEvent("Курбан-байрам", "Qurban Bayram (Tentative Date)", DateUtils.createDate(year, 5, 5)));
events.add(createEvent("День журналіста", "Journalists' Day", DateUtils.createDate(year, 6, 6)));
events.add(createEvent("Літнє сонцестояння", "Summer Solstice", DateUtils.createDate(year, 6, 20)));
events.add(createEvent("День скорботи та вшанування пам’яті жертв війни в Україні", "Day of Mourning and Commemoration of War Victims", DateUtils.createDate(year, 6, 22)));
events.add(createEvent("День Військово-морського флоту", "Navy Day", DateUtils.createDate(year, 7, 2)));
events.add(createEvent("День Івана Купали", "Kupala Night", DateUtils.createDate(year, 7, 6)));
events.add(createEvent("День родини", "Family Day", DateUtils.createDate(year, 7, 8)));
events.add(createEvent("Хрещення Русі", "Baptism of Kyivan Rus", DateUtils.createDate(year, 7, 28)));
events.add(createEvent("День Української Державності", "Ukrainian Statehood Day", DateUtils.createDate(year, 7, 28)));
events.add(createEvent("осіннє рівнодення", "Autumn Equinox", DateUtils.createDate(year, 9, 22)));
events.add(createEvent("Перехід на літній час закінчується", "Daylight Saving Time ends", DateUtils.createDate(year, 10, 29)));
events.add(createEvent("День працівників культури і майстрів народної творчості", "Cultural Workers and Folk Artists Day", DateUtils.createDate(year, 11, 9)));
events.add(createEvent("День Гідності та Свободи", "Dignity and Freedom Day", DateUtils.createDate(year, 11, 21)));
events.add(createEvent("День Української армії", "Army Day", DateUtils.createDate(year, 12, 6)));
events.add(createEvent("Святий Миколай", "St. Nicholas Day", DateUtils.createDate(year, 12, 19)));
// The last entry added, on 21 December. Nothing is added after it, so the list ends with this
// event.
events.add(createEvent("Зимове сонцестояння", "Winter Solstice", DateUtils.createDate(year, 12, 21)));

    return events;
  }
}
