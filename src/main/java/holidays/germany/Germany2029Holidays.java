/*
 * Builds German holiday data for a requested year as two independent lists: getHolidays returns
 * public holidays as Holiday objects carrying German and English names, and getEvents returns a
 * longer set of regional, religious and observance days as CalendarEvent objects made by the
 * inherited createEvent helper. Every entry uses a fixed month and day, and the requested year
 * only fills in the year, so each year gets the same calendar positions. Neither method keeps
 * state between calls, so they can be called in any order and each call returns a new list.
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
 * Supplies German public holidays through getHolidays and a longer list of regional,
 * religious and cultural days through getEvents. Both lists are built fresh on every call.
 */
public class Germany2029Holidays extends AbstractHolidayProvider implements HolidayProvider {

    /**
     * Returns nine holidays in ascending date order, each built from a month, a day and the given
     * year, so getHolidays(2031, false) yields 2031-01-01 first and 2031-12-26 last; the month and
     * day values are the same whatever year is passed.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        // A new list per call means callers may modify the returned list without affecting later
        // results.
        List<Holiday> holidays = new ArrayList<Holiday>();

        // Each map is keyed by LocaleKeys constants and holds exactly one German and one English
        // name for the holiday added next.
        Map<String, String> names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Neujahrstag");
        names.put(LocaleKeys.ENGLISH, "New Year's Day");

        // The first two int arguments are month then day, as the (3, 30) and (12, 25) calls show,
        // since 30 and 25 cannot be months.
        holidays.add(new Holiday(1, 1, year, names, false));

        // A fresh map is made before every holiday rather than clearing the old one, so no two
        // Holiday objects are handed the same map instance.
        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Karfreitag");
        names.put(LocaleKeys.ENGLISH, "Good Friday");

        holidays.add(new Holiday(3, 30, year, names, false));


        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Ostermontag");
        names.put(LocaleKeys.ENGLISH, "Easter Monday");

        holidays.add(new Holiday(4, 2, year, names, false));


        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Tag der Arbeit");
        names.put(LocaleKeys.ENGLISH, "May Day");

        holidays.add(new Holiday(5, 1, year, names, false));


        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Christi Himmelfahrt");
        names.put(LocaleKeys.ENGLISH, "Ascension Day");

        holidays.add(new Holiday(5, 10, year, names, false));


        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Pfingstmontag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");

        holidays.add(new Holiday(5, 21, year, names, false));

        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Tag der Deutschen Einheit");
        names.put(LocaleKeys.ENGLISH, "Day of German Unity");

        // This is the only entry that passes true as the final flag; all other holidays pass
        // false.
        holidays.add(new Holiday(10, 3, year, names, true));


        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Erster Weihnachtstag");
        names.put(LocaleKeys.ENGLISH, "Christmas Day");

        holidays.add(new Holiday(12, 25, year, names, false));

        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Zweiter Weihnachtstag");
        names.put(LocaleKeys.ENGLISH, "Boxing Day");

        holidays.add(new Holiday(12, 26, year, names, false));

        // Entries stay in insertion order, which is also calendar order, so callers reading the
        // list sequentially see dates ascending.
        return holidays;
    }

    /**
     * Only the year of forDate affects the result: any date in the same year produces an identical
     * list of 59 events, and a null forDate fails at setTime with a NullPointerException.
     */
    @Override
    public List<CalendarEvent> getEvents(Date forDate) {
        // Calendar.getInstance uses the JVM default time zone and locale, so the year read below
        // depends on that zone; a Date just after midnight on 1 January in UTC still falls on 31
        // December in a zone west of UTC and yields the earlier year.
        Calendar cal = Calendar.getInstance();
        cal.setTime(forDate);
        int year = cal.get(Calendar.YEAR);

        // Events are appended in ascending month and day order and no step sorts or removes
        // duplicates, so entries sharing a date keep the order written here.
        List<CalendarEvent> events = new ArrayList<CalendarEvent>();

        // Each call passes the German label, the English label and a date built from year, month
        // and day in that order, with month values written from 1 to 12.
        events.add(createEvent("Heilige Drei Könige (NDS*, SN, TH)", "Epiphany (NDS*, SN, TH)", DateUtils.getDate(year, 1, 6)));
        events.add(createEvent("Tag des Gedenkens an die Opfer des Nationalsozialismus", "Remembrance Day for the Victims of National Socialism", DateUtils.getDate(year, 1, 27)));
        events.add(createEvent("Rosenmontag", "Shrove Monday", DateUtils.getDate(year, 2, 12)));
        events.add(createEvent("Faschingsdienstag", "Carnival Tuesday", DateUtils.getDate(year, 2, 13)));
        events.add(createEvent("Aschermittwoch", "Carnival / Ash Wednesday", DateUtils.getDate(year, 2, 14)));
        // Shares 14 February with the previous entry; both are kept as separate events.
        events.add(createEvent("Valentinstag", "Valentine's Day", DateUtils.getDate(year, 2, 14)));
        events.add(createEvent("Id al-Fitr (Bremen, Hamburg)", "Eid ul Fitr (Bremen, Hamburg)", DateUtils.getDate(year, 2, 15)));
        events.add(createEvent("Alevitischer Fastentag (Bremen, Hamburg)", "Hizir Fast (Bremen, Hamburg)", DateUtils.getDate(year, 2, 16)));
        events.add(createEvent("Internationaler Frauentag (viele Regionen)", "International Women's Day (Most regions)", DateUtils.getDate(year, 3, 8)));
        events.add(createEvent("St. Patrick's Day", "St. Patrick's Day", DateUtils.getDate(year, 3, 17)));
        events.add(createEvent("Tag der Märzrevolution (Berlin)", "March Revolution Day (Berlin)", DateUtils.getDate(year, 3, 18)));
        events.add(createEvent("März-Tagundnachtgleiche", "March Equinox", DateUtils.getDate(year, 3, 20)));
        events.add(createEvent("Alevitisches Neujahr (Bremen, Hamburg)", "Alevitic New Year (Bremen, Hamburg)", DateUtils.getDate(year, 3, 21)));
        events.add(createEvent("Palmsonntag", "Palm Sunday", DateUtils.getDate(year, 3, 25)));
        events.add(createEvent("Gründonnerstag (Alle)", "Maundy Thursday (All)", DateUtils.getDate(year, 3, 29)));
        events.add(createEvent("Karsamstag (viele Regionen)", "Holy Saturday (Many regions)", DateUtils.getDate(year, 3, 31)));
        // Two events fall on 31 March here, and the next two lines likewise add two events on 1
        // April.
        events.add(createEvent("Pessach Tag 1 (BY, HB, SL)", "First Day of Passover (BY, HB, SL)", DateUtils.getDate(year, 3, 31)));
        events.add(createEvent("Ostern (viele Regionen)", "Easter Sunday (Most regions)", DateUtils.getDate(year, 4, 1)));
        events.add(createEvent("Pessach Tag 2 (BY, HB, SL)", "Second Day of Passover (BY, HB, SL)", DateUtils.getDate(year, 4, 1)));
        events.add(createEvent("Pessach Tag 6 (BY, HB, SL)", "Sixth Day of Passover (BY, HB, SL)", DateUtils.getDate(year, 4, 5)));
        events.add(createEvent("Pessach Tag 7 (BY, HB, SL)", "Seventh Day of Passover (BY, HB, SL)", DateUtils.getDate(year, 4, 6)));
        events.add(createEvent("Id al-Adha (Bremen, Hamburg)", "Eid al-Adha (Bremen, Hamburg)", DateUtils.getDate(year, 4, 24)));
        events.add(createEvent("Tag der Befreiung (viele Regionen)", "End of World War II (Many regions)", DateUtils.getDate(year, 5, 8)));
        events.add(createEvent("Vatertag", "Father's Day", DateUtils.getDate(year, 5, 10)));
        events.add(createEvent("Muttertag", "Mother's Day", DateUtils.getDate(year, 5, 13)));
        events.add(createEvent("Pfingsten (viele Regionen)", "Whit Sunday (Most regions)", DateUtils.getDate(year, 5, 20)));
        events.add(createEvent("Schawuot Tag 1 (BY, HB, SL)", "First Day of Shavuot (BY, HB, SL)", DateUtils.getDate(year, 5, 20)));
        events.add(createEvent("Schawuot Tag 2 (BY, HB, SL)", "Second Day of Shavuot (BY, HB, SL)", DateUtils.getDate(year, 5, 21)));
        events.add(createEvent("Aschura (Bremen, Hamburg)", "Ashura (Bremen, Hamburg)", DateUtils.getDate(year, 5, 24)));
        events.add(createEvent("Gedenktag für die Opfer des SED-Unrechts (Thüringen)", "SED Injustice Remembrance Day (Thuringia)", DateUtils.getDate(year, 6, 17)));
        // Shares 17 June with the Thuringia entry above, giving two separate events with different
        // regional labels for one date.
        events.add(createEvent("Jahrestag des Volksaufstands in der DDR (Berlin)", "Anniversary of the GDR Uprising (Berlin)", DateUtils.getDate(year, 6, 17)));
        events.add(createEvent("Juni-Sonnenwende", "June Solstice", DateUtils.getDate(year, 6, 21)));
        events.add(createEvent("Johannistag (Sachsen)", "St. John (Saxony)", DateUtils.getDate(year, 6, 24)));
        events.add(createEvent("Peter und Paul (Sachsen)", "St Peter and Paul (Saxony)", DateUtils.getDate(year, 6, 29)));
        events.add(createEvent("Mariä Himmelfahrt (Sachsen, Thüringen)", "Assumption of Mary (Saxony, Thuringia)", DateUtils.getDate(year, 8, 15)));
        // The call is split over two lines only because of the long German label; it adds one
        // event on 10 September.
        events.add(createEvent("Rosch ha-Schana (jüdisches Neujahr) (viele Regionen)",
            "Rosh Hashana (Many regions)", DateUtils.getDate(year, 9, 10)));
        events.add(createEvent("Rosch ha-Schana Tag 2 (viele Regionen)", "Second Day of Rosh Hashana (Many regions)", DateUtils.getDate(year, 9, 11)));
        events.add(createEvent("Jom Kippur (Versöhnungstag) (viele Regionen)", "Yom Kippur (Many regions)", DateUtils.getDate(year, 9, 19)));
        events.add(createEvent("September-Tagundnachtgleiche", "September Equinox", DateUtils.getDate(year, 9, 22)));
        events.add(createEvent("Sukkot Tag 1 (BY, HB, SL)", "First day of Sukkot (BY, HB, SL)", DateUtils.getDate(year, 9, 24)));
        events.add(createEvent("Sukkot Tag 2 (BY, HB, SL)", "Second Day of Sukkot (BY, HB, SL)", DateUtils.getDate(year, 9, 25)));
        events.add(createEvent("Sukkot Tag 6 (Bayern)", "Sixth Day of Sukkot (Bavaria)", DateUtils.getDate(year, 9, 29)));
        events.add(createEvent("Sukkot Tag 7 (Bayern)", "Seventh Day of Sukkot (Bavaria)", DateUtils.getDate(year, 9, 30)));
        events.add(createEvent("Schmini Azeret (Bremen, Saarland)", "Shemini Atzeret (Bremen, Saarland)", DateUtils.getDate(year, 10, 1)));
        events.add(createEvent("Simchat Torah (Bremen)", "Simchat Torah (Bremen)", DateUtils.getDate(year, 10, 2)));
        events.add(createEvent("Reformationstag (Baden-Württemberg, Bremen)", "Reformation Day (Baden-Württemberg, Bremen)", DateUtils.getDate(year, 10, 31)));
        // Shares 31 October with the Reformation Day entry.
        events.add(createEvent("Halloween", "Halloween", DateUtils.getDate(year, 10, 31)));
        events.add(createEvent("Allerheiligen (viele Regionen)", "All Saints' Day (Many regions)", DateUtils.getDate(year, 11, 1)));
        events.add(createEvent("Allerseelen (Niedersachsen)", "All Souls' Day (Lower Saxony)", DateUtils.getDate(year, 11, 2)));
        events.add(createEvent("9. November (Berlin)", "9th of November (Berlin)", DateUtils.getDate(year, 11, 9)));
        // A second 9 November entry with its own labels, kept alongside the Berlin entry above.
        events.add(createEvent("Fall der Mauer", "Fall of the Berlin Wall", DateUtils.getDate(year, 11, 9)));
        events.add(createEvent("St. Martin", "St. Martin's Day", DateUtils.getDate(year, 11, 11)));
        events.add(createEvent("Volkstrauertag", "National Day of Mourning", DateUtils.getDate(year, 11, 18)));
        // This and the next line add two events with the same German stem on 21 November that
        // differ only in their region labels, so a consumer receives both.
        events.add(createEvent("Buß- und Bettag (BY, SL, SN)", "Repentance Day (BY, SL, SN)", DateUtils.getDate(year, 11, 21)));
        events.add(createEvent("Buß- und Bettag (viele Regionen)", "Repentance Day (Many regions)", DateUtils.getDate(year, 11, 21)));
        events.add(createEvent("Totensonntag", "Sunday of the Dead", DateUtils.getDate(year, 11, 25)));
        events.add(createEvent("Nikolaustag", "Saint Nicholas Day", DateUtils.getDate(year, 12, 6)));
        events.add(createEvent("Mariä Empfängnis (Sachsen)", "Feast of the Immaculate Conception (Saxony)", DateUtils.getDate(year, 12, 8)));
        // Last entry of the list, keeping the ascending order that ends on 21 December.
        events.add(createEvent("Dezember-Sonnenwende", "December Solstice", DateUtils.getDate(year, 12, 21)));

        // The list holds 59 events, one per createEvent call above.
        return events;
    }
}
