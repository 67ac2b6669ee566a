/*
 * Each language code used as a key in holiday and event name maps is read once from a
 * SupportedLocales entry, and several languages have more than one alias.
 */
package app.calendar.core.data.holidays;

import app.settings.SupportedLocales;

/**
 * Keys of the name maps: the language codes of SupportedLocales, under every name the holiday
 * files use.
 */
public final class LocaleKeys {

  public static final String ENGLISH = SupportedLocales.english.getLanguage();
  /**
   * EN, KEY_ENGLISH and english hold the same String as ENGLISH, as UK and ukrainian do for
   * UKRAINIAN, so any alias reaches the same map entry.
   */
  public static final String EN = ENGLISH;
  public static final String KEY_ENGLISH = ENGLISH;
  public static final String english = ENGLISH;
  public static final String DANISH = SupportedLocales.danish.getLanguage();
  public static final String NORWEGIAN = SupportedLocales.norwegian.getLanguage();
  public static final String SWEDISH = SupportedLocales.swedish.getLanguage();
  public static final String GERMAN = SupportedLocales.german.getLanguage();
  public static final String KEY_GERMAN = GERMAN;
  public static final String UKRAINIAN = SupportedLocales.ukrainian.getLanguage();
  public static final String UK = UKRAINIAN;
  public static final String ukrainian = UKRAINIAN;

  private LocaleKeys() {
  }
}
