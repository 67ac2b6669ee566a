/*
 * Answers holiday, day-off and event queries for Ukraine by combining two sources: a
 * NoHolidayProvider and the per-year provider HolidayFactory picks from the date's year. List
 * queries concatenate both results, NoHolidayProvider's first; boolean queries return true as soon
 * as NoHolidayProvider does and otherwise defer to the year provider. The class keeps no fields,
 * and both providers are created anew on every call. It also writes country, clock and week-start
 * settings and lists its two languages.
 */
package app.calendar.ukraine;

import app.settings.SettingsStore;
import app.settings.SupportedLocales;
import app.util.DateUtils;
import app.calendar.core.data.holidays.HolidayCalendar;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UkraineCalendar
        implements HolidayCalendar {

    @Override
    public List<Holiday> getHolidays(final int year, final boolean withOptionalDays) {
        final List<Holiday> list = new ArrayList<>();
        list.addAll(new NoHolidayProvider().getHolidays(year, withOptionalDays));
        // Results are concatenated without removing duplicates; for a year outside 2022 to 2030
        // the second source is the empty calendar.
        list.addAll(HolidayFactory.forYear(year).getHolidays(year, withOptionalDays));
        return list;
    }

    @Override
    public boolean isHoliday(final Date date) {
        if (new NoHolidayProvider().isHoliday(date)) {
            return true;
        }
        // The year comes from the date itself, so a date in 2031 consults the empty calendar and
        // only NoHolidayProvider can make this true.
        return HolidayFactory.forYear(DateUtils.getYear(date)).isHoliday(date);
    }

    @Override
    public boolean isHolidayOn(final Date date, final boolean withOptionalDays) {
        if (new NoHolidayProvider().isHolidayOn(date, withOptionalDays)) {
            return true;
        }
        return HolidayFactory.forYear(DateUtils.getYear(date)).isHolidayOn(date, withOptionalDays);
    }

    @Override
    public boolean isDayOff(final Date date) {
        if (new NoHolidayProvider().isDayOff(date)) {
            return true;
        }
        return HolidayFactory.forYear(DateUtils.getYear(date)).isDayOff(date);
    }

    @Override
    public List<CalendarEvent> getEvents(final Date month) {
        // The year only decides which provider is used; the date itself is passed whole to both
        // sources.
        final int year = DateUtils.getYear(month);
        final List<CalendarEvent> list = new ArrayList<>();
        list.addAll(new NoHolidayProvider().getEvents(month));
        list.addAll(HolidayFactory.forYear(year).getEvents(month));
        return list;
    }

    @Override
    public void applySettings(final SettingsStore settings) {
        settings.setCalendarCountry(107);
        settings.setHourClock(true);
        settings.setFirstDayInWeek(getFirstDayInWeek());
    }

    public static int getFirstDayInWeek() {
        // Calendar.MONDAY is the constant 2, so the week-start setting receives 2.
        return Calendar.MONDAY;
    }

    @Override
    public String getNameOn(
            final int month,
            final int day
    ) {
        // Lookup key is the month and day as MMdd
        final String dateAsString =
                String.format("%02d", month) +
                        String.format("%02d", day);
        final HashMap<String, String> map = newLookupMap();
        return map.get(dateAsString);
    }

    public HashMap<String, String> newLookupMap() {
        return new HashMap<>();
    }

    @Override
    public ArrayList<String> getLanguages() {
        // Arrays.asList is fixed-size; copying it into an ArrayList gives callers a list they can
        // grow, with Ukrainian first and English second.
        return new ArrayList<>(
                Arrays.asList(
                        SupportedLocales.ukrainian.getLanguage(),
                        SupportedLocales.english.getLanguage()
                ));
    }
}
