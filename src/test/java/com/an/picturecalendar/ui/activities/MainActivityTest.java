/*
 * Drives MainActivity under Robolectric through its event-editing screen. The static helpers start
 * the activity from an intent, reach the EventEditFragment in the fragment container, and read or
 * click views. Picker answers go straight back into the fragment through onActivityResult, as if a
 * picker had replied. Each click is followed by idling the main looper, so the dialogs, toasts and
 * saves it posts have run before the asserts. Stored events are read back through the repository
 * for one day. Trial state is written to shared preferences before a fresh start, so the restarted
 * activity sees it.
 */
package com.an.picturecalendar.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.data.EventRepositoryFactory;
import app.settings.SharedPreferencesSettings;
import app.ui.eventedit.EventEditFragment;
import app.util.DateUtils;

import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.nerenaapps.in.calendar.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lib.shared.app.data.model.tasks.DateRangeQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  static SharedPreferencesSettings settings() {
    return new SharedPreferencesSettings(RuntimeEnvironment.getApplication());
  }

  /**
   * setup() runs create, start and resume, so the views and the fragment exist when this returns.
   * A null intent gives the plain new-event start shown in the first test.
   */
  static MainActivity start(Intent intent) {
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  static EventEditFragment screen(MainActivity activity) {
    return (EventEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer);
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  static void tap(Activity activity, int id) {
    activity.findViewById(id).performClick();
    // Idling the main looper runs whatever the click posted, so the next assert sees the popup,
    // dialog or finish that the click caused.
    shadowOf(Looper.getMainLooper()).idle();
  }

  static Intent day(Calendar day) {
    // The MONTH extra is one-based because Calendar.MONTH counts January as 0: a day in March is
    // sent as MONTH 3.
    return new Intent().putExtra("YEAR", day.get(Calendar.YEAR)).putExtra("MONTH", day.get(Calendar.MONTH) + 1)
        .putExtra("DAY", day.get(Calendar.DAY_OF_MONTH));
  }

  static Intent time(int hour, int minute) {
    return new Intent().putExtra("HOUR", hour).putExtra("MINUTE", minute);
  }

  static List<VBaseEvent> storedOn(Date day) throws Exception {
    // Queries the range from day to day and reads the events of its first result, so the asserts
    // only see events stored for that day.
    return EventRepositoryFactory.getInstance().queryDateRange(new DateRangeQuery(day, day, false)).get(0).getEvents();
  }

  /**
   * Clicks a button of the latest AlertDialog, such as DialogInterface.BUTTON_POSITIVE, then idles
   * the looper so the button's handler has run.
   */
  static void answerDialog(int button) {
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void startShowsANewEventTodayAndGatesTheOptionsMenu() {
    MainActivity activity = start(null);
    // Starting the activity asks for the notification permission.
    assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    assertEquals(DateUtils.formatDate(new Date()), text(activity, R.id.tvEventStartDate));
    assertEquals(View.GONE, activity.findViewById(R.id.btnAssociator).getVisibility());
    tap(activity, R.id.btnOptions);
    // With no active trial, the options popup opens with no items and the associator button is
    // hidden.
    assertEquals(0, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());

    // Setting the trial end 86,400,000 ms (one day) ahead makes the trial active for a newly
    // started activity. That activity shows the associator button and fills the options menu.
    settings().setTrialPeriodEndDate(new Date(System.currentTimeMillis() + 86_400_000L));
    activity = start(null);
    assertTrue(activity.isTrialPeriodActive());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAssociator).getVisibility());
    tap(activity, R.id.btnOptions);
    assertEquals("Load event template", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle());

    // Back with nothing changed leaves at once.
    assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aSingleEventIsCreatedThroughThePickersAndSaved() throws Exception {
    MainActivity activity = start(null);
    EventEditFragment screen = screen(activity);
    ((TextView) activity.findViewById(R.id.etEventHeader)).setText("Dentist");
    // Tapping the start date opens a picker fragment tagged picker_1. The test then answers it
    // directly with request code 1 and a date ten days ahead.
    tap(activity, R.id.tvEventStartDate);
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("picker_1"));
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, 10);
    screen.onActivityResult(1, Activity.RESULT_OK, day(day));
    // With start and end suggestion left on, picking the date fills in a start time of 8:00 AM.
    assertEquals("8:00 AM", text(activity, R.id.tvEventStartTime));
    // Request codes 3 and 4 carry times. The time sent with code 4 becomes the stored end time, as
    // the last assert shows.
    screen.onActivityResult(3, Activity.RESULT_OK, time(9, 30));
    screen.onActivityResult(4, Activity.RESULT_OK, time(10, 15));
    tap(activity, R.id.imgBtnSaveEvent);

    // A successful save shows a toast and finishes the activity, and the event is then found under
    // the picked day.
    assertEquals("The event is created", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
    VBaseEvent stored = storedOn(day.getTime()).get(0);
    assertEquals("Dentist", stored.getHeader());
    assertEquals(DateUtils.withTime(day.getTime(), 10, 15).getTime(), stored.getToTime());
  }

  @Test
  public void aRefusedSaveShowsItsMessageAndStays() {
    // With suggestion off, a new event has no start time, so the save is refused with a dialog and
    // the activity stays open.
    settings().setShouldAutoSuggestStartTimeAndEndTime(false);
    MainActivity activity = start(null);
    tap(activity, R.id.imgBtnSaveEvent);
    assertEquals("The start time is not set", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void backWithChangesConfirmsLeavingOrSaves() throws Exception {
    MainActivity activity = start(null);
    ((TextView) activity.findViewById(R.id.etEventHeader)).setText("Gym");
    // A changed header makes Back ask first. The positive answer leaves without saving, so nothing
    // is stored for today.
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    answerDialog(DialogInterface.BUTTON_POSITIVE);
    assertTrue(activity.isFinishing());
    assertTrue(storedOn(new Date()).isEmpty());

    activity = start(null);
    ((TextView) activity.findViewById(R.id.etEventHeader)).setText("Gym");
    // Code 4 sets a 9:00 end time before Back. Here the negative answer saves the event and then
    // leaves, storing it under today.
    screen(activity).onActivityResult(4, Activity.RESULT_OK, time(9, 0));
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    answerDialog(DialogInterface.BUTTON_NEGATIVE);
    assertTrue(activity.isFinishing());
    assertEquals("Gym", storedOn(new Date()).get(0).getHeader());
  }
}
