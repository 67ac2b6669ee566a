/*
 * Supplies a fixed set of Ukrainian public holidays and observance events, each named in Ukrainian
 * and English. getHolidays builds sixteen Holiday entries in calendar order and puts the requested
 * year on each one; the month and day of every entry stay the same for any year. getEvents reads
 * only the year of the date it is given and returns twenty-seven named events for that year. Each
 * event is built through the inherited createEvent helper, using a date from DateUtils.createDate.
 * The two methods share no state, so they can be called in any order.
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

/**
 * Declares no fields, so one instance can serve any number of calls; all of its data lives in the
 * string and number literals of the two methods.
 */
public class Ukraine2023Holidays extends AbstractHolidayProvider implements HolidayProvider {

   /**
    * Returns the same sixteen entries whatever year is passed. For 2024, every entry keeps its
    * month and day, and only the year passed to each Holiday becomes 2024.
    */
   @Override
   public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
      ArrayList<Holiday> list = new ArrayList<>();
      // A new map is created before each entry, so no two Holiday objects are given the same map
      // object.
      HashMap<String, String> holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "Новий рік");
      holidayName.put(LocaleKeys.ENGLISH, "New Year\'s Day");
      list.add(new Holiday(1, 1, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "Новий рік - відзначається");
      holidayName.put(LocaleKeys.ENGLISH, "New Year\'s Day - Observed");
      // Each Observed entry is a separate Holiday on a later day, not a marker on the base entry.
      // New Year therefore gives two items, one on January 1 and one on January 2, and the
      // Defenders day likewise gives October 14 and October 16.
      list.add(new Holiday(1, 2, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "Різдво Христове");
      holidayName.put(LocaleKeys.ENGLISH, "Orthodox Christmas Day");
      list.add(new Holiday(1, 7, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "Різдво Христове - відзначається");
      holidayName.put(LocaleKeys.ENGLISH, "Orthodox Christmas Day - Observed");
      list.add(new Holiday(1, 9, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "Міжнародний жіночий день");
      holidayName.put(LocaleKeys.ENGLISH, "Int\'l. Women\'s Day");
      list.add(new Holiday(3, 8, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "Великдень");
      holidayName.put(LocaleKeys.ENGLISH, "Orthodox Easter Day");
      list.add(new Holiday(4, 16, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "Великодній понеділок");
      holidayName.put(LocaleKeys.ENGLISH, "Orthodox Easter Monday");
      list.add(new Holiday(4, 17, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "День міжнародної солідарності трудящих");
      holidayName.put(LocaleKeys.ENGLISH, "Labor Day");
      list.add(new Holiday(5, 1, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "День перемоги над нацизмом у Другій світовій війні");
      holidayName.put(LocaleKeys.ENGLISH, "Victory Day");
      list.add(new Holiday(5, 9, year, holidayName, false));
      holidayName = new HashMap<>();
      // The same Ukrainian name appears on both Pentecost entries, so the Ukrainian text alone
      // cannot tell these two apart.
      holidayName.put(LocaleKeys.UKRAINIAN, "Трійця");
      holidayName.put(LocaleKeys.ENGLISH, "Orthodox Pentecost");
      list.add(new Holiday(6, 4, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "Трійця");
      holidayName.put(LocaleKeys.ENGLISH, "Orthodox Pentecost Holiday");
      list.add(new Holiday(6, 5, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "День Конституції");
      holidayName.put(LocaleKeys.ENGLISH, "Constitution Day");
      list.add(new Holiday(6, 28, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "День Незалежності");
      holidayName.put(LocaleKeys.ENGLISH, "Independence Day");
      // The final argument is true only here, for Independence Day; every other entry in the list
      // passes false.
      list.add(new Holiday(8, 24, year, holidayName, true));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "День захисників і захисниць України");
      holidayName.put(LocaleKeys.ENGLISH, "Day of Defenders and Defenders of Ukraine");
      list.add(new Holiday(10, 14, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "День захисника України - відзначається");
      holidayName.put(LocaleKeys.ENGLISH, "Day of Defenders and Defenders of Ukraine - Observed");
      list.add(new Holiday(10, 16, year, holidayName, false));
      holidayName = new HashMap<>();
      holidayName.put(LocaleKeys.UKRAINIAN, "Різдво Христове");
      holidayName.put(LocaleKeys.ENGLISH, "Christmas Day");
      // Reuses the Ukrainian name of the January 7 entry; only the English text tells the two
      // Christmas entries apart.
      list.add(new Holiday(12, 25, year, holidayName, false));
      // The list is in ascending date order only because the entries were added that way; nothing
      // sorts it.
      return list;
   }

   /**
    * Only the year of the argument matters. A date in March and a date in November of the same
    * year both get the full list, from January 14 to December 22.
    */
   @Override
   public List<CalendarEvent> getEvents(Date date) {
      // Calendar.getInstance uses the JVM default time zone. In a zone west of UTC, a Date just
      // after midnight UTC on January 1 reads as the previous year, and so produces that year's
      // events.
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      // A null date fails in setTime before this point.
      int year = calendar.get(Calendar.YEAR);
      // Events are listed in date order but not unique by date: two events share July 28.
      ArrayList<CalendarEvent> eventslist = new ArrayList<>();
      // Each call passes the Ukrainian text first and the English text second to createEvent, with
      // a date built from the extracted year and a fixed month and day.
      eventslist.add(this.createEvent("православний новий рік", "Orthodox New Year", DateUtils.createDate(year, 1, 14)));
      eventslist.add(this.createEvent("День Української єдності /День Соборності", "Ukrainian Unity Day",
            DateUtils.createDate(year, 1, 22)));
      eventslist.add(this.createEvent("День Святого Валентина", "Valentine\'s Day", DateUtils.createDate(year, 2, 14)));
      eventslist.add(this.createEvent("Весняне рівнодення", "Spring Equinox", DateUtils.createDate(year, 3, 20)));
      eventslist.add(this.createEvent("Починається літній час", "Daylight Saving Time starts", DateUtils.createDate(year, 3, 26)));
      eventslist.add(this.createEvent("День дурня", "April Fools", DateUtils.createDate(year, 4, 1)));
      // The two Bayram entries carry "Tentative Date" only in their English text; the Ukrainian
      // text has no such marker.
      eventslist.add(this.createEvent("Рамазан-байрам", "Ramadan Bayram (Tentative Date)", DateUtils.createDate(year, 4, 22)));
      eventslist.add(this.createEvent("День Матері", "Mother\'s Day", DateUtils.createDate(year, 5, 14)));
      eventslist.add(this.createEvent("День Європи", "Europe Day", DateUtils.createDate(year, 5, 20)));
      eventslist.add(this.createEvent("День Києва Київ", "Kyiv Day", DateUtils.createDate(year, 5, 28)));
      eventslist.add(this.createEvent("День захисту дітей", "Child Protection Day", DateUtils.createDate(year, 6, 1)));
      eventslist.add(this.createEvent("День журналіста", "Journalists\' Day", DateUtils.createDate(year, 6, 6)));
      eventslist.add(this.createEvent("Літнє сонцестояння", "Summer Solstice", DateUtils.createDate(year, 6, 21)));
      eventslist.add(this.createEvent("День скорботи та вшанування пам’яті жертв війни в Україні", "Day of Mourning and Commemoration of War Victims",
            DateUtils.createDate(year, 6, 22)));
      eventslist.add(this.createEvent("Курбан-байрам", "Qurban Bayram (Tentative Date)", DateUtils.createDate(year, 6, 29)));
      eventslist.add(this.createEvent("День Військово-морського флоту", "Navy Day", DateUtils.createDate(year, 7, 2)));
      eventslist.add(this.createEvent("День Івана Купали", "Kupala Night", DateUtils.createDate(year, 7, 6)));
      eventslist.add(this.createEvent("День родини", "Family Day", DateUtils.createDate(year, 7, 8)));
      eventslist.add(this.createEvent("Хрещення Русі", "Baptism of Kyivan Rus", DateUtils.createDate(year, 7, 28)));
      eventslist.add(this.createEvent("День Української Державності", "Ukrainian Statehood Day", DateUtils.createDate(year, 7, 28)));
      eventslist.add(this.createEvent("осіннє рівнодення", "Autumn Equinox", DateUtils.createDate(year, 9, 23)));
      eventslist.add(this.createEvent("Перехід на літній час закінчується", "Daylight Saving Time ends",
            DateUtils.createDate(year, 10, 29)));
      eventslist.add(this.createEvent("День працівників культури і майстрів народної творчості", "Cultural Workers and Folk Artists Day",
            DateUtils.createDate(year, 11, 9)));
      eventslist.add(this.createEvent("День Гідності та Свободи", "Dignity and Freedom Day", DateUtils.createDate(year, 11, 21)));
      eventslist.add(this.createEvent("День Української армії", "Army Day", DateUtils.createDate(year, 12, 6)));
      eventslist.add(this.createEvent("Святий Миколай", "St. Nicholas Day", DateUtils.createDate(year, 12, 19)));
      eventslist.add(this.createEvent("Зимове сонцестояння", "Winter Solstice", DateUtils.createDate(year, 12, 22)));
      // A new list is built on every call, so a caller that changes the returned list does not
      // affect later calls.
      return eventslist;
   }
}
