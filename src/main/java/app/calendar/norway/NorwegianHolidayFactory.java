package app.calendar.norway;

import app.calendar.core.data.holidays.EmptyHolidayCalendar;
import app.calendar.core.data.holidays.HolidayProvider;

/**
 * Maps a year to the provider of its Whitsun days and events, a new instance on each call. Class
 * names do not follow the year, so go by the case label.
 */
public class NorwegianHolidayFactory {
    public static HolidayProvider forYear(int year) {
        switch (year) {
            case 2018:
                return new PentecostMay20HolidaysSetA();
            case 2019:
                return new PentecostJune9Holidays();
            case 2020:
                return new PentecostMay20HolidaysSetB();
            case 2021:
                return new PentecostMay23Holidays();
            case 2022:
                return new PentecostJune5Holidays();
            case 2023:
                return new PentecostMay28Holidays();
            case 2024:
                return new PentecostMay19Holidays();
            case 2025:
                return new PentecostJune8Holidays();
            case 2026:
                return new PentecostMay24Holidays();
            case 2027:
                return new NorwegianHolidaysSetA();
            case 2028:
                return new NorwegianHolidaysSetB();
            case 2029:
                return new NorwegianHolidaysSetC();
            case 2030:
                return new NorwegianHolidaysSetD();
            default:
                return new EmptyHolidayCalendar();
        }
    }
}
