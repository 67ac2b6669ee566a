package com.an.picturecalendar.sl.dto;

/**
 * A weekly event. weekdays lists the chosen days as Calendar.DAY_OF_WEEK numbers (1 = Sunday),
 * comma separated, e.g. "2,4" for Monday and Wednesday. frequency 1 is every week, 2 every second
 * week, counted from the week of the start date.
 */
public class VRecurrentWeekEvent extends VBaseEvent {

  private String weekdays = "";
  private int frequency = 1;

  public String getWeekdays() {
    return weekdays;
  }

  public void setWeekdays(String weekdays) {
    this.weekdays = weekdays;
  }

  public int getFrequency() {
    return frequency;
  }

  public void setFrequency(int frequency) {
    this.frequency = frequency;
  }
}
