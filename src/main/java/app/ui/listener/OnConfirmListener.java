package app.ui.listener;

public interface OnConfirmListener {

  void onConfirm();
}
