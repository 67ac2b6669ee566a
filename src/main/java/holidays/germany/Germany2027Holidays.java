/*
 * Builds the German public holidays and the wider set of regional, religious and observance dates,
 * both as fixed month and day pairs stamped with a caller-supplied year. getHolidays fills a list
 * of Holiday objects, each carrying a German and an English name keyed by locale. getEvents reads
 * only the year from a Date and builds CalendarEvent entries through the inherited createEvent
 * helper. The two methods share no state: each call builds and returns a new list. Every entry is
 * added in ascending month and day order, so callers receive chronologically sorted lists without
 * sorting.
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
 * Both public methods override HolidayProvider; createEvent comes from AbstractHolidayProvider.
 * The class declares no fields, so one instance can be reused for any number of calls.
 */
public class Germany2027Holidays extends AbstractHolidayProvider
        implements HolidayProvider {

    /* (non-Javadoc)
     * @see app.calendar.core.data.holidays.HolidayProvider#getHolidays(int, boolean)
     */
    @Override
    public List<Holiday> getHolidays(int year, boolean includeUnofficial) {
        // Holidays go in as nine entries in date order, from 1 January to 26 December, and the
        // list is returned as built.
        List<Holiday> holidayList = new ArrayList<Holiday>();

        // A new map is made for each holiday instead of clearing and refilling this one, so no two
        // Holiday objects are ever handed the same map instance.
        Map<String, String> names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Neujahrstag");
        names.put(LocaleKeys.ENGLISH, "New Year's Day");
        // The int arguments appear to be month, day and year, judging by the pairs used here: 1, 1
        // for New Year and 12, 25 for Christmas. The year is passed through unchecked, so any int
        // gives the same month and day pairs.
        holidayList.add(new Holiday(1, 1, year, names, false));

        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Karfreitag");
        names.put(LocaleKeys.ENGLISH, "Good Friday");
        // Good Friday on 26 March sits two days before the Easter Sunday event on 28 March in
        // getEvents, and Easter Monday below falls on 29 March. The three dates must be moved
        // together if one changes.
        holidayList.add(new Holiday(3, 26, year, names, false));

        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Ostermontag");
        names.put(LocaleKeys.ENGLISH, "Easter Monday");
        // The names map has just been replaced, so this Holiday gets its own pair of names rather
        // than the Good Friday map.
        holidayList.add(new Holiday(3, 29, year, names, false));

        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Tag der Arbeit");
        names.put(LocaleKeys.ENGLISH, "May Day");
        holidayList.add(new Holiday(5, 1, year, names, false));

        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Christi Himmelfahrt");
        names.put(LocaleKeys.ENGLISH, "Ascension Day");
        // Ascension on 6 May matches the Vatertag entry in getEvents, and Whit Monday on 17 May is
        // the day after the Pfingsten entry on 16 May.
        holidayList.add(new Holiday(5, 6, year, names, false));

        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Pfingstmontag");
        names.put(LocaleKeys.ENGLISH, "Whit Monday");
        holidayList.add(new Holiday(5, 17, year, names, false));

        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Tag der Deutschen Einheit");
        names.put(LocaleKeys.ENGLISH, "Day of German Unity");
        // This is the only Holiday built with true as its last argument. All the other eight pass
        // false.
        holidayList.add(new Holiday(10, 3, year, names, true));

        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Erster Weihnachtstag");
        names.put(LocaleKeys.ENGLISH, "Christmas Day");
        holidayList.add(new Holiday(12, 25, year, names, false));

        names = new HashMap<String, String>();
        names.put(LocaleKeys.GERMAN, "Zweiter Weihnachtstag");
        names.put(LocaleKeys.ENGLISH, "Boxing Day");
        holidayList.add(new Holiday(12, 26, year, names, false));

        // The caller receives a fresh mutable ArrayList on every call, so changing it affects no
        // later result.
        return holidayList;
    }

    /* (non-Javadoc)
     * @see app.calendar.core.data.holidays.HolidayProvider#getEvents(java.util.Date)
     */
    @Override
    public List<CalendarEvent> getEvents(Date date) {

        // Calendar.getInstance uses the default time zone and locale, so the year read below is
        // the year of date in that zone. An instant just after midnight UTC on 1 January reads as
        // the previous year in a zone behind UTC.
        Calendar cal = Calendar.getInstance();

        // setTime dereferences its argument, so a null date ends in a NullPointerException before
        // any event is built.
        cal.setTime(date);
        // Only the year is taken from date. None of the dates below are offsets from it.
        int year = cal.get(Calendar.YEAR);
        // Fifty-nine events are appended, in nondecreasing month and day order from 6 January to
        // 22 December.
        List<CalendarEvent> list = new ArrayList<CalendarEvent>();

        // In each createEvent call the German label comes first and the English label second,
        // followed by the date. Region hints such as NDS*, SN or TH are part of the label text and
        // do not filter anything.
        list.add(createEvent("Heilige Drei Könige (NDS*, SN, TH)", "Epiphany (NDS*, SN, TH)", DateUtils.createDate(year, 1, 6)));
        list.add(createEvent("Tag des Gedenkens an die Opfer des Nationalsozialismus", "Remembrance Day for the Victims of National Socialism", DateUtils.createDate(year, 1, 27)));
        // Rosenmontag, Faschingsdienstag and Aschermittwoch sit on three consecutive days, 8 to 10
        // February. Moving one without the others would break that sequence.
        list.add(createEvent("Rosenmontag", "Shrove Monday", DateUtils.createDate(year, 2, 8)));
        list.add(createEvent("Faschingsdienstag", "Carnival Tuesday", DateUtils.createDate(year, 2, 9)));
        list.add(createEvent("Aschermittwoch", "Carnival / Ash Wednesday", DateUtils.createDate(year, 2, 10)));
        list.add(createEvent("Valentinstag", "Valentine's Day", DateUtils.createDate(year, 2, 14)));
        list.add(createEvent("Alevitischer Fastentag (Bremen, Hamburg)", "Hizir Fast (Bremen, Hamburg)", DateUtils.createDate(year, 2, 16)));
        list.add(createEvent("Internationaler Frauentag (viele Regionen)", "International Women's Day (Most regions)", DateUtils.createDate(year, 3, 8)));
        list.add(createEvent("Id al-Fitr (Bremen, Hamburg)", "Eid ul Fitr (Bremen, Hamburg)", DateUtils.createDate(year, 3, 10)));
        list.add(createEvent("St. Patrick's Day", "St. Patrick's Day", DateUtils.createDate(year, 3, 17)));
        list.add(createEvent("Tag der Märzrevolution (Berlin)", "March Revolution Day (Berlin)", DateUtils.createDate(year, 3, 18)));
        list.add(createEvent("März-Tagundnachtgleiche", "March Equinox", DateUtils.createDate(year, 3, 20)));
        list.add(createEvent("Palmsonntag", "Palm Sunday", DateUtils.createDate(year, 3, 21)));
        // This entry shares 21 March with Palm Sunday. Same-day events are kept as separate list
        // items in the order they are added, with no merging.
        list.add(createEvent("Alevitisches Neujahr (Bremen, Hamburg)", "Alevitic New Year (Bremen, Hamburg)", DateUtils.createDate(year, 3, 21)));
        list.add(createEvent("Gründonnerstag (Alle)", "Maundy Thursday (All)", DateUtils.createDate(year, 3, 25)));
        list.add(createEvent("Karsamstag (viele Regionen)", "Holy Saturday (Many regions)", DateUtils.createDate(year, 3, 27)));
        // Maundy Thursday on 25 March, Holy Saturday on 27 March and Easter Sunday on 28 March
        // line up with the Good Friday and Easter Monday holidays in getHolidays.
        list.add(createEvent("Ostern (viele Regionen)", "Easter Sunday (Most regions)", DateUtils.createDate(year, 3, 28)));
        list.add(createEvent("Pessach Tag 1 (BY, HB, SL)", "First Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 22)));
        list.add(createEvent("Pessach Tag 2 (BY, HB, SL)", "Second Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 23)));
        list.add(createEvent("Pessach Tag 6 (BY, HB, SL)", "Sixth Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 27)));
        list.add(createEvent("Pessach Tag 7 (BY, HB, SL)", "Seventh Day of Passover (BY, HB, SL)", DateUtils.createDate(year, 4, 28)));
        // Vatertag shares 6 May with the Ascension holiday, so a calendar that merges both lists
        // shows two entries on that day.
        list.add(createEvent("Vatertag", "Father's Day", DateUtils.createDate(year, 5, 6)));
        list.add(createEvent("Tag der Befreiung (viele Regionen)", "End of World War II (Many regions)", DateUtils.createDate(year, 5, 8)));
        list.add(createEvent("Muttertag", "Mother's Day", DateUtils.createDate(year, 5, 9)));
        list.add(createEvent("Pfingsten (viele Regionen)", "Whit Sunday (Most regions)", DateUtils.createDate(year, 5, 16)));
        list.add(createEvent("Id al-Adha (Bremen, Hamburg)", "Eid al-Adha (Bremen, Hamburg)", DateUtils.createDate(year, 5, 17)));
        list.add(createEvent("Schawuot Tag 1 (BY, HB, SL)", "First Day of Shavuot (BY, HB, SL)", DateUtils.createDate(year, 6, 11)));
        list.add(createEvent("Schawuot Tag 2 (BY, HB, SL)", "Second Day of Shavuot (BY, HB, SL)", DateUtils.createDate(year, 6, 12)));
        list.add(createEvent("Aschura (Bremen, Hamburg)", "Ashura (Bremen, Hamburg)", DateUtils.createDate(year, 6, 15)));
        list.add(createEvent("Gedenktag für die Opfer des SED-Unrechts (Thüringen)", "SED Injustice Remembrance Day (Thuringia)", DateUtils.createDate(year, 6, 17)));
        // This is one of five same-day pairs in the list, alongside 21 March, 31 October, 9
        // November and 17 November. Each pair keeps its listed order.
        list.add(createEvent("Jahrestag des Volksaufstands in der DDR (Berlin)", "Anniversary of the GDR Uprising (Berlin)", DateUtils.createDate(year, 6, 17)));
        list.add(createEvent("Juni-Sonnenwende", "June Solstice", DateUtils.createDate(year, 6, 21)));
        list.add(createEvent("Johannistag (Sachsen)", "St. John (Saxony)", DateUtils.createDate(year, 6, 24)));
        list.add(createEvent("Peter und Paul (Sachsen)", "St Peter and Paul (Saxony)", DateUtils.createDate(year, 6, 29)));
        list.add(createEvent("Mariä Himmelfahrt (Sachsen, Thüringen)", "Assumption of Mary (Saxony, Thuringia)", DateUtils.createDate(year, 8, 15)));
        list.add(createEvent("September-Tagundnachtgleiche", "September Equinox", DateUtils.createDate(year, 9, 23)));
        list.add(createEvent("Rosch ha-Schana (jüdisches Neujahr) (viele Regionen)", "Rosh Hashana (Many regions)", DateUtils.createDate(year, 10, 2)));
        list.add(createEvent("Rosch ha-Schana Tag 2 (viele Regionen)", "Second Day of Rosh Hashana (Many regions)", DateUtils.createDate(year, 10, 3)));
        list.add(createEvent("Jom Kippur (Versöhnungstag) (viele Regionen)", "Yom Kippur (Many regions)", DateUtils.createDate(year, 10, 11)));
        list.add(createEvent("Sukkot Tag 1 (BY, HB, SL)", "First day of Sukkot (BY, HB, SL)", DateUtils.createDate(year, 10, 16)));
        list.add(createEvent("Sukkot Tag 2 (BY, HB, SL)", "Second Day of Sukkot (BY, HB, SL)", DateUtils.createDate(year, 10, 17)));
        list.add(createEvent("Sukkot Tag 6 (Bayern)", "Sixth Day of Sukkot (Bavaria)", DateUtils.createDate(year, 10, 21)));
        list.add(createEvent("Sukkot Tag 7 (Bayern)", "Seventh Day of Sukkot (Bavaria)", DateUtils.createDate(year, 10, 22)));
        list.add(createEvent("Schmini Azeret (Bremen, Saarland)", "Shemini Atzeret (Bremen, Saarland)", DateUtils.createDate(year, 10, 23)));
        list.add(createEvent("Simchat Torah (Bremen)", "Simchat Torah (Bremen)", DateUtils.createDate(year, 10, 24)));
        list.add(createEvent("Reformationstag (Baden-Württemberg, Bremen)", "Reformation Day (Baden-Württemberg, Bremen)", DateUtils.createDate(year, 10, 31)));
        // Halloween follows Reformation Day on the same date, so in the returned list it comes
        // after that entry.
        list.add(createEvent("Halloween", "Halloween", DateUtils.createDate(year, 10, 31)));
        list.add(createEvent("Allerheiligen (viele Regionen)", "All Saints' Day (Many regions)", DateUtils.createDate(year, 11, 1)));
        list.add(createEvent("Allerseelen (Niedersachsen)", "All Souls' Day (Lower Saxony)", DateUtils.createDate(year, 11, 2)));
        list.add(createEvent("9. November (Berlin)", "9th of November (Berlin)", DateUtils.createDate(year, 11, 9)));
        list.add(createEvent("Fall der Mauer", "Fall of the Berlin Wall", DateUtils.createDate(year, 11, 9)));
        list.add(createEvent("St. Martin", "St. Martin's Day", DateUtils.createDate(year, 11, 11)));
        list.add(createEvent("Volkstrauertag", "National Day of Mourning", DateUtils.createDate(year, 11, 14)));
        list.add(createEvent("Buß- und Bettag (BY, SL, SN)", "Repentance Day (BY, SL, SN)", DateUtils.createDate(year, 11, 17)));
        // Both Buß- und Bettag entries carry the same date and differ only in their region labels,
        // so both appear in the result.
        list.add(createEvent("Buß- und Bettag (viele Regionen)", "Repentance Day (Many regions)", DateUtils.createDate(year, 11, 17)));
        list.add(createEvent("Totensonntag", "Sunday of the Dead", DateUtils.createDate(year, 11, 21)));
        list.add(createEvent("Nikolaustag", "Saint Nicholas Day", DateUtils.createDate(year, 12, 6)));
        list.add(createEvent("Mariä Empfängnis (Sachsen)", "Feast of the Immaculate Conception (Saxony)", DateUtils.createDate(year, 12, 8)));
        // The December Solstice is the last and latest entry, which keeps the list sorted through
        // to its end.
        list.add(createEvent("Dezember-Sonnenwende", "December Solstice", DateUtils.createDate(year, 12, 22)));

        // As in getHolidays, a new list is built on each call, so callers may change it freely.
        return list;
    }
}
