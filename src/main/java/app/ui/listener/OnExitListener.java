package app.ui.listener;

public interface OnExitListener {

  void onExit();
}
