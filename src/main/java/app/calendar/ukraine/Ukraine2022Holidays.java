/*
 * Supplies Ukraine's 2022 public holidays and other observances as fixed month and day lists, each
 * entry carrying a Ukrainian and an English name keyed by LocaleKeys. getHolidays builds the
 * official days off, observed substitute days included, as Holiday objects. getEvents builds the
 * other observances as CalendarEvent objects through the inherited createEvent helper. Both
 * methods build a new list on every call and read no fields, so they can be called in any order.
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
 * <p>Ukraine in 2022</p>
 */

public class Ukraine2022Holidays extends AbstractHolidayProvider implements HolidayProvider {

    /**
     * The months and days are fixed for 2022, but the year argument is passed through as given.
     * HolidayFactory only returns this class for 2022. The withOptionalDays flag is not read, so the
     * observed-day entries are always included.
     */
    @Override
    public List<Holiday> getHolidays(
            final int year,
            final boolean withOptionalDays
    ) {
        // Entries are added in calendar order, January through December, and the list is returned
        // in that order.
        final List<Holiday> list = new ArrayList<>();
        // A new map is created for every entry instead of clearing this one, so no two holidays
        // share a name map.
        Map<String, String> map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "Новий рік");
        map.put(LocaleKeys.english, "New Year's Day");
        // Arguments are month, day, year: here January 1 of the given year, as the March 8 entry
        // for Women's Day below confirms month comes first.
        list.add(new Holiday(1, 1, year, map, false));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "Новий рік - відзначається");
        map.put(LocaleKeys.english, "New Year's Day - Observed");
        // The observed day is its own entry with its own names rather than a setting on the
        // January 1 entry.
        list.add(new Holiday(1, 3, year, map, false));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "Різдво Христове");
        map.put(LocaleKeys.english, "Orthodox Christmas Day");
        list.add(new Holiday(1, 7, year, map, false));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "Міжнародний жіночий день");
        map.put(LocaleKeys.english, "Int'l. Women's Day");
        list.add(new Holiday(3, 8, year, map, false));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "Великдень");
        map.put(LocaleKeys.english, "Orthodox Easter Day");
        // Easter and the following Monday are fixed dates, not computed from the year, so passing
        // another year still yields April 24 and 25.
        list.add(new Holiday(4, 24, year, map, false));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "Великодній понеділок");
        map.put(LocaleKeys.english, "Orthodox Easter Monday");
        list.add(new Holiday(4, 25, year, map, false));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "День міжнародної солідарності трудящих");
        map.put(LocaleKeys.english, "Labor Day");
        list.add(new Holiday(5, 1, year, map, false));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "День праці (День міжнародної солідарності трудящих");
        map.put(LocaleKeys.english, "Labour Day - Observed");
        list.add(new Holiday(5, 2, year, map, false));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "День перемоги над нацизмом у Другій світовій війні");
        map.put(LocaleKeys.english, "Victory Day");
        list.add(new Holiday(5, 9, year, map, false));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "Трійця");
        map.put(LocaleKeys.english, "Orthodox Pentecost");
        list.add(new Holiday(6, 12, year, map, false));

        // Same Ukrainian name as the June 12 entry; only the English name tells the two Pentecost
        // days apart.
        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "Трійця");
        map.put(LocaleKeys.english, "Orthodox Pentecost Holiday");
        list.add(new Holiday(6, 13, year, map, false));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "День Конституції");
        map.put(LocaleKeys.english, "Constitution Day");
        list.add(new Holiday(6, 28, year, map, false));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "День Незалежності");
        map.put(LocaleKeys.english, "Independence Day");
        // Independence Day is the only entry built with true as the last constructor argument;
        // every other entry passes false.
        list.add(new Holiday(8, 24, year, map, true));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "День захисника України");
        map.put(LocaleKeys.english, "Day of Defenders and Defenders of Ukraine");
        list.add(new Holiday(10, 14, year, map, false));

        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "Різдво Христове");
        map.put(LocaleKeys.english, "Christmas Day");
        list.add(new Holiday(12, 25, year, map, false));

        // Shares its Ukrainian name with December 25; only the English name marks this one as the
        // observed day.
        map = new HashMap<>();
        map.put(LocaleKeys.ukrainian, "Різдво Христове");
        map.put(LocaleKeys.english, "Christmas Day - Observed");
        list.add(new Holiday(12, 26, year, map, false));
        // The result holds 16 entries, three of them observed substitute days: January 3, May 2
        // and December 26.
        return list;
    }


    @Override
    public List<CalendarEvent> getEvents(final Date month) {
        // Calendar.getInstance uses the default time zone, so the year read from the date follows
        // the JVM's default zone.
        final Calendar cal = Calendar.getInstance();
        cal.setTime(month);
        // Only the year is taken from the argument; its month and day are ignored, so any date in
        // 2022 returns the same full list.
        final int year = cal.get(Calendar.YEAR);
        final List<CalendarEvent> list = new ArrayList<>();
        // Each event passes its Ukrainian name, then its English name, then its date, and the 27
        // events are listed in date order.
        list.add(createEvent("православний новий рік", "Orthodox New Year", DateUtils.createDate(year, 1, 14)));
        list.add(createEvent("День Української єдності /День Соборності", "Ukrainian Unity Day", DateUtils.createDate(year, 1, 22)));
        list.add(createEvent("День Святого Валентина", "Valentine's Day", DateUtils.createDate(year, 2, 14)));
        list.add(createEvent("Весняне рівнодення", "Spring Equinox", DateUtils.createDate(year, 3, 20)));
        // Daylight saving start and end are fixed at March 27 and October 30 rather than derived
        // from the year's weekdays, so they match 2022 only.
        list.add(createEvent("Починається літній час", "Daylight Saving Time starts", DateUtils.createDate(year, 3, 27)));
        list.add(createEvent("День дурня", "April Fools", DateUtils.createDate(year, 4, 1)));
        // Tentative dates are stored like any other date; the uncertainty appears only in the
        // English name.
        list.add(createEvent("Рамазан-байрам", "Ramadan Bayram (Tentative Date)", DateUtils.createDate(year, 5, 3)));
        list.add(createEvent("День Матері", "Mother's Day", DateUtils.createDate(year, 5, 8)));
        list.add(createEvent("День Європи", "Europe Day", DateUtils.createDate(year, 5, 21)));
        list.add(createEvent("День Києва Київ", "Kyiv Day", DateUtils.createDate(year, 5, 29)));
        list.add(createEvent("День захисту дітей", "Child Protection Day", DateUtils.createDate(year, 6, 1)));
        list.add(createEvent("День журналіста", "Journalists' Day", DateUtils.createDate(year, 6, 6)));
        list.add(createEvent("Літнє сонцестояння", "Summer Solstice", DateUtils.createDate(year, 6, 21)));
        list.add(createEvent("День скорботи та вшанування пам’яті жертв війни в Україні", "Day of Mourning and Commemoration of War Victims", DateUtils.createDate(year, 6, 22)));
        list.add(createEvent("День Військово-морського флоту", "Navy Day", DateUtils.createDate(year, 7, 3)));
        list.add(createEvent("День Івана Купали", "Kupala Night", DateUtils.createDate(year, 7, 6)));
        list.add(createEvent("День родини", "Family Day", DateUtils.createDate(year, 7, 8)));
        list.add(createEvent("Курбан-байрам", "Qurban Bayram (Tentative Date)", DateUtils.createDate(year, 7, 10)));
        // Two events share July 28; the list keeps both, so a consumer grouping by date sees two
        // entries for that day.
        list.add(createEvent("Хрещення Русі", "Baptism of Kyivan Rus", DateUtils.createDate(year, 7, 28)));
        list.add(createEvent("День Української Державності", "Ukrainian Statehood Day", DateUtils.createDate(year, 7, 28)));
        list.add(createEvent("осіннє рівнодення", "Autumn Equinox", DateUtils.createDate(year, 9, 23)));
        list.add(createEvent("Перехід на літній час закінчується", "Daylight Saving Time ends", DateUtils.createDate(year, 10, 30)));
        list.add(createEvent("День працівників культури і майстрів народної творчості", "Cultural Workers and Folk Artists Day", DateUtils.createDate(year, 11, 9)));
        list.add(createEvent("День Гідності та Свободи", "Dignity and Freedom Day", DateUtils.createDate(year, 11, 21)));
        list.add(createEvent("День Української армії", "Army Day", DateUtils.createDate(year, 12, 6)));
        list.add(createEvent("Святий Миколай", "St. Nicholas Day", DateUtils.createDate(year, 12, 19)));
        list.add(createEvent("Зимове сонцестояння", "Winter Solstice", DateUtils.createDate(year, 12, 21)));
        return list;
    }
}
