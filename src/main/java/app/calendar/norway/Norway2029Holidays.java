/*
 * Supplies a fixed set of Norwegian dates for one calendar: getHolidays returns the two Whitsun
 * days as Holiday objects, and getEvents returns equinoxes, solstices, clock changes and Mother's
 * and Father's Day as CalendarEvent objects. All months and days are constants, and only the year
 * is taken from the caller. The class holds no state, and each call builds new collections.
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
public class Norway2029Holidays extends AbstractHolidayProvider implements
		HolidayProvider {

	/**
	 * The flag showOptionalHolidays has no effect here, and the result is always the consecutive
	 * days 5/20 and 5/21 stamped with whatever year is passed.
	 */
	@Override
	public List<Holiday> getHolidays(int year, boolean showOptionalHolidays) {
		List<Holiday> days = new ArrayList<Holiday>();
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "1. pinsedag");
			names.put(LocaleKeys.ENGLISH, "Whit Sunday");
			days.add(new Holiday(5, 20, year, names, true));
		}
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "2. pinsedag");
			names.put(LocaleKeys.ENGLISH, "Whit Monday");
			days.add(new Holiday(5, 21, year, names, false));
		}
		return days;
	}

	/**
	 * Only the YEAR field of startDate matters, taken through Calendar.getInstance() in the
	 * default time zone, so one year's start dates all map to the same eight events.
	 */
	@Override
	public List<CalendarEvent> getEvents(Date startDate) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(startDate);
		int year = cal.get(Calendar.YEAR);

		List<CalendarEvent> list = new ArrayList<CalendarEvent>();
		// Arguments are the Norwegian name, the English name and the date, in that order, for the
		// inherited createEvent helper.
		list.add(createEvent("Vårjevndøgn", "March Equinox",
				DateUtils.createDate(year, 3, 20)));
		list.add(createEvent("Sommertid", "Daylight Saving Time starts",
				DateUtils.createDate(year, 3, 25)));
		list.add(createEvent("Sommersolverv", "Summer solstice.",
				DateUtils.createDate(year, 6, 21)));
		list.add(createEvent("Høstjevndøgn", "The autumn equinox",
				DateUtils.createDate(year, 9, 22)));
		list.add(createEvent("Vintertid", "Daylight Saving Time ends",
				DateUtils.createDate(year, 10, 28)));
		list.add(createEvent("Vintersolverv", "Winter solstice",
				DateUtils.createDate(year, 12, 21)));
		{
			// Mother's and Father's Day skip createEvent and get a hand-built names map, and they
			// are appended after the solstice, so the list is not sorted: 11 February comes after
			// 21 December.
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Morsdag");
			names.put(LocaleKeys.ENGLISH, "Mother's Day");
			CalendarEvent date = new CalendarEvent();
			date.setDate(DateUtils.createDate(year, 2, 11));
			date.setNames(names);
			list.add(date);
		}
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Farsdag");
			names.put(LocaleKeys.ENGLISH, "Father's Day");
			CalendarEvent date = new CalendarEvent();
			date.setDate(DateUtils.createDate(year, 11, 11));
			date.setNames(names);
			list.add(date);
		}

		return list;
	}
}
