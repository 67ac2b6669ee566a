package app.ui.helper;

import android.app.Activity;

import app.ui.listener.OnExitListener;

/**
 * The last step before the edit screen closes; nothing stands in the way of leaving, so the
 * listener is told at once.
 */
public class ExitConfirmer {

  public void confirm(Activity activity, OnExitListener listener) {
    listener.onExit();
  }
}
