package app.util;

import android.util.Log;

/**
 * The app's one error log. log and logError are the same; callers use either name.
 */
public final class ErrorLogger {

  private static final String TAG = "ErrorLogger";

  private ErrorLogger() {
  }

  public static void log(Throwable error) {
    Log.e(TAG, String.valueOf(error.getMessage()), error);
  }

  public static void logError(Throwable error) {
    log(error);
  }
}
