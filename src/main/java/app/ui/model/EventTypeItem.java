package app.ui.model;

import com.an.picturecalendar.common.enums.ActualVEventType;

/**
 * One entry of the event type spinner; the spinner shows its label.
 */
public class EventTypeItem {

  private final ActualVEventType actualType;
  private final String label;

  public EventTypeItem(ActualVEventType actualType, String label) {
    this.actualType = actualType;
    this.label = label;
  }

  public ActualVEventType getActualType() {
    return actualType;
  }

  @Override
  public String toString() {
    return label;
  }
}
