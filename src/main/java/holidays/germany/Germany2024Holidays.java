/*
 * Builds two fixed lists of German calendar days: the nationwide public holidays and a longer set
 * of regional, religious and observance days. Every month and day is a literal, and only the year
 * comes from the caller. getHolidays pairs each date with a German and an English name in a map
 * and wraps it in a Holiday. getEvents takes the year from a reference date and passes German
 * label, English label and date to the inherited createEvent. The two methods share no state and
 * can be called in any order.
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
 * Holiday data for Germany with every month and day written as a literal. getHolidays returns
 * the nationwide days as Holiday objects. getEvents returns regional, religious and
 * observance days as CalendarEvent entries with German and English labels.
 */
public class Germany2024Holidays extends AbstractHolidayProvider implements HolidayProvider {

    /**
     * Returns nine Holiday entries, one per nationwide day, in calendar order from 1 January to 26
     * December. The year argument is stamped onto each entry unchanged, so a call with 2030 still
     * yields Good Friday on month 3, day 29. withOptionalDays does not change the result: the same
     * nine entries come back for true and for false.
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
        // A new list is built on every call, so callers can change the returned list without
        // affecting later calls.
        List<Holiday> list = new ArrayList<>();
        // names is assigned a fresh HashMap before each entry rather than being cleared and
        // reused. This way no two Holiday objects are handed the same map instance.
        Map<String, String> names;

        // Neujahrstag, 1. Januar
        names = new HashMap<>();
        // Each map holds exactly two keys, the German and the English name, so a lookup for any
        // other locale key finds nothing in it.
        names.put(LocaleKeys.KEY_GERMAN, "Neujahrstag");
        names.put(LocaleKeys.KEY_ENGLISH, "New Year's Day");
        // The Holiday arguments are month, day, year, name map and a flag. The order is shown by
        // entries such as (3, 29, ...), where 29 can only be a day.
        list.add(new Holiday(1, 1, year, names, false));

        // Karfreitag, 29. März
        names = new HashMap<>();
        names.put(LocaleKeys.KEY_GERMAN, "Karfreitag");
        names.put(LocaleKeys.KEY_ENGLISH, "Good Friday");
        // Good Friday, Easter Monday, Ascension Day and Whit Monday are moveable feasts, but here
        // they are fixed literals. Their month and day therefore stay the same for whatever year
        // is passed in.
        list.add(new Holiday(3, 29, year, names, false));

        // Ostermontag, 1. April
        names = new HashMap<>();
        names.put(LocaleKeys.KEY_GERMAN, "Ostermontag");
        names.put(LocaleKeys.KEY_ENGLISH, "Easter Monday");
        list.add(new Holiday(4, 1, year, names, false));

        // Tag der Arbeit, 1. Mai
        names = new HashMap<>();
        names.put(LocaleKeys.KEY_GERMAN, "Tag der Arbeit");
        names.put(LocaleKeys.KEY_ENGLISH, "May Day");
        list.add(new Holiday(5, 1, year, names, false));

        // Christi Himmelfahrt, 9. Mai
        names = new HashMap<>();
        names.put(LocaleKeys.KEY_GERMAN, "Christi Himmelfahrt");
        names.put(LocaleKeys.KEY_ENGLISH, "Ascension Day");
        list.add(new Holiday(5, 9, year, names, false));

        // Pfingstmontag, 20. Mai
        names = new HashMap<>();
        names.put(LocaleKeys.KEY_GERMAN, "Pfingstmontag");
        names.put(LocaleKeys.KEY_ENGLISH, "Whit Monday");
        list.add(new Holiday(5, 20, year, names, false));

        // Tag der deutschen Einheit, 3. Oktober
        names = new HashMap<>();
        names.put(LocaleKeys.KEY_GERMAN, "Tag der Deutschen Einheit");
        names.put(LocaleKeys.KEY_ENGLISH, "Day of German Unity");
        // This is the only entry that passes true as the last constructor argument. All eight
        // others pass false.
        list.add(new Holiday(10, 3, year, names, true));

        // Erster Weihnachtstag, 25. Dezember
        names = new HashMap<>();
        names.put(LocaleKeys.KEY_GERMAN, "Erster Weihnachtstag");
        names.put(LocaleKeys.KEY_ENGLISH, "Christmas Day");
        list.add(new Holiday(12, 25, year, names, false));

        // Zweiter Weihnachtstag, 26. Dezember
        names = new HashMap<>();
        names.put(LocaleKeys.KEY_GERMAN, "Zweiter Weihnachtstag");
        names.put(LocaleKeys.KEY_ENGLISH, "Boxing Day");
        list.add(new Holiday(12, 26, year, names, false));

        // Entries come back in the order they were added, which is ascending by month and then
        // day.
        return list;
    }

    /**
     * Only the year of referenceDate is used; its month, day and time are ignored. For example, a
     * reference date in December 2025 gives year 2025, so Epiphany is dated 2025-01-06. The same
     * list therefore comes back for any reference date within one year.
     */
    @Override
    public List<CalendarEvent> getEvents(Date referenceDate) {
        // Calendar.getInstance uses the JVM's default time zone. A reference date close to
        // midnight on New Year's Eve can therefore fall into a different year than it would in
        // UTC.
        Calendar cal = Calendar.getInstance();
        cal.setTime(referenceDate);
        // A null referenceDate fails in setTime on the line above, before this year lookup is
        // reached.
        int year = cal.get(Calendar.YEAR);

        // The events are added in ascending month/day order, so callers receive a chronologically
        // sorted list without sorting it themselves.
        List<CalendarEvent> list = new ArrayList<>();

        // Each call passes the German label first and the English label second, followed by a date
        // built from year, month and day in that order. The bracketed state abbreviations are part
        // of the label text only; no field or filter in this code uses them.
        list.add(createEvent("Heilige Drei Könige (NDS*, SN, TH)", "Epiphany (NDS*, SN, TH)", DateUtils.createDate(year, 1, 6)));
        list.add(createEvent("Tag des Gedenkens an die Opfer des Nationalsozialismus", "Remembrance Day for the Victims of National Socialism", DateUtils.createDate(year, 1, 27)));

        list.add(createEvent("Rosenmontag", "Shrove Monday", DateUtils.createDate(year, 2, 12)));
        list.add(createEvent("Faschingsdienstag", "Carnival Tuesday", DateUtils.createDate(year, 2, 13)));

        // Several dates carry more than one entry, for example 14 February here and on the next
        // line. Each entry becomes a separate event, so a consumer that indexes by date must allow
        // duplicates.
        list.add(createEvent("Aschermittwoch", "Carnival / Ash Wednesday", DateUtils.createDate(year, 2, 14)));
        // Valentine's Day shares 14 February with Ash Wednesday. It is a separate entry rather
        // than a merged label.
        list.add(createEvent("Valentinstag", "Valentine's Day", DateUtils.createDate(year, 2, 14)));
        list.add(createEvent("Alevitischer Fastentag (Bremen, Hamburg)", "Hizir Fast (Bremen, Hamburg)", DateUtils.createDate(year, 2, 16)));
        list.add(createEvent("Internationaler Frauentag (viele Regionen)", "International Women's Day (Most regions)", DateUtils.createDate(year, 3, 8)));
        list.add(createEvent("St. Patrick's Day", "St. Patrick's Day", DateUtils.createDate(year, 3, 17)));
        list.add(createEvent("Tag der Märzrevolution (Berlin)", "March Revolution Day (Berlin)", DateUtils.createDate(year, 3, 18)));
        list.add(createEvent("März-Tagundnachtgleiche", "March Equinox", DateUtils.createDate(year, 3, 20)));
        list.add(createEvent("Alevitisches Neujahr (Bremen, Hamburg)", "Alevitic New Year (Bremen, Hamburg)", DateUtils.createDate(year, 3, 21)));
        list.add(createEvent("Palmsonntag", "Palm Sunday", DateUtils.createDate(year, 3, 24)));

        // The extra spaces before the date argument do not affect the value; this entry is built
        // like every other one.
        list.add(createEvent("Gründonnerstag (Alle)", "Maundy Thursday (All)",                  DateUtils.createDate(year, 3, 28)));

        list.add(createEvent("Karsamstag (viele Regionen)", "Holy Saturday (Many regions)", DateUtils.createDate(year, 3, 30)));
        list.add(createEvent("Ostern (viele Regionen)", "Easter Sunday (Most regions)", DateUtils.createDate(year, 3, 31)));
        list.add(createEvent("Id al-Fitr (Bremen, Hamburg)", "Eid ul Fitr (Bremen, Hamburg)", DateUtils.createDate(year, 4, 10)));
        list.add(createEvent("Pessach Tag 1 (BY, HB, SL)", "First Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 23)));
        list.add(createEvent("Pessach Tag 2 (BY, HB, SL)", "Second Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 24)));
        list.add(createEvent("Pessach Tag 6 (BY, HB, SL)", "Sixth Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 28)));
        list.add(createEvent("Pessach Tag 7 (BY, HB, SL)", "Seventh Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 29)));
        list.add(createEvent("Tag der Befreiung (viele Regionen)", "End of World War II (Many regions)", DateUtils.createDate(year, 5, 8)));
        list.add(createEvent("Vatertag", "Father's Day", DateUtils.createDate(year, 5, 9)));
        list.add(createEvent("Muttertag", "Mother's Day", DateUtils.createDate(year, 5, 12)));
        list.add(createEvent("Pfingsten (viele Regionen)", "Whit Sunday (Most regions)", DateUtils.createDate(year, 5, 19)));
        list.add(createEvent("Schawuot Tag 1 (BY, HB, SL)", "First Day of Shavuot (BY, HB, SL)", DateUtils.createDate(year, 6, 12)));
        list.add(createEvent("Schawuot Tag 2 (BY, HB, SL)", "Second Day of Shavuot (BY, HB, SL)", DateUtils.createDate(year, 6, 13)));
        list.add(createEvent("Gedenktag für die Opfer des SED-Unrechts (Thüringen)", "SED Injustice Remembrance Day (Thuringia)", DateUtils.createDate(year, 6, 17)));
        list.add(createEvent("Jahrestag des Volksaufstands in der DDR (Berlin)", "Anniversary of the GDR Uprising (Berlin)", DateUtils.createDate(year, 6, 17)));
        // 17 June holds three separate entries, the most of any date in the list: two regional
        // remembrance days and Eid al-Adha.
        list.add(createEvent("Id al-Adha (Bremen, Hamburg)", "Eid al-Adha (Bremen, Hamburg)", DateUtils.createDate(year, 6, 17)));
        list.add(createEvent("Juni-Sonnenwende", "June Solstice", DateUtils.createDate(year, 6, 20)));
        list.add(createEvent("Johannistag (Sachsen)", "St. John (Saxony)", DateUtils.createDate(year, 6, 24)));
        list.add(createEvent("Peter und Paul (Sachsen)", "St Peter and Paul (Saxony)", DateUtils.createDate(year, 6, 29)));
        list.add(createEvent("Aschura (Bremen, Hamburg)", "Ashura (Bremen, Hamburg)", DateUtils.createDate(year, 7, 17)));
        list.add(createEvent("Mariä Himmelfahrt (Sachsen, Thüringen)", "Assumption of Mary (Saxony, Thuringia)", DateUtils.createDate(year, 8, 15)));
        list.add(createEvent("September-Tagundnachtgleiche", "September Equinox", DateUtils.createDate(year, 9, 22)));

        list.add(createEvent("Rosch ha-Schana (jüdisches Neujahr) (viele Regionen)", "Rosh Hashana (Many regions)", DateUtils.createDate(year, 10, 3)));
        list.add(createEvent("Rosch ha-Schana Tag 2 (viele Regionen)", "Second Day of Rosh Hashana (Many regions)", DateUtils.createDate(year, 10, 4)));
        list.add(createEvent("Jom Kippur (Versöhnungstag) (viele Regionen)", "Yom Kippur (Many regions)", DateUtils.createDate(year, 10, 12)));
        list.add(createEvent("Sukkot Tag 1 (BY, HB, SL)", "First day of Sukkot (BY, HB, SL)", DateUtils.createDate(year, 10, 17)));
        list.add(createEvent("Sukkot Tag 2 (BY, HB, SL)", "Second Day of Sukkot (BY, HB, SL)", DateUtils.createDate(year, 10, 18)));
        list.add(createEvent("Sukkot Tag 6 (Bayern)", "Sixth Day of Sukkot (Bavaria)", DateUtils.createDate(year, 10, 22)));
        list.add(createEvent("Sukkot Tag 7 (Bayern)", "Seventh Day of Sukkot (Bavaria)", DateUtils.createDate(year, 10, 23)));
        list.add(createEvent("Schmini Azeret (Bremen, Saarland)", "Shemini Atzeret (Bremen, Saarland)", DateUtils.createDate(year, 10, 24)));
        list.add(createEvent("Simchat Torah (Bremen)", "Simchat Torah (Bremen)", DateUtils.createDate(year, 10, 25)));
        list.add(createEvent("Reformationstag (Baden-Württemberg, Bremen)", "Reformation Day (Baden-Württemberg, Bremen)", DateUtils.createDate(year, 10, 31)));
        // Halloween shares 31 October with Reformation Day, giving two events on that date.
        list.add(createEvent("Halloween", "Halloween", DateUtils.createDate(year, 10, 31)));
        list.add(createEvent("Allerheiligen (viele Regionen)", "All Saints' Day (Many regions)", DateUtils.createDate(year, 11, 1)));
        list.add(createEvent("Allerseelen (Niedersachsen)", "All Souls' Day (Lower Saxony)", DateUtils.createDate(year, 11, 2)));
        list.add(createEvent("9. November (Berlin)", "9th of November (Berlin)", DateUtils.createDate(year, 11, 9)));
        list.add(createEvent("Fall der Mauer", "Fall of the Berlin Wall", DateUtils.createDate(year, 11, 9)));
        list.add(createEvent("St. Martin", "St. Martin's Day", DateUtils.createDate(year, 11, 11)));
        list.add(createEvent("Volkstrauertag", "National Day of Mourning", DateUtils.createDate(year, 11, 17)));
        // The two Repentance Day entries fall on the same date and differ only in their region
        // text. Both are returned.
        list.add(createEvent("Buß- und Bettag (BY, SL, SN)", "Repentance Day (BY, SL, SN)",  DateUtils.createDate(year, 11, 20)));
        list.add(createEvent("Buß- und Bettag (viele Regionen)", "Repentance Day (Many regions)",  DateUtils.createDate(year, 11, 20)));
        list.add(createEvent("Totensonntag", "Sunday of the Dead", DateUtils.createDate(year, 11, 24)));
        list.add(createEvent("Nikolaustag", "Saint Nicholas Day", DateUtils.createDate(year, 12, 6)));
        list.add(createEvent("Mariä Empfängnis (Sachsen)", "Feast of the Immaculate Conception (Saxony)", DateUtils.createDate(year, 12, 8)));
        list.add(createEvent("Dezember-Sonnenwende", "December Solstice", DateUtils.createDate(year, 12, 21)));

        // The list contains only events built above. Nationwide holidays from getHolidays are not
        // repeated here, so a caller that wants both must merge the two results.
        return list;
    }

}
