/*
 * Every month and day is a literal and only the year comes from the caller, so any year passed in
 * gets these same days. getHolidays builds a new list of twelve holidays on each call. getEvents
 * builds thirteen events in the date's year through the inherited createEvent, which keys the
 * Danish names under DANISH because the package ends in denmark.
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

/**
 * Fixed dates for Danish holidays and observances in 2022 (Easter Sunday 17 April).
 */
public class Denmark2022Holidays extends AbstractHolidayProvider implements HolidayProvider {
    /**
     * withOptionalDays is never read, so isHoliday and isDayOff give the same answer for this
     * provider.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays){
        List<Holiday> holidays = new ArrayList<Holiday>();
        Map<String, String> names;
        // Each holiday gets its own map because Holiday keeps the reference it is given; reusing
        // one map would rename the earlier entries.
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Nytårsdag");
        names.put(LocaleKeys.ENGLISH, "New Year's Day");
        holidays.add(new Holiday(1, 1, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Skærtorsdag");
        names.put(LocaleKeys.ENGLISH, "Maundy Thursday");
        // From Easter Sunday, Maundy Thursday is −3 = April 14, Good Friday is −2 = April 15 and
        // Easter Monday is +1 = April 18.
        holidays.add(new Holiday(4, 14, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Langfredag");
        names.put(LocaleKeys.ENGLISH, "Good Friday");
        holidays.add(new Holiday(4, 15, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Påskedag");
        names.put(LocaleKeys.ENGLISH, "Easter Sunday");
        holidays.add(new Holiday(4, 17, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "2. påskedag");
        names.put(LocaleKeys.ENGLISH, "Easter Monday");
        holidays.add(new Holiday(4, 18, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Store bededag");
        names.put(LocaleKeys.ENGLISH, "Great Prayer Day");
        // Easter +26 days: April 17 + 26 = May 13.
        holidays.add(new Holiday(5, 13, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Kristi himmelfartsdag");
        names.put(LocaleKeys.ENGLISH, "Ascension Day");
        // Easter +39 = May 26; Whit Sunday +49 = June 5; Whit Monday +50 = June 6.
        holidays.add(new Holiday(5, 26, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Sunday");
        holidays.add(new Holiday(6, 5, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "2. Pinsedag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidays.add(new Holiday(6, 6, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "Grundlovsdag");
        names.put(LocaleKeys.ENGLISH, "Constitution Day");
        // Shares June 5 with Whit Sunday, so the list holds two entries on that day; this is the
        // only entry with the last argument true.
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
        // Calendar.getInstance() uses the default time zone, so an instant near New Year can give
        // the neighbouring year; only the year is kept.
        Calendar baseCalendar = Calendar.getInstance();
        baseCalendar.setTime(baseDate);
        int year = baseCalendar.get(Calendar.YEAR);
        List<CalendarEvent> events = new ArrayList<>();
        events.add(createEvent("Forårsjævndøgn", "March Equinox", DateUtils.makeDate(year, 3, 20)));
        // March 27 is three weeks before Easter Sunday and October 30 is 28 weeks after it, so
        // both are Sundays.
        events.add(createEvent("Sommertid starter", "Daylight Saving Time starts", DateUtils.makeDate(year, 3, 27)));
        events.add(createEvent("Sommersolhverv", "Summer solstice.", DateUtils.makeDate(year, 6, 21)));
        events.add(createEvent("Efterårsjævndøg", "The autumn equinox", DateUtils.makeDate(year, 9, 23)));
        events.add(createEvent("Sommertid slutter", "Daylight Saving Time ends", DateUtils.makeDate(year, 10, 30)));
        events.add(createEvent("Vintersolhverv", "Winter solstice", DateUtils.makeDate(year, 12, 21)));

        events.add(createEvent("Valentinsdag", "Valentine's Day", DateUtils.makeDate(year, 2, 14)));
        events.add(createEvent("Arbejdernes internationale kampdag", "Labor Day / May Day", DateUtils.makeDate(year, 5, 1)));
        // May 1 is two weeks after Easter and so a Sunday, which makes May 8 the second Sunday of
        // May.
        events.add(createEvent("Mors dag", "Mother's Day", DateUtils.makeDate(year, 5, 8)));
        // Also June 5, the same day as Whit Sunday and Constitution Day.
        events.add(createEvent("Fars dag", "Father's Day", DateUtils.makeDate(year, 6, 5)));

        events.add(createEvent("Halloween", "Halloween", DateUtils.makeDate(year, 10, 31)));
        events.add(createEvent("Juleaften", "Christmas Eve", DateUtils.makeDate(year, 12, 24)));
        events.add(createEvent("Nytårsaften", "New Year's Eve", DateUtils.makeDate(year, 12, 31)));

        // The list is in insertion order, not date order: February 14 comes after the December
        // solstice.
        return events;
    }
}
