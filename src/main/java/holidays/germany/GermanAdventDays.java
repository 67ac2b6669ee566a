/*
 * Builds the four Advent Sunday events for the year that a given date falls in, each with a German
 * and an English display name, and contributes no public holidays. getEvents reads the calendar
 * year from the date and fetches one offset from YearUtil. It then passes both to AdventCalculator
 * once per Sunday, so all four dates use the same offset and year.
 */
package holidays.germany;

import app.calendar.core.data.holidays.AbstractHolidayProvider;
import app.calendar.core.data.holidays.AdventCalculator;
import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.LocaleKeys;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import app.holidays.sweden.YearUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GermanAdventDays extends AbstractHolidayProvider implements HolidayProvider {

    /**
     * Returns a new empty list whatever the year or withOptionalDays flag, so callers that merge
     * holiday lists get nothing from this provider.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        return new ArrayList<>();
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {

        // Read once and reused for all four calculator calls, so the Sundays are computed against
        // one consistent value.
        int offset = YearUtil.getYearOffset();

        // Calendar.getInstance uses the default time zone, so the year taken here is the one the
        // date falls in locally; near midnight on 31 December a different zone can give a
        // different year.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);

        List<CalendarEvent> custom = new ArrayList<>();

        Map<String, String> names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Erster Advent");
        names.put(LocaleKeys.ENGLISH, "First Sunday Advent");

        CalendarEvent event = new CalendarEvent();
        event.setDate(AdventCalculator.firstSundayOfAdvent(offset, year));
        event.setNames(names);

        custom.add(event);

        // Each event gets its own names map, so no two events share one map object.
        names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Zweiter Advent");
        names.put(LocaleKeys.ENGLISH, "Second Sunday Advent");

        event = new CalendarEvent();
        event.setDate(AdventCalculator.secondSundayOfAdvent(offset, year));
        event.setNames(names);

        custom.add(event);

        names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Dritter Advent");
        names.put(LocaleKeys.ENGLISH, "Third Sunday Advent");

        event = new CalendarEvent();
        event.setDate(AdventCalculator.thirdSundayOfAdvent(offset, year));
        event.setNames(names);

        custom.add(event);

        names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Vierter Advent");
        names.put(LocaleKeys.ENGLISH, "Fourth Sunday Advent");

        event = new CalendarEvent();
        event.setDate(AdventCalculator.fourthSundayOfAdvent(offset, year));
        event.setNames(names);

        custom.add(event);

        // The list holds four events, first through fourth Sunday in that order.
        return custom;
    }
}
