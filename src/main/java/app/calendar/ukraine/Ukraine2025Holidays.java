/*
 * Supplies Ukraine's public holidays and observances, each labelled in Ukrainian and English, for
 * a requested year. getHolidays builds a fresh list of Holiday entries from literal month/day
 * pairs, stamped with the given year. getEvents takes the year from a Date and builds
 * CalendarEvent entries through createEvent and DateUtils.toDate. The two methods share no fields,
 * and each call allocates new lists and maps, so changing a returned list has no effect on later
 * calls.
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

public class Ukraine2025Holidays
        extends AbstractHolidayProvider
        implements HolidayProvider {

    /**
     * Each Holiday is given the month first, then the day, then the year (12, 25 is Christmas).
     * Month and day are literals, so every year passed in gets the same dates, including Easter
     * and Pentecost; only the year field changes.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean isInHoliday) {

        List<Holiday> holidays = new ArrayList<>();

        // A new HashMap is assigned before each entry, so entries never share a map and a later
        // put cannot change an earlier holiday's texts.
        Map<String, String> holidayTexts;

        // New Year
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "Новий рік");
        holidayTexts.put(LocaleKeys.ENGLISH, "New Year's Day");
        // Each text map holds exactly two keys, UKRAINIAN and ENGLISH. A holiday added later needs
        // both, or that language has no label for it.
        holidays.add(new Holiday(1, 1, year, holidayTexts, false));

        // Orthodox Christmas
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "Різдво Христове");
        holidayTexts.put(LocaleKeys.ENGLISH, "Orthodox Christmas Day");
        holidays.add(new Holiday(1, 7, year, holidayTexts, false));

        // Int'l. Women's Day
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "Міжнародний жіночий день");
        holidayTexts.put(LocaleKeys.ENGLISH, "Int'l. Women's Day");
        holidays.add(new Holiday(3, 8, year, holidayTexts, false));

        // Women's day observed
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "Міжнародний жіночий день - відзначається");
        holidayTexts.put(LocaleKeys.ENGLISH, "Int'l. Women's Day - Observed");
        // Observed days are separate Holiday entries on their own dates (3, 10 here) rather than a
        // flag on the original day, so a date range can contain both the holiday and its observed
        // day.
        holidays.add(new Holiday(3, 10, year, holidayTexts, false));

        // Labor Day
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "День міжнародної солідарності трудящих");
        holidayTexts.put(LocaleKeys.ENGLISH, "Labor Day");
        holidays.add(new Holiday(5, 1, year, holidayTexts, false));

        // Easter Day
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "Великдень");
        holidayTexts.put(LocaleKeys.ENGLISH, "Orthodox Easter Day");
        // Entries are added in an order other than by date: Easter in April follows Labor Day in
        // May. Callers that need chronological order must sort the list.
        holidays.add(new Holiday(4, 20, year, holidayTexts, false));

        // Easter Monday
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "Великодній понеділок");
        holidayTexts.put(LocaleKeys.ENGLISH, "Orthodox Easter Monday");
        holidays.add(new Holiday(4, 21, year, holidayTexts, false));

        // Victory Day
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "День перемоги над нацизмом у Другій світовій війні");
        holidayTexts.put(LocaleKeys.ENGLISH, "Victory Day");
        holidays.add(new Holiday(5, 9, year, holidayTexts, false));

        // Orthodox Pentecost
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "Трійця");
        holidayTexts.put(LocaleKeys.ENGLISH, "Orthodox Pentecost");
        holidays.add(new Holiday(6, 8, year, holidayTexts, false));

        // Orthodox Pentecost holiday
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "Трійця");
        holidayTexts.put(LocaleKeys.ENGLISH, "Orthodox Pentecost Holiday");
        // Same Ukrainian text as the previous entry; only the English label tells the two
        // Pentecost days apart.
        holidays.add(new Holiday(6, 9, year, holidayTexts, false));

        // Constitution Day
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "День Конституції");
        holidayTexts.put(LocaleKeys.ENGLISH, "Constitution Day");
        holidays.add(new Holiday(6, 28, year, holidayTexts, false));

        // Constitution Day Observed
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "День Конституції - відзначається");
        holidayTexts.put(LocaleKeys.ENGLISH, "Constitution Day - Observed");
        holidays.add(new Holiday(6, 30, year, holidayTexts, false));

        // Independence Day
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "День Незалежності");
        holidayTexts.put(LocaleKeys.ENGLISH, "Independence Day");
        // The only entry with a true final argument; all the others pass false.
        holidays.add(new Holiday(8, 24, year, holidayTexts, true));

        // Independence Observed Day
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "День Незалежності - відзначається");
        holidayTexts.put(LocaleKeys.ENGLISH, "Independence Day - Observed");
        holidays.add(new Holiday(8, 25, year, holidayTexts, false));

        // Day of Defenders
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "День захисника України");
        holidayTexts.put(LocaleKeys.ENGLISH, "Day of Defenders and Defenders of Ukraine");
        holidays.add(new Holiday(10, 14, year, holidayTexts, false));

        // Christmas Day
        holidayTexts = new HashMap<>();
        holidayTexts.put(LocaleKeys.UKRAINIAN, "Різдво Христове");
        holidayTexts.put(LocaleKeys.ENGLISH, "Christmas Day");
        holidays.add(new Holiday(12, 25, year, holidayTexts, false));

        // Holds all sixteen entries, in the order they were added.
        return holidays;
    }

    /**
     * Only the year of the given date is read; its month, day and time are ignored. Any date in a
     * year returns the same list, with every event placed in that year.
     */
    @Override
    public List<CalendarEvent> getEvents(Date date) {

        // Calendar.getInstance uses the default time zone, so for a Date near midnight on New Year
        // the year read here depends on that zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);

        List<CalendarEvent> result = new ArrayList<>();

        // Months run 1 to 12 here (12 is December), not Calendar's zero-based constants. Each
        // toDate call builds a date in the year taken from the argument.
        result.add(createEvent("православний новий рік",
                "Orthodox New Year", DateUtils.toDate(year, 1, 14)));

        result.add(createEvent("День Української єдності /День Соборності",
                "Ukrainian Unity Day", DateUtils.toDate(year, 1, 22)));

        result.add(createEvent("День Святого Валентина",
                "Valentine's Day", DateUtils.toDate(year, 2, 14)));

        result.add(createEvent("Весняне рівнодення",
                "Spring Equinox", DateUtils.toDate(year, 3, 20)));

        // The switch to summer time is pinned to a fixed day, so in other years it does not follow
        // the weekday the switch falls on. The same holds for the end date below.
        result.add(createEvent("Починається літній час",
                "Daylight Saving Time starts", DateUtils.toDate(year, 3, 30)));

        result.add(createEvent("День дурня",
                "April Fools", DateUtils.toDate(year, 4, 1)));

        // Added after April Fools although it falls on 3, 31, so this list is also not in date
        // order.
        result.add(createEvent("Рамазан-байрам",
                "Ramadan Bayram (Tentative Date)", DateUtils.toDate(year, 3, 31)));

        result.add(createEvent("День Матері",
                "Mother's Day", DateUtils.toDate(year, 5, 11)));

        result.add(createEvent("День Європи",
                "Europe Day", DateUtils.toDate(year, 5, 17)));

        result.add(createEvent("День Києва Київ",
                "Kyiv Day", DateUtils.toDate(year, 5, 25)));

        result.add(createEvent("День захисту дітей",
                "Child Protection Day", DateUtils.toDate(year, 6, 1)));

        result.add(createEvent("Курбан-байрам",
                "Qurban Bayram (Tentative Date)", DateUtils.toDate(year, 6, 7)));

        // Falls on 6, 6 but is added after the 6, 7 entry.
        result.add(createEvent("День журналіста",
                "Journalists' Day", DateUtils.toDate(year, 6, 6)));

        result.add(createEvent("Літнє сонцестояння",
                "Summer Solstice", DateUtils.toDate(year, 6, 21)));

        result.add(createEvent("День скорботи та вшанування пам’яті жертв війни в Україні",
                "Day of Mourning and Commemoration of War Victims", DateUtils.toDate(year, 6, 22)));

        result.add(createEvent("День Військово-морського флоту",
                "Navy Day", DateUtils.toDate(year, 7, 6)));

        // Shares 7, 6 with Navy Day, so one date can carry two events. Lookups keyed by date must
        // allow duplicates.
        result.add(createEvent("День Івана Купали",
                "Kupala Night", DateUtils.toDate(year, 7, 6)));

        result.add(createEvent("День родини",
                "Family Day", DateUtils.toDate(year, 7, 8)));

        result.add(createEvent("Хрещення Русі",
                "Baptism of Kyivan Rus", DateUtils.toDate(year, 7, 28)));

        // Same date as the previous entry, 7, 28, which gives a second pair of events on one day.
        result.add(createEvent("День Української Державності",
                "Ukrainian Statehood Day", DateUtils.toDate(year, 7, 28)));

        result.add(createEvent("осіннє рівнодення",
                "Autumn Equinox", DateUtils.toDate(year, 9, 22)));

        result.add(createEvent("Перехід на літній час закінчується",
                "Daylight Saving Time ends", DateUtils.toDate(year, 10, 26)));

        result.add(createEvent("День працівників культури і майстрів народної творчості",
                "Cultural Workers and Folk Artists Day", DateUtils.toDate(year, 11, 9)));

        result.add(createEvent("День Гідності та Свободи",
                "Dignity and Freedom Day", DateUtils.toDate(year, 11, 21)));

        result.add(createEvent("День Української армії",
                "Army Day", DateUtils.toDate(year, 12, 6)));

        result.add(createEvent("Святий Миколай",
                "St. Nicholas Day", DateUtils.toDate(year, 12, 19)));

        result.add(createEvent("Зимове сонцестояння",
                "Winter Solstice", DateUtils.toDate(year, 12, 21)));

        // Holds twenty-six events: one for each createEvent call, with no deduplication by date.
        return result;
    }
}
