package lib.shared.app.data.model.tasks;

import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.sl.dto.VRecurrentDateEvent;

/**
 * Writes a daily, monthly or yearly event again after its notification notificationId fired;
 * originalEvent is the event as it was then.
 */
public class UpdateDateEventTask {

  private final VRecurrentDateEvent event;
  private final int notificationId;
  private final VBaseEvent originalEvent;

  public UpdateDateEventTask(VRecurrentDateEvent event, int notificationId, VBaseEvent originalEvent) {
    this.event = event;
    this.notificationId = notificationId;
    this.originalEvent = originalEvent;
  }

  public VRecurrentDateEvent getEvent() {
    return event;
  }

  public int getNotificationId() {
    return notificationId;
  }

  public VBaseEvent getOriginalEvent() {
    return originalEvent;
  }
}
