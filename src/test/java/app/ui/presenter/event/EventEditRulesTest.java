/*
 * Tests the event edit rules without any screen. A dynamic proxy stands in for EventEditView so
 * that EventEditPresenter.save can be checked one refusal message at a time. DateResultCalculator
 * is run against real settings to check its suggested times and reminder.
 */
package app.ui.presenter.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.EventRepositoryFactory;
import app.settings.Clock;
import app.settings.SharedPreferencesSettings;
import app.ui.helper.date.DateResult;
import app.ui.helper.date.DateResultCalculator;
import app.util.DateUtils;

import com.an.picturecalendar.common.enums.EventType;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventEditRulesTest {

  /**
   * Three days ahead at midnight keeps the day in the future, so a 60-minute reminder before it
   * has not yet passed.
   */
  private final Date day = DateUtils.withTime(DateUtils.addDays(new Date(), 3), 0, 0);
  private final Map<String, Object> values = new HashMap<>();

  @Before
  public void setUp() {
    // The repository singleton must exist before the presenter fetches it, and the clock is set up
    // on the same application context.
    EventRepositoryFactory.init(RuntimeEnvironment.getApplication());
    Clock.init(RuntimeEnvironment.getApplication());
  }

  /**
   * A single event on day from 10:00 to 11:00, with a value changed for each case.
   */
  private String refusal(Object... changes) {
    // The valid defaults are written again on every call because values is shared by the calls
    // within a test, so a change from one case would otherwise leak into the next.
    values.put("getEventType", EventType.SingleEvent);
    values.put("getStartDate", day);
    values.put("getToDate", DateUtils.withTime(day, 23, 59));
    values.put("getStartTime", DateUtils.withTime(day, 10, 0).getTime());
    values.put("getEndTime", DateUtils.withTime(day, 11, 0).getTime());
    // changes holds name and value pairs; each name is a view getter whose default it replaces,
    // e.g. ("getEndTime", 0L) blanks the end time.
    for (int i = 0; i < changes.length; i += 2) {
      values.put((String) changes[i], changes[i + 1]);
    }
    // Any getter not in values answers false, 0, 0L or null by its return type, which is why the
    // weekly case below finds no weekday chosen.
    EventEditView view = (EventEditView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{EventEditView.class},
        (proxy, method, args) -> values.containsKey(method.getName()) ? values.get(method.getName())
            : method.getReturnType() == boolean.class ? Boolean.FALSE
            : method.getReturnType() == int.class ? (Object) 0
            : method.getReturnType() == long.class ? (Object) 0L : null);
    return new EventEditPresenter(view, EventRepositoryFactory.getInstance()).save().getMessage();
  }

  @Test
  public void thePresenterRefusesIncompleteOrReversedEvents() {
    assertEquals("The start date is not set", refusal("getStartDate", null));
    assertEquals("The end date is not set", refusal("getToDate", null));
    assertEquals("The end date cannot be before the start date", refusal("getToDate", DateUtils.addDays(day, -1)));
    // A time of 0 counts as unset, the same value the proxy gives long getters it has no entry
    // for.
    assertEquals("The start time is not set", refusal("getStartTime", 0L));
    assertEquals("The end time is not set", refusal("getEndTime", 0L));
    assertEquals("The end time cannot be before the start time", refusal("getEndTime", DateUtils.withTime(day, 9, 0).getTime()));
    assertEquals("Choose at least one weekday", refusal("getEventType", EventType.RecurrentWeeklyEvent));
  }

  @Test
  public void theCalculatorSuggestsTimesOnlyWithTheSettingAndTheEndOnlyForPremium() {
    SharedPreferencesSettings settings = new SharedPreferencesSettings(RuntimeEnvironment.getApplication());
    // With false the calculator suggests 8:00 as the start but no end time, keeps the 60-minute
    // reminder and ends the day at 23:59.
    DateResult result = new DateResultCalculator(settings, false).calculate(day, 60);
    assertEquals(DateUtils.withTime(day, 8, 0).getTime(), result.getStartTime());
    assertEquals(0, result.getEndTime());
    assertEquals(60, result.getReminderMinutes());
    assertEquals(DateUtils.withTime(day, 23, 59), result.getEndDate());

    // With true the end time is also suggested, 30 minutes after the 8:00 start.
    result = new DateResultCalculator(settings, true).calculate(day, -1);
    assertEquals(DateUtils.withTime(day, 8, 30).getTime(), result.getEndTime());

    settings.setShouldAutoSuggestStartTimeAndEndTime(false);
    // Five days back from day is two days ago, and with suggestions switched off both times stay
    // 0.
    result = new DateResultCalculator(settings, true).calculate(DateUtils.addDays(day, -5), 60);
    assertEquals(0, result.getStartTime());
    assertEquals(0, result.getEndTime());
    // A reminder whose moment has passed is dropped.
    assertEquals(-1, result.getReminderMinutes());
    assertTrue(!result.isWholeDay());
  }
}
