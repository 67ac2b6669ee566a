/*
 * Supplies a fixed set of Norwegian dates for one calendar: getHolidays returns the two Whitsun
 * days as Holiday objects, and getEvents returns equinoxes, solstices, clock changes and Mother's
 * and Father's Day as CalendarEvent objects. Every month and day is hard-coded, and only the year
 * comes from the caller. No state is kept, so each call builds new lists and maps.
 */
package app.calendar.norway;

import app.util.DateUtils;
import app.calendar.core.data.holidays.AbstractHolidayProvider;
import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.LocaleKeys;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides information regarding Norwegian special days and events.
 */
public class Norway2027Holidays extends AbstractHolidayProvider implements
		HolidayProvider {

	/**
	 * showOptionalHolidays is never read, so both values give the same two entries, and year is
	 * passed through unchanged, so the pairs 5/16 and 5/17 come back for every year supplied.
	 */
	@Override
	public List<Holiday> getHolidays(int year, boolean showOptionalHolidays) {
		List<Holiday> days = new ArrayList<Holiday>();
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
			names.put(LocaleKeys.ENGLISH, "Whit Sunday");
			days.add(new Holiday(5, 16, year, names, true));
		}

		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
			names.put(LocaleKeys.ENGLISH, "Whit Monday");
			days.add(new Holiday(5, 17, year, names, false));
		}
		return days;
	}

	/**
	 * Only the year of startDate is used, read through Calendar.getInstance() in the default time
	 * zone, so any start date within one year yields the same eight events.
	 */
	@Override
	public List<CalendarEvent> getEvents(Date startDate) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(startDate);
		int year = cal.get(Calendar.YEAR);

		List<CalendarEvent> list = new ArrayList<CalendarEvent>();
		// Each call passes the Norwegian name, then the English name, and a date to the inherited
		// createEvent helper.
		list.add(createEvent("Vårjevndøgn", "March Equinox",
				DateUtils.createDate(year, 3, 20)));
		list.add(createEvent("Sommertid", "Daylight Saving Time starts",
				DateUtils.createDate(year, 3, 28)));
		list.add(createEvent("Sommersolverv", "Summer solstice.",
				DateUtils.createDate(year, 6, 21)));
		list.add(createEvent("Høstjevndøgn", "The autumn equinox",
				DateUtils.createDate(year, 9, 23)));
		list.add(createEvent("Vintertid", "Daylight Saving Time ends",
				DateUtils.createDate(year, 10, 31)));
		list.add(createEvent("Vintersolverv", "Winter solstice",
				DateUtils.createDate(year, 12, 22)));
		{
			// Mother's and Father's Day are built by hand with a LocaleKeys-keyed names map, and
			// they are added last, so the list is in insertion order, not date order: the February
			// entry follows the December solstice.
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Morsdag");
			names.put(LocaleKeys.ENGLISH, "Mother's Day");
			CalendarEvent date = new CalendarEvent();
			date.setDate(DateUtils.createDate(year, 2, 14));
			date.setNames(names);
			list.add(date);
		}
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Farsdag");
			names.put(LocaleKeys.ENGLISH, "Father's Day");
			CalendarEvent date = new CalendarEvent();
			date.setDate(DateUtils.createDate(year, 11, 14));
			date.setNames(names);
			list.add(date);
		}
		return list;
	}
}
