/*
 * Answers holiday, day-off and event queries for Germany by combining two sources: an advent-day
 * calendar and a year-specific provider obtained from HolidayProviderFactory for the year of the
 * query. Each query method asks the advent source first and then the yearly provider; nothing is
 * cached, so both are created again on every call.
 */
package holidays.germany;

import app.settings.SettingsStore;
import app.settings.SupportedLocales;
import app.calendar.core.data.holidays.HolidayCalendar;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import app.util.DateUtils;

public class GermanHolidayProvider implements HolidayCalendar {

	/**
	 * Monday is the week start that applySettings writes into the settings.
	 */
	public static int getFirstDayInWeek() {
		return Calendar.MONDAY;
	}

	@Override
	public List<Holiday> getHolidays(int year, boolean withOptionalDays) {

		List<Holiday> result = new ArrayList<Holiday>();

		// Advent entries come first in the result, followed by the yearly provider's entries; the
		// two lists are concatenated with no duplicate removal.
		result.addAll(new GermanAdventDays().getHolidays(year, withOptionalDays));

		result.addAll(HolidayProviderFactory.create(year).getHolidays(year, withOptionalDays));

		return result;
	}

	@Override
	public boolean isHoliday(Date day) {

		if (new GermanAdventDays().isHoliday(day)) {
			return true;
		}

		// The provider is picked by the year of the given day, so a date in another year consults
		// that year's provider.
		return HolidayProviderFactory.create(DateUtils.getYear(day)).isHoliday(day);
	}

	@Override
	public boolean isHolidayOn(Date day, boolean withOptionalDays) {
		if (new GermanAdventDays().isHolidayOn(day, withOptionalDays)) {
			return true;
		}

		return HolidayProviderFactory.create(DateUtils.getYear(day)).isHolidayOn(day, withOptionalDays);
	}

	@Override
	public boolean isDayOff(Date day) {

		if (new GermanAdventDays().isDayOff(day)) {
			return true;
		}

		return HolidayProviderFactory.create(DateUtils.getYear(day)).isDayOff(day);
	}

	@Override
	public List<CalendarEvent> getEvents(Date day) {

		int year = DateUtils.getYear(day);

		List<CalendarEvent> list = new ArrayList<CalendarEvent>();

		list.addAll(new GermanAdventDays().getEvents(day));

		list.addAll(HolidayProviderFactory.create(year).getEvents(day));

		return list;
	}

	@Override
	public void applySettings(SettingsStore settings) {
		settings.setCalendarCountry(108);
		settings.setHourClock(true);
		settings.setFirstDayInWeek(getFirstDayInWeek());
	}

	@Override
	public String getNameOn(int month, int day) {

		// Builds a zero-padded four-digit month-day key: month 3 and day 7 give "0307".
		String key = String.format("%02d", month) + String.format("%02d", day);

		HashMap<String, String> holidays = createMap();

		return holidays.get(key);
	}

	public HashMap<String, String> createMap() {

		return new HashMap<String, String>();
	}

	@Override
	public ArrayList<String> getLanguages() {

		return new ArrayList<String>(
				Arrays.asList(SupportedLocales.german.getLanguage(), SupportedLocales.english.getLanguage()));
	}
}
