package app.calendar.core.data.holidays;

import app.settings.SettingsStore;
import java.util.ArrayList;

/**
 * A country's calendar: its holidays and events joined from its providers, the settings it
 * brings, a holiday name by month (1 to 12) and day, and the languages of its names.
 */
public interface HolidayCalendar extends HolidayProvider {

  void applySettings(SettingsStore settings);

  String getNameOn(int month, int day);

  ArrayList<String> getLanguages();
}
