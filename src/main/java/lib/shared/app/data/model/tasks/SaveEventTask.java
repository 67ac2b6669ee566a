package lib.shared.app.data.model.tasks;

import com.an.picturecalendar.sl.dto.VBaseEvent;

/**
 * Stores an event: a new one (no pk_key) gets its key, a stored one is written over.
 */
public class SaveEventTask {

  private final VBaseEvent event;

  public SaveEventTask(VBaseEvent event) {
    this.event = event;
  }

  public VBaseEvent getEvent() {
    return event;
  }
}
