package app.calendar.core.data.holidays.model;

/**
 * A special day that is no holiday; a bridge day is a working day between holidays.
 */
public class CalendarEvent extends Holiday {

  private boolean bridgeDay;

  public void setBridgeDay(boolean bridgeDay) {
    this.bridgeDay = bridgeDay;
  }
}
