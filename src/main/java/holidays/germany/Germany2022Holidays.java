/*
 * Supplies Germany's 2022 public holidays and a longer set of regional, religious and cultural
 * observances, each named in German and in English. getHolidays builds Holiday objects from fixed
 * month and day pairs and the caller's year. getEvents takes the year from a given date and builds
 * CalendarEvent objects through the inherited createEvent helper. Neither method keeps state
 * between calls, and each call returns a newly built list, so the two can be called in any order.
 * Both lists are written in ascending calendar order.
 */
package holidays.germany;

import app.calendar.core.data.holidays.AbstractHolidayProvider;
import app.calendar.core.data.holidays.HolidayProvider;
import app.calendar.core.data.holidays.LocaleKeys;
import app.calendar.core.data.holidays.model.CalendarEvent;
import app.calendar.core.data.holidays.model.Holiday;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * German holidays and observances for 2022. Months are 1-based.
 */
public class Germany2022Holidays extends AbstractHolidayProvider implements HolidayProvider {


    /**
     * Returns nine holidays, from New Year's Day to Boxing Day. Month and day are literal values
     * and only the year comes from the argument.
     */
    @Override
    public List<Holiday> getHolidays(final int year, boolean withOptionalDays) {
        // A new list is built on every call, so a caller can change the returned list without
        // affecting later results.
        final List<Holiday> holidays = new ArrayList<Holiday>();
        // Each holiday gets its own name map, holding one German and one English entry under
        // LocaleKeys constants.
        Map<String, String> names = new HashMap<String, String>();
        // A lookup under any key other than these two finds nothing in this map, since HashMap.get
        // returns null for an absent key.
        names.put(LocaleKeys.GERMAN, "Neujahrstag");
        names.put(LocaleKeys.ENGLISH, "New Year's Day");
        // The arguments are month, day, year, names and a flag. With 1-based months, month 1 and
        // day 1 give January 1 of the requested year.
        holidays.add(new Holiday(1, 1, year, names, false));
        // A fresh map is made before each holiday rather than clearing and refilling the old one.
        // If the Holiday constructor keeps the reference it is given, refilling one shared map
        // would rename holidays already in the list.
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Karfreitag");
        names.put(LocaleKeys.ENGLISH, "Good Friday");
        holidays.add(new Holiday(4, 15, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Ostermontag");
        names.put(LocaleKeys.ENGLISH, "Easter Monday");
        holidays.add(new Holiday(4, 18, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Tag der Arbeit");
        names.put(LocaleKeys.ENGLISH, "May Day");
        holidays.add(new Holiday(5, 1, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Christi Himmelfahrt");
        names.put(LocaleKeys.ENGLISH, "Ascension Day");
        holidays.add(new Holiday(5, 26, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Pfingstmontag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidays.add(new Holiday(6, 6, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Tag der Deutschen Einheit");
        names.put(LocaleKeys.ENGLISH, "Day of German Unity");
        // The last constructor argument is true only for this October 3 entry; the other eight
        // holidays pass false.
        holidays.add(new Holiday(10, 3, year, names, true));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Erster Weihnachtstag");
        names.put(LocaleKeys.ENGLISH, "Christmas Day");
        holidays.add(new Holiday(12, 25, year, names, false));
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Zweiter Weihnachtstag");
        names.put(LocaleKeys.ENGLISH, "Boxing Day");
        holidays.add(new Holiday(12, 26, year, names, false));
        // The list holds exactly nine entries, in the order added, which is also date order.
        return holidays;
    }


    /**
     * Builds 59 observances for the year that contains the given date, each with a German name, an
     * English name and a date made by DateUtils.createDate from year, 1-based month and day.
     */
    @Override
    public List<CalendarEvent> getEvents(final Date date) {
        // Calendar.getInstance uses the JVM's default time zone and locale. A date close to
        // midnight at a year boundary can therefore give a different year on machines set to
        // different zones.
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Only the year is used; month, day and time of the input are dropped, so every date in
        // the same year yields the same list. For example, a date in June 2022 gives year 2022,
        // and the first event below falls on January 6, 2022.
        final int year = cal.get(Calendar.YEAR);
        // A new list per call, like getHolidays, so callers own the result.
        final List<CalendarEvent> events = new ArrayList<>();
        // createEvent takes the German name first, then the English name, then the date. Region
        // tags in parentheses are only part of the display text; this method does no filtering by
        // region.
        events.add(createEvent("Heilige Drei Könige (NDS*, SN, TH)", "Epiphany (NDS*, SN, TH)", DateUtils.createDate(year, 1, 6)));
        events.add(createEvent("Tag des Gedenkens an die Opfer des Nationalsozialismus", "Remembrance Day for the Victims of National Socialism", DateUtils.createDate(year, 1, 27)));
        events.add(createEvent("Valentinstag", "Valentine's Day", DateUtils.createDate(year, 2, 14)));
        events.add(createEvent("Alevitischer Fastentag (Bremen, Hamburg)", "Hizir Fast (Bremen, Hamburg)", DateUtils.createDate(year, 2, 16)));
        events.add(createEvent("Rosenmontag", "Shrove Monday", DateUtils.createDate(year, 2, 28)));
        events.add(createEvent("Faschingsdienstag", "Carnival Tuesday", DateUtils.createDate(year, 3, 1)));
        events.add(createEvent("Aschermittwoch", "Carnival / Ash Wednesday", DateUtils.createDate(year, 3, 2)));
        events.add(createEvent("Internationaler Frauentag (viele Regionen)", "International Women's Day (Most regions)", DateUtils.createDate(year, 3, 8)));
        events.add(createEvent("St. Patrick's Day", "St. Patrick's Day", DateUtils.createDate(year, 3, 17)));
        events.add(createEvent("Tag der Märzrevolution (Berlin)", "March Revolution Day (Berlin)", DateUtils.createDate(year, 3, 18)));
        events.add(createEvent("März-Tagundnachtgleiche", "March Equinox", DateUtils.createDate(year, 3, 20)));
        events.add(createEvent("Alevitisches Neujahr (Bremen, Hamburg)", "Alevitic New Year (Bremen, Hamburg)", DateUtils.createDate(year, 3, 21)));
        events.add(createEvent("Palmsonntag", "Palm Sunday", DateUtils.createDate(year, 4, 10)));
        events.add(createEvent("Gründonnerstag (Alle)", "Maundy Thursday (All)", DateUtils.createDate(year, 4, 14)));
        events.add(createEvent("Karsamstag (viele Regionen)", "Holy Saturday (Many regions)", DateUtils.createDate(year, 4, 16)));
        // This entry shares April 16 with Holy Saturday. The list keeps both, and several other
        // dates also carry more than one event, such as April 17, May 8, June 5, June 17, October
        // 31, November 9 and November 16.
        events.add(createEvent("Pessach Tag 1 (BY, HB, SL)", "First Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 16)));
        events.add(createEvent("Ostern (viele Regionen)", "Easter Sunday (Most regions)", DateUtils.createDate(year, 4, 17)));
        events.add(createEvent("Pessach Tag 2 (BY, HB, SL)", "Second Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 17)));
        events.add(createEvent("Pessach Tag 6 (BY, HB, SL)", "Sixth Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 21)));
        events.add(createEvent("Pessach Tag 7 (BY, HB, SL)", "Seventh Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 22)));
        events.add(createEvent("Id al-Fitr (Bremen, Hamburg)", "Eid ul Fitr (Bremen, Hamburg)", DateUtils.createDate(year, 5, 3)));
        events.add(createEvent("Muttertag", "Mother's Day", DateUtils.createDate(year, 5, 8)));
        events.add(createEvent("Tag der Befreiung (viele Regionen)", "End of World War II (Many regions)", DateUtils.createDate(year, 5, 8)));
        events.add(createEvent("Vatertag", "Father's Day", DateUtils.createDate(year, 5, 26)));
        // Whit Sunday shares June 5 with the first day of Shavuot. The Whit Monday holiday
        // returned by getHolidays falls on June 6, the same day as the second day of Shavuot
        // below.
        events.add(createEvent("Pfingsten (viele Regionen)", "Whit Sunday (Most regions)", DateUtils.createDate(year, 6, 5)));
        events.add(createEvent("Schawuot Tag 1 (BY, HB, SL)", "First Day of Shavuot (BY, HB, SL)", DateUtils.createDate(year, 6, 5)));
        events.add(createEvent("Schawuot Tag 2 (BY, HB, SL)", "Second Day of Shavuot (BY, HB, SL)", DateUtils.createDate(year, 6, 6)));
        events.add(createEvent("Gedenktag für die Opfer des SED-Unrechts (Thüringen)", "SED Injustice Remembrance Day (Thuringia)", DateUtils.createDate(year, 6, 17)));
        events.add(createEvent("Jahrestag des Volksaufstands in der DDR (Berlin)", "Anniversary of the GDR Uprising (Berlin)", DateUtils.createDate(year, 6, 17)));
        events.add(createEvent("Juni-Sonnenwende", "June Solstice", DateUtils.createDate(year, 6, 21)));
        events.add(createEvent("Johannistag (Sachsen)", "St. John (Saxony)", DateUtils.createDate(year, 6, 24)));
        events.add(createEvent("Peter und Paul (Sachsen)", "St Peter and Paul (Saxony)", DateUtils.createDate(year, 6, 29)));
        events.add(createEvent("Id al-Adha (Bremen, Hamburg)", "Eid al-Adha (Bremen, Hamburg)", DateUtils.createDate(year, 7, 10)));
        events.add(createEvent("Aschura (Bremen, Hamburg)", "Ashura (Bremen, Hamburg)", DateUtils.createDate(year, 8, 8)));
        events.add(createEvent("Mariä Himmelfahrt (Sachsen, Thüringen)", "Assumption of Mary (Saxony, Thuringia)", DateUtils.createDate(year, 8, 15)));
        events.add(createEvent("September-Tagundnachtgleiche", "September Equinox", DateUtils.createDate(year, 9, 23)));
        events.add(createEvent("Rosch ha-Schana (jüdisches Neujahr) (viele Regionen)", "Rosh Hashana (Many regions)", DateUtils.createDate(year, 9, 26)));
        events.add(createEvent("Rosch ha-Schana Tag 2 (viele Regionen)", "Second Day of Rosh Hashana (Many regions)", DateUtils.createDate(year, 9, 27)));
        events.add(createEvent("Jom Kippur (Versöhnungstag) (viele Regionen)", "Yom Kippur (Many regions)", DateUtils.createDate(year, 10, 5)));
        events.add(createEvent("Sukkot Tag 1 (BY, HB, SL)", "First day of Sukkot (BY, HB, SL)", DateUtils.createDate(year, 10, 10)));
        events.add(createEvent("Sukkot Tag 2 (BY, HB, SL)", "Second Day of Sukkot (BY, HB, SL)", DateUtils.createDate(year, 10, 11)));
        events.add(createEvent("Sukkot Tag 6 (Bayern)", "Sixth Day of Sukkot (Bavaria)", DateUtils.createDate(year, 10, 15)));
        // This entry and the one before it are tagged Bavaria alone, while the first two Sukkot
        // days carry three region tags. The region text is kept exactly as written.
        events.add(createEvent("Sukkot Tag 7 (Bayern)", "Seventh Day of Sukkot (Bavaria)", DateUtils.createDate(year, 10, 16)));
        events.add(createEvent("Schmini Azeret (Bremen, Saarland)", "Shemini Atzeret (Bremen, Saarland)", DateUtils.createDate(year, 10, 17)));
        events.add(createEvent("Simchat Torah (Bremen)", "Simchat Torah (Bremen)", DateUtils.createDate(year, 10, 18)));
        events.add(createEvent("Reformationstag (Baden-Württemberg, Bremen)", "Reformation Day (Baden-Württemberg, Bremen)", DateUtils.createDate(year, 10, 31)));
        // Halloween shares October 31 with Reformation Day. Both are added as separate events, and
        // neither replaces the other.
        events.add(createEvent("Halloween", "Halloween", DateUtils.createDate(year, 10, 31)));
        events.add(createEvent("Allerheiligen (viele Regionen)", "All Saints' Day (Many regions)", DateUtils.createDate(year, 11, 1)));
        events.add(createEvent("Allerseelen (Niedersachsen)", "All Souls' Day (Lower Saxony)", DateUtils.createDate(year, 11, 2)));
        events.add(createEvent("9. November (Berlin)", "9th of November (Berlin)", DateUtils.createDate(year, 11, 9)));
        events.add(createEvent("Fall der Mauer", "Fall of the Berlin Wall", DateUtils.createDate(year, 11, 9)));
        events.add(createEvent("St. Martin", "St. Martin's Day", DateUtils.createDate(year, 11, 11)));
        events.add(createEvent("Volkstrauertag", "National Day of Mourning", DateUtils.createDate(year, 11, 13)));
        events.add(createEvent("Buß- und Bettag (BY, SL, SN)", "Repentance Day (BY, SL, SN)", DateUtils.createDate(year, 11, 16)));
        // This entry has the same date and base name as the one before it and differs only in its
        // region text. Both are added, so a view of November 16 shows two Repentance Day events.
        events.add(createEvent("Buß- und Bettag (viele Regionen)", "Repentance Day (Many regions)", DateUtils.createDate(year, 11, 16)));
        events.add(createEvent("Totensonntag", "Sunday of the Dead", DateUtils.createDate(year, 11, 20)));
        events.add(createEvent("Nikolaustag", "Saint Nicholas Day", DateUtils.createDate(year, 12, 6)));
        events.add(createEvent("Mariä Empfängnis (Sachsen)", "Feast of the Immaculate Conception (Saxony)", DateUtils.createDate(year, 12, 8)));
        events.add(createEvent("Dezember-Sonnenwende", "December Solstice", DateUtils.createDate(year, 12, 21)));
        // Events come back in the order they were added, which is ascending by date. No sorting
        // happens, so a new entry must be inserted at its date's position to keep that order.
        return events;
    }
}
