/*
 * Supplies two fixed German calendars for a holiday provider. getHolidays returns nine public
 * holidays, each with German and English names keyed by LocaleKeys. getEvents returns a longer
 * list of regional, religious and observance days as CalendarEvent objects built through
 * createEvent. Both methods hard-code month and day and take only the year from their input, so
 * every year yields the same month-day pairs. The two methods share no state and can be called in
 * any order, and each call builds and returns a new list.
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
 * The class declares no fields, so an instance carries no state from one call to the next.
 */
public class Germany2028Holidays extends AbstractHolidayProvider implements HolidayProvider {
  // Months are 1-based here (1 = January).
  @Override
  public List<Holiday> getHolidays(int year, boolean withOptionalDays) {
    // The list is filled in calendar order, from January 1 to December 26, and returned as built,
    // so each call yields nine entries.
    List<Holiday> holidays = new ArrayList<>();

    // Each entry carries a map from locale key to display name. Only the German and English keys
    // are filled, so a lookup for any other LocaleKeys value finds no entry in these maps.
    Map<String, String> textKeys = new HashMap<>();
    textKeys.put(LocaleKeys.GERMAN, "Neujahrstag");
    textKeys.put(LocaleKeys.ENGLISH, "New Year's Day");
    // The Holiday arguments are month, day, year, the name map and a flag. The year is the
    // caller's value, while month and day are constants.
    holidays.add(new Holiday(1, 1, year, textKeys, false));

    // A new map is made for every holiday, so no two Holiday objects are handed the same map
    // instance.
    textKeys = new HashMap<>();
    textKeys.put(LocaleKeys.GERMAN, "Karfreitag");
    textKeys.put(LocaleKeys.ENGLISH, "Good Friday");
    // The date is a constant like every other entry: getHolidays(2030, true) still places Good
    // Friday on April 14, and Easter Monday below on April 17.
    holidays.add(new Holiday(4, 14, year, textKeys, false));

    textKeys = new HashMap<>();
    textKeys.put(LocaleKeys.GERMAN, "Ostermontag");
    textKeys.put(LocaleKeys.ENGLISH, "Easter Monday");
    holidays.add(new Holiday(4, 17, year, textKeys, false));

    textKeys = new HashMap<>();
    textKeys.put(LocaleKeys.GERMAN, "Tag der Arbeit");
    textKeys.put(LocaleKeys.ENGLISH, "May Day");
    holidays.add(new Holiday(5, 1, year, textKeys, false));

    textKeys = new HashMap<>();
    textKeys.put(LocaleKeys.GERMAN, "Christi Himmelfahrt");
    textKeys.put(LocaleKeys.ENGLISH, "Ascension Day");
    holidays.add(new Holiday(5, 25, year, textKeys, false));

    textKeys = new HashMap<>();
    textKeys.put(LocaleKeys.GERMAN, "Pfingstmontag");
    textKeys.put(LocaleKeys.ENGLISH, "Whit Monday");
    holidays.add(new Holiday(6, 5, year, textKeys, false));

    textKeys = new HashMap<>();
    textKeys.put(LocaleKeys.GERMAN, "Tag der Deutschen Einheit");
    textKeys.put(LocaleKeys.ENGLISH, "Day of German Unity");
    // Day of German Unity is the only entry created with the last argument true; every other
    // holiday in the list passes false.
    holidays.add(new Holiday(10, 3, year, textKeys, true));

    textKeys = new HashMap<>();
    textKeys.put(LocaleKeys.GERMAN, "Erster Weihnachtstag");
    textKeys.put(LocaleKeys.ENGLISH, "Christmas Day");
    holidays.add(new Holiday(12, 25, year, textKeys, false));

    textKeys = new HashMap<>();
    textKeys.put(LocaleKeys.GERMAN, "Zweiter Weihnachtstag");
    textKeys.put(LocaleKeys.ENGLISH, "Boxing Day");
    holidays.add(new Holiday(12, 26, year, textKeys, false));

    return holidays;
  }

  @Override
  public List<CalendarEvent> getEvents(Date date) {
    // Calendar.getInstance uses the JVM's default time zone and locale, so the year is read in
    // that zone. A date close to midnight on December 31 can therefore give a different year
    // depending on the zone the JVM runs in.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Only the year of date is used, so every date within one year yields the same list. For
    // example, March 5 and November 30 of the same year give identical events.
    int year = calendar.get(Calendar.YEAR);

    // Each event is built as createEvent(German text, English text, date). The list keeps
    // insertion order, which follows month and day.
    List<CalendarEvent> holidays = new ArrayList<>();

    // DateUtils.getDate is called as year, month, day, with months counted from 1 as in
    // getHolidays (December is passed as 12).
    holidays.add(createEvent("Heilige Drei Könige (NDS*, SN, TH)", "Epiphany (NDS*, SN, TH)", DateUtils.getDate(year, 1, 6)));

    holidays.add(createEvent("Tag des Gedenkens an die Opfer des Nationalsozialismus", "Remembrance Day for the Victims of National Socialism", DateUtils.getDate(year, 1, 27)));

    holidays.add(createEvent("Valentinstag", "Valentine's Day", DateUtils.getDate(year, 2, 14)));

    holidays.add(createEvent("Alevitischer Fastentag (Bremen, Hamburg)", "Hizir Fast (Bremen, Hamburg)", DateUtils.getDate(year, 2, 16)));

    holidays.add(createEvent("Id al-Fitr (Bremen, Hamburg)", "Eid ul Fitr (Bremen, Hamburg)", DateUtils.getDate(year, 2, 27)));

    holidays.add(createEvent("Rosenmontag", "Shrove Monday", DateUtils.getDate(year, 2, 28)));

    holidays.add(createEvent("Faschingsdienstag", "Carnival Tuesday", DateUtils.getDate(year, 2, 29)));

    holidays.add(createEvent("Aschermittwoch", "Carnival / Ash Wednesday", DateUtils.getDate(year, 3, 1)));

    holidays.add(createEvent("Internationaler Frauentag (viele Regionen)", "International Women's Day (Most regions)", DateUtils.getDate(year, 3, 8)));

    holidays.add(createEvent("St. Patrick's Day", "St. Patrick's Day", DateUtils.getDate(year, 3, 17)));

    holidays.add(createEvent("Tag der Märzrevolution (Berlin)", "March Revolution Day (Berlin)", DateUtils.getDate(year, 3, 18)));

    holidays.add(createEvent("März-Tagundnachtgleiche", "March Equinox", DateUtils.getDate(year, 3, 20)));

    holidays.add(createEvent("Alevitisches Neujahr (Bremen, Hamburg)", "Alevitic New Year (Bremen, Hamburg)", DateUtils.getDate(year, 3, 21)));

    holidays.add(createEvent("Palmsonntag", "Palm Sunday", DateUtils.getDate(year, 4, 9)));

    holidays.add(createEvent("Pessach Tag 1 (BY, HB, SL)", "First Day of Passover (BY, HB, SL)", DateUtils.getDate(year, 4, 11)));

    holidays.add(createEvent("Pessach Tag 2 (BY, HB, SL)", "Second Day of Passover (BY, HB, SL)", DateUtils.getDate(year, 4, 12)));

    holidays.add(createEvent("Gründonnerstag (Alle)", "Maundy Thursday (All)", DateUtils.getDate(year, 4, 13)));

    holidays.add(createEvent("Karsamstag (viele Regionen)", "Holy Saturday (Many regions)", DateUtils.getDate(year, 4, 15)));

    // Easter Sunday and the sixth day of Passover, added next, share April 16. Both are kept, so
    // the list can hold several events on one date. Consumers must not assume one event per day;
    // the same happens on June 17, September 22, October 31, November 9 and November 22.
    holidays.add(createEvent("Ostern (viele Regionen)", "Easter Sunday (Most regions)", DateUtils.getDate(year, 4, 16)));

    holidays.add(createEvent("Pessach Tag 6 (BY, HB, SL)", "Sixth Day of Passover (BY, HB, SL)", DateUtils.getDate(year, 4, 16)));

    holidays.add(createEvent("Pessach Tag 7 (BY, HB, SL)", "Seventh Day of Passover (BY, HB, SL)", DateUtils.getDate(year, 4, 17)));

    holidays.add(createEvent("Id al-Adha (Bremen, Hamburg)", "Eid al-Adha (Bremen, Hamburg)", DateUtils.getDate(year, 5, 5)));

    holidays.add(createEvent("Tag der Befreiung (viele Regionen)", "End of World War II (Many regions)", DateUtils.getDate(year, 5, 8)));

    holidays.add(createEvent("Muttertag", "Mother's Day", DateUtils.getDate(year, 5, 14)));

    holidays.add(createEvent("Vatertag", "Father's Day", DateUtils.getDate(year, 5, 25)));

    holidays.add(createEvent("Schawuot Tag 1 (BY, HB, SL)", "First Day of Shavuot (BY, HB, SL)", DateUtils.getDate(year, 5, 31)));

    holidays.add(createEvent("Schawuot Tag 2 (BY, HB, SL)", "Second Day of Shavuot (BY, HB, SL)", DateUtils.getDate(year, 6, 1)));

    holidays.add(createEvent("Aschura (Bremen, Hamburg)", "Ashura (Bremen, Hamburg)", DateUtils.getDate(year, 6, 3)));

    holidays.add(createEvent("Pfingsten (viele Regionen)", "Whit Sunday (Most regions)", DateUtils.getDate(year, 6, 4)));

    // These two remembrance entries share June 17 and differ only in their text and region labels.
    holidays.add(createEvent("Gedenktag für die Opfer des SED-Unrechts (Thüringen)", "SED Injustice Remembrance Day (Thuringia)", DateUtils.getDate(year, 6, 17)));

    holidays.add(createEvent("Jahrestag des Volksaufstands in der DDR (Berlin)", "Anniversary of the GDR Uprising (Berlin)", DateUtils.getDate(year, 6, 17)));

    holidays.add(createEvent("Juni-Sonnenwende", "June Solstice", DateUtils.getDate(year, 6, 20)));

    holidays.add(createEvent("Johannistag (Sachsen)", "St. John (Saxony)", DateUtils.getDate(year, 6, 24)));

    holidays.add(createEvent("Peter und Paul (Sachsen)", "St Peter and Paul (Saxony)", DateUtils.getDate(year, 6, 29)));

    holidays.add(createEvent("Mariä Himmelfahrt (Sachsen, Thüringen)", "Assumption of Mary (Saxony, Thuringia)", DateUtils.getDate(year, 8, 15)));

    holidays.add(createEvent("Rosch ha-Schana (jüdisches Neujahr) (viele Regionen)", "Rosh Hashana (Many regions)", DateUtils.getDate(year, 9, 21)));

    holidays.add(createEvent("Rosch ha-Schana Tag 2 (viele Regionen)", "Second Day of Rosh Hashana (Many regions)", DateUtils.getDate(year, 9, 22)));

    // The September Equinox shares September 22 with the second day of Rosh Hashana added just
    // before it.
    holidays.add(createEvent("September-Tagundnachtgleiche", "September Equinox", DateUtils.getDate(year, 9, 22)));

    holidays.add(createEvent("Jom Kippur (Versöhnungstag) (viele Regionen)", "Yom Kippur (Many regions)", DateUtils.getDate(year, 9, 30)));

    holidays.add(createEvent("Sukkot Tag 1 (BY, HB, SL)", "First day of Sukkot (BY, HB, SL)", DateUtils.getDate(year, 10, 5)));

    holidays.add(createEvent("Sukkot Tag 2 (BY, HB, SL)", "Second Day of Sukkot (BY, HB, SL)", DateUtils.getDate(year, 10, 6)));

    holidays.add(createEvent("Sukkot Tag 6 (Bayern)", "Sixth Day of Sukkot (Bavaria)", DateUtils.getDate(year, 10, 10)));

    holidays.add(createEvent("Sukkot Tag 7 (Bayern)", "Seventh Day of Sukkot (Bavaria)", DateUtils.getDate(year, 10, 11)));

    holidays.add(createEvent("Schmini Azeret (Bremen, Saarland)", "Shemini Atzeret (Bremen, Saarland)", DateUtils.getDate(year, 10, 12)));

    holidays.add(createEvent("Simchat Torah (Bremen)", "Simchat Torah (Bremen)", DateUtils.getDate(year, 10, 13)));

    holidays.add(createEvent("Reformationstag (Baden-Württemberg, Bremen)", "Reformation Day (Baden-Württemberg, Bremen)", DateUtils.getDate(year, 10, 31)));

    // Halloween falls on October 31 together with Reformation Day. Both are added as separate
    // events.
    holidays.add(createEvent("Halloween", "Halloween", DateUtils.getDate(year, 10, 31)));

    holidays.add(createEvent("Allerheiligen (viele Regionen)", "All Saints' Day (Many regions)", DateUtils.getDate(year, 11, 1)));

    holidays.add(createEvent("Allerseelen (Niedersachsen)", "All Souls' Day (Lower Saxony)", DateUtils.getDate(year, 11, 2)));

    holidays.add(createEvent("9. November (Berlin)", "9th of November (Berlin)", DateUtils.getDate(year, 11, 9)));

    // Two entries fall on November 9: the one labelled for Berlin and the Fall of the Berlin Wall.
    holidays.add(createEvent("Fall der Mauer", "Fall of the Berlin Wall", DateUtils.getDate(year, 11, 9)));

    holidays.add(createEvent("St. Martin", "St. Martin's Day", DateUtils.getDate(year, 11, 11)));

    holidays.add(createEvent("Volkstrauertag", "National Day of Mourning", DateUtils.getDate(year, 11, 19)));

    holidays.add(createEvent("Buß- und Bettag (BY, SL, SN)", "Repentance Day (BY, SL, SN)", DateUtils.getDate(year, 11, 22)));

    // Repentance Day is added twice on November 22 under different region labels. The two events
    // differ only in their German and English text.
    holidays.add(createEvent("Buß- und Bettag (viele Regionen)", "Repentance Day (Many regions)", DateUtils.getDate(year, 11, 22)));

    holidays.add(createEvent("Totensonntag", "Sunday of the Dead", DateUtils.getDate(year, 11, 26)));

    holidays.add(createEvent("Nikolaustag", "Saint Nicholas Day", DateUtils.getDate(year, 12, 6)));

    holidays.add(createEvent("Mariä Empfängnis (Sachsen)", "Feast of the Immaculate Conception (Saxony)", DateUtils.getDate(year, 12, 8)));

    holidays.add(createEvent("Dezember-Sonnenwende", "December Solstice", DateUtils.getDate(year, 12, 21)));

    // The list is a new ArrayList on each call, so a caller can change it without affecting what
    // later calls return.
    return holidays;
  }

}
