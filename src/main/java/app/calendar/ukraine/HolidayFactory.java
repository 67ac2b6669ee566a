/*
 * Chooses the holiday provider for a calendar year: each year from 2022 to 2030 maps to its own
 * provider class, created anew on every call, and any other year gets an empty calendar, so a
 * caller never receives null.
 */
package app.calendar.ukraine;

import app.calendar.core.data.holidays.EmptyHolidayCalendar;
import app.calendar.core.data.holidays.HolidayProvider;

public class HolidayFactory {
    public static HolidayProvider forYear(final int year) {
        switch (year) {
            case 2022:
                return new Ukraine2022Holidays();
            case 2023:
                return new Ukraine2023Holidays();
            case 2024:
                return new Ukraine2024Holidays();
            case 2025:
                return new Ukraine2025Holidays();
            case 2026:
                return new Ukraine2026Holidays();
            case 2027:
                return new Ukraine2027Holidays();
            case 2028:
                return new Ukraine2028Holidays();
            case 2029:
                return new Ukraine2029Holidays();
            case 2030:
                return new Ukraine2030Holidays();
            // Any year outside 2022 to 2030, negative ones included, lands here.
            default:
                return new EmptyHolidayCalendar();
        }
    }
}
