package app.calendar.denmark;

import app.calendar.core.data.holidays.AdventCalculator;

/**
 * Settings of the Danish calendar.
 */
public class DenmarkCalendarSettings {

  /** The advent base, the one value AdventCalculator.getAdventBase gives. */
  public static int getBaseYear() {
    return AdventCalculator.getAdventBase();
  }
}
