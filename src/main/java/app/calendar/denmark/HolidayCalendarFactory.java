/*
 * Picks the holiday provider for a given year, falling back to an empty calendar for years without
 * data.
 */
package app.calendar.denmark;

import app.calendar.core.data.holidays.EmptyHolidayCalendar;
import app.calendar.core.data.holidays.HolidayProvider;

public class HolidayCalendarFactory {
    /**
     * Years 2022 through 2030 each get a new provider instance on every call, with nothing cached.
     * Any other year, including zero or negative values, gets an EmptyHolidayCalendar rather than
     * null, so callers never have to check for null.
     */
    public static HolidayProvider forYear(int year) {
        switch (year) {
            case 2022:
                return new Denmark2022Holidays();
            case 2023:
                return new Denmark2023Holidays();
            case 2024:
                return new Denmark2024Holidays();
            case 2025:
                return new Denmark2025Holidays();
            case 2026:
                return new Denmark2026Holidays();
            case 2027:
                return new Denmark2027Holidays();
            case 2028:
                return new Denmark2028Holidays();
            case 2029:
                return new Denmark2029Holidays();
            case 2030:
                return new Denmark2030Holidays();
            default:
                return new EmptyHolidayCalendar();
        }
    }
}
