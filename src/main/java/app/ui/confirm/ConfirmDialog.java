/*
 * Wraps an AlertDialog whose positive button calls the confirm listener and whose negative button
 * calls the cancel listener. Callers set the listeners, then call setup to build the dialog, then
 * show, which needs setup to have run first.
 */
package app.ui.confirm;

import android.app.Activity;
import android.app.AlertDialog;

import app.ui.listener.OnCancelListener;
import app.ui.listener.OnConfirmListener;

import com.nerenaapps.in.calendar.R;

/**
 * Asks whether to leave the screen with unsaved changes: confirming leaves, cancelling saves.
 */
public class ConfirmDialog {

  private final Activity activity;
  private OnConfirmListener onConfirmListener;
  private OnCancelListener onCancelListener;
  private AlertDialog dialog;

  public ConfirmDialog(Activity activity) {
    this.activity = activity;
  }

  public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
    this.onConfirmListener = onConfirmListener;
  }

  public void setOnCancelListener(OnCancelListener onCancelListener) {
    this.onCancelListener = onCancelListener;
  }

  /**
   * The button lambdas read the listener fields when a button is pressed, not when the dialog is
   * built, so a listener set after setup still takes effect.
   */
  public void setup() {
    dialog = new AlertDialog.Builder(activity)
        .setMessage(R.string.unsaved_changes)
        .setPositiveButton(R.string.leave, (d, which) -> onConfirmListener.onConfirm())
        .setNegativeButton(R.string.save, (d, which) -> onCancelListener.onCancel())
        .create();
  }

  public void show() {
    dialog.show();
  }
}
