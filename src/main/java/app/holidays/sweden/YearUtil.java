package app.holidays.sweden;

import app.calendar.core.data.holidays.AdventCalculator;

/**
 * Year helpers.
 */
public class YearUtil {

  /** The advent base, the one value AdventCalculator.getAdventBase gives. */
  public static int getYearOffset() {
    return AdventCalculator.getAdventBase();
  }
}
