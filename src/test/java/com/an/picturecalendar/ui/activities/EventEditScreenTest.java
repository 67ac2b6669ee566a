/*
 * Drives the event edit screen inside MainActivity under Robolectric. Picker results go straight
 * into the fragment's onActivityResult by request code: 1 to 4 for single-event dates and times,
 * 18 to 21 for weekly ones, 57 and 58 for yearly times, 63 for frequency, 98 for a moved date and
 * 120 for a picture. List dialogs are answered with choose. Each test fills the screen, taps save
 * and reads the repository back; store, dateEvent and open prepare saved events and reopen them
 * under an intent key.
 */
package com.an.picturecalendar.ui.activities;

import static com.an.picturecalendar.ui.activities.MainActivityTest.day;
import static com.an.picturecalendar.ui.activities.MainActivityTest.screen;
import static com.an.picturecalendar.ui.activities.MainActivityTest.start;
import static com.an.picturecalendar.ui.activities.MainActivityTest.storedOn;
import static com.an.picturecalendar.ui.activities.MainActivityTest.tap;
import static com.an.picturecalendar.ui.activities.MainActivityTest.text;
import static com.an.picturecalendar.ui.activities.MainActivityTest.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.data.EventRepositoryFactory;
import app.data.entities.requests.SetExpiryRequest;
import app.data.entities.requests.SubscriptionStateRequest;
import app.ui.eventedit.EventEditFragment;
import app.util.DateUtils;

import com.an.picturecalendar.common.enums.EventType;
import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.sl.dto.VRecurrentDateEvent;
import com.an.picturecalendar.sl.dto.VRecurrentWeekEvent;
import com.nerenaapps.in.calendar.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;

import lib.shared.app.data.model.tasks.SaveEventTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventEditScreenTest {

  /**
   * Clicks the item at the zero-based index in the newest alert dialog, then idles the main looper
   * so any work the click posts has run before the caller asserts.
   */
  static void choose(int index) {
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void aWeeklyEventTicksOnlyWeekdaysInItsRangeAndIsStored() throws Exception {
    MainActivity activity = start(null);
    EventEditFragment screen = screen(activity);
    ((Spinner) activity.findViewById(R.id.spnEventTypes)).setSelection(2);
    // Idling lets the spinner's selection callback run, and that callback swaps the single-event
    // layout for the weekly one.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.llRecurrentWeekdayEventLayout).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.llSingleEventLayout).getVisibility());

    // Moves a week ahead and then to the Monday of that week, so the whole range lies in the
    // future.
    Calendar monday = Calendar.getInstance();
    monday.add(Calendar.DAY_OF_MONTH, 7);
    monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    screen.onActivityResult(18, Activity.RESULT_OK, day(monday));
    // The first end-date choice is followed by the picked Wednesday under request code 20.
    tap(activity, R.id.tvRecurrentWeekEventEndDate);
    choose(0);
    Calendar wednesday = (Calendar) monday.clone();
    wednesday.add(Calendar.DAY_OF_MONTH, 2);
    screen.onActivityResult(20, Activity.RESULT_OK, day(wednesday));
    // A Monday-to-Wednesday range enables Tuesday's box but leaves Friday's disabled, since Friday
    // never falls inside it.
    assertTrue(activity.findViewById(R.id.chkTuesday).isEnabled());
    assertFalse(activity.findViewById(R.id.chkFriday).isEnabled());

    tap(activity, R.id.tvRecurrentWeekEventFrequency);
    // Here index 1 in the frequency list gives two weeks.
    choose(1);
    assertEquals("Every 2 weeks", text(activity, R.id.tvRecurrentWeekEventFrequency));
    ((CheckBox) activity.findViewById(R.id.chkTuesday)).setChecked(true);
    screen.onActivityResult(19, Activity.RESULT_OK, time(18, 0));
    screen.onActivityResult(21, Activity.RESULT_OK, time(19, 0));
    tap(activity, R.id.imgBtnSaveEvent);

    // The day after the Monday start is Tuesday, the only ticked weekday, so the weekly event is
    // the first one found there.
    monday.add(Calendar.DAY_OF_MONTH, 1);
    VRecurrentWeekEvent stored = (VRecurrentWeekEvent) storedOn(monday.getTime()).get(0);
    // Weekdays are stored as Calendar day numbers: Tuesday is 3, and Monday is "2" further down.
    assertEquals("3", stored.getWeekdays());
    assertEquals(2, stored.getFrequency());
  }

  @Test
  public void aYearlyEventTakesItsMonthAndDayAndRepeatsForever() throws Exception {
    MainActivity activity = start(null);
    EventEditFragment screen = screen(activity);
    ((Spinner) activity.findViewById(R.id.spnEventTypes)).setSelection(4);
    shadowOf(Looper.getMainLooper()).idle();
    tap(activity, R.id.tvRecurrentDateEventStartMonth);
    // Months are listed from January, so index 2 is March; day index 30 below is the 31st.
    choose(2);
    assertEquals("March", text(activity, R.id.tvRecurrentDateEventStartMonth));
    tap(activity, R.id.tvRecurrentDateEventStartDay);
    choose(30);
    tap(activity, R.id.tvRecurrentDateEventEndDate);
    // The second end-date choice means no end, shown as "Forever".
    choose(1);
    assertEquals("Forever", text(activity, R.id.tvRecurrentDateEventEndDate));
    tap(activity, R.id.tvRecurrentDateEventStartTime);
    // The start-time picker is shown as a fragment tagged with its request code, 57.
    assertTrue(activity.getSupportFragmentManager().findFragmentByTag("picker_57") != null);
    screen.onActivityResult(57, Activity.RESULT_OK, time(12, 0));
    screen.onActivityResult(58, Activity.RESULT_OK, time(13, 0));
    tap(activity, R.id.imgBtnSaveEvent);

    Calendar march31 = Calendar.getInstance();
    // An occurrence two years ahead on March 31 shows that the event repeats past the current
    // year.
    march31.set(march31.get(Calendar.YEAR) + 2, Calendar.MARCH, 31);
    VRecurrentDateEvent stored = (VRecurrentDateEvent) storedOn(march31.getTime()).get(0);
    assertEquals(3, stored.getMonth());
    assertEquals(31, stored.getDay());
  }

  /**
   * Fills in a header, the "/empty" associator, a time from 10:00 to 11:00 and a 1500-minute
   * reminder (25 hours, shown as "1 day 1 hour before"). It then saves through the repository and
   * returns saveEvent's result, cast to the caller's type. A plain VBaseEvent ends the same day at
   * 23:59, while any subclass gets the forever end date so that it keeps repeating.
   */
  static <T extends VBaseEvent> T store(T event, Date day) throws Exception {
    // Initialised here as well, because store runs before any activity is started.
    EventRepositoryFactory.init(RuntimeEnvironment.getApplication());
    event.setHeader("Stored");
    event.setAssociator("/empty");
    event.setStartDate(DateUtils.withTime(day, 0, 0));
    event.setToDate(event.getClass() == VBaseEvent.class ? DateUtils.withTime(day, 23, 59) : DateUtils.getForeverDate());
    event.setStartTime(DateUtils.withTime(day, 10, 0).getTime());
    event.setToTime(DateUtils.withTime(day, 11, 0).getTime());
    event.setReminderInMinutes(1500);
    return (T) EventRepositoryFactory.getInstance().saveEvent(new SaveEventTask(event));
  }

  /**
   * Month 5 and day 5 read back as "May" and "5." when the event is opened.
   */
  static VRecurrentDateEvent dateEvent(EventType type) {
    VRecurrentDateEvent event = new VRecurrentDateEvent();
    event.setEventType(type);
    event.setMonth(5);
    event.setDay(5);
    return event;
  }

  /**
   * The key picks the mode: "EVENT" edits a stored event, and "MASTER_EVENT" opens one occurrence
   * of a recurring event.
   */
  static MainActivity open(String argument, VBaseEvent event) {
    return start(new Intent().putExtra(argument, event));
  }

  @Test
  public void storedEventsOfEachKindOpenWithTheirValuesAndSaveOverThemselves() throws Exception {
    Date day = DateUtils.addDays(new Date(), 2);
    VBaseEvent single = store(new VBaseEvent(), day);
    MainActivity activity = open("EVENT", single);
    assertEquals("Stored", text(activity, R.id.etEventHeader));
    assertEquals("10:00 AM", text(activity, R.id.tvEventStartTime));
    assertEquals("1 day 1 hour before", text(activity, R.id.tvChooseReminder));
    ((TextView) activity.findViewById(R.id.etEventHeader)).setText("Changed");
    tap(activity, R.id.imgBtnSaveEvent);
    assertEquals("The event is saved", ShadowToast.getTextOfLatestToast());
    // Saving writes over the same key instead of adding an event.
    assertEquals("Changed", EventRepositoryFactory.getInstance().findEventById(single.getPk_key()).getHeader());

    VRecurrentDateEvent daily = store(dateEvent(EventType.RecurrentDailyEvent), day);
    assertEquals("10:00 AM", text(open("EVENT", daily), R.id.tvRecurrentDailyEventStartTime));
    assertEquals("5.", text(open("EVENT", store(dateEvent(EventType.RecurrentMonthlyEvent), day)), R.id.tvRecurrentDateEventStartDay));
    assertEquals("May", text(open("EVENT", store(dateEvent(EventType.RecurrentYearlyEvent), day)), R.id.tvRecurrentDateEventStartMonth));
    VRecurrentWeekEvent weekly = new VRecurrentWeekEvent();
    weekly.setWeekdays("2");
    weekly.setFrequency(1);
    activity = open("EVENT", store(weekly, day));
    assertTrue(((CheckBox) activity.findViewById(R.id.chkMonday)).isChecked());
    assertEquals("Forever", text(activity, R.id.tvRecurrentWeekEventEndDate));

    // A plain event linked to the daily event through fk_recurrentEvent opens as a changed
    // occurrence: the type shows Daily and the start date cannot be changed.
    VBaseEvent changed = new VBaseEvent();
    changed.setFk_recurrentEvent(daily.getPk_key());
    activity = open("EVENT", store(changed, day));
    assertEquals("Daily", ((Spinner) activity.findViewById(R.id.spnEventTypes)).getSelectedItem().toString());
    assertFalse(activity.findViewById(R.id.tvEventStartDate).hasOnClickListeners());

    // One occurrence of a recurring event opens as a single event on its day and is saved as a
    // changed occurrence.
    Date nextDay = DateUtils.addDays(day, 1);
    VBaseEvent occurrence = storedOn(nextDay).get(0);
    activity = open("MASTER_EVENT", occurrence);
    assertEquals(DateUtils.formatDate(nextDay), text(activity, R.id.tvEventStartDate));
    assertFalse(activity.findViewById(R.id.tvEventStartDate).hasOnClickListeners());
    tap(activity, R.id.imgBtnSaveEvent);
    // The first event on that day now carries the daily event's key, so the save produced a
    // changed occurrence.
    assertEquals(daily.getPk_key(), storedOn(nextDay).get(0).getFk_recurrentEvent());
  }

  /**
   * Sets the trial end one day ahead, so isTrialPeriodActive holds for the rest of the test.
   */
  static void trial() {
    MainActivityTest.settings().setTrialPeriodEndDate(DateUtils.addDays(new Date(), 1));
  }

  @Test
  public void wholeDayRunsMidnightToMidnightAndAnEarlierEndTimeIsRefused() throws Exception {
    MainActivity activity = start(null);
    EventEditFragment screen = screen(activity);
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, 3);
    // Codes 1 and 2 set the start and end dates to the same day, three days ahead.
    screen.onActivityResult(1, Activity.RESULT_OK, day(day));
    screen.onActivityResult(2, Activity.RESULT_OK, day(day));
    CheckBox wholeDay = activity.findViewById(R.id.chkWholeDayForSingleEvent);
    // Ticking whole day fills in 12:00 AM to 12:00 AM on the next day; unticking clears both
    // fields back to their placeholder text.
    wholeDay.performClick();
    assertEquals("12:00 AM", text(activity, R.id.tvEventStartTime));
    assertEquals("12:00 AM (next day)", text(activity, R.id.tvEventToTime));
    wholeDay.performClick();
    assertEquals("Start time", text(activity, R.id.tvEventStartTime));

    screen.onActivityResult(3, Activity.RESULT_OK, time(10, 0));
    // An end of 9:00, before the 10:00 start, is refused with a toast and the end field is reset.
    screen.onActivityResult(4, Activity.RESULT_OK, time(9, 0));
    assertEquals("The end time cannot be before the start time", ShadowToast.getTextOfLatestToast());
    assertEquals("End time", text(activity, R.id.tvEventToTime));

    // Whole day is ticked again so that the save has valid times.
    wholeDay.performClick();
    tap(activity, R.id.imgBtnSaveEvent);
    VBaseEvent stored = storedOn(day.getTime()).get(0);
    assertEquals(DateUtils.withTime(day.getTime(), 0, 0).getTime(), stored.getStartTime());
    // The stored end is the midnight after the day, a full 24 hours after the start.
    assertEquals(DateUtils.addDays(DateUtils.withTime(day.getTime(), 0, 0), 1).getTime(), stored.getToTime());
  }

  @Test
  public void aReminderIsChosenFromTheOptionsAndPremiumGetsTheDefault() throws Exception {
    Date future = DateUtils.addDays(new Date(), 3);
    MainActivity activity = start(new Intent().putExtra("DATE", future));
    tap(activity, R.id.tvChooseReminder);
    // Option 8 in the reminder list is one day before.
    choose(8);
    assertEquals("1 day before", text(activity, R.id.tvChooseReminder));

    // A default reminder of 15 minutes is not applied without a subscription and is shown once the
    // subscription state is set along with an expiry date.
    MainActivityTest.settings().setReminderInMinutes(15);
    assertEquals("No reminder", text(start(new Intent().putExtra("DATE", future)), R.id.tvChooseReminder));
    EventRepositoryFactory.getInstance().setSubscriptionState(new SubscriptionStateRequest(true));
    EventRepositoryFactory.getInstance().setExpiryDate(new SetExpiryRequest(new Date()));
    assertEquals("15 minutes before", text(start(new Intent().putExtra("DATE", future)), R.id.tvChooseReminder));
  }

  /**
   * Taps the options button and returns the popup item with that id; the tests pass it to the
   * fragment's onMenuItemClick instead of clicking it.
   */
  static MenuItem option(MainActivity activity, int id) {
    tap(activity, R.id.btnOptions);
    return ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(id);
  }

  @Test
  public void theOptionsMenuDeletesMovesAndLoadsATemplate() throws Exception {
    // With the trial active, a stored 10:00 event is moved three days on through code 98; it keeps
    // 10:00 as its time of day and its reminder becomes -1.
    trial();
    Date day = DateUtils.addDays(new Date(), 2);
    VBaseEvent event = store(new VBaseEvent(), day);
    MainActivity activity = open("EVENT", event);
    screen(activity).onMenuItemClick(option(activity, R.id.quick_move_to_date));
    Date newDay = DateUtils.addDays(day, 3);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(newDay);
    screen(activity).onActivityResult(98, Activity.RESULT_OK, day(calendar));
    assertEquals("No reminder", text(activity, R.id.tvChooseReminder));
    tap(activity, R.id.imgBtnSaveEvent);
    VBaseEvent moved = EventRepositoryFactory.getInstance().findEventById(event.getPk_key());
    assertEquals(DateUtils.withTime(newDay, 10, 0).getTime(), moved.getStartTime());
    assertEquals(-1, moved.getReminderInMinutes());

    activity = open("EVENT", moved);
    // Moving the event to the undated list clears its start date but keeps the event.
    screen(activity).onMenuItemClick(option(activity, R.id.move_to_events_with_no_date));
    assertEquals(null, EventRepositoryFactory.getInstance().findEventById(event.getPk_key()).getStartDate());

    VBaseEvent other = store(new VBaseEvent(), day);
    activity = open("EVENT", other);
    // Deleting removes the event and finishes the activity.
    screen(activity).onMenuItemClick(option(activity, R.id.delete));
    assertEquals(null, EventRepositoryFactory.getInstance().findEventById(other.getPk_key()));
    assertTrue(activity.isFinishing());

    activity = start(null);
    // The template list is ready after an idle, and its first entry brings back the header
    // "Stored" from the events saved earlier.
    screen(activity).onMenuItemClick(option(activity, R.id.load_event_template));
    shadowOf(Looper.getMainLooper()).idle();
    choose(0);
    assertEquals("Stored", text(activity, R.id.etEventHeader));
  }

  @Test
  public void aPictureOrColourIsChosenShownAndSaved() throws Exception {
    trial();
    MainActivity activity = start(null);
    tap(activity, R.id.ivEventImage);
    // The first picture option opens a second list whose third entry sets a blue background
    // colour.
    choose(0);
    choose(2);
    ImageView image = activity.findViewById(R.id.ivEventImage);
    assertEquals(activity.getColor(R.color.associator_blue), ((ColorDrawable) image.getBackground()).getColor());

    File picture = new File(activity.getCacheDir(), "picture.png");
    // A three-byte file serves as the picked picture.
    Files.write(picture.toPath(), new byte[]{1, 2, 3});
    tap(activity, R.id.ivEventImage);
    choose(1);
    // The second option asks the system for content, and the pick is then delivered under code
    // 120.
    assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
    screen(activity).onActivityResult(120, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    screen(activity).onActivityResult(4, Activity.RESULT_OK, time(9, 0));
    tap(activity, R.id.imgBtnSaveEvent);
    String associator = storedOn(new Date()).get(0).getAssociator();
    // The saved associator is a path under the app's files directory that holds the same three
    // bytes, so the picture was copied in.
    assertTrue(associator.startsWith(activity.getFilesDir().getPath()));
    assertEquals(3, new File(associator).length());
  }

  @Test
  public void anEventWithNoDateIsStoredWithADateAndItsUndatedCopyRemoved() throws Exception {
    EventRepositoryFactory.init(RuntimeEnvironment.getApplication());
    VBaseEvent undated = new VBaseEvent();
    undated.setHeader("Someday");
    undated.setReminderInMinutes(-1);
    undated = EventRepositoryFactory.getInstance().saveEvent(new SaveEventTask(undated));
    // The undated event arrives under EVENT_WITH_NO_DATE with HAS_NO_DATE_OR_TIME set, and its
    // header is shown.
    MainActivity activity = start(new Intent().putExtra("HAS_NO_DATE_OR_TIME", true).putExtra("EVENT_WITH_NO_DATE", undated));
    assertEquals("Someday", text(activity, R.id.etEventHeader));
    screen(activity).onActivityResult(4, Activity.RESULT_OK, time(9, 0));
    tap(activity, R.id.imgBtnSaveEvent);
    assertEquals("Someday", storedOn(new Date()).get(0).getHeader());
    // After the save the event is on today's list and the undated record is gone.
    assertEquals(null, EventRepositoryFactory.getInstance().findEventById(undated.getPk_key()));
  }

  @Test
  public void aWeeklyEndBeforeItsStartIsRefusedAndFrequenciesAreNamed() {
    MainActivity activity = start(null);
    EventEditFragment screen = screen(activity);
    ((Spinner) activity.findViewById(R.id.spnEventTypes)).setSelection(2);
    shadowOf(Looper.getMainLooper()).idle();
    Calendar yesterday = Calendar.getInstance();
    yesterday.add(Calendar.DAY_OF_MONTH, -1);
    // A weekly end date of yesterday, before the start, is refused in an alert; the end field
    // stays blank and the weekday boxes stay disabled.
    screen.onActivityResult(20, Activity.RESULT_OK, day(yesterday));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("The end date cannot be before the start date", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    assertEquals("End date", text(activity, R.id.tvRecurrentWeekEventEndDate));
    assertFalse(activity.findViewById(R.id.chkMonday).isEnabled());

    // Code 63 carries the frequency as MENU_ITEM_ID: 1 reads "Every week" and 4 reads "Every 4
    // weeks".
    screen.onActivityResult(63, Activity.RESULT_OK, new Intent().putExtra("MENU_ITEM_ID", 1));
    assertEquals("Every week", text(activity, R.id.tvRecurrentWeekEventFrequency));
    screen.onActivityResult(63, Activity.RESULT_OK, new Intent().putExtra("MENU_ITEM_ID", 4));
    assertEquals("Every 4 weeks", text(activity, R.id.tvRecurrentWeekEventFrequency));

    // An end date picked, then Daily and Weekly again: the weekly end field no longer shows it.
    Calendar tenDaysOn = Calendar.getInstance();
    tenDaysOn.add(Calendar.DAY_OF_MONTH, 10);
    screen.onActivityResult(20, Activity.RESULT_OK, day(tenDaysOn));
    ((Spinner) activity.findViewById(R.id.spnEventTypes)).setSelection(1);
    // Each type switch is idled so that its selection callback runs before the next switch.
    shadowOf(Looper.getMainLooper()).idle();
    ((Spinner) activity.findViewById(R.id.spnEventTypes)).setSelection(2);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("End date", text(activity, R.id.tvRecurrentWeekEventEndDate));
  }
}
