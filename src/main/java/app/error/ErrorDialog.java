package app.error;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * Shows a message in a dialog over the activity that the app's start handed to init.
 */
public class ErrorDialog {

  private static WeakReference<Activity> host = new WeakReference<>(null);

  public static void init(Activity activity) {
    host = new WeakReference<>(activity);
  }

  /**
   * onOk, when not null, is told when the dialog's button is pressed.
   */
  public static void show(String message, DialogInterface.OnClickListener onOk) {
    Activity activity = host.get();
    if (activity != null && !activity.isFinishing()) {
      new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, onOk).show();
    }
  }
}
