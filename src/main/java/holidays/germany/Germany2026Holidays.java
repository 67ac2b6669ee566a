/*
 * Supplies a fixed German calendar through two independent lookups: getHolidays returns nine
 * public holidays and getEvents returns a longer list of observances and regional days. Both build
 * each entry from a constant month and day and only substitute the caller's year, taken directly
 * or from the Date given to getEvents. Every year therefore gets the same month and day; for
 * example, Good Friday is April 3 whether 2026 or 2030 is asked for. Each entry carries a German
 * and an English label. Neither method keeps state between calls, and each call builds a new list.
 */
package holidays.germany;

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
 * createEvent is not declared in this class, so getEvents relies on the supertypes to provide it.
 * Both overridden methods belong to the provider contract.
 */
public class Germany2026Holidays extends AbstractHolidayProvider implements HolidayProvider {

    /**
     * Builds nine holidays for the given year, each with a German and an English name. Holiday
     * takes month before day, so Christmas is (12, 25). The withOptionalDays flag is not read
     * here.
     */
    @Override
    public List<Holiday> getHolidays(final int year, final boolean withOptionalDays) {
        // Holidays are appended from January to December, so the returned list is already ordered
        // by month and day without any sorting.
        final List<Holiday> holidays = new ArrayList<Holiday>();
        // A separate map is created for each holiday. Each Holiday's names then stay independent
        // even if the constructor keeps the map it is given rather than copying it.
        Map<String, String> names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Neujahrstag");
        names.put(LocaleKeys.ENGLISH, "New Year's Day");
        holidays.add(new Holiday(1, 1, year, names, false));
        
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Karfreitag");
        names.put(LocaleKeys.ENGLISH, "Good Friday");
        // Good Friday and Easter Monday use the constants April 3 and April 6, not a value
        // computed from year. Ascension on May 14 and Whit Monday on May 25 work the same way.
        // Passing another year moves only the year field of these entries.
        holidays.add(new Holiday(4, 3, year, names, false));
        
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Ostermontag");
        names.put(LocaleKeys.ENGLISH, "Easter Monday");
        holidays.add(new Holiday(4, 6, year, names, false));
        
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Tag der Arbeit");
        names.put(LocaleKeys.ENGLISH, "May Day");
        holidays.add(new Holiday(5, 1, year, names, false));
        
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Christi Himmelfahrt");
        names.put(LocaleKeys.ENGLISH, "Ascension Day");
        holidays.add(new Holiday(5, 14, year, names, false));
        
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Pfingstmontag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidays.add(new Holiday(5, 25, year, names, false));
        
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Tag der Deutschen Einheit");
        names.put(LocaleKeys.ENGLISH, "Day of German Unity");
        // This is the only entry that passes true as the last Holiday argument; the other eight
        // pass false.
        holidays.add(new Holiday(10, 3, year, names, true));
        
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Erster Weihnachtstag");
        names.put(LocaleKeys.ENGLISH, "Christmas Day");
        holidays.add(new Holiday(12, 25, year, names, false));
        
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Zweiter Weihnachtstag");
        names.put(LocaleKeys.ENGLISH, "Boxing Day");
        holidays.add(new Holiday(12, 26, year, names, false));

        // A new list is built on every call, so a caller that changes the returned list leaves
        // later calls unaffected.
        return holidays;
    }

    /**
     * Only the year of the given date is used.
     */
    @Override
    public List<CalendarEvent> getEvents(final Date date) {
        // Calendar.getInstance uses the default time zone, so for a Date near midnight at the turn
        // of the year, the year read below depends on the JVM's zone setting.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        
        // Everything below depends only on this year. For example, a date of 3 March 2027 and one
        // of 30 November 2027 produce identical lists.
        int year = c.get(Calendar.YEAR);
        
        // Events are added month by month and by day within each month, so dates never decrease
        // along the list. July has no entries.
        List<CalendarEvent> events = new ArrayList<CalendarEvent>();
        
        // January
        events.add(createEvent("Heilige Drei Könige (NDS*, SN, TH)", "Epiphany (NDS*, SN, TH)", DateUtils.createDate(year, 1, 6)));
        // Each createEvent call takes the German label, then the English label, then the date,
        // matching the key order used for Holiday names in getHolidays.
        events.add(createEvent("Tag des Gedenkens an die Opfer des Nationalsozialismus", "Remembrance Day for the Victims of National Socialism", DateUtils.createDate(year, 1, 27)));
        
        // February
        events.add(createEvent("Valentinstag", "Valentine's Day", DateUtils.createDate(year, 2, 14)));
        events.add(createEvent("Rosenmontag", "Shrove Monday", DateUtils.createDate(year, 2, 16)));
        // This entry shares February 16 with Rosenmontag, and both are kept. Same-day events are
        // never merged, so a caller grouping by date can find several labels on one day.
        events.add(createEvent("Alevitischer Fastentag (Bremen, Hamburg)", "Hizir Fast (Bremen, Hamburg)", DateUtils.createDate(year, 2, 16)));
        events.add(createEvent("Faschingsdienstag", "Carnival Tuesday", DateUtils.createDate(year, 2, 17)));
        events.add(createEvent("Aschermittwoch", "Carnival / Ash Wednesday", DateUtils.createDate(year, 2, 18)));
        
        // March
        events.add(createEvent("Internationaler Frauentag (viele Regionen)", "International Women's Day (Most regions)", DateUtils.createDate(year, 3, 8)));
        events.add(createEvent("St. Patrick's Day", "St. Patrick's Day", DateUtils.createDate(year, 3, 17)));
        events.add(createEvent("Tag der Märzrevolution (Berlin)", "March Revolution Day (Berlin)", DateUtils.createDate(year, 3, 18)));
        events.add(createEvent("Id al-Fitr (Bremen, Hamburg)", "Eid ul Fitr (Bremen, Hamburg)", DateUtils.createDate(year, 3, 20)));
        events.add(createEvent("März-Tagundnachtgleiche", "March Equinox", DateUtils.createDate(year, 3, 20)));
        events.add(createEvent("Alevitisches Neujahr (Bremen, Hamburg)", "Alevitic New Year (Bremen, Hamburg)", DateUtils.createDate(year, 3, 21)));
        events.add(createEvent("Palmsonntag", "Palm Sunday", DateUtils.createDate(year, 3, 29)));
        
        // April
        events.add(createEvent("Gründonnerstag (Alle)", "Maundy Thursday (All)", DateUtils.createDate(year, 4, 2)));
        // Region tags in parentheses are part of the label text in both languages, not a separate
        // field. As a result, nothing here can filter or select events by region.
        events.add(createEvent("Pessach Tag 1 (BY, HB, SL)", "First Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 2)));
        events.add(createEvent("Pessach Tag 2 (BY, HB, SL)", "Second Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 3)));
        events.add(createEvent("Karsamstag (viele Regionen)", "Holy Saturday (Many regions)", DateUtils.createDate(year, 4, 4)));
        // Easter Sunday appears here while Good Friday and Easter Monday appear in getHolidays.
        // Each method holds its own constants, so changing a date in one list leaves the other
        // unchanged.
        events.add(createEvent("Ostern (viele Regionen)", "Easter Sunday (Most regions)", DateUtils.createDate(year, 4, 5)));
        events.add(createEvent("Pessach Tag 6 (BY, HB, SL)", "Sixth Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 7)));
        events.add(createEvent("Pessach Tag 7 (BY, HB, SL)", "Seventh Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 8)));
        
        // May
        events.add(createEvent("Tag der Befreiung (viele Regionen)", "End of World War II (Many regions)", DateUtils.createDate(year, 5, 8)));
        events.add(createEvent("Muttertag", "Mother's Day", DateUtils.createDate(year, 5, 10)));
        // May 14 is also Ascension Day in getHolidays. Neither method removes dates that the other
        // returns, so a caller merging both lists sees May 14 twice, and likewise October 3.
        events.add(createEvent("Vatertag", "Father's Day", DateUtils.createDate(year, 5, 14)));
        events.add(createEvent("Schawuot Tag 1 (BY, HB, SL)", "First Day of Shavuot (BY, HB, SL)", DateUtils.createDate(year, 5, 22)));
        events.add(createEvent("Schawuot Tag 2 (BY, HB, SL)", "Second Day of Shavuot (BY, HB, SL)", DateUtils.createDate(year, 5, 23)));
        events.add(createEvent("Pfingsten (viele Regionen)", "Whit Sunday (Most regions)", DateUtils.createDate(year, 5, 24)));
        events.add(createEvent("Id al-Adha (Bremen, Hamburg)", "Eid al-Adha (Bremen, Hamburg)", DateUtils.createDate(year, 5, 27)));

        // June
        events.add(createEvent("Gedenktag für die Opfer des SED-Unrechts (Thüringen)", "SED Injustice Remembrance Day (Thuringia)", DateUtils.createDate(year, 6, 17)));
        events.add(createEvent("Jahrestag des Volksaufstands in der DDR (Berlin)", "Anniversary of the GDR Uprising (Berlin)", DateUtils.createDate(year, 6, 17)));
        events.add(createEvent("Juni-Sonnenwende", "June Solstice", DateUtils.createDate(year, 6, 21)));
        events.add(createEvent("Johannistag (Sachsen)", "St. John (Saxony)", DateUtils.createDate(year, 6, 24)));
        events.add(createEvent("Aschura (Bremen, Hamburg)", "Ashura (Bremen, Hamburg)", DateUtils.createDate(year, 6, 26)));
        events.add(createEvent("Peter und Paul (Sachsen)", "St Peter and Paul (Saxony)", DateUtils.createDate(year, 6, 29)));
        
        // August
        events.add(createEvent("Mariä Himmelfahrt (Sachsen, Thüringen)", "Assumption of Mary (Saxony, Thuringia)", DateUtils.createDate(year, 8, 15)));

        // September
        events.add(createEvent("Rosch ha-Schana (jüdisches Neujahr) (viele Regionen)", "Rosh Hashana (Many regions)", DateUtils.createDate(year, 9, 12)));
        events.add(createEvent("Rosch ha-Schana Tag 2 (viele Regionen)", "Second Day of Rosh Hashana (Many regions)", DateUtils.createDate(year, 9, 13)));
        events.add(createEvent("Jom Kippur (Versöhnungstag) (viele Regionen)", "Yom Kippur (Many regions)", DateUtils.createDate(year, 9, 21)));
        events.add(createEvent("September-Tagundnachtgleiche", "September Equinox", DateUtils.createDate(year, 9, 23)));
        events.add(createEvent("Sukkot Tag 1 (BY, HB, SL)", "First day of Sukkot (BY, HB, SL)", DateUtils.createDate(year, 9, 26)));
        events.add(createEvent("Sukkot Tag 2 (BY, HB, SL)", "Second Day of Sukkot (BY, HB, SL)", DateUtils.createDate(year, 9, 27)));

        // October
        events.add(createEvent("Sukkot Tag 6 (Bayern)", "Sixth Day of Sukkot (Bavaria)", DateUtils.createDate(year, 10, 1)));
        events.add(createEvent("Sukkot Tag 7 (Bayern)", "Seventh Day of Sukkot (Bavaria)", DateUtils.createDate(year, 10, 2)));
        // October 3 here coincides with the Day of German Unity holiday in getHolidays.
        events.add(createEvent("Schmini Azeret (Bremen, Saarland)", "Shemini Atzeret (Bremen, Saarland)", DateUtils.createDate(year, 10, 3)));
        events.add(createEvent("Simchat Torah (Bremen)", "Simchat Torah (Bremen)", DateUtils.createDate(year, 10, 4)));
        events.add(createEvent("Reformationstag (Baden-Württemberg, Bremen)", "Reformation Day (Baden-Württemberg, Bremen)", DateUtils.createDate(year, 10, 31)));
        events.add(createEvent("Halloween", "Halloween", DateUtils.createDate(year, 10, 31)));
        
        // November
        events.add(createEvent("Allerheiligen (viele Regionen)", "All Saints' Day (Many regions)", DateUtils.createDate(year, 11, 1)));
        events.add(createEvent("Allerseelen (Niedersachsen)", "All Souls' Day (Lower Saxony)", DateUtils.createDate(year, 11, 2)));
        events.add(createEvent("9. November (Berlin)", "9th of November (Berlin)", DateUtils.createDate(year, 11, 9)));
        // This event and the previous one share November 9 but carry different labels, so a caller
        // gets two entries for that day.
        events.add(createEvent("Fall der Mauer", "Fall of the Berlin Wall", DateUtils.createDate(year, 11, 9)));
        events.add(createEvent("St. Martin", "St. Martin's Day", DateUtils.createDate(year, 11, 11)));
        events.add(createEvent("Volkstrauertag", "National Day of Mourning", DateUtils.createDate(year, 11, 15)));
        events.add(createEvent("Buß- und Bettag (BY, SL, SN)", "Repentance Day (BY, SL, SN)", DateUtils.createDate(year, 11, 18)));
        // Repentance Day is added twice on the same date with different region tags. Both entries
        // stay in the list because no check for an existing date or label is made.
        events.add(createEvent("Buß- und Bettag (viele Regionen)", "Repentance Day (Many regions)", DateUtils.createDate(year, 11, 18)));
        events.add(createEvent("Totensonntag", "Sunday of the Dead", DateUtils.createDate(year, 11, 22)));
        
        // December
        events.add(createEvent("Nikolaustag", "Saint Nicholas Day", DateUtils.createDate(year, 12, 6)));
        events.add(createEvent("Mariä Empfängnis (Sachsen)", "Feast of the Immaculate Conception (Saxony)", DateUtils.createDate(year, 12, 8)));
        events.add(createEvent("Dezember-Sonnenwende", "December Solstice", DateUtils.createDate(year, 12, 21)));
        
        // The list is returned in its insertion order, which is already ordered by date because of
        // how the entries above were added.
        return events;
    }
}
