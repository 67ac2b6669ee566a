package holidays.germany;

import app.calendar.core.data.holidays.EmptyHolidayCalendar;
import app.calendar.core.data.holidays.HolidayProvider;

/**
 * Each year from 2022 through 2030 maps to exactly one provider.
 */
public class HolidayProviderFactory {

    /**
     * Returns the German holiday provider for the given year, or an empty one for unsupported years.
     */
    public static HolidayProvider create(final int year) {
        // Every call creates a new provider instance.
        switch (year) {
            case 2023:
                return new Germany2023Holidays();
            case 2022:
                return new Germany2022Holidays();
            case 2024:
                return new Germany2024Holidays();
            case 2025:
                return new Germany2025Holidays();
            case 2026:
                return new Germany2026Holidays();
            case 2027:
                return new Germany2027Holidays();
            case 2028:
                return new Germany2028Holidays();
            case 2029:
                return new Germany2029Holidays();
            case 2030:
                return new Germany2030Holidays();
            // Any other year, including negative values, gets an empty calendar instead of an
            // exception.
            default:
                return new EmptyHolidayCalendar();
        }
    }
}
