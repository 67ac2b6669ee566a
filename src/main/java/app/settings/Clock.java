package app.settings;

import android.content.Context;

import java.util.Date;

/**
 * The current time, and string resources for code that holds no context. init is called by the
 * app's start with the application context.
 */
public final class Clock {

  private static Context context;

  private Clock() {
  }

  public static void init(Context context) {
    Clock.context = context.getApplicationContext();
  }

  public static Date now() {
    return new Date();
  }

  public static String getStringResource(int id) {
    return context.getString(id);
  }
}
