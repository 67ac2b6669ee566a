/*
 * Lists seven fixed events for the year of the given date: Mother's Day, Father's Day, one Klämdag
 * and four Mellandag days. Each is built with the inherited createEvent helper from two name
 * strings and a date, instead of a hand-filled name map. getHolidays returns an empty list.
 */
package app.holidays.sweden;

import app.util.DateUtils;
import app.calendar.core.data.holidays.AbstractHolidayProvider;
import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Sweden2021Holidays extends AbstractHolidayProvider implements HolidayProvider  {

    @Override
    public List<CalendarEvent> getEvents(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Only the year is read; any date in 2030 gives the same month/day pairs, set in 2030.
        int currentYear = cal.get(Calendar.YEAR);

        List<CalendarEvent> holidays = new ArrayList<>();
        holidays.add(createEvent("Mors dag",      "Mother's Day",     DateUtils.ofDate(currentYear, 05, 30)));
        holidays.add(createEvent("Fars dag",      "Father's Day",     DateUtils.ofDate(currentYear, 11, 14)));
        holidays.add(createEvent("Klämdag",       "Between day",      DateUtils.ofDate(currentYear, 5, 14)));

        // These four calls differ only in their day, 27 through 30.
        holidays.add(createEvent("Mellandag", "Twixmas", DateUtils.ofDate(currentYear, 12, 27)));
        holidays.add(createEvent("Mellandag", "Twixmas", DateUtils.ofDate(currentYear, 12, 28)));
        holidays.add(createEvent("Mellandag", "Twixmas", DateUtils.ofDate(currentYear, 12, 29)));
        holidays.add(createEvent("Mellandag", "Twixmas", DateUtils.ofDate(currentYear, 12, 30)));

        return holidays;
    }

    @Override
    public List<Holiday> getHolidays(int currentYear, boolean withOptionalDays) {
        // Returns a new empty list whatever the year or flag.
        return new ArrayList<>();
    }
}
