package app.ui.message;

import android.content.DialogInterface;

import app.error.ErrorDialog;
import app.settings.Clock;

public class MessageHelper {

  public static void showMessage(int messageId, DialogInterface.OnClickListener onOk) {
    ErrorDialog.show(Clock.getStringResource(messageId), onOk);
  }
}
