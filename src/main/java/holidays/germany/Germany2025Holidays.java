/*
 * Supplies German calendar data as two fixed tables: a list of nine public holidays with German
 * and English names keyed by LocaleKeys, and a longer list of observances and regional days built
 * through the inherited createEvent. The two methods share no state and each builds a new
 * ArrayList per call, so they can be called in any order. Every entry uses a literal month and
 * day, and only the year comes from the caller, either as the year argument or as the year of the
 * passed Date. Regional scope is written into the label text rather than held in a field.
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
 * The class declares no fields and keeps all of its data inside the two method bodies.
 */
public class Germany2025Holidays extends AbstractHolidayProvider implements HolidayProvider {

    // Months are 1-based; the last flag marks the national day.
    @Override
    public List<Holiday> getHolidays(int year, boolean includeAll) {
        // A fresh list per call means a caller that sorts or edits the result does not change what
        // later calls return.
        List<Holiday> list = new ArrayList<>();

        // Each holiday gets its own map, so no two Holiday objects are handed the same map
        // instance.
        Map<String, String> m1 = new HashMap<>();
        m1.put(LocaleKeys.GERMAN, "Neujahrstag");
        m1.put(LocaleKeys.ENGLISH, "New Year's Day");
        // Arguments are month, day, year, names and flag, so with year 2025 this entry is January
        // 1, 2025.
        list.add(new Holiday(1, 1, year, m1, false));

        Map<String, String> m2 = new HashMap<>();
        m2.put(LocaleKeys.GERMAN, "Karfreitag");
        m2.put(LocaleKeys.ENGLISH, "Good Friday");
        // Month and day stay the same for whatever year is passed; with year 2025 this is April
        // 18, 2025, two days before the Easter Sunday event in getEvents.
        list.add(new Holiday(4, 18, year, m2, false));

        Map<String, String> m3 = new HashMap<>();
        m3.put(LocaleKeys.GERMAN, "Ostermontag");
        m3.put(LocaleKeys.ENGLISH, "Easter Monday");
        // April 21 is the day after the April 20 Easter Sunday entry in getEvents.
        list.add(new Holiday(4, 21, year, m3, false));

        Map<String, String> m4 = new HashMap<>();
        m4.put(LocaleKeys.GERMAN, "Tag der Arbeit");
        m4.put(LocaleKeys.ENGLISH, "May Day");
        list.add(new Holiday(5, 1, year, m4, false));

        Map<String, String> m5 = new HashMap<>();
        m5.put(LocaleKeys.GERMAN, "Christi Himmelfahrt");
        m5.put(LocaleKeys.ENGLISH, "Ascension Day");
        // May 29 is also the date getEvents uses for Father's Day; the two lists are built
        // independently and nothing merges or removes such overlaps.
        list.add(new Holiday(5, 29, year, m5, false));

        Map<String, String> m6 = new HashMap<>();
        m6.put(LocaleKeys.GERMAN, "Pfingstmontag");
        m6.put(LocaleKeys.ENGLISH, "Whit Monday");
        // Whit Monday on June 9 follows the Whit Sunday event on June 8 in getEvents.
        list.add(new Holiday(6, 9, year, m6, false));

        Map<String, String> m7 = new HashMap<>();
        m7.put(LocaleKeys.GERMAN, "Tag der Deutschen Einheit");
        m7.put(LocaleKeys.ENGLISH, "Day of German Unity");
        // This is the only entry passed true, so exactly one of the nine returned holidays carries
        // the national-day flag.
        list.add(new Holiday(10, 3, year, m7, true));

        Map<String, String> m8 = new HashMap<>();
        m8.put(LocaleKeys.GERMAN, "Erster Weihnachtstag");
        m8.put(LocaleKeys.ENGLISH, "Christmas Day");
        list.add(new Holiday(12, 25, year, m8, false));

        Map<String, String> m9 = new HashMap<>();
        m9.put(LocaleKeys.GERMAN, "Zweiter Weihnachtstag");
        m9.put(LocaleKeys.ENGLISH, "Boxing Day");
        list.add(new Holiday(12, 26, year, m9, false));

        // The nine entries come back in calendar order, from January 1 to December 26.
        return list;
    }

    // Months are 1-based.
    @Override
    public List<CalendarEvent> getEvents(Date forDate) {
        // Calendar.getInstance uses the default time zone, so the year depends on the machine: an
        // instant of 23:30 UTC on December 31, 2025 reads as 2026 in a zone ahead of UTC, and
        // every event then gets a 2026 date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(forDate);
        // Only the year of forDate is kept; its month and day are ignored, so any date within the
        // same year returns the same list.
        int year = calendar.get(Calendar.YEAR);

        List<CalendarEvent> list = new ArrayList<>();

        // createEvent takes the German label, then the English label, then the date; createDate
        // receives year, month and day in that order, so 2025, 1, 6 gives January 6, 2025.
        list.add(createEvent("Heilige Drei Könige (NDS*, SN, TH)", "Epiphany (NDS*, SN, TH)", DateUtils.createDate(year, 1, 6)));
        list.add(createEvent("Tag des Gedenkens an die Opfer des Nationalsozialismus", "Remembrance Day for the Victims of National Socialism", DateUtils.createDate(year, 1, 27)));
        list.add(createEvent("Valentinstag", "Valentine's Day", DateUtils.createDate(year, 2, 14)));
        list.add(createEvent("Alevitischer Fastentag (Bremen, Hamburg)", "Hizir Fast (Bremen, Hamburg)", DateUtils.createDate(year, 2, 16)));
        list.add(createEvent("Rosenmontag", "Shrove Monday", DateUtils.createDate(year, 3, 3)));
        list.add(createEvent("Faschingsdienstag", "Carnival Tuesday", DateUtils.createDate(year, 3, 4)));
        list.add(createEvent("Aschermittwoch", "Carnival / Ash Wednesday", DateUtils.createDate(year, 3, 5)));
        list.add(createEvent("Internationaler Frauentag (viele Regionen)", "International Women's Day (Most regions)", DateUtils.createDate(year, 3, 8)));
        list.add(createEvent("St. Patrick's Day", "St. Patrick's Day", DateUtils.createDate(year, 3, 17)));
        list.add(createEvent("Tag der Märzrevolution (Berlin)", "March Revolution Day (Berlin)", DateUtils.createDate(year, 3, 18)));

        list.add(createEvent("März-Tagundnachtgleiche", "March Equinox", DateUtils.createDate(year, 3, 20)));
        list.add(createEvent("Alevitisches Neujahr (Bremen, Hamburg)", "Alevitic New Year (Bremen, Hamburg)", DateUtils.createDate(year, 3, 21)));

        list.add(createEvent("Id al-Fitr (Bremen, Hamburg)", "Eid ul Fitr (Bremen, Hamburg)", DateUtils.createDate(year, 3, 31)));

        list.add(createEvent("Palmsonntag", "Palm Sunday", DateUtils.createDate(year, 4, 13)));
        // Palm Sunday and the first day of Passover share April 13; same-date events stay as
        // separate entries, as do those on April 19, June 17, October 31, November 9 and November
        // 19.
        list.add(createEvent("Pessach Tag 1 (BY, HB, SL)", "First Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 13)));
        list.add(createEvent("Pessach Tag 2 (BY, HB, SL)", "Second Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 14)));
        // The parenthesised abbreviations and region names are only label text; nothing in this
        // method filters events by region.
        list.add(createEvent("Gründonnerstag (Alle)", "Maundy Thursday (All)", DateUtils.createDate(year, 4, 17)));
        list.add(createEvent("Pessach Tag 6 (BY, HB, SL)", "Sixth Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 18)));
        list.add(createEvent("Karsamstag (viele Regionen)", "Holy Saturday (Many regions)", DateUtils.createDate(year, 4, 19)));
        list.add(createEvent("Pessach Tag 7 (BY, HB, SL)", "Seventh Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 19)));
        // April 20 lines up with Good Friday on April 18 and Easter Monday on April 21 in
        // getHolidays.
        list.add(createEvent("Ostern (viele Regionen)", "Easter Sunday (Most regions)", DateUtils.createDate(year, 4, 20)));
        list.add(createEvent("Tag der Befreiung (viele Regionen)", "End of World War II (Many regions)", DateUtils.createDate(year, 5, 8)));

        list.add(createEvent("Muttertag", "Mother's Day", DateUtils.createDate(year, 5, 11)));
        list.add(createEvent("Vatertag", "Father's Day", DateUtils.createDate(year, 5, 29)));
        list.add(createEvent("Schawuot Tag 1 (BY, HB, SL)", "First Day of Shavuot (BY, HB, SL)", DateUtils.createDate(year, 6, 2)));
        list.add(createEvent("Schawuot Tag 2 (BY, HB, SL)", "Second Day of Shavuot (BY, HB, SL)", DateUtils.createDate(year, 6, 3)));
        list.add(createEvent("Id al-Adha (Bremen, Hamburg)", "Eid al-Adha (Bremen, Hamburg)", DateUtils.createDate(year, 6, 7)));
        list.add(createEvent("Pfingsten (viele Regionen)", "Whit Sunday (Most regions)", DateUtils.createDate(year, 6, 8)));
        list.add(createEvent("Gedenktag für die Opfer des SED-Unrechts (Thüringen)", "SED Injustice Remembrance Day (Thuringia)", DateUtils.createDate(year, 6, 17)));
        list.add(createEvent("Jahrestag des Volksaufstands in der DDR (Berlin)", "Anniversary of the GDR Uprising (Berlin)", DateUtils.createDate(year, 6, 17)));
        list.add(createEvent("Juni-Sonnenwende", "June Solstice", DateUtils.createDate(year, 6, 21)));
        list.add(createEvent("Johannistag (Sachsen)", "St. John (Saxony)", DateUtils.createDate(year, 6, 24)));
        list.add(createEvent("Peter und Paul (Sachsen)", "St Peter and Paul (Saxony)", DateUtils.createDate(year, 6, 29)));

        list.add(createEvent("Aschura (Bremen, Hamburg)", "Ashura (Bremen, Hamburg)", DateUtils.createDate(year, 7, 6)));
        list.add(createEvent("Mariä Himmelfahrt (Sachsen, Thüringen)", "Assumption of Mary (Saxony, Thuringia)", DateUtils.createDate(year, 8, 15)));

        list.add(createEvent("September-Tagundnachtgleiche", "September Equinox", DateUtils.createDate(year, 9, 22)));
        list.add(createEvent("Rosch ha-Schana (jüdisches Neujahr) (viele Regionen)", "Rosh Hashana (Many regions)", DateUtils.createDate(year, 9, 23)));
        list.add(createEvent("Rosch ha-Schana Tag 2 (viele Regionen)", "Second Day of Rosh Hashana (Many regions)", DateUtils.createDate(year, 9, 24)));
        list.add(createEvent("Jom Kippur (Versöhnungstag) (viele Regionen)", "Yom Kippur (Many regions)", DateUtils.createDate(year, 10, 2)));
        list.add(createEvent("Sukkot Tag 1 (BY, HB, SL)", "First day of Sukkot (BY, HB, SL)", DateUtils.createDate(year, 10, 7)));
        list.add(createEvent("Sukkot Tag 2 (BY, HB, SL)", "Second Day of Sukkot (BY, HB, SL)", DateUtils.createDate(year, 10, 8)));
        list.add(createEvent("Sukkot Tag 6 (Bayern)", "Sixth Day of Sukkot (Bavaria)", DateUtils.createDate(year, 10, 12)));
        list.add(createEvent("Sukkot Tag 7 (Bayern)", "Seventh Day of Sukkot (Bavaria)", DateUtils.createDate(year, 10, 13)));
        list.add(createEvent("Schmini Azeret (Bremen, Saarland)", "Shemini Atzeret (Bremen, Saarland)", DateUtils.createDate(year, 10, 14)));
        list.add(createEvent("Simchat Torah (Bremen)", "Simchat Torah (Bremen)", DateUtils.createDate(year, 10, 15)));
        list.add(createEvent("Reformationstag (Baden-Württemberg, Bremen)", "Reformation Day (Baden-Württemberg, Bremen)", DateUtils.createDate(year, 10, 31)));
        list.add(createEvent("Halloween", "Halloween", DateUtils.createDate(year, 10, 31)));

        list.add(createEvent("Allerheiligen (viele Regionen)", "All Saints' Day (Many regions)", DateUtils.createDate(year, 11, 1)));
        list.add(createEvent("Allerseelen (Niedersachsen)", "All Souls' Day (Lower Saxony)", DateUtils.createDate(year, 11, 2)));
        list.add(createEvent("9. November (Berlin)", "9th of November (Berlin)", DateUtils.createDate(year, 11, 9)));
        list.add(createEvent("Fall der Mauer", "Fall of the Berlin Wall", DateUtils.createDate(year, 11, 9)));
        list.add(createEvent("St. Martin", "St. Martin's Day", DateUtils.createDate(year, 11, 11)));
        list.add(createEvent("Volkstrauertag", "National Day of Mourning", DateUtils.createDate(year, 11, 16)));
        list.add(createEvent("Buß- und Bettag (BY, SL, SN)", "Repentance Day (BY, SL, SN)", DateUtils.createDate(year, 11, 19)));
        // This entry and the one before it are both Repentance Day on November 19 and differ only
        // in the regions named in their labels; both are returned.
        list.add(createEvent("Buß- und Bettag (viele Regionen)", "Repentance Day (Many regions)", DateUtils.createDate(year, 11, 19)));
        list.add(createEvent("Totensonntag", "Sunday of the Dead", DateUtils.createDate(year, 11, 23)));
        list.add(createEvent("Nikolaustag", "Saint Nicholas Day", DateUtils.createDate(year, 12, 6)));
        list.add(createEvent("Mariä Empfängnis (Sachsen)", "Feast of the Immaculate Conception (Saxony)", DateUtils.createDate(year, 12, 8)));
        list.add(createEvent("Dezember-Sonnenwende", "December Solstice", DateUtils.createDate(year, 12, 21)));


        // The list holds 59 events appended in non-decreasing date order from January 6 to
        // December 21, so it stays sorted only as long as new entries are inserted at their date's
        // position.
        return list;
    }

}
