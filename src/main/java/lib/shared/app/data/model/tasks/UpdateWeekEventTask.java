package lib.shared.app.data.model.tasks;

import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.sl.dto.VRecurrentWeekEvent;

/**
 * Writes a weekly event again with its new notification ids after notification notificationId
 * fired; originalEvent is the event as it was then, which the store does not need.
 */
public class UpdateWeekEventTask {

  private final VRecurrentWeekEvent event;
  private final String notificationIds;
  private final int notificationId;

  public UpdateWeekEventTask(VRecurrentWeekEvent event, String notificationIds, int notificationId,
      VBaseEvent originalEvent) {
    this.event = event;
    this.notificationIds = notificationIds;
    this.notificationId = notificationId;
  }

  public VRecurrentWeekEvent getEvent() {
    return event;
  }

  public String getNotificationIds() {
    return notificationIds;
  }

  public int getNotificationId() {
    return notificationId;
  }
}
