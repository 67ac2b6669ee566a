/*
 * Picks the provider of special days for a calendar year through a switch on the year number. A
 * year with its own case gets its own Sweden provider class, and every other year gets an
 * EmptyHolidayCalendar.
 */
package app.holidays.sweden;

import app.calendar.core.data.holidays.EmptyHolidayCalendar;
import app.calendar.core.data.holidays.HolidayProvider;

/**
 * Maps a year to the provider of its special days, a new instance on each call.
 */
public class SwedishHolidayFactory {
    /**
     * Example: forYear(2025) returns a Sweden2025Holidays, while a year with no case, such as
     * 2018, falls to the default branch.
     */
    public static HolidayProvider forYear(int year) {
        switch (year) {
            case 2019:
                return new Sweden2019Holidays();
            case 2020:
                return new Sweden2020Holidays();
            case 2021:
                return new Sweden2021Holidays();
            case 2022:
                return new Sweden2022Holidays();
            case 2023:
                return new Sweden2023Holidays();
            case 2024:
                return new Sweden2024Holidays();
            case 2025:
                return new Sweden2025Holidays();
            case 2026:
                return new Sweden2026Holidays();
            case 2029:
                return new Sweden2029Holidays();
            default:
                return new EmptyHolidayCalendar();
        }
    }
}
