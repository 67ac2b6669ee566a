/*
 * Supplies the four Sundays of Advent as calendar events and contributes no holidays. getEvents
 * takes the year from the given date, reads a base year from DenmarkCalendarSettings, and passes
 * both to AdventCalculator once per Sunday. Each event gets Danish and English names keyed by
 * LocaleKeys, and the list always holds exactly four events, first to fourth Sunday in that order.
 */
package app.calendar.denmark;

import app.calendar.core.data.holidays.AbstractHolidayProvider;
import app.calendar.core.data.holidays.AdventCalculator;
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

public class AdventEvents extends AbstractHolidayProvider implements HolidayProvider {
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays){
        // A fresh empty list comes back on every call, whatever the year or flag, so this provider
        // adds events only.
        return new ArrayList<Holiday>();
    }

    @Override
    public List<CalendarEvent> getEvents(Date baseDate) {
        // The base year comes from shared settings and goes unchanged into each of the four
        // AdventCalculator calls, beside the date's own year.
        int adventBaseYear = DenmarkCalendarSettings.getBaseYear();
        // Calendar.getInstance uses the default time zone, so the extracted year follows that zone
        // for dates near midnight on New Year; a null baseDate makes setTime throw a
        // NullPointerException.
        Calendar baseCalendar = Calendar.getInstance();
        baseCalendar.setTime(baseDate);
        int year = baseCalendar.get(Calendar.YEAR);
        List<CalendarEvent> events = new ArrayList<>();
        Map<String, String> names;
        CalendarEvent event;

        // A new map is built for each event instead of one map being cleared and reused, so no two
        // events are handed the same map instance.
        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "1. søndag i advent");
        names.put(LocaleKeys.ENGLISH, "First Sunday Advent");
        event = new CalendarEvent();
        event.setDate(AdventCalculator.firstSundayOfAdvent(adventBaseYear, year));
        event.setNames(names);
        events.add(event);

        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "2. søndag i advent");
        names.put(LocaleKeys.ENGLISH, "Second Sunday Advent");
        event = new CalendarEvent();
        event.setDate(AdventCalculator.secondSundayOfAdvent(adventBaseYear, year));
        event.setNames(names);
        events.add(event);

        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "3. søndag i advent");
        names.put(LocaleKeys.ENGLISH, "Third Sunday Advent");
        event = new CalendarEvent();
        event.setDate(AdventCalculator.thirdSundayOfAdvent(adventBaseYear, year));
        event.setNames(names);
        events.add(event);

        names = new HashMap<String, String>();
        names.put(LocaleKeys.DANISH, "4. søndag i advent");
        names.put(LocaleKeys.ENGLISH, "Fourth Sunday Advent");
        event = new CalendarEvent();
        event.setDate(AdventCalculator.fourthSundayOfAdvent(adventBaseYear, year));
        event.setNames(names);
        events.add(event);

        return events;
    }
}
