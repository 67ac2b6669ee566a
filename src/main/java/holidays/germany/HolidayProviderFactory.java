package holidays.germany;

import app.calendar.core.data.holidays.EmptyHolidayCalendar;
import app.calendar.core.data.holidays.HolidayProvider;

/**
 * Each year from 2022 through 2030 maps to exactly one provider. Class names do not follow the
 * year, so go by the case label.
 */
public class HolidayProviderFactory {

    /**
     * Returns the German holiday provider for the given year, or an empty one for unsupported years.
     */
    public static HolidayProvider create(final int year) {
        // Every call creates a new provider instance.
        switch (year) {
            case 2023:
                return new GermanHolidayCalendar();
            case 2022:
                return new GermanHolidays6();
            case 2024:
                return new Holidays2024();
            case 2025:
                return new GermanHolidays();
            case 2026:
                return new GermanHolidays2();
            case 2027:
                return new GermanHolidayProvider2();
            case 2028:
                return new GermanHolidays3();
            case 2029:
                return new GermanHolidays4();
            case 2030:
                return new GermanHolidays5();
            // Any other year, including negative values, gets an empty calendar instead of an
            // exception.
            default:
                return new EmptyHolidayCalendar();
        }
    }
}
