/*
 * Supplies Ukrainian public holidays and observances as fixed month and day pairs, each with a
 * Ukrainian and an English name. getHolidays stamps the requested year onto every entry and
 * returns them as Holiday objects, ignoring nothing but the month and day it already holds.
 * getEvents takes only the year from its Date argument and returns the same full set of events for
 * any day in that year. Both methods build a fresh list on every call, so results are never shared
 * between callers.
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

public class Ukraine2030Holidays extends AbstractHolidayProvider implements HolidayProvider {
    // Months are passed as 1-based numbers (1 = January).
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        // Entries are added in source order, not by date: Easter on 28 April is added after Labor
        // Day on 1 May. Callers needing chronological order must sort the result.
        List<Holiday> holidays = new ArrayList<>();

        // names is reassigned to a new HashMap before each holiday, so no two Holiday objects
        // share one map instance.
        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Новий рік");
        names.put(LocaleKeys.ENGLISH, "New Year's Day");
        // The arguments run month, day, year, names and a flag, so 1, 7 at the Orthodox Christmas
        // entry means January 7.
        holidays.add(new Holiday(1, 1, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Різдво Христове");
        names.put(LocaleKeys.ENGLISH, "Orthodox Christmas Day");
        holidays.add(new Holiday(1, 7, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Міжнародний жіночий день");
        names.put(LocaleKeys.ENGLISH, "Int'l. Women's Day");
        holidays.add(new Holiday(3, 8, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "День міжнародної солідарності трудящих");
        names.put(LocaleKeys.ENGLISH, "Labor Day");
        holidays.add(new Holiday(5, 1, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Великдень");
        names.put(LocaleKeys.ENGLISH, "Orthodox Easter Day");
        holidays.add(new Holiday(4, 28, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Великодній понеділок");
        names.put(LocaleKeys.ENGLISH, "Orthodox Easter Monday");
        holidays.add(new Holiday(4, 29, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "День перемоги над нацизмом у Другій світовій війні");
        names.put(LocaleKeys.ENGLISH, "Victory Day");
        holidays.add(new Holiday(5, 9, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Трійця");
        names.put(LocaleKeys.ENGLISH, "Orthodox Pentecost");
        // This entry and the next share the Ukrainian name but differ in English name and day, 16
        // and 17 June, so both appear as separate holidays.
        holidays.add(new Holiday(6, 16, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Трійця");
        names.put(LocaleKeys.ENGLISH, "Orthodox Pentecost Holiday");
        holidays.add(new Holiday(6, 17, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "День Конституції");
        names.put(LocaleKeys.ENGLISH, "Constitution Day");
        holidays.add(new Holiday(6, 28, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "День Незалежності");
        names.put(LocaleKeys.ENGLISH, "Independence Day");
        // This is the only holiday given true as the last argument. The observed entry two days
        // later, on 26 August, is given false.
        holidays.add(new Holiday(8, 24, year, names, true));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "День Незалежності - відзначається");
        names.put(LocaleKeys.ENGLISH, "Independence Day - Observed");
        holidays.add(new Holiday(8, 26, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "День захисника України");
        names.put(LocaleKeys.ENGLISH, "Day of Defenders and Defenders of Ukraine");
        holidays.add(new Holiday(10, 14, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Різдво Христове");
        names.put(LocaleKeys.ENGLISH, "Christmas Day");
        holidays.add(new Holiday(12, 25, year, names, false));

        return holidays;
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {

        // Calendar.getInstance uses the default time zone and locale, so the year read from date
        // depends on them. An instant near midnight on 31 December can yield different years in
        // different zones.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Only the year is kept, so every date in the same year produces an identical event list,
        // all dated within that year.
        int year = cal.get(Calendar.YEAR);

        // Despite its name, this list holds CalendarEvent objects. Insertion order is not
        // chronological: the Ramadan entry for 5 February follows April Fools on 1 April, and
        // Kupala Night on 6 July follows Navy Day on 7 July.
        List<CalendarEvent> holidays = new ArrayList<>();

        // createEvent receives the Ukrainian name, the English name and the date. The month values
        // passed to DateUtils.getDate here range from 1 to 12, matching the 1-based convention
        // stated for getHolidays.
        holidays.add(createEvent("православний новий рік","Orthodox New Year",
                DateUtils.getDate(year, 1, 14)));

        holidays.add(createEvent("День Української єдності /День Соборності","Ukrainian Unity Day",
                DateUtils.getDate(year, 1, 22)));

        holidays.add(createEvent("День Святого Валентина","Valentine's Day",
                DateUtils.getDate(year, 2, 14)));

        holidays.add(createEvent("Весняне рівнодення","Spring Equinox",
                DateUtils.getDate(year, 3, 20)));

        holidays.add(createEvent("Починається літній час","Daylight Saving Time starts",
                DateUtils.getDate(year, 3, 31)));

        holidays.add(createEvent("День дурня", "April Fools",
                DateUtils.getDate(year, 4, 1)));

        holidays.add(createEvent("Рамазан-байрам","Ramadan Bayram (Tentative Date)",
                DateUtils.getDate(year, 2, 5)));

        holidays.add(createEvent(  "День Матері", "Mother's Day",
                DateUtils.getDate( year, 5, 12)));

        holidays.add(createEvent(  "День Європи", "Europe Day",
                DateUtils.getDate(year, 5, 18)));

        holidays.add(createEvent("День Києва Київ", "Kyiv Day",
                DateUtils.getDate(year, 5, 26)));

        holidays.add(createEvent("День захисту дітей", "Child Protection Day",
                DateUtils.getDate(year, 6, 1)));

        holidays.add(createEvent(  "Курбан-байрам","Qurban Bayram (Tentative Date)",
                DateUtils.getDate(year, 4, 14)));

        holidays.add(createEvent(  "День журналіста", "Journalists' Day",
                DateUtils.getDate(year, 6, 6)));

        holidays.add(createEvent("Літнє сонцестояння", "Summer Solstice",
                DateUtils.getDate( year, 6, 21)));

        holidays.add(createEvent("День скорботи та вшанування пам’яті жертв війни в Україні", "Day of Mourning and Commemoration of War Victims",
                DateUtils.getDate( year, 6, 22)));

        holidays.add(createEvent("День Військово-морського флоту", "Navy Day",
                DateUtils.getDate( year, 7, 7)));

        holidays.add(createEvent("День Івана Купали", "Kupala Night",
                DateUtils.getDate( year, 7, 6)));

        holidays.add(createEvent(  "День родини", "Family Day",
                DateUtils.getDate( year, 7, 8)));

        // This event and the next both fall on 28 July. Both are kept, so that day yields two
        // separate events.
        holidays.add(createEvent(  "Хрещення Русі", "Baptism of Kyivan Rus",
                DateUtils.getDate( year, 7, 28)));

        holidays.add(createEvent(  "День Української Державності", "Ukrainian Statehood Day",
                DateUtils.getDate( year, 7, 28)));

        holidays.add(createEvent("осіннє рівнодення", "Autumn Equinox",
                DateUtils.getDate(year, 9, 23)));

        holidays.add(createEvent( "Перехід на літній час закінчується", "Daylight Saving Time ends",
                DateUtils.getDate( year, 10, 27)));

        holidays.add(createEvent( "День працівників культури і майстрів народної творчості", "Cultural Workers and Folk Artists Day",
                DateUtils.getDate(year, 11, 9)));

        holidays.add(createEvent(  "День Гідності та Свободи", "Dignity and Freedom Day",
                DateUtils.getDate(year, 11, 21)));

        holidays.add(createEvent(  "День Української армії", "Army Day",
                DateUtils.getDate( year, 12, 6)));

        holidays.add(createEvent(  "Святий Миколай", "St. Nicholas Day",
                DateUtils.getDate( year, 12, 19)));

        holidays.add(createEvent("Зимове сонцестояння", "Winter Solstice",
                DateUtils.getDate( year, 12, 21)));

        // A new list is returned on every call, so changes a caller makes to it do not carry over
        // to later calls.
        return holidays;
    }

}
