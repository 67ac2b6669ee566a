package app.holidays.sweden;

import app.calendar.core.data.holidays.EmptyHolidayCalendar;
import app.calendar.core.data.holidays.HolidayProvider;

/**
 * Maps a year to the provider of its special days, a new instance on each call. Class names do
 * not follow the year, so go by the case label.
 */
public class SwedishHolidayFactory {
    public static HolidayProvider forYear(int year) {
        switch (year) {
            case 2019:
                return new SwedishHolidaySetB();
            case 2020:
                return new SwedishHolidaySetC();
            case 2021:
                return new SwedishHolidaySetD();
            case 2022:
                return new SwedishHolidaySetE();
            case 2023:
                return new SwedishHolidaySetF();
            case 2024:
                return new SwedishHolidaySetG();
            case 2025:
                return new SwedishHolidaySetH();
            case 2026:
                return new SwedishHolidaySetI();
            case 2029:
                return new SwedishHolidaySetA();
            default:
                return new EmptyHolidayCalendar();
        }
    }
}
