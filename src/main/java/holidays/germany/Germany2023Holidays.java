/*
 * Supplies German holiday and observance data whose month and day values are written out as
 * constants, as one list of public holidays and one of named events. getHolidays builds Holiday
 * entries whose German and English names are keyed by LocaleKeys, and getEvents builds a longer
 * list of CalendarEvent values through the inherited createEvent helper. Neither method computes a
 * date from the year; the year is only stamped onto fixed month-day pairs, so every requested year
 * receives the same pairs.
 */
package holidays.germany;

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
import app.util.DateUtils;

/**
 * Holds no fields; each call builds its lists fresh, so a caller can change a returned list
 * without affecting later calls.
 */
public class Germany2023Holidays extends AbstractHolidayProvider implements HolidayProvider {

	/**
	 * Returns the nine fixed entries in calendar order. The withOptionalDays argument is not read here, so
	 * the same list comes back either way.
	 */
	@Override
	public List<Holiday> getHolidays(int year, boolean withOptionalDays) {

		List<Holiday> result = new ArrayList<Holiday>();

		// A separate map per holiday keeps each entry's names independent of the others.
		final Map<String, String> names1 = new HashMap<>();
		names1.put(LocaleKeys.GERMAN, "Neujahrstag");
		names1.put(LocaleKeys.ENGLISH, "New Year's Day");
		// Arguments run month, day, year, names and a flag; the year is passed through unchanged,
		// so the same month and day appear whatever year is requested.
		result.add(new Holiday(1, 1, year, names1, false));

		final Map<String, String> names2 = new HashMap<>();
		names2.put(LocaleKeys.GERMAN, "Karfreitag");
		names2.put(LocaleKeys.ENGLISH, "Good Friday");
		result.add(new Holiday(4, 7, year, names2, false));

		final Map<String, String> names3 = new HashMap<>();
		names3.put(LocaleKeys.GERMAN, "Ostermontag");
		names3.put(LocaleKeys.ENGLISH, "Easter Monday");
		result.add(new Holiday(4, 10, year, names3, false));

		final Map<String, String> names4 = new HashMap<>();
		names4.put(LocaleKeys.GERMAN, "Tag der Arbeit");
		names4.put(LocaleKeys.ENGLISH, "May Day");
		result.add(new Holiday(5, 1, year, names4, false));

		final Map<String, String> names5 = new HashMap<>();
		names5.put(LocaleKeys.GERMAN, "Christi Himmelfahrt");
		names5.put(LocaleKeys.ENGLISH, "Ascension Day");
		result.add(new Holiday(5, 18, year, names5, false));

		final Map<String, String> names6 = new HashMap<>();
		names6.put(LocaleKeys.GERMAN, "Pfingstmontag");
		names6.put(LocaleKeys.ENGLISH, "Whit Monday");
		result.add(new Holiday(5, 29, year, names6, false));

		final Map<String, String> names7 = new HashMap<>();
		names7.put(LocaleKeys.GERMAN, "Tag der Deutschen Einheit");
		names7.put(LocaleKeys.ENGLISH, "Day of German Unity");
		// Only this entry passes true as the last argument; the other eight pass false.
		result.add(new Holiday(10, 3, year, names7, true));

		final Map<String, String> names8 = new HashMap<>();
		names8.put(LocaleKeys.GERMAN, "Erster Weihnachtstag");
		names8.put(LocaleKeys.ENGLISH, "Christmas Day");
		result.add(new Holiday(12, 25, year, names8, false));

		final Map<String, String> names9 = new HashMap<>();
		names9.put(LocaleKeys.GERMAN, "Zweiter Weihnachtstag");
		names9.put(LocaleKeys.ENGLISH, "Boxing Day");
		result.add(new Holiday(12, 26, year, names9, false));

		return result;
	}

	@Override
	public List<CalendarEvent> getEvents(Date day) {

		// Calendar.getInstance uses the default time zone, so the year is read in that zone; a
		// Date near midnight at the turn of the year can land in a neighbouring year.
		Calendar today = Calendar.getInstance();
		today.setTime(day);

		int year = today.get(Calendar.YEAR);

		// The whole list is returned whichever day within the year was passed; the day only
		// selects the year, so narrowing the result to one date is left to whoever consumes the
		// list.
		List<CalendarEvent> list = new ArrayList<CalendarEvent>();

		// createEvent takes the German text first, the English text second and the date third;
		// region tags in parentheses stay inside the display text rather than being kept as
		// separate data.
		list.add(createEvent("Heilige Drei Könige (NDS*, SN, TH)", "Epiphany (NDS*, SN, TH)", DateUtils.getDate(year, 1, 6)));
		list.add(createEvent("Tag des Gedenkens an die Opfer des Nationalsozialismus", "Remembrance Day for the Victims of National Socialism", DateUtils.getDate(year, 1, 27)));
		list.add(createEvent("Valentinstag", "Valentine's Day", DateUtils.getDate(year, 2, 14)));
		list.add(createEvent("Alevitischer Fastentag (Bremen, Hamburg)", "Hizir Fast (Bremen, Hamburg)", DateUtils.getDate(year, 2, 16)));
		list.add(createEvent("Rosenmontag", "Shrove Monday", DateUtils.getDate(year, 2, 20)));
		list.add(createEvent("Faschingsdienstag", "Carnival Tuesday", DateUtils.getDate(year, 2, 21)));
		list.add(createEvent("Aschermittwoch", "Carnival / Ash Wednesday", DateUtils.getDate(year, 2, 22)));
		list.add(createEvent("Internationaler Frauentag (viele Regionen)", "International Women's Day (Most regions)", DateUtils.getDate(year, 3, 8)));

		list.add(createEvent("St. Patrick's Day", "St. Patrick's Day", DateUtils.getDate(year, 3, 17)));
		list.add(createEvent("Tag der Märzrevolution (Berlin)", "March Revolution Day (Berlin)", DateUtils.getDate(year, 3, 18)));
		list.add(createEvent("März-Tagundnachtgleiche", "March Equinox", DateUtils.getDate(year, 3, 20)));
		list.add(createEvent("Alevitisches Neujahr (Bremen, Hamburg)", "Alevitic New Year (Bremen, Hamburg)", DateUtils.getDate(year, 3, 21)));

		list.add(createEvent("Palmsonntag", "Palm Sunday", DateUtils.getDate(year, 4, 2)));
		// Several dates carry more than one event, as 6 April does here; entries are only appended
		// and none replaces another, so a lookup by date over this list can yield several matches.
		list.add(createEvent("Gründonnerstag (Alle)", "Maundy Thursday (All)", DateUtils.getDate(year, 4, 6)));
		list.add(createEvent("Pessach Tag 1 (BY, HB, SL)", "First Day of Passover (BY, HB, SL)", DateUtils.getDate(year, 4, 6)));
		list.add(createEvent("Pessach Tag 2 (BY, HB, SL)", "Second Day of Passover (BY, HB, SL)", DateUtils.getDate(year, 4, 7)));
		list.add(createEvent("Karsamstag (viele Regionen)", "Holy Saturday (Many regions)", DateUtils.getDate(year, 4, 8)));

		// Easter Sunday on 9 April sits between Good Friday on 7 April and Easter Monday on 10
		// April in getHolidays; both lists use matching constants, so moving one set of dates
		// without the other would break their agreement.
		list.add(createEvent("Ostern (viele Regionen)", "Easter Sunday (Most regions)", DateUtils.getDate(year, 4, 9)));
		list.add(createEvent("Pessach Tag 6 (BY, HB, SL)", "Sixth Day of Passover (BY, HB, SL)", DateUtils.getDate(year, 4, 11)));
		list.add(createEvent("Pessach Tag 7 (BY, HB, SL)", "Seventh Day of Passover (BY, HB, SL)", DateUtils.getDate(year, 4, 12)));
		list.add(createEvent("Id al-Fitr (Bremen, Hamburg)", "Eid ul Fitr (Bremen, Hamburg)", DateUtils.getDate(year, 4, 22)));
		list.add(createEvent("Tag der Befreiung (viele Regionen)", "End of World War II (Many regions)", DateUtils.getDate(year, 5, 8)));

		list.add(createEvent("Muttertag", "Mother's Day", DateUtils.getDate(year, 5, 14)));
		// Father's Day on 18 May shares the date of Ascension Day in getHolidays, so that date
		// shows up both as a holiday and as an event.
		list.add(createEvent("Vatertag", "Father's Day", DateUtils.getDate(year, 5, 18)));
		list.add(createEvent("Schawuot Tag 1 (BY, HB, SL)", "First Day of Shavuot (BY, HB, SL)", DateUtils.getDate(year, 5, 26)));
		list.add(createEvent("Schawuot Tag 2 (BY, HB, SL)", "Second Day of Shavuot (BY, HB, SL)", DateUtils.getDate(year, 5, 27)));
		list.add(createEvent("Pfingsten (viele Regionen)", "Whit Sunday (Most regions)", DateUtils.getDate(year, 5, 28)));

		list.add(createEvent("Gedenktag für die Opfer des SED-Unrechts (Thüringen)", "SED Injustice Remembrance Day (Thuringia)", DateUtils.getDate(year, 6, 17)));
		list.add(createEvent("Jahrestag des Volksaufstands in der DDR (Berlin)", "Anniversary of the GDR Uprising (Berlin)", DateUtils.getDate(year, 6, 17)));
		list.add(createEvent("Juni-Sonnenwende", "June Solstice", DateUtils.getDate(year, 6, 21)));
		list.add(createEvent("Johannistag (Sachsen)", "St. John (Saxony)", DateUtils.getDate(year, 6, 24)));
		list.add(createEvent("Peter und Paul (Sachsen)", "St Peter and Paul (Saxony)", DateUtils.getDate(year, 6, 29)));
		list.add(createEvent("Id al-Adha (Bremen, Hamburg)", "Eid al-Adha (Bremen, Hamburg)", DateUtils.getDate(year, 6, 29)));

		list.add(createEvent("Aschura (Bremen, Hamburg)", "Ashura (Bremen, Hamburg)", DateUtils.getDate(year, 7, 28)));
		list.add(createEvent("Mariä Himmelfahrt (Sachsen, Thüringen)", "Assumption of Mary (Saxony, Thuringia)", DateUtils.getDate(year, 8, 15)));

		list.add(createEvent("Rosch ha-Schana (jüdisches Neujahr) (viele Regionen)", "Rosh Hashana (Many regions)", DateUtils.getDate(year, 9, 16)));
		list.add(createEvent("Rosch ha-Schana Tag 2 (viele Regionen)", "Second Day of Rosh Hashana (Many regions)", DateUtils.getDate(year, 9, 17)));

		list.add(createEvent("September-Tagundnachtgleiche", "September Equinox", DateUtils.getDate(year, 9, 23)));

		list.add(createEvent("Jom Kippur (Versöhnungstag) (viele Regionen)", "Yom Kippur (Many regions)", DateUtils.getDate(year, 9, 25)));
		list.add(createEvent("Sukkot Tag 1 (BY, HB, SL)", "First day of Sukkot (BY, HB, SL)", DateUtils.getDate(year, 9, 30)));
		// Sukkot crosses from September into October; each day is written as its own entry, so a
		// multi-day observance is represented only by the days listed, not by a range.
		list.add(createEvent("Sukkot Tag 2 (BY, HB, SL)", "Second Day of Sukkot (BY, HB, SL)", DateUtils.getDate(year, 10, 1)));
		list.add(createEvent("Sukkot Tag 6 (Bayern)", "Sixth Day of Sukkot (Bavaria)", DateUtils.getDate(year, 10, 5)));
		list.add(createEvent("Sukkot Tag 7 (Bayern)", "Seventh Day of Sukkot (Bavaria)", DateUtils.getDate(year, 10, 6)));
		list.add(createEvent("Schmini Azeret (Bremen, Saarland)", "Shemini Atzeret (Bremen, Saarland)", DateUtils.getDate(year, 10, 7)));
		list.add(createEvent("Simchat Torah (Bremen)", "Simchat Torah (Bremen)", DateUtils.getDate(year, 10, 8)));
		list.add(createEvent("Reformationstag (Baden-Württemberg, Bremen)", "Reformation Day (Baden-Württemberg, Bremen)", DateUtils.getDate(year, 10, 31)));
		list.add(createEvent("Halloween", "Halloween", DateUtils.getDate(year, 10, 31)));

		list.add(createEvent("Allerheiligen (viele Regionen)", "All Saints' Day (Many regions)", DateUtils.getDate(year, 11, 1)));
		list.add(createEvent("Allerseelen (Niedersachsen)", "All Souls' Day (Lower Saxony)", DateUtils.getDate(year, 11, 2)));
		list.add(createEvent("9. November (Berlin)", "9th of November (Berlin)", DateUtils.getDate(year, 11, 9)));
		list.add(createEvent("Fall der Mauer", "Fall of the Berlin Wall", DateUtils.getDate(year, 11, 9)));
		list.add(createEvent("St. Martin", "St. Martin's Day", DateUtils.getDate(year, 11, 11)));
		list.add(createEvent("Volkstrauertag", "National Day of Mourning", DateUtils.getDate(year, 11, 19)));
		// The two Repentance Day entries differ only in their region tags; both stay in the list,
		// so a consumer sees that date twice.
		list.add(createEvent("Buß- und Bettag (BY, SL, SN)", "Repentance Day (BY, SL, SN)", DateUtils.getDate(year, 11, 22)));
		list.add(createEvent("Buß- und Bettag (viele Regionen)", "Repentance Day (Many regions)", DateUtils.getDate(year, 11, 22)));
		list.add(createEvent("Totensonntag", "Sunday of the Dead", DateUtils.getDate(year, 11, 26)));

		list.add(createEvent("Nikolaustag", "Saint Nicholas Day", DateUtils.getDate(year, 12, 6)));
		list.add(createEvent("Mariä Empfängnis (Sachsen)", "Feast of the Immaculate Conception (Saxony)", DateUtils.getDate(year, 12, 8)));
		// The list ends on 22 December; the Christmas days are covered by getHolidays, which
		// records 25 and 26 December.
		list.add(createEvent("Dezember-Sonnenwende", "December Solstice", DateUtils.getDate(year, 12, 22)));

		// The list is built anew on each call, so all entries are allocated again every time
		// events are requested.
		return list;
	}
}
