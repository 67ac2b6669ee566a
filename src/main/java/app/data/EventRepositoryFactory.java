package app.data;

import android.content.Context;

/**
 * Hands out the app's one EventRepository. init is called by the app's start (MainActivity and
 * the notification receiver) before any other call; a second call with the same application does
 * nothing.
 */
public final class EventRepositoryFactory {

  private static Context context;
  private static EventRepository instance;

  private EventRepositoryFactory() {
  }

  public static synchronized void init(Context context) {
    Context application = context.getApplicationContext();
    if (application != EventRepositoryFactory.context) {
      EventRepositoryFactory.context = application;
      if (instance != null) {
        instance.close();
      }
      instance = new EventRepository(application);
    }
  }

  public static EventRepository getInstance() {
    if (instance == null) {
      throw new IllegalStateException("EventRepositoryFactory.init was not called");
    }
    return instance;
  }

  /**
   * The same store, for the notification scheduler's ids.
   */
  public static EventRepository getNotificationRepository(Object scheduler) {
    return getInstance();
  }
}
