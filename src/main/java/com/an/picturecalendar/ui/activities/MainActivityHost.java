package com.an.picturecalendar.ui.activities;

/**
 * What a screen shown in MainActivity asks of its host.
 */
public interface MainActivityHost {

  void setAssociatorVisibility(int visibility);

  void setBottomBarVisibility(int visibility);

  void setSaveButtonVisibility(int visibility);

  void close();
}
