package app.data.command.delete;

import com.an.picturecalendar.sl.dto.VBaseEvent;

/**
 * Deletes an event with the changed occurrences that replace its own occurrences. With
 * wholeSeries, a changed occurrence takes its recurring event and all that event's changed
 * occurrences with it; without, only the changed occurrence goes.
 */
public class DeleteEventCommand {

  private final VBaseEvent event;
  private final boolean wholeSeries;

  public DeleteEventCommand(VBaseEvent event, boolean wholeSeries) {
    this.event = event;
    this.wholeSeries = wholeSeries;
  }

  public VBaseEvent getEvent() {
    return event;
  }

  public boolean isWholeSeries() {
    return wholeSeries;
  }
}
