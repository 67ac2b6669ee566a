/*
 * Returns a new, empty mutable list for any year, flag or date, so anything a caller adds to the
 * result stays local to that call and this provider contributes nothing to a calendar.
 */
package app.calendar.ukraine;

import app.calendar.core.data.holidays.AbstractHolidayProvider;
import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoHolidayProvider extends AbstractHolidayProvider implements HolidayProvider {

    // Provides neither holidays nor events.

    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        return new ArrayList<Holiday>();
    }
    @Override
    public List<CalendarEvent> getEvents(Date day) {
        return new ArrayList<CalendarEvent>();
    }
}
