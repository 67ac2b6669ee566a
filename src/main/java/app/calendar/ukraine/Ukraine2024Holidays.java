/*
 * Supplies a fixed table of Ukrainian public holidays and observances as bilingual entries.
 * getHolidays builds one Holiday per public holiday from three things: a month and day written
 * into the code, the caller's year, and a fresh map of Ukrainian and English names. getEvents
 * keeps only the calendar year of the given date and returns one CalendarEvent per observance in
 * that year. Each event is built through createEvent from its native name, its English name and a
 * date made by DateUtils.createDate. Both methods build new lists on every call and keep no state
 * between calls, so they can be called in any order.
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
 * The class holds no fields, so every result is rebuilt from the literals below on each call.
 */
public class Ukraine2024Holidays extends AbstractHolidayProvider implements HolidayProvider {
    /**
     * Each entry goes on its written month and day in the caller's year, so every year passed in
     * gets the same dates. The fifteen entries are added in date order, from January 1 to December
     * 25.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        // A new list is made per call, so a caller that edits the returned list does not change
        // later results.
        List<Holiday> holidays = new ArrayList<>();

        // Holiday takes the month first, then the day, then the year; the December entry below
        // passes 12 and 25, and 25 could not be a month. Names is reassigned to a new HashMap
        // before every entry rather than cleared and refilled, because clearing would change a map
        // already handed to an earlier Holiday.
        Map<String, String> names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Новий рік");
        names.put(LocaleKeys.ENGLISH, "New Year's Day");
        // The last argument is false for every entry in this method except Independence Day on
        // August 24.
        holidays.add(new Holiday(1, 1, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Різдво Христове");
        names.put(LocaleKeys.ENGLISH, "Orthodox Christmas Day");
        holidays.add(new Holiday(1, 7, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Різдво Христове - відзначається");
        names.put(LocaleKeys.ENGLISH, "Orthodox Christmas Day - Observed");
        // January 8 is a separate entry from January 7, and its Ukrainian name carries the
        // observed suffix, so a lookup by date finds a distinct entry for each day.
        holidays.add(new Holiday(1, 8, year, names, false));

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
        holidays.add(new Holiday(5, 5, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Великодній понеділок");
        names.put(LocaleKeys.ENGLISH, "Orthodox Easter Monday");
        holidays.add(new Holiday(5, 6, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "День перемоги над нацизмом у Другій світовій війні");
        names.put(LocaleKeys.ENGLISH, "Victory Day");
        holidays.add(new Holiday(5, 9, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Трійця");
        names.put(LocaleKeys.ENGLISH, "Orthodox Pentecost");
        // This June 23 entry and the next one on June 24 share the same Ukrainian text and differ
        // only in their English names, so code that tells entries apart by Ukrainian name alone
        // would merge them.
        holidays.add(new Holiday(6, 23, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Трійця");
        names.put(LocaleKeys.ENGLISH, "Orthodox Pentecost Holiday");
        holidays.add(new Holiday(6, 24, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "День Конституції");
        names.put(LocaleKeys.ENGLISH, "Constitution Day");
        holidays.add(new Holiday(6, 28, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "День Незалежності");
        names.put(LocaleKeys.ENGLISH, "Independence Day");
        // This is the only entry built with true as its last argument.
        holidays.add(new Holiday(8, 24, year, names, true));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "День Незалежності - відзначається");
        names.put(LocaleKeys.ENGLISH, "Independence Day - Observed");
        // The observed date is written out as August 26, two days after the main entry, rather
        // than derived from the weekday of August 24.
        holidays.add(new Holiday(8, 26, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "День захисника України");
        names.put(LocaleKeys.ENGLISH, "Day of Defenders and Defenders of Ukraine");
        holidays.add(new Holiday(10, 14, year, names, false));

        names = new HashMap<>();
        names.put(LocaleKeys.UKRAINIAN, "Різдво Христове");
        names.put(LocaleKeys.ENGLISH, "Christmas Day");
        // The Ukrainian name matches the January 7 entry word for word; only the English name
        // tells the two apart.
        holidays.add(new Holiday(12, 25, year, names, false));

        return holidays;
    }


    /**
     * Only the year of date is used; its month, day and time are ignored, so any date within one
     * year yields the same twenty-seven events.
     */
    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // Calendar.getInstance uses the default time zone, so the year read from date depends on
        // it. An instant just after midnight on January 1 UTC is still in the previous year in a
        // zone behind UTC, and that earlier year's list is returned. A null date fails at setTime
        // before any list is built.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);
        int year = cal1.get(Calendar.YEAR);
        List<CalendarEvent> observances = new ArrayList<>();

        // DateUtils.createDate receives months from 1 to 12 here, 1 for January and 12 for
        // December, so its month argument counts from one.
        observances.add(createEvent(
                // original name
                "православний новий рік",
                // name with english translation
                "Orthodox New Year",
                DateUtils.createDate(year, 1, 14)));
        observances.add(createEvent(
                // original name
                "День Української єдності /День Соборності",
                // name with english translation
                "Ukrainian Unity Day",
                DateUtils.createDate(year, 1, 22)));
        observances.add(createEvent(
                // original name
                "День Святого Валентина",
                // name with english translation
                "Valentine's Day",
                DateUtils.createDate(year, 2, 14)));
        observances.add(createEvent(
                // original name
                "Весняне рівнодення",
                // name with english translation
                "Spring Equinox",
                DateUtils.createDate(year, 3, 20)));
        observances.add(createEvent(
                // original name
                "Починається літній час",
                // name with english translation
                "Daylight Saving Time starts",
                DateUtils.createDate(year, 3, 31)));
        observances.add(createEvent(
                // original name
                "День дурня",
                // name with english translation
                "April Fools",
                DateUtils.createDate(year, 4, 1)));
        // Entries marked Tentative in English use fixed month and day literals like all the rest,
        // so the label is text only and the date does not shift with the year.
        observances.add(createEvent(
                // original name
                "Рамазан-байрам",
                // name with english translation
                "Ramadan Bayram (Tentative Date)",
                DateUtils.createDate(year, 4, 10)));
        observances.add(createEvent(
                // original name
                "День Матері",
                // name with english translation
                "Mother's Day",
                DateUtils.createDate(year, 5, 12)));
        observances.add(createEvent(
                // original name
                "День Європи",
                // name with english translation
                "Europe Day",
                DateUtils.createDate(year, 5, 18)));
        observances.add(createEvent(
                // original name
                "День Києва Київ",
                // name with english translation
                "Kyiv Day",
                DateUtils.createDate(year, 5, 26)));

        observances.add(createEvent(
                // original name
                "День захисту дітей",
                // name with english translation
                "Child Protection Day",
                DateUtils.createDate(year, 6, 1)));
        // The list keeps insertion order, which is not strictly by date here: this June 17 entry
        // comes before June 6 below, and July 7 comes before July 6 further down. Callers that
        // need chronological order must sort the list themselves.
        observances.add(createEvent(
                // original name
                "Курбан-байрам",
                // name with english translation
                "Qurban Bayram (Tentative Date)",
                DateUtils.createDate(year, 6, 17)));
        observances.add(createEvent(
                // original name
                "День журналіста",
                // name with english translation
                "Journalists' Day",
                DateUtils.createDate(year, 6, 6)));
        observances.add(createEvent(
                // original name
                "Літнє сонцестояння",
                // name with english translation
                "Summer Solstice",
                DateUtils.createDate(year, 6, 20)));
        observances.add(createEvent(
                // original name
                "День скорботи та вшанування пам’яті жертв війни в Україні",
                // name with english translation
                "Day of Mourning and Commemoration of War Victims",
                DateUtils.createDate(year, 6, 22)));
        observances.add(createEvent(
                // original name
                "День Військово-морського флоту",
                // name with english translation
                "Navy Day",
                DateUtils.createDate(year, 7, 7)));

        observances.add(createEvent(
                // original name
                "День Івана Купали",
                // name with english translation
                "Kupala Night",
                DateUtils.createDate(year, 7, 6)));
        observances.add(createEvent(
                // original name
                "День родини",
                // name with english translation
                "Family Day",
                DateUtils.createDate(year, 7, 8)));
        // This event and the next share July 28; both are kept, so a lookup by date can return
        // more than one event.
        observances.add(createEvent(
                // original name
                "Хрещення Русі",
                // name with english translation
                "Baptism of Kyivan Rus",
                DateUtils.createDate(year, 7, 28)));
        observances.add(createEvent(
                // original name
                "День Української Державності",
                // name with english translation
                "Ukrainian Statehood Day",
                DateUtils.createDate(year, 7, 28)));
        observances.add(createEvent(
                // original name
                "осіннє рівнодення",
                // name with english translation
                "Autumn Equinox",
                DateUtils.createDate(year, 9, 22)));
        // Like the March 31 start, this October 27 date is written out rather than derived from
        // the year, so it is the same for every year passed in.
        observances.add(createEvent(
                // original name
                "Перехід на літній час закінчується",
                // name with english translation
                "Daylight Saving Time ends",
                DateUtils.createDate(year, 10, 27)));
        observances.add(createEvent(
                // original name
                "День працівників культури і майстрів народної творчості",
                // name with english translation
                "Cultural Workers and Folk Artists Day",
                DateUtils.createDate(year, 11, 9)));
        observances.add(createEvent(
                // original name
                "День Гідності та Свободи",
                // name with english translation
                "Dignity and Freedom Day",
                DateUtils.createDate(year, 11, 21)));
        observances.add(createEvent(
                // original name
                "День Української армії",
                // name with english translation
                "Army Day",
                DateUtils.createDate(year, 12, 6)));
        observances.add(createEvent(
                // original name
                "Святий Миколай",
                // name with english translation
                "St. Nicholas Day",
                DateUtils.createDate(year, 12, 19)));
        // Winter Solstice on December 21 is added last; nothing after it depends on the order of
        // the entries.
        observances.add(createEvent(
                // original name
                "Зимове сонцестояння",
                // name with english translation
                "Winter Solstice",
                DateUtils.createDate(year, 12, 21)));

        // The returned list is new on each call and holds the twenty-seven events in the order
        // they were added above.
        return observances;
    }
}
