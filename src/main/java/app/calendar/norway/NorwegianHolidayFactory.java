/*
 * Picks a holiday provider by calendar year through one switch, creating a new provider on every
 * call with no shared state. The shown providers hard-code month and day for their own year, so
 * callers should pass that same year on to getHolidays.
 */
package app.calendar.norway;

import app.calendar.core.data.holidays.EmptyHolidayCalendar;
import app.calendar.core.data.holidays.HolidayProvider;

/**
 * Maps a year to the provider of its Whitsun days and events, a new instance on each call.
 */
public class NorwegianHolidayFactory {
    /**
     * For example, forYear(2028) gives a provider whose Whitsun days are 4 and 5 June.
     */
    public static HolidayProvider forYear(int year) {
        switch (year) {
            case 2018:
                return new Norway2018Holidays();
            case 2019:
                return new Norway2019Holidays();
            case 2020:
                return new Norway2020Holidays();
            case 2021:
                return new Norway2021Holidays();
            case 2022:
                return new Norway2022Holidays();
            case 2023:
                return new Norway2023Holidays();
            case 2024:
                return new Norway2024Holidays();
            case 2025:
                return new Norway2025Holidays();
            case 2026:
                return new Norway2026Holidays();
            case 2027:
                return new Norway2027Holidays();
            case 2028:
                return new Norway2028Holidays();
            case 2029:
                return new Norway2029Holidays();
            case 2030:
                return new Norway2030Holidays();
            // Any year outside 2018 to 2030, including zero or negative, gets EmptyHolidayCalendar
            // rather than null or an exception.
            default:
                return new EmptyHolidayCalendar();
        }
    }
}
