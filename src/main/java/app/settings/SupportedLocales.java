/*
 * Shared Locale constants built from two-letter language codes. getLanguageIso takes its default
 * from english, and getLocale maps stored codes onto these fields.
 */
package app.settings;

import java.util.Locale;

public class SupportedLocales {
  public static final Locale swedish = new Locale("sv");
  public static final Locale norwegian = new Locale("no");
  public static final Locale danish = new Locale("da");
  public static final Locale finnish = new Locale("fi");
  public static final Locale german = new Locale("de");
  public static final Locale french = new Locale("fr");
  public static final Locale ukrainian = new Locale("uk");
  public static final Locale english = Locale.ENGLISH;
}
