package app.ui.listener;

public interface OnCancelListener {

  void onCancel();
}
