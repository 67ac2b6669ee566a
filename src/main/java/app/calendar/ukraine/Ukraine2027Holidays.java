/*
 * Supplies a Ukrainian calendar as two lists built from literal dates. getHolidays returns public
 * holidays: each is a Holiday carrying a month, a day, the caller's year and a map of Ukrainian
 * and English names. getEvents returns observances made through createEvent, with dates from
 * DateUtils. Neither method keeps state between calls, and each call builds a fresh list. Every
 * month and day is a constant, so only the year changes with input; the optional-days flag and the
 * month and day of the given Date have no effect on the result.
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
 * createEvent is not declared in this class and is reached through the inherited types; both
 * interface methods are overridden here.
 */
public class Ukraine2027Holidays extends AbstractHolidayProvider implements HolidayProvider {

    /**
     * Builds fifteen Holiday entries. withOptionalDays is never read, so true and false give the
     * same list. year is passed through unchecked, so any int, including zero or a negative value,
     * reaches the Holiday constructor.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {


        // A new list is made on each call, so a caller can add or remove entries without affecting
        // later results.
        final List<Holiday> holidays = new ArrayList<>();

        // NEW YEAR'S DAY
        final Map<String, String> nydNames = new HashMap<>();
        nydNames.put(LocaleKeys.UKRAINIAN, "Новий рік");
        nydNames.put(LocaleKeys.ENGLISH, "New Year's Day");
        // Arguments go month first, then day: New Year's Day is (1, 1) and Christmas Day is (12,
        // 25). Each names map holds only the UKRAINIAN and ENGLISH keys, so a HashMap lookup under
        // any other LocaleKeys constant returns null.
        holidays.add(new Holiday(1, 1, year, nydNames, false));

        // ORTHODOX CHRISTMAS DAY
        final Map<String, String> orChristmasNames = new HashMap<>();
        orChristmasNames.put(LocaleKeys.UKRAINIAN, "Різдво Христове");
        orChristmasNames.put(LocaleKeys.ENGLISH, "Orthodox Christmas Day");
        holidays.add(new Holiday(1, 7, year, orChristmasNames, false));

        // INTERNATIONAL WOMEN'S DAY
        final Map<String, String> iwdNames = new HashMap<>();
        iwdNames.put(LocaleKeys.UKRAINIAN, "Міжнародний жіночий день");
        iwdNames.put(LocaleKeys.ENGLISH, "Int'l. Women's Day");
        holidays.add(new Holiday(3, 8, year, iwdNames, false));

        // LABOR DAY
        final Map<String, String> ldwNames = new HashMap<>();
        ldwNames.put(LocaleKeys.UKRAINIAN, "День міжнародної солідарності трудящих");
        ldwNames.put(LocaleKeys.ENGLISH, "Labor Day");
        holidays.add(new Holiday(5, 1, year, ldwNames, false));

        // ORTHODOX EASTER DAY
        final Map<String, String> oesNames = new HashMap<>();
        oesNames.put(LocaleKeys.UKRAINIAN, "Великдень");
        oesNames.put(LocaleKeys.ENGLISH, "Orthodox Easter Day");
        // Easter Sunday and Monday are the literal dates 2 and 3 May and are not computed from the
        // year. A request for any other year still places them on those days, and the same holds
        // for the two Pentecost entries in June.
        holidays.add(new Holiday(5, 2, year, oesNames, false));

        // ORTHODOX EASTER MONDAY
        final Map<String, String> oemNames = new HashMap<>();
        oemNames.put(LocaleKeys.UKRAINIAN, "Великодній понеділок");
        oemNames.put(LocaleKeys.ENGLISH, "Orthodox Easter Monday");
        holidays.add(new Holiday(5, 3, year, oemNames, false));

        // VICTORY DAY
        final Map<String, String> vedNames = new HashMap<>();
        vedNames.put(LocaleKeys.UKRAINIAN, "День перемоги над нацизмом у Другій світовій війні");
        vedNames.put(LocaleKeys.ENGLISH, "Victory Day");
        holidays.add(new Holiday(5, 9, year, vedNames, false));

        // The observed entry is a separate Holiday on the next day, 10 May. The list therefore
        // holds two Victory Day rows rather than one moved date.
        final Map<String, String> vedoNames = new HashMap<>();
        vedoNames.put(LocaleKeys.UKRAINIAN, "День перемоги над нацизмом у Другій світовій війні - відзначається");
        vedoNames.put(LocaleKeys.ENGLISH, "Victory Day - Observed");
        holidays.add(new Holiday(5, 10, year, vedoNames, false));

        // ORTHODOX PENTECOST DAY
        final Map<String, String> opentNames = new HashMap<>();
        opentNames.put(LocaleKeys.UKRAINIAN, "Трійця");
        opentNames.put(LocaleKeys.ENGLISH, "Orthodox Pentecost");
        holidays.add(new Holiday(6, 20, year, opentNames, false));

        // This entry shares its Ukrainian name with the 20 June entry. Only the English name and
        // the day, 21 June, tell the two apart.
        final Map<String, String> openthNames = new HashMap<>();
        openthNames.put(LocaleKeys.UKRAINIAN, "Трійця");
        openthNames.put(LocaleKeys.ENGLISH, "Orthodox Pentecost Holiday");
        holidays.add(new Holiday(6, 21, year, openthNames, false));

        // CONSTITUTION DAY
        final Map<String, String> consNames = new HashMap<>();
        consNames.put(LocaleKeys.UKRAINIAN, "День Конституції");
        consNames.put(LocaleKeys.ENGLISH, "Constitution Day");
        holidays.add(new Holiday(6, 28, year, consNames, false));

        // INDEPENDENCE DAY
        final Map<String, String> indNames = new HashMap<>();
        indNames.put(LocaleKeys.UKRAINIAN, "День Незалежності");
        indNames.put(LocaleKeys.ENGLISH, "Independence Day");
        // This is the only entry whose last constructor argument is true; every other holiday
        // passes false.
        holidays.add(new Holiday(8, 24, year, indNames, true));

        // DEFENDERS DAY
        final Map<String, String> defNames = new HashMap<>();
        defNames.put(LocaleKeys.UKRAINIAN, "День захисника України");
        defNames.put(LocaleKeys.ENGLISH, "Day of Defenders and Defenders of Ukraine");
        holidays.add(new Holiday(10, 14, year, defNames, false));

        // CHRISTMAS DAY
        final Map<String, String> orAltChristmasNames = new HashMap<>();
        orAltChristmasNames.put(LocaleKeys.UKRAINIAN, "Різдво Христове");
        orAltChristmasNames.put(LocaleKeys.ENGLISH, "Christmas Day");
        holidays.add(new Holiday(12, 25, year, orAltChristmasNames, false));

        // Observed Christmas falls two days after 25 December, on the 27th. Like the observed
        // Victory Day, it is added alongside the original date and does not replace it.
        final Map<String, String> christmasObservedNames = new HashMap<>();
        christmasObservedNames.put(LocaleKeys.UKRAINIAN, "Різдво Христове - відзначається");
        christmasObservedNames.put(LocaleKeys.ENGLISH, "Christmas Day - Observed");
        holidays.add(new Holiday(12, 27, year, christmasObservedNames, false));

        // Entries come out in the order they were added, which here is also date order, from 1
        // January to 27 December.
        return holidays;
    }

    /**
     * Only the year of gregorianDate is used, so any date within that year yields the same 27
     * events.
     */
    @Override
    public List<CalendarEvent> getEvents(final Date gregorianDate) {

        // Calendar.getInstance uses the default time zone and locale, so the year read from a Date
        // near midnight between 31 December and 1 January can differ between zones. A null date
        // makes setTime throw NullPointerException.
        final Calendar cGregorian = Calendar.getInstance();
        cGregorian.setTime(gregorianDate);
        final int year         = cGregorian.get(Calendar.YEAR);

        // Events are added in source order and are not sorted. Ramadan Bayram (10 March) follows
        // April Fools (1 April), and Qurban Bayram (17 May) follows Child Protection Day (1 June),
        // so a caller that needs chronological order must sort the list. Baptism of Kyivan Rus and
        // Ukrainian Statehood Day both fall on 28 July.
        final List<CalendarEvent> events = new ArrayList<>();

        // ORTHODOX NEW YEAR
        events.add(createEvent("православний новий рік", "Orthodox New Year", DateUtils.createDate(year, 1, 14)));

        // UKRAINIAN UNITY DAY
        events.add(createEvent("День Української єдності /День Соборності", "Ukrainian Unity Day", DateUtils.createDate(year, 1, 22)));

        // VALENTINE'S DAY
        events.add(createEvent("День Святого Валентина", "Valentine's Day", DateUtils.createDate(year, 2, 14)));

        // SPRING EQUINOX
        events.add(createEvent("Весняне рівнодення", "Spring Equinox", DateUtils.createDate(year, 3, 20)));

        // DAYLIGHT SAVING STARTS
        events.add(createEvent("Починається літній час", "Daylight Saving Time starts", DateUtils.createDate(year, 3, 28)));

        // APRIL FOOLS
        events.add(createEvent("День дурня", "April Fools", DateUtils.createDate(year, 4, 1)));

        // RAMADAN BAYRAM
        events.add(createEvent("Рамазан-байрам", "Ramadan Bayram (Tentative Date)", DateUtils.createDate(year, 3, 10)));

        // MOTHER'S DAY
        events.add(createEvent("День Матері", "Mother's Day", DateUtils.createDate(year, 5, 9)));

        // EUROPE DAY
        events.add(createEvent("День Європи", "Europe Day", DateUtils.createDate(year, 5, 15)));

        // KYIV DAY
        events.add(createEvent("День Києва Київ", "Kyiv Day", DateUtils.createDate(year, 5, 30)));

        // CHILD PROTECTION DAY
        events.add(createEvent("День захисту дітей", "Child Protection Day", DateUtils.createDate(year, 6, 1)));

        // QURBAN BAYRAM
        events.add(createEvent("Курбан-байрам", "Qurban Bayram (Tentative Date)", DateUtils.createDate(year, 5, 17)));

        // JOURNALISTS' DAY
        events.add(createEvent("День журналіста", "Journalists' Day", DateUtils.createDate(year, 6, 6)));

        // SUMMER SOLSTICE
        events.add(createEvent("Літнє сонцестояння", "Summer Solstice", DateUtils.createDate(year, 6, 21)));

        // DAY OF MOURNING AND COMMEMORATION OF WAR VICTIMS IN UKRAINE
        events.add(createEvent("День скорботи та вшанування пам’яті жертв війни в Україні", "Day of Mourning and Commemoration of War Victims", DateUtils.createDate(year, 6, 22)));

        // NAVY DAY
        events.add(createEvent("День Військово-морського флоту", "Navy Day", DateUtils.createDate(year, 7, 4)));

        // KUPALA NIGHT
        events.add(createEvent("День Івана Купали", "Kupala Night", DateUtils.createDate(year, 7, 6)));

        // FAMILY DAY
        events.add(createEvent("День родини", "Family Day", DateUtils.createDate(year, 7, 8)));

        // BAPTISM OF KYIVAN RUS
        events.add(createEvent("Хрещення Русі", "Baptism of Kyivan Rus", DateUtils.createDate(year, 7, 28)));

        // UKRAINIAN STATEHOOD DAY
        events.add(createEvent("День Української Державності", "Ukrainian Statehood Day", DateUtils.createDate(year, 7, 28)));

        // AUTUMN EQUINOX
        events.add(createEvent("осіннє рівнодення", "Autumn Equinox", DateUtils.createDate(year, 9, 23)));

        // DAYLIGHT SAVING ENDS
        events.add(createEvent("Перехід на літній час закінчується", "Daylight Saving Time ends", DateUtils.createDate(year, 10, 31)));

        // CULTURAL WORKERS AND FOLK ARTISTS DAY
        events.add(createEvent("День працівників культури і майстрів народної творчості", "Cultural Workers and Folk Artists Day", DateUtils.createDate(year, 11, 9)));

        // DIGNITY AND FREEDOM DAY
        events.add(createEvent("День Гідності та Свободи", "Dignity and Freedom Day", DateUtils.createDate(year, 11, 21)));

        // ARMY DAY
        events.add(createEvent("День Української армії", "Army Day", DateUtils.createDate(year, 12, 6)));

        // ST. NICHOLAS DAY
        events.add(createEvent("Святий Миколай", "St. Nicholas Day", DateUtils.createDate(year, 12, 19)));

        // WINTER SOLSTICE
        events.add(createEvent("Зимове сонцестояння", "Winter Solstice", DateUtils.createDate(year, 12, 22)));

        // Each event date comes from DateUtils.createDate with the year, a literal month from 1 to
        // 12 and a day. Apart from the year, every date is fixed, including the tentative Bayram
        // dates and both daylight-saving days.
        return events;
    }
}
