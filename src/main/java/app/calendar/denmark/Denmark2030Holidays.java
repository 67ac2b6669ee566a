/*
 * Fixed Danish holiday and event data for a single year, returned as two separate lists.
 * getHolidays builds twelve Holiday entries from hard-coded month and day values, each with a
 * Danish and an English name keyed by LocaleKeys; only the year comes from the argument. getEvents
 * takes the year from the given date and builds thirteen named events through the inherited
 * createEvent helper. No state is kept between calls, so every call returns newly built lists.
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

public class Denmark2030Holidays extends AbstractHolidayProvider implements HolidayProvider {
    /**
     * Month and day are literals with month 12 standing for December. The last constructor
     * argument is true only for Grundlovsdag and false for every other entry.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays){
        List<Holiday> holidays = new ArrayList<Holiday>();
        Map<String, String> names;

        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Nytårsdag");
        names.put(LocaleKeys.ENGLISH, "New Year's Day");
        holidays.add(new Holiday(1, 1, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Skærtorsdag");
        names.put(LocaleKeys.ENGLISH, "Maundy Thursday");
        // The Easter-bound dates keep their offsets from Easter Sunday on April 21: Maundy
        // Thursday three days before, Good Friday two days before and Easter Monday one day after.
        holidays.add(new Holiday(4, 18, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Langfredag");
        names.put(LocaleKeys.ENGLISH, "Good Friday");
        holidays.add(new Holiday(4, 19, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Påskedag");
        names.put(LocaleKeys.ENGLISH, "Easter Sunday");
        holidays.add(new Holiday(4, 21, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "2. påskedag");
        names.put(LocaleKeys.ENGLISH, "Easter Monday");
        holidays.add(new Holiday(4, 22, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Store bededag");
        names.put(LocaleKeys.ENGLISH, "Great Prayer Day");
        // Store bededag is 26 days after Easter Sunday, Ascension 39 and Whit Sunday 49. For
        // example, April 21 plus 49 days uses 9 April days, 31 May days and 9 June days, landing
        // on June 9.
        holidays.add(new Holiday(5, 17, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Kristi himmelfartsdag");
        names.put(LocaleKeys.ENGLISH, "Ascension Day");
        holidays.add(new Holiday(5, 30, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Sunday");
        holidays.add(new Holiday(6, 9, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "2. Pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidays.add(new Holiday(6, 10, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Grundlovsdag");
        names.put(LocaleKeys.ENGLISH, "Constitution Day");
        // Appended after Whit Monday on June 10, so in this year the returned list is not in date
        // order.
        holidays.add(new Holiday(6, 5, year, names, true));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Juledag");
        names.put(LocaleKeys.ENGLISH, "Christmas Day");
        holidays.add(new Holiday(12, 25, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "2. juledag");
        names.put(LocaleKeys.ENGLISH, "2nd Christmas Day");
        holidays.add(new Holiday(12, 26, year, names, false));

        return holidays;
    }

    @Override
    public List<CalendarEvent> getEvents(Date baseDate) {
        // The year is read in the default time zone, so a base date near midnight on New Year
        // follows that zone; a null baseDate makes setTime throw a NullPointerException.
        Calendar baseCalendar = Calendar.getInstance();
        baseCalendar.setTime(baseDate);
        int year = baseCalendar.get(Calendar.YEAR);
        List<CalendarEvent> events = new ArrayList<>();
        // Each createEvent call receives the Danish text, the English text and a date built from
        // the extracted year with a literal month and day.
        events.add(createEvent("Forårsjævndøgn", "March Equinox", DateUtils.makeDate(year, 3, 20)));
        events.add(createEvent("Sommertid starter", "Daylight Saving Time starts", DateUtils.makeDate(year, 3, 31)));
        events.add(createEvent("Sommersolhverv", "Summer solstice.", DateUtils.makeDate(year, 6, 21)));
        events.add(createEvent("Efterårsjævndøg", "The autumn equinox", DateUtils.makeDate(year, 9, 23)));
        events.add(createEvent("Sommertid slutter", "Daylight Saving Time ends", DateUtils.makeDate(year, 10, 27)));
        events.add(createEvent("Vintersolhverv", "Winter solstice", DateUtils.makeDate(year, 12, 21)));

        // Seasonal entries come first, then observances, then eves. The list keeps this order
        // rather than date order, so February 14 follows December 21.
        events.add(createEvent("Valentinsdag", "Valentine's Day", DateUtils.makeDate(year, 2, 14)));
        events.add(createEvent("Arbejdernes internationale kampdag", "Labor Day / May Day", DateUtils.makeDate(year, 5, 1)));
        events.add(createEvent("Mors dag", "Mother's Day", DateUtils.makeDate(year, 5, 12)));
        events.add(createEvent("Fars dag", "Father's Day", DateUtils.makeDate(year, 6, 5)));

        // The eves and Halloween keep fixed month and day values, unlike the seasonal entries and
        // Mors dag above.
        events.add(createEvent("Halloween", "Halloween", DateUtils.makeDate(year, 10, 31)));
        events.add(createEvent("Juleaften", "Christmas Eve", DateUtils.makeDate(year, 12, 24)));
        events.add(createEvent("Nytårsaften", "New Year's Eve", DateUtils.makeDate(year, 12, 31)));

        return events;
    }
}
