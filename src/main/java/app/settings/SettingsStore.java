/*
 * Declares the app's persisted settings as getters and setters for flags, counters, start times,
 * dates and language or country codes. It also declares read-only values that an implementation
 * works out rather than stores: the locale, the calendar country code, trial status and premium
 * status. Callers depend only on this type, and defaults for unset values are left to the
 * implementation. Most setters have a matching getter here. The icon-view unlock flags, the
 * languages dialog flag and the personalized-ads flag can only be written through this type.
 */
package app.settings;

import java.util.Date;
import java.util.Locale;

public interface SettingsStore {

  boolean isNameDays();

  void setHourClock(boolean isHourClock);

  int getDefaultStartTimeMinutes();

  boolean isHourClock();

  boolean shouldHideOldEvents();

  void setNameDays(boolean nameDays);

  int getPreferredView();

  int getCalendarCountry();

  void setShouldShowLanguagesDialog(boolean shouldShowLanguagesDialog);

  void setShouldHideOldEvents(boolean shouldHideOldEvents);

  void setIconMonthViewUnlocked(boolean iconMonthViewUnlocked);

  void setCalendarCountry(int calendarCountry);

  void setSaveEventActionCounter(int saveEventActionCounter);

  void setShowCreatorResponsibilityInfo(boolean showCreatorResponsibilityInfo);

  boolean isDetailedCalendarMonthViewUnlocked();

  void setLanguageIso(String isoCode);

  boolean hasMadeAdConsent();

  void setShouldShowWhyBuyPremiumVersion(boolean shouldShowWhyBuyPremiumVersion);

  void setCanUnlockPremiumFeatures(boolean canUnlockPremiumFeatures);

  boolean isAppInitialized();

  Date getInterstitialAdLastSeenDate();

  void setPreferredView(int preferredView);

  boolean shouldShowThanksForHavingPatienceDialog();

  void setInterstitialAdLastSeenDate(Date interstitialAdLastSeenDate);

  /**
   * There is no setter for this code, and setCalendarCountry below takes an int id rather than a
   * code, so neither ISO getter can be set directly through this type.
   */
  String getCountryIso();

  int getFirstDayInWeek();

  void setIconDayViewUnlocked(boolean iconDayViewUnlocked);

  void setOnResumeCalledCounter(int onResumeCalledCounter);

  String getLanguageIso();

  /**
   * There is no setter for the locale, and setLanguageIso is the only setter that takes a language
   * code, so a different locale can only come through that code.
   */
  Locale getLocale();

  void setShouldAutoSetEndTime(boolean shouldAutoSetEndTime);

  void setDetailedCalendarMonthViewUnlocked(boolean detailedCalendarMonthViewUnlocked);

  int getSaveEventActionCounter();

  boolean shouldAutoSetEndTime();

  int getDefaultStartTimeHourOfDay();

  boolean shouldShowMoreThanOneLanguageDialog();

  int getReminderInMinutes();

  void setShouldShowPersonalizedAds(boolean shouldShowPersonalizedAds);

  void setReminderInMinutes(int reminderInMinutes);

  void setHasMadeAdConsent(boolean hasMadeAdConsent);

  boolean isDisabledFlag();

  String getCalendarCountryIso();

  boolean shouldAutoSuggestStartTimeAndEndTime();

  boolean isTrialPeriodActive();

  /**
   * True while the subscription that PremiumBillingManager stores is active and not expired.
   */
  boolean isPremium();

  boolean isAssociatorEnabled();

  void setIconTodayAndTomorrowViewUnlocked(boolean iconTodayAndTomorrowViewUnlocked);

  void setDefaultStartTimeMinutes(int defaultStartTimeMinutes);

  /**
   * The end date can be written but not read back through this type; isTrialPeriodActive is the
   * only read of it offered here.
   */
  void setTrialPeriodEndDate(Date trialPeriodEndDate);

  boolean isCalendarCountryChoice();

  boolean shouldShowYouHavePremiumVersion();

  void setFirstDayInWeek(int firstDayInWeek);

  boolean shouldShowCreatorResponsibilityInfo();

  void setDefaultStartTimeHourOfDay(int defaultStartTimeHourOfDay);

  boolean shouldShowWhyBuyPremiumVersion();

  int getOnResumeCalledCounter();

  boolean shouldAskAtStartupToLoadExternalEvents();

  boolean canUnlockPremiumFeatures();

  /**
   * Takes no argument and has no counterpart that clears the flag, so through this type
   * initialization only ever moves one way.
   */
  void markAppInitialized();

  void setShouldAutoSuggestStartTimeAndEndTime(boolean autoSuggestStartTimeAndEndTime);

}
