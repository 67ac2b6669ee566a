/*
 * Supplies German calendar content for a requested year. getHolidays returns nine nationwide
 * public holidays as Holiday objects. getEvents returns regional, religious, astronomical and
 * popular observances as CalendarEvent objects, each built by createEvent from a German name, an
 * English name and a date. The two methods share no state, so they can be called in any order, and
 * every call builds new lists and maps.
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
 * Germany-wide public holidays come from getHolidays, observances and regional days from
 * getEvents. Every entry in both uses a fixed month and day, so only the year follows the
 * caller.
 */
public class Germany2030Holidays extends AbstractHolidayProvider implements HolidayProvider {

    /**
     * Ignores withOptionalDays, so every call returns the same nine entries, ordered from January
     * to December, with only the year changing.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {

        List<Holiday> fixed = new ArrayList<>();

        // A fresh map per holiday keeps each Holiday's names separate from the next one's.
        Map<String, String> names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Neujahrstag");
        names.put(LocaleKeys.ENGLISH, "New Year's Day");

        // Constructor arguments run month, day, year, names, flag; the entry with 10, 3 is 3
        // October, which shows the month comes first.
        fixed.add(new Holiday(1, 1, year, names, false));

        names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Karfreitag");
        names.put(LocaleKeys.ENGLISH, "Good Friday");

        // Good Friday and Easter Monday are literal dates, 19 and 22 April, not derived from
        // Easter, so the same month and day are returned for whatever year is passed.
        fixed.add(new Holiday(4, 19, year, names, false));

        names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Ostermontag");
        names.put(LocaleKeys.ENGLISH, "Easter Monday");

        fixed.add(new Holiday(4, 22, year, names, false));

        names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Tag der Arbeit");
        names.put(LocaleKeys.ENGLISH, "May Day");

        fixed.add(new Holiday(5, 1, year, names, false));

        names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Christi Himmelfahrt");
        names.put(LocaleKeys.ENGLISH, "Ascension Day");

        // 30 May is also the date given to Vatertag in getEvents, so a consumer reading both lists
        // sees two entries on that day.
        fixed.add(new Holiday(5, 30, year, names, false));

        names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Pfingstmontag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");

        // Whit Monday on 10 June follows the Whit Sunday event on 9 June in getEvents.
        fixed.add(new Holiday(6, 10, year, names, false));

        names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Tag der Deutschen Einheit");
        names.put(LocaleKeys.ENGLISH, "Day of German Unity");

        // The only entry whose last constructor argument is true; every other holiday here passes
        // false, and what the flag does is left to Holiday.
        fixed.add(new Holiday(10, 3, year, names, true));

        names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Erster Weihnachtstag");
        names.put(LocaleKeys.ENGLISH, "Christmas Day");

        fixed.add(new Holiday(12, 25, year, names, false));

        names = new HashMap<>();

        names.put(LocaleKeys.GERMAN, "Zweiter Weihnachtstag");
        names.put(LocaleKeys.ENGLISH, "Boxing Day");

        // Ends with 26 December; Christmas and Boxing Day come only from this list, not from
        // getEvents.
        fixed.add(new Holiday(12, 26, year, names, false));

        return fixed;
    }

    @Override
    public List<CalendarEvent> getEvents(Date date) {

        // Same default-time-zone year extraction as the Advent provider; nothing but the year is
        // taken from the passed date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);

        // Entries are appended in calendar order. Where two share a date, both are kept side by
        // side, with no merging or de-duplication.
        List<CalendarEvent> movable = new ArrayList<>();

        // createEvent receives the German name first, then the English name, then the date made
        // from the year and two literal numbers.
        movable.add(createEvent("Heilige Drei Könige (NDS*, SN, TH)", "Epiphany (NDS*, SN, TH)", DateUtils.createDate(year, 1, 6)));
        movable.add(createEvent("Tag des Gedenkens an die Opfer des Nationalsozialismus", "Remembrance Day for the Victims of National Socialism", DateUtils.createDate(year, 1, 27)));
        movable.add(createEvent("Id al-Fitr (Bremen, Hamburg)", "Eid ul Fitr (Bremen, Hamburg)", DateUtils.createDate(year, 2, 5)));
        movable.add(createEvent("Valentinstag", "Valentine's Day", DateUtils.createDate(year, 2, 14)));
        movable.add(createEvent("Alevitischer Fastentag (Bremen, Hamburg)", "Hizir Fast (Bremen, Hamburg)", DateUtils.createDate(year, 2, 16)));
        movable.add(createEvent("Rosenmontag", "Shrove Monday", DateUtils.createDate(year, 3, 4)));
        movable.add(createEvent("Faschingsdienstag", "Carnival Tuesday", DateUtils.createDate(year, 3, 5)));
        movable.add(createEvent("Aschermittwoch", "Carnival / Ash Wednesday", DateUtils.createDate(year, 3, 6)));
        movable.add(createEvent("Internationaler Frauentag (viele Regionen)", "International Women's Day (Most regions)", DateUtils.createDate(year, 3, 8)));
        movable.add(createEvent("St. Patrick's Day", "St. Patrick's Day", DateUtils.createDate(year, 3, 17)));
        movable.add(createEvent("Tag der Märzrevolution (Berlin)", "March Revolution Day (Berlin)", DateUtils.createDate(year, 3, 18)));
        movable.add(createEvent("März-Tagundnachtgleiche", "March Equinox", DateUtils.createDate(year, 3, 20)));
        movable.add(createEvent("Alevitisches Neujahr (Bremen, Hamburg)", "Alevitic New Year (Bremen, Hamburg)", DateUtils.createDate(year, 3, 21)));
        movable.add(createEvent("Palmsonntag", "Palm Sunday", DateUtils.createDate(year, 4, 14)));
        // Shares 14 April with Palm Sunday above, giving two events for that day.
        movable.add(createEvent("Id al-Adha (Bremen, Hamburg)", "Eid al-Adha (Bremen, Hamburg)", DateUtils.createDate(year, 4, 14)));
        movable.add(createEvent("Gründonnerstag (Alle)", "Maundy Thursday (All)", DateUtils.createDate(year, 4, 18)));
        // Shares 18 April with Maundy Thursday; with Good Friday and Easter Monday from
        // getHolidays, the two lists together cover 18 to 22 April without a gap.
        movable.add(createEvent("Pessach Tag 1 (BY, HB, SL)", "First Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 18)));
        movable.add(createEvent("Pessach Tag 2 (BY, HB, SL)", "Second Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 19)));
        movable.add(createEvent("Karsamstag (viele Regionen)", "Holy Saturday (Many regions)", DateUtils.createDate(year, 4, 20)));
        // Easter Sunday on 21 April sits between the Good Friday (19 April) and Easter Monday (22
        // April) dates returned by getHolidays.
        movable.add(createEvent("Ostern (viele Regionen)", "Easter Sunday (Most regions)", DateUtils.createDate(year, 4, 21)));
        movable.add(createEvent("Pessach Tag 6 (BY, HB, SL)", "Sixth Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 23)));
        movable.add(createEvent("Pessach Tag 7 (BY, HB, SL)", "Seventh Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 24)));
        movable.add(createEvent("Tag der Befreiung (viele Regionen)", "End of World War II (Many regions)", DateUtils.createDate(year, 5, 8)));
        movable.add(createEvent("Muttertag", "Mother's Day", DateUtils.createDate(year, 5, 12)));
        movable.add(createEvent("Aschura (Bremen, Hamburg)", "Ashura (Bremen, Hamburg)", DateUtils.createDate(year, 5, 13)));
        // Same date as Ascension Day in getHolidays.
        movable.add(createEvent("Vatertag", "Father's Day", DateUtils.createDate(year, 5, 30)));
        movable.add(createEvent("Schawuot Tag 1 (BY, HB, SL)", "First Day of Shavuot (BY, HB, SL)", DateUtils.createDate(year, 6, 7)));
        movable.add(createEvent("Schawuot Tag 2 (BY, HB, SL)", "Second Day of Shavuot (BY, HB, SL)", DateUtils.createDate(year, 6, 8)));
        // Whit Sunday on 9 June is the day before the Whit Monday holiday in getHolidays.
        movable.add(createEvent("Pfingsten (viele Regionen)", "Whit Sunday (Most regions)", DateUtils.createDate(year, 6, 9)));
        movable.add(createEvent("Gedenktag für die Opfer des SED-Unrechts (Thüringen)", "SED Injustice Remembrance Day (Thuringia)", DateUtils.createDate(year, 6, 17)));
        // Second event on 17 June, alongside the Thuringian remembrance day on the line above.
        movable.add(createEvent("Jahrestag des Volksaufstands in der DDR (Berlin)", "Anniversary of the GDR Uprising (Berlin)", DateUtils.createDate(year, 6, 17)));
        movable.add(createEvent("Juni-Sonnenwende", "June Solstice", DateUtils.createDate(year, 6, 21)));
        movable.add(createEvent("Johannistag (Sachsen)", "St. John (Saxony)", DateUtils.createDate(year, 6, 24)));
        movable.add(createEvent("Peter und Paul (Sachsen)", "St Peter and Paul (Saxony)", DateUtils.createDate(year, 6, 29)));
        movable.add(createEvent("Mariä Himmelfahrt (Sachsen, Thüringen)", "Assumption of Mary (Saxony, Thuringia)", DateUtils.createDate(year, 8, 15)));
        movable.add(createEvent("September-Tagundnachtgleiche", "September Equinox", DateUtils.createDate(year, 9, 23)));
        movable.add(createEvent("Rosch ha-Schana (jüdisches Neujahr) (viele Regionen)", "Rosh Hashana (Many regions)", DateUtils.createDate(year, 9, 28)));
        movable.add(createEvent("Rosch ha-Schana Tag 2 (viele Regionen)", "Second Day of Rosh Hashana (Many regions)", DateUtils.createDate(year, 9, 29)));
        movable.add(createEvent("Jom Kippur (Versöhnungstag) (viele Regionen)", "Yom Kippur (Many regions)", DateUtils.createDate(year, 10, 7)));
        movable.add(createEvent("Sukkot Tag 1 (BY, HB, SL)", "First day of Sukkot (BY, HB, SL)", DateUtils.createDate(year, 10, 12)));
        movable.add(createEvent("Sukkot Tag 2 (BY, HB, SL)", "Second Day of Sukkot (BY, HB, SL)", DateUtils.createDate(year, 10, 13)));
        movable.add(createEvent("Sukkot Tag 6 (Bayern)", "Sixth Day of Sukkot (Bavaria)", DateUtils.createDate(year, 10, 17)));
        movable.add(createEvent("Sukkot Tag 7 (Bayern)", "Seventh Day of Sukkot (Bavaria)", DateUtils.createDate(year, 10, 18)));
        movable.add(createEvent("Schmini Azeret (Bremen, Saarland)", "Shemini Atzeret (Bremen, Saarland)", DateUtils.createDate(year, 10, 19)));
        movable.add(createEvent("Simchat Torah (Bremen)", "Simchat Torah (Bremen)", DateUtils.createDate(year, 10, 20)));
        movable.add(createEvent("Reformationstag (Baden-Württemberg, Bremen)", "Reformation Day (Baden-Württemberg, Bremen)", DateUtils.createDate(year, 10, 31)));
        // Second event on 31 October, next to Reformation Day.
        movable.add(createEvent("Halloween", "Halloween", DateUtils.createDate(year, 10, 31)));
        movable.add(createEvent("Allerheiligen (viele Regionen)", "All Saints' Day (Many regions)", DateUtils.createDate(year, 11, 1)));
        movable.add(createEvent("Allerseelen (Niedersachsen)", "All Souls' Day (Lower Saxony)", DateUtils.createDate(year, 11, 2)));
        movable.add(createEvent("9. November (Berlin)", "9th of November (Berlin)", DateUtils.createDate(year, 11, 9)));
        // Second event on 9 November; the Berlin-labelled entry above carries a separate name for
        // the same date.
        movable.add(createEvent("Fall der Mauer", "Fall of the Berlin Wall", DateUtils.createDate(year, 11, 9)));
        movable.add(createEvent("St. Martin", "St. Martin's Day", DateUtils.createDate(year, 11, 11)));
        movable.add(createEvent("Volkstrauertag", "National Day of Mourning", DateUtils.createDate(year, 11, 17)));
        // Repentance Day appears twice on 20 November with different region labels, so a consumer
        // listing that day shows two entries.
        movable.add(createEvent("Buß- und Bettag (BY, SL, SN)", "Repentance Day (BY, SL, SN)", DateUtils.createDate(year, 11, 20)));
        movable.add(createEvent("Buß- und Bettag (viele Regionen)", "Repentance Day (Many regions)", DateUtils.createDate(year, 11, 20)));
        movable.add(createEvent("Totensonntag", "Sunday of the Dead", DateUtils.createDate(year, 11, 24)));
        movable.add(createEvent("Nikolaustag", "Saint Nicholas Day", DateUtils.createDate(year, 12, 6)));
        movable.add(createEvent("Mariä Empfängnis (Sachsen)", "Feast of the Immaculate Conception (Saxony)", DateUtils.createDate(year, 12, 8)));
        // The list ends with the December solstice; no event here falls after 21 December.
        movable.add(createEvent("Dezember-Sonnenwende", "December Solstice", DateUtils.createDate(year, 12, 21)));

        // A new list is returned each call, so callers can modify it without touching later
        // results.
        return movable;
    }
}
