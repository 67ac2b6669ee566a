/*
 * Builds two fixed Ukrainian calendars for whatever year a caller asks for: a list of public
 * holidays, each with Ukrainian and English names, and a list of dated observances and seasonal
 * events. Both methods use literal month and day pairs and take only the year from their input, so
 * any year gets the same month and day layout. The two lists share no state and can be called in
 * any order. Entries are kept in the order they are added, which is not date order.
 */
package app.calendar.ukraine;

import app.calendar.core.data.holidays.AbstractHolidayProvider;
import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.LocaleKeys;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import app.util.DateUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies holidays and events through the provider interface; event objects are built by the
 * inherited createEvent helper.
 */
public class Ukraine2026Holidays extends AbstractHolidayProvider implements HolidayProvider {

    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        List<Holiday> holidays = new ArrayList<>();

        // Each holiday gets a newly created map, so no two holidays share a map object; clearing
        // and refilling one map would change the names already given to earlier holidays if
        // Holiday keeps the map it is handed.
        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.UK, "Новий рік");
        names.put(LocaleKeys.EN, "New Year's Day");
        // Arguments are month, day and year, as entries like (12, 25) and (6, 28) show; for year
        // 2030 this yields 1 January 2030.
        holidays.add(new Holiday(1, 1, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "Різдво Христове");
        names.put(LocaleKeys.EN, "Orthodox Christmas Day");
        holidays.add(new Holiday(1, 7, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "Міжнародний жіночий день");
        names.put(LocaleKeys.EN, "Int'l. Women's Day");
        holidays.add(new Holiday(3, 8, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "Міжнародний жіночий день - відзначається");
        names.put(LocaleKeys.EN, "Int'l. Women's Day - Observed");
        // The observed day is a separate holiday entry with its own names, not a flag on the 8
        // March entry.
        holidays.add(new Holiday(3, 9, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "День міжнародної солідарності трудящих");
        names.put(LocaleKeys.EN, "Labor Day");
        holidays.add(new Holiday(5, 1, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "Великдень");
        names.put(LocaleKeys.EN, "Orthodox Easter Day");
        // Easter and its Monday are fixed at 12 and 13 April and are not computed from the year,
        // so they land on those days for every year requested. They are added after 1 May, so the
        // list is not in date order and callers needing chronology must sort it.
        holidays.add(new Holiday(4, 12, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "Великодній понеділок");
        names.put(LocaleKeys.EN, "Orthodox Easter Monday");
        holidays.add(new Holiday(4, 13, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "День перемоги над нацизмом у Другій світовій війні");
        names.put(LocaleKeys.EN, "Victory Day");
        holidays.add(new Holiday(5, 9, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "День перемоги над нацизмом у Другій світовій війні - - відзначається");
        names.put(LocaleKeys.EN, "Victory Day - Observed");
        holidays.add(new Holiday(5, 11, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "Трійця");
        names.put(LocaleKeys.EN, "Orthodox Pentecost");
        // Both Pentecost entries use the same Ukrainian name and differ only in their English
        // names.
        holidays.add(new Holiday(5, 31, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "Трійця");
        names.put(LocaleKeys.EN, "Orthodox Pentecost Holiday");
        holidays.add(new Holiday(6, 1, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "День Конституції");
        names.put(LocaleKeys.EN, "Constitution Day");
        holidays.add(new Holiday(6, 28, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "День Конституції - відзначається");
        names.put(LocaleKeys.EN, "Constitution Day - Observed");
        holidays.add(new Holiday(6, 29, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "День Незалежності");
        names.put(LocaleKeys.EN, "Independence Day");

        // Independence Day is the only entry built with the last argument set to true.
        holidays.add(new Holiday(8, 24, year, names, true));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "День захисника України");
        names.put(LocaleKeys.EN, "Day of Defenders and Defenders of Ukraine");

        holidays.add(new Holiday(10, 14, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UK, "Різдво Христове");
        names.put(LocaleKeys.EN, "Christmas Day");

        // This entry reuses the Ukrainian name of the 7 January entry, so Ukrainian names alone do
        // not identify a holiday.
        holidays.add(new Holiday(12, 25, year, names, false));

        return holidays;
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {

        // The calendar uses the JVM default time zone, so a moment near midnight on 31 December
        // can fall in the next year, for example 23:30 UTC on 31 December is already 1 January
        // under a UTC+2 default.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);

        List<CalendarEvent> events = new ArrayList<>();

        // Months are passed 1-based (1 = January).
        events.add(createEvent("православний новий рік", "Orthodox New Year", DateUtils.dateOf(year, 1, 14)));

        events.add(createEvent(
            "День Української єдності /День Соборності", "Ukrainian Unity Day",
            DateUtils.dateOf(year, 1, 22)
        ));

        events.add(createEvent("День Святого Валентина", "Valentine's Day", DateUtils.dateOf(year, 2, 14)));

        // Spring Equinox and the Ramadan Bayram entry added below share 20 March; both stay in the
        // list, since nothing removes duplicate dates.
        events.add(createEvent("Весняне рівнодення", "Spring Equinox", DateUtils.dateOf(year, 3, 20)));
        
        events.add(createEvent("Починається літній час", "Daylight Saving Time starts", DateUtils.dateOf(year, 3, 29)));

        events.add(createEvent("День дурня", "April Fools", DateUtils.dateOf(year, 4, 1)));

        // This entry is added after 1 April although its date is earlier, so event order does not
        // follow dates either.
        events.add(createEvent("Рамазан-байрам", "Ramadan Bayram (Tentative Date)", DateUtils.dateOf(year, 3, 20)));

        events.add(createEvent("День Матері", "Mother's Day", DateUtils.dateOf(year, 5, 10)));

        events.add(createEvent("День Європи", "Europe Day", DateUtils.dateOf(year, 5, 16)));

        events.add(createEvent("День Києва Київ", "Kyiv Day", DateUtils.dateOf(year, 5, 31)));

        events.add(createEvent("День захисту дітей", "Child Protection Day", DateUtils.dateOf(year, 6, 1)));

        events.add(createEvent("Курбан-байрам", "Qurban Bayram (Tentative Date)", DateUtils.dateOf(year, 5, 27)));

        events.add(createEvent("День журналіста", "Journalists' Day", DateUtils.dateOf(year, 6, 6)));

        events.add(createEvent("Літнє сонцестояння", "Summer Solstice", DateUtils.dateOf(year, 6, 21)));

        events.add(createEvent(
            "День скорботи та вшанування пам\u2019яті жертв війни в Україні", "Day of Mourning and Commemoration of War Victims",
            DateUtils.dateOf(year, 6, 22)
        ));

        events.add(createEvent("День Військово-морського флоту", "Navy Day", DateUtils.dateOf(year, 7, 5)));

        events.add(createEvent("День Івана Купали", "Kupala Night", DateUtils.dateOf(year, 7, 6)));

        events.add(createEvent("День родини", "Family Day", DateUtils.dateOf(year, 7, 8)));

        events.add(createEvent("Хрещення Русі", "Baptism of Kyivan Rus", DateUtils.dateOf(year, 7, 28)));

        // This shares 28 July with the Baptism entry above, giving two events on one day.
        events.add(createEvent("День Української Державності", "Ukrainian Statehood Day", DateUtils.dateOf(year, 7, 28)));

        events.add(createEvent("осіннє рівнодення", "Autumn Equinox", DateUtils.dateOf(year, 9, 23)));

        events.add(createEvent("Перехід на літній час закінчується", "Daylight Saving Time ends", DateUtils.dateOf(year, 10, 25)));

        events.add(createEvent(
            "День працівників культури і майстрів народної творчості", "Cultural Workers and Folk Artists Day",
            DateUtils.dateOf(year, 11, 9)
        ));

        events.add(createEvent(
            "День Гідності та Свободи", "Dignity and Freedom Day", DateUtils.dateOf(year, 11, 21)
        ));

        events.add(createEvent("День Української армії", "Army Day", DateUtils.dateOf(year, 12, 6)));

        events.add(createEvent("Святий Микола", "St. Nicholas Day", DateUtils.dateOf(year, 12, 19)));

        events.add(createEvent("Зимове сонцестояння", "Winter Solstice", DateUtils.dateOf(year, 12, 21)));

        // The list always holds 26 events, including those that share a date.
        return events;
    }
}
