/*
 * Exercises the SharedPreferences-backed settings under Robolectric: a stored language code maps
 * to a supported locale and an unknown one throws, the calendar country has a default until an
 * index is stored, and the trial counts as active only while a stored end date lies ahead.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesSettingsTest {

  private final SharedPreferencesSettings settings =
      new SharedPreferencesSettings(RuntimeEnvironment.getApplication());

  @Test
  public void storedLanguageGivesItsLocaleAndAnUnknownOneThrows() {
    settings.setLanguageIso("da");
    // A second instance reads the same preferences, which shows the language is persisted and not
    // just held in the first object.
    assertEquals(SupportedLocales.danish, new SharedPreferencesSettings(RuntimeEnvironment.getApplication()).getLocale());
    settings.setLanguageIso("xx");
    assertThrows(RuntimeException.class, settings::getLocale);
  }

  @Test
  public void calendarCountryIsStoredOrDerivedFromTheBuild() {
    assertEquals("in", settings.getCalendarCountryIso());
    settings.setCalendarCountry(105);
    assertEquals("dk", settings.getCalendarCountryIso());
  }

  @Test
  public void trialIsActiveOnlyBeforeAStoredEndDate() {
    assertFalse(settings.isTrialPeriodActive());
    // 86,400,000 ms is one day, so the end date lies a day in the future.
    settings.setTrialPeriodEndDate(new Date(System.currentTimeMillis() + 86_400_000L));
    assertTrue(settings.isTrialPeriodActive());
  }
}
