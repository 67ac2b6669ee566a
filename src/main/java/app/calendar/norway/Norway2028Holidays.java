/*
 * Supplies a fixed set of Norwegian dates for one calendar: getHolidays returns the two Whitsun
 * days as Holiday objects, and getEvents returns equinoxes, solstices, clock changes and Mother's
 * and Father's Day as CalendarEvent objects. Every month and day is a constant, and only the year
 * comes from the caller. Nothing is kept between calls, so each call creates fresh lists and maps.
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
public class Norway2028Holidays extends AbstractHolidayProvider implements
		HolidayProvider {

	/**
	 * showOptionalHolidays is not read, and the two entries are always 6/4 and 6/5 with the
	 * caller's year attached, whatever that year is.
	 */
	@Override
	public List<Holiday> getHolidays(int year, boolean showOptionalHolidays) {
		List<Holiday> days = new ArrayList<Holiday>();
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
			names.put(LocaleKeys.ENGLISH, "Whit Sunday");
			days.add(new Holiday(6, 4, year, names, true));
		}

		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
			names.put(LocaleKeys.ENGLISH, "Whit Monday");
			days.add(new Holiday(6, 5, year, names, false));
		}
		return days;
	}

	/**
	 * The year is read from startDate with Calendar.getInstance(), so it uses the default time
	 * zone, and every start date in the same year produces the same eight events.
	 */
	@Override
	public List<CalendarEvent> getEvents(Date startDate) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(startDate);
		int year = cal.get(Calendar.YEAR);

		List<CalendarEvent> list = new ArrayList<CalendarEvent>();
		// The Norwegian name comes first, then the English one, and both go with the date into the
		// inherited createEvent helper.
		list.add(createEvent("Vårjevndøgn", "March Equinox",
				DateUtils.createDate(year, 3, 20)));
		list.add(createEvent("Sommertid", "Daylight Saving Time starts",
				DateUtils.createDate(year, 3, 26)));
		list.add(createEvent("Sommersolverv", "Summer solstice.",
				DateUtils.createDate(year, 6, 20)));
		list.add(createEvent("Høstjevndøgn", "The autumn equinox",
				DateUtils.createDate(year, 9, 22)));
		list.add(createEvent("Vintertid", "Daylight Saving Time ends",
				DateUtils.createDate(year, 10, 29)));
		list.add(createEvent("Vintersolverv", "Winter solstice",
				DateUtils.createDate(year, 12, 21)));
		{
			// These two events are assembled directly with a names map instead of createEvent and
			// appended last, so the result is in insertion order: the 13 February entry comes
			// after the 21 December solstice.
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Morsdag");
			names.put(LocaleKeys.ENGLISH, "Mother's Day");
			CalendarEvent date = new CalendarEvent();
			date.setDate(DateUtils.createDate(year, 2, 13));
			date.setNames(names);
			list.add(date);
		}
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Farsdag");
			names.put(LocaleKeys.ENGLISH, "Father's Day");
			CalendarEvent date = new CalendarEvent();
			date.setDate(DateUtils.createDate(year, 11, 12));
			date.setNames(names);
			list.add(date);
		}
		return list;
	}
}
