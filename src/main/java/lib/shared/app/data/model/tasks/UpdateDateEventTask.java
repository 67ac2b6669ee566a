package lib.shared.app.data.model.tasks;

import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.sl.dto.VRecurrentDateEvent;

/**
 * Writes a daily, monthly or yearly event again after its notification notificationId fired;
 * originalEvent is the event as it was then. The store needs only the event.
 */
public class UpdateDateEventTask {

  private final VRecurrentDateEvent event;

  public UpdateDateEventTask(VRecurrentDateEvent event, int notificationId, VBaseEvent originalEvent) {
    this.event = event;
  }

  public VRecurrentDateEvent getEvent() {
    return event;
  }
}
