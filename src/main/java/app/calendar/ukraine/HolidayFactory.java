package app.calendar.ukraine;

import app.calendar.core.data.holidays.EmptyHolidayCalendar;
import app.calendar.core.data.holidays.HolidayProvider;

/**
 * Each year from 2022 to 2030 has its own provider class. Every other year, including zero or
 * negative ones, gets EmptyHolidayCalendar. A new instance is created on every call.
 */
public class HolidayFactory {
    public static HolidayProvider forYear(final int year) {
        switch (year) {
            case 2022:
                return new Holidays2022();
            case 2023:
                return new UkrainianHolidays();
            case 2024:
                return new UkrainianHolidays2();
            case 2025:
                return new UkrainianHolidayProvider();
            case 2026:
                return new UkraineHolidayProvider();
            case 2027:
                return new UkrainianHolidays3();
            case 2028:
                return new UkrainianHolidays4();
            case 2029:
                return new UkraineHolidays();
            case 2030:
                return new UkrainianHolidayProvider2();
            default:
                return new EmptyHolidayCalendar();
        }
    }
}
