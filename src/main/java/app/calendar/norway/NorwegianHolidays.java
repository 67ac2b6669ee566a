/*
 * Builds Norwegian holidays and related calendar events for a given year. getHolidays returns
 * fixed-date holidays plus movable ones placed by day offsets from EasterHoliday.getEasterDay for
 * that year, and it appends optional flag days only when asked. getEvents takes the year from a
 * start date and returns Easter Eve, Christmas Eve, New Year's Eve and the four Advent Sundays,
 * the last four computed by AdventCalculator from a base value the same class supplies. Nothing is
 * cached, and every call creates new lists and maps.
 */
package app.calendar.norway;

import app.util.DateUtils;
import app.calendar.core.data.holidays.AbstractHolidayProvider;
import app.calendar.core.data.holidays.AdventCalculator;
import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.LocaleKeys;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.EasterHoliday;
import app.calendar.core.data.holidays.model.Holiday;
import app.calendar.core.data.holidays.model.OptionalHoliday;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides information regarding Norwegian special days and events.
 */
public class NorwegianHolidays extends AbstractHolidayProvider implements
		HolidayProvider {

	/**
	 * Entries are added in a fixed order and never sorted: New Year, the Easter-based days, May
	 * Day, Constitution Day, Christmas, and then any optional days, so Ascension can appear before
	 * 1 May even when it falls later.
	 */
	@Override
	public List<Holiday> getHolidays(int year, boolean showOptionalHolidays) {
		List<Holiday> days = new ArrayList<Holiday>();
		// newYearNames is also handed to the temporary Maundy Thursday EasterHoliday below, but
		// that object is used only for its date.
		Map<String, String> newYearNames = new HashMap<String, String>();
		newYearNames.put(LocaleKeys.NORWEGIAN, "Nyttårsdag");
		newYearNames.put(LocaleKeys.ENGLISH, "New Year's Day");
		days.add(new Holiday(1, 1, year, newYearNames, true));

		// easterBase is a day number used with month 3, and each movable holiday adds an offset to
		// it: −3 Maundy Thursday, −2 Good Friday, 0 Easter Day, +1 Easter Monday, +39 Ascension;
		// for example, easterBase 31 gives day arguments 28, 29, 31, 32 and 70.
		int easterBase = (int) EasterHoliday.getEasterDay(year);
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Skjærtorsdag");
			names.put(LocaleKeys.ENGLISH, "Maundy Thursday");
			// This EasterHoliday only computes the date, which is truncated with startOfDay and
			// copied into a Holiday made by the no-argument constructor, so the stored entry is a
			// plain Holiday, not an EasterHoliday, and it carries the Maundy Thursday names.
			EasterHoliday day = new EasterHoliday(3, easterBase - 3, year,
					newYearNames, false);
			Date date = DateUtils.startOfDay(day.getDate());
			Holiday extra = new Holiday();
			extra.setDate(date);
			extra.setNames(names);
			days.add(extra);
		}

		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Langfredag");
			names.put(LocaleKeys.ENGLISH, "Good Friday");
			days.add(new EasterHoliday(3, easterBase - 2, year, names, false));
		}

		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "1. påskedag");
			names.put(LocaleKeys.ENGLISH, "Easter Day");
			days.add(new EasterHoliday(3, easterBase, year, names, true));
		}

		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "2. påskedag");
			names.put(LocaleKeys.ENGLISH, "Easter Monday");
			days.add(new EasterHoliday(3, easterBase + 1, year, names, false));
		}

		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Kristi Himmelfartsdag");
			names.put(LocaleKeys.ENGLISH, "Ascension Day");
			// 35 + 4 = 39 days after Easter Day: five whole weeks keep the Sunday, and four more
			// days land on a Thursday.
			days.add(new EasterHoliday(3, easterBase + 35 + 4, year, names,
					false));
		}

		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "1. mai");
			names.put(LocaleKeys.ENGLISH, "May Day");
			days.add(new Holiday(5, 1, year, names, true));
		}

		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Grunnlovsdagen");
			names.put(LocaleKeys.ENGLISH, "17 May Constitution Day");
			days.add(new Holiday(5, 17, year, names, true));
		}

		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "1. juledag");
			names.put(LocaleKeys.ENGLISH, "Christmas Day");
			days.add(new Holiday(12, 25, year, names, true));
		}

		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "2. juledag");
			names.put(LocaleKeys.ENGLISH, "Boxing Day");
			days.add(new Holiday(12, 26, year, names, false));
		}

		// opt is filled and merged only when showOptionalHolidays is true; otherwise it stays
		// empty, and the result holds just the ten regular entries, against nineteen when the flag
		// is set.
		List<Holiday> opt = new ArrayList<Holiday>();
		if (showOptionalHolidays) {


			{
				Map<String, String> names = new HashMap<String, String>();
				names.put(LocaleKeys.NORWEGIAN, "H.K.H. Prinsesse Ingrid Alexandras fødselsdag");
				names.put(LocaleKeys.ENGLISH, "Princess Ingrid Alexandra's day");
				// Optional days use OptionalHoliday with month, day, year and names only, and they
				// are listed in calendar order from 21 January to 19 August, after all regular
				// entries.
				opt.add(new OptionalHoliday(1, 21, year, names));
			}
			{
				Map<String, String> names = new HashMap<String, String>();
				names.put(LocaleKeys.NORWEGIAN, "Samefolkets dag");
				names.put(LocaleKeys.ENGLISH, "The Saami people's day");
				opt.add(new OptionalHoliday(2, 6, year, names));
			}
			{
				Map<String, String> names = new HashMap<String, String>();
				names.put(LocaleKeys.NORWEGIAN, "H.M. Kong Harald Vs fødselsdag");
				names.put(LocaleKeys.ENGLISH, "King Harald V's day");
				opt.add(new OptionalHoliday(2, 21, year, names));
			}
			{
				Map<String, String> names = new HashMap<String, String>();
				names.put(LocaleKeys.NORWEGIAN, "Frigjøringsdagen 1945");
				names.put(LocaleKeys.ENGLISH, "Day of liberation");
				opt.add(new OptionalHoliday(5, 8, year, names));
			}
			{
				Map<String, String> names = new HashMap<String, String>();
				names.put(LocaleKeys.NORWEGIAN, "Unionsoppløsningen 1905");
				names.put(LocaleKeys.ENGLISH, "Dissolution of union with Sweden (1905)");
				opt.add(new OptionalHoliday(6, 7, year, names));
			}
			{
				Map<String, String> names = new HashMap<String, String>();
				names.put(LocaleKeys.NORWEGIAN, "H.M. Dronning Sonjas fødselsdag");
				names.put(LocaleKeys.ENGLISH, "Queen Sonja's day");
				opt.add(new OptionalHoliday(7, 4, year, names));
			}
			{
				Map<String, String> names = new HashMap<String, String>();
				names.put(LocaleKeys.NORWEGIAN, "H.K.H. Kronprins Haakons fødselsdag");
				names.put(LocaleKeys.ENGLISH, "Crown Prince Haakon's day");
				opt.add(new OptionalHoliday(7, 20, year, names));
			}
			{
				Map<String, String> names = new HashMap<String, String>();
				names.put(LocaleKeys.NORWEGIAN, "Olsokdagen");
				names.put(LocaleKeys.ENGLISH, "St. Olaf's day");
				opt.add(new OptionalHoliday(7, 29, year, names));
			}
			{
				Map<String, String> names = new HashMap<String, String>();
				names.put(LocaleKeys.NORWEGIAN, "H.K.H. Kronprinsesse Mette-Marits fødselsdag");
				names.put(LocaleKeys.ENGLISH, "Crown Princess Mette Marit's day");
				opt.add(new OptionalHoliday(8, 19, year, names));
			}
			days.addAll(opt);
		}
		return days;
	}

	/**
	 * Only the year of startDate matters, read through Calendar.getInstance() in the default time
	 * zone, so every date within one year yields the same seven events.
	 */
	@Override
	public List<CalendarEvent> getEvents(Date startDate) {
		// The Advent base is fetched once without reference to the year, then passed together with
		// year to each of the four Sunday calculations below.
		int advent = AdventCalculator.getAdventBase();
		Calendar cal = Calendar.getInstance();
		cal.setTime(startDate);
		int year = cal.get(Calendar.YEAR);

		List<CalendarEvent> list = new ArrayList<CalendarEvent>();

		int easterBase = (int) EasterHoliday.getEasterDay(year);

		// Easter Eve
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Påskeaften");
			names.put(LocaleKeys.ENGLISH, "Easter Eve");
			// As with Maundy Thursday, the EasterHoliday only supplies the date, easterBase − 1,
			// the Saturday before Easter Day, and the event stores that date truncated to start of
			// day with the same names map.
			EasterHoliday base = new EasterHoliday(3, easterBase - 1, year, names, true);
			Date date = DateUtils.startOfDay(base.getDate());
			CalendarEvent easterEve = new CalendarEvent();
			easterEve.setDate(date);
			easterEve.setNames(names);
			list.add(easterEve);
		}

		// Christmas Eve
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Julaften");
			names.put(LocaleKeys.ENGLISH, "Christmas Eve");
			// 24 December of the same year.
			Date date = DateUtils.createDate(year, 12, 24);
			// Unlike the Easter Eve and New Year's Eve dates, this one is not passed through
			// startOfDay and is stored as createDate returns it.
			CalendarEvent christmasEve = new CalendarEvent();
			christmasEve.setDate(date);
			christmasEve.setNames(names);
			list.add(christmasEve);
		}

		// New Years Eve
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Nyttårsaften");
			names.put(LocaleKeys.ENGLISH, "New Year's Eve");
			// This is 31 December of startDate's own year, so a start date in January still gets
			// that year's New Year's Eve, not the one just past.
			Date date = DateUtils.createDate(year, 12, 31);
			date = DateUtils.startOfDay(date);

			CalendarEvent newYearsEve = new CalendarEvent();
			newYearsEve.setDate(date);
			newYearsEve.setNames(names);
			list.add(newYearsEve);
		}

		// Advent

		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Første søndag i advent");
			names.put(LocaleKeys.ENGLISH, "First Sunday Advent");
			CalendarEvent date = new CalendarEvent();
			// The four Advent events differ only in the calculator method called, and each
			// receives the same base and year.
			date.setDate(AdventCalculator.firstSundayOfAdvent(advent, year));
			date.setNames(names);
			list.add(date);
		}
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Andre søndag i advent");
			names.put(LocaleKeys.ENGLISH, "Second Sunday Advent");
			CalendarEvent date = new CalendarEvent();
			date.setDate(AdventCalculator.secondSundayOfAdvent(advent, year));
			date.setNames(names);
			list.add(date);
		}
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Tredje søndag i advent");
			names.put(LocaleKeys.ENGLISH, "Third Sunday Advent");
			CalendarEvent date = new CalendarEvent();
			date.setDate(AdventCalculator.thirdSundayOfAdvent(advent, year));
			date.setNames(names);
			list.add(date);
		}
		{
			Map<String, String> names = new HashMap<String, String>();
			names.put(LocaleKeys.NORWEGIAN, "Fjerde søndag i advent");
			names.put(LocaleKeys.ENGLISH, "Fourth Sunday Advent");
			CalendarEvent date = new CalendarEvent();
			date.setDate(AdventCalculator.fourthSundayOfAdvent(advent, year));
			date.setNames(names);
			list.add(date);
		}
		// The list is returned in the order added: Easter Eve, Christmas Eve, New Year's Eve, then
		// the first to fourth Advent Sundays, with no sorting by date.
		return list;
	}

}
