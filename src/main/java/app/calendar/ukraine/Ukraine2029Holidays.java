/*
 * Builds two fixed, year-stamped lists for Ukraine: public holidays, each carrying Ukrainian and
 * English names keyed by LocaleKeys, and observances turned into CalendarEvent objects through the
 * inherited createEvent. Both methods take only a year from their input and pair it with month/day
 * values written into the code, so every year yields the same calendar days. Neither method reads
 * or writes instance state, so calls can happen in any order and repeated calls return new, equal
 * lists.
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
 * Implements both HolidayProvider methods over the AbstractHolidayProvider base, whose createEvent
 * helper getEvents uses for every entry.
 */
public class Ukraine2029Holidays extends AbstractHolidayProvider implements HolidayProvider {
    /**
     * Returns fourteen holidays, in the order they are added below; the withOptionalDays argument
     * is not read, so true and false give the same list.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        // A new list on each call, so a caller changing the result cannot affect later calls.
        List<Holiday> holidays = new ArrayList<Holiday>();

        // Months are 1-based here (1 = January)
        Map<String, String> hashMap = new HashMap<String, String>();
        // Each map holds just two entries, Ukrainian and English, stored under LocaleKeys
        // constants.
        hashMap.put(LocaleKeys.UKRAINIAN, "Новий рік");
        hashMap.put(LocaleKeys.ENGLISH, "New Year's Day");
        // The first argument is the month and the second the day, as Women's Day (3, 8) and
        // Christmas (12, 25) show; year is only stamped in, so getHolidays(2030, ...) still gives
        // 1 January.
        holidays.add(new Holiday(1, 1, year, hashMap, false));

        // A fresh map per holiday means no two Holiday objects are handed the same map instance.
        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "Різдво Христове");
        hashMap.put(LocaleKeys.ENGLISH, "Orthodox Christmas Day");
        holidays.add(new Holiday(1, 7, year, hashMap, false));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "Різдво Христове - відзначається");
        hashMap.put(LocaleKeys.ENGLISH, "Orthodox Christmas Day - Observed");
        holidays.add(new Holiday(1, 8, year, hashMap, false));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "Міжнародний жіночий день");
        hashMap.put(LocaleKeys.ENGLISH, "Int'l. Women's Day");
        holidays.add(new Holiday(3, 8, year, hashMap, false));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "День міжнародної солідарності трудящих");
        hashMap.put(LocaleKeys.ENGLISH, "Labor Day");
        holidays.add(new Holiday(5, 1, year, hashMap, false));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "Великдень");
        hashMap.put(LocaleKeys.ENGLISH, "Orthodox Easter Day");
        // List order is insertion order, not date order: this 8 April entry follows the 1 May
        // entry, so callers needing chronological order must sort.
        holidays.add(new Holiday(4, 8, year, hashMap, false));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "Великодній понеділок");
        hashMap.put(LocaleKeys.ENGLISH, "Orthodox Easter Monday");
        holidays.add(new Holiday(4, 9, year, hashMap, false));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "День перемоги над нацизмом у Другій світовій війні");
        hashMap.put(LocaleKeys.ENGLISH, "Victory Day");
        holidays.add(new Holiday(5, 9, year, hashMap, false));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "Трійця");
        hashMap.put(LocaleKeys.ENGLISH, "Orthodox Pentecost");
        holidays.add(new Holiday(5, 27, year, hashMap, false));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "Трійця");
        hashMap.put(LocaleKeys.ENGLISH, "Orthodox Pentecost Holiday");
        holidays.add(new Holiday(5, 28, year, hashMap, false));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "День Конституції");
        hashMap.put(LocaleKeys.ENGLISH, "Constitution Day");
        holidays.add(new Holiday(6, 28, year, hashMap, false));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "День Незалежності");
        hashMap.put(LocaleKeys.ENGLISH, "Independence Day");
        // Independence Day is the only entry built with the final argument true; all others pass
        // false.
        holidays.add(new Holiday(8, 24, year, hashMap, true));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "День захисника України");
        hashMap.put(LocaleKeys.ENGLISH, "Day of Defenders and Defenders of Ukraine");
        holidays.add(new Holiday(10, 14, year, hashMap, false));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "День захисника України - відзначається");
        hashMap.put(LocaleKeys.ENGLISH, "Day of Defenders and Defenders of Ukraine - Observed");
        holidays.add(new Holiday(10, 15, year, hashMap, false));

        hashMap = new HashMap<String, String>();
        hashMap.put(LocaleKeys.UKRAINIAN, "Різдво Христове");
        hashMap.put(LocaleKeys.ENGLISH, "Christmas Day");
        holidays.add(new Holiday(12, 25, year, hashMap, false));

        // The list has no duplicate dates, but two Pentecost entries and two observed days sit on
        // consecutive dates.
        return holidays;
    }

    /**
     * Builds one CalendarEvent per observance, twenty-seven in all, each from a Ukrainian name, an
     * English name and a date in the year of the given date.
     */
    @Override
    public List<CalendarEvent> getEvents(Date date) {
        // Calendar.getInstance uses the default time zone, so the year read below is that zone's
        // year for the given instant; a null date fails at setTime.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Only the year is kept, so any two dates in the same year, such as 3 February and 30
        // November, produce identical lists.
        int year = calendar.get(Calendar.YEAR);

        // Calls to createEvent pass the Ukrainian name first and the English name second.
        List<CalendarEvent> holidays = new ArrayList<CalendarEvent>();
        // DateUtils.createDate is called as (year, month, day), with month values running up to
        // 12.
        holidays.add(createEvent("православний новий рік", "Orthodox New Year", DateUtils.createDate(year, 1, 14)));
        holidays.add(createEvent("День Української єдності /День Соборності","Ukrainian Unity Day", DateUtils.createDate(year, 1, 22)));
        holidays.add(createEvent("День Святого Валентина","Valentine's Day", DateUtils.createDate(year, 2, 14)));
        holidays.add(createEvent("Весняне рівнодення","Spring Equinox", DateUtils.createDate(year, 3, 20)));
        holidays.add(createEvent("Починається літній час","Daylight Saving Time starts", DateUtils.createDate(year, 3, 25)));
        holidays.add(createEvent("День дурня","April Fools", DateUtils.createDate(year, 4, 1)));
        // Entries are not added in date order: this 15 February event comes after the 1 April one,
        // and the 24 April event below follows 1 June.
        holidays.add(createEvent("Рамазан-байрам","Ramadan Bayram (Tentative Date)", DateUtils.createDate(year, 2, 15)));
        holidays.add(createEvent("День Матері","Mother's Day", DateUtils.createDate(year, 5, 13)));
        holidays.add(createEvent("День Європи","Europe Day", DateUtils.createDate(year, 5, 19)));
        holidays.add(createEvent("День Києва Київ","Kyiv Day", DateUtils.createDate(year, 5, 27)));
        holidays.add(createEvent("День захисту дітей","Child Protection Day", DateUtils.createDate(year, 6, 1)));
        holidays.add(createEvent("Курбан-байрам","Qurban Bayram (Tentative Date)", DateUtils.createDate(year, 4, 24)));
        holidays.add(createEvent("День журналіста","Journalists' Day", DateUtils.createDate(year, 6, 6)));
        holidays.add(createEvent("Літнє сонцестояння","Summer Solstice", DateUtils.createDate(year, 6, 21)));
        holidays.add(createEvent("День скорботи та вшанування пам’яті жертв війни в Україні","Day of Mourning and Commemoration of War Victims", DateUtils.createDate(year, 6, 22)));
        holidays.add(createEvent("День Військово-морського флоту","Navy Day", DateUtils.createDate(year, 7, 1)));
        holidays.add(createEvent("День Івана Купали","Kupala Night", DateUtils.createDate(year, 7, 6)));
        holidays.add(createEvent("День родини","Family Day", DateUtils.createDate(year, 7, 8)));
        holidays.add(createEvent("Хрещення Русі","Baptism of Kyivan Rus", DateUtils.createDate(year, 7, 28)));
        // Shares 28 July with the entry above, so two events fall on the same day; nothing in this
        // method removes same-day entries.
        holidays.add(createEvent("День Української Державності","Ukrainian Statehood Day", DateUtils.createDate(year, 7, 28)));
        holidays.add(createEvent("осіннє рівнодення","Autumn Equinox", DateUtils.createDate(year, 9, 22)));
        holidays.add(createEvent("Перехід на літній час закінчується","Daylight Saving Time ends", DateUtils.createDate(year, 10, 28)));
        holidays.add(createEvent("День працівників культури і майстрів народної творчості","Cultural Workers and Folk Artists Day", DateUtils.createDate(year, 11, 9)));
        holidays.add(createEvent("День Гідності та Свободи","Dignity and Freedom Day", DateUtils.createDate(year, 11, 21)));
        holidays.add(createEvent("День Української армії","Army Day", DateUtils.createDate(year, 12, 6)));
        holidays.add(createEvent("Святий Миколай","St. Nicholas Day", DateUtils.createDate(year, 12, 19)));
        holidays.add(createEvent("Зимове сонцестояння","Winter Solstice", DateUtils.createDate(year, 12, 21)));
        // The returned list is a new ArrayList on each call.
        return holidays;
    }
}
