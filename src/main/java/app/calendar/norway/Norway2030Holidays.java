/*
 * Supplies a fixed set of Norwegian dates for one calendar: getHolidays returns the two Whitsun
 * days as Holiday objects, and getEvents returns equinoxes, solstices, clock changes and Mother's
 * and Father's Day as CalendarEvent objects. Each month and day is written as a literal, and only
 * the year is supplied by the caller. No fields are used, so every call produces new lists and
 * maps.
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
public class Norway2030Holidays extends AbstractHolidayProvider implements
		HolidayProvider {

	/**
	 * showOptionalHolidays is ignored, and the two entries are the fixed days 6/9 and 6/10 with
	 * the given year attached, so any year returns the same month-day pairs.
	 */
	@Override
	public List<Holiday> getHolidays(int year, boolean showOptionalHolidays) {
		List<Holiday> days = new ArrayList<Holiday>();
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
			names.put(LocaleKeys.ENGLISH, "Whit Sunday");
			days.add(new Holiday(6, 9, year, names, true));
		}
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
			names.put(LocaleKeys.ENGLISH, "Whit Monday");
			days.add(new Holiday(6, 10, year, names, false));
		}
		return days;
	}

	/**
	 * The year is extracted from startDate through a default-time-zone Calendar, and no other part
	 * of startDate is used, so all start dates in a year return identical events.
	 */
	@Override
	public List<CalendarEvent> getEvents(Date startDate) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(startDate);
		int year = cal.get(Calendar.YEAR);

		List<CalendarEvent> list = new ArrayList<CalendarEvent>();
		// Norwegian name, English name and date are handed in that order to the inherited
		// createEvent helper.
		list.add(createEvent("Vårjevndøgn", "March Equinox",
				DateUtils.createDate(year, 3, 20)));
		list.add(createEvent("Sommertid", "Daylight Saving Time starts",
				DateUtils.createDate(year, 3, 31)));
		list.add(createEvent("Sommersolverv", "Summer solstice.",
				DateUtils.createDate(year, 6, 21)));
		list.add(createEvent("Høstjevndøgn", "The autumn equinox",
				DateUtils.createDate(year, 9, 23)));
		list.add(createEvent("Vintertid", "Daylight Saving Time ends",
				DateUtils.createDate(year, 10, 27)));
		list.add(createEvent("Vintersolverv", "Winter solstice",
				DateUtils.createDate(year, 12, 21)));
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Morsdag");
			names.put(LocaleKeys.ENGLISH, "Mother's Day");
			CalendarEvent date = new CalendarEvent();
			// These events are built directly with a names map rather than through createEvent and
			// are added after all six others, so the 10 February date ends up after the 21
			// December solstice in the list.
			date.setDate(DateUtils.createDate(year, 2, 10));
			date.setNames(names);
			list.add(date);
		}
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Farsdag");
			names.put(LocaleKeys.ENGLISH, "Father's Day");
			CalendarEvent date = new CalendarEvent();
			date.setDate(DateUtils.createDate(year, 11, 10));
			date.setNames(names);
			list.add(date);
		}

		return list;
	}
}
