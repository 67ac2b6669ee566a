package lib.shared.app.data.model.tasks;

/**
 * Stores the last notification id handed out.
 */
public class SaveNotificationIdTask {

  private final int notificationId;

  public SaveNotificationIdTask(int notificationId) {
    this.notificationId = notificationId;
  }

  public int getNotificationId() {
    return notificationId;
  }
}
