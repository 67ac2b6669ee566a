/*
 * Persists every SettingsStore value, plus a few public extras, in one private SharedPreferences
 * file. The file is opened again on each call, and the object holds no setting values itself. Each
 * getter reads one key and returns a hard-coded default when that key was never written. Each
 * setter writes the same key through an editor and commit, which writes synchronously on the
 * calling thread. A getter and its setter spell their key as separate string literals, so both
 * must change together. Some results are derived: getLocale from the language code,
 * getCalendarCountryIso from a stored or build-derived country id, isTrialPeriodActive from the
 * stored end date, and isPremium from the event repository's subscription data.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.EventRepository;
import app.data.EventRepositoryFactory;
import app.util.DateUtils;
import app.util.ErrorLogger;

import java.util.Date;
import java.util.Locale;

public class SharedPreferencesSettings implements SettingsStore {

  /**
   * The one file name every method shares; changing it would leave all previously saved values
   * unreachable, with every getter falling back to its default.
   */
  private final String preferencesName = "SettingsData";

  /**
   * Used only to open the preferences file; a null context is not rejected here and fails with
   * NullPointerException at the first read or write.
   */
  private final Context context;

  public SharedPreferencesSettings(Context context) {
    this.context = context;

  }

  @Override
  public boolean isNameDays() {
    // The platform hands back the same shared instance for a given name within the process, so
    // reopening the file per call still sees what any other method here committed.
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // Name days stay on until false is stored.
    return sharedPref.getBoolean("NAME_DAYS", true);
  }

  @Override
  public void setHourClock(boolean isHourClock) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("HOUR_CLOCK", isHourClock);
    // commit blocks until the value is written; every setter in this class ends the same way.
    edit.commit();
  }

  @Override
  public int getDefaultStartTimeMinutes() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    return sharedPref.getInt("DEFAULT_START_TIME_MINUTES_FOR_SINGLE_EVENT", 0);
  }

  @Override
  public boolean isHourClock() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // When HOUR_CLOCK was never written, the fallback comes from isDefaultHourClock, which gives
    // false.
    return sharedPref.getBoolean("HOUR_CLOCK", isDefaultHourClock());
  }

  private boolean isDefaultHourClock() {
    return false;
  }

  @Override
  public boolean shouldHideOldEvents() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    return sharedPref.getBoolean("SHOULD_HIDE_OLD_EVENTS", false);
  }

  @Override
  public void setNameDays(boolean nameDays) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("NAME_DAYS", nameDays);
    edit.commit();
  }

  @Override
  public int getPreferredView() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // 100 is what callers get before any view has been stored.
    return sharedPref.getInt("PREFERRED_VIEW", 100);
  }

  @Override
  public int getCalendarCountry() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // Reads the same CALENDAR_COUNTRY key as getCalendarCountryId but with default 69 instead of
    // -1. When nothing is stored, this returns 69, while getCalendarCountryIso derives its id from
    // the build's country code.
    return sharedPref.getInt("CALENDAR_COUNTRY", 69);
  }

  @Override
  public void setShouldShowLanguagesDialog(boolean shouldShowLanguagesDialog) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SHOULD_SHOW_LANGUAGES_DIALOG", shouldShowLanguagesDialog);
    edit.commit();
  }

  @Override
  public void setShouldHideOldEvents(boolean shouldHideOldEvents) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SHOULD_HIDE_OLD_EVENTS", shouldHideOldEvents);
    edit.commit();
  }

  @Override
  public void setIconMonthViewUnlocked(boolean iconMonthViewUnlocked) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("IS_ICON_MONTH_VIEW_UNLOCKED", iconMonthViewUnlocked);
    edit.commit();
  }

  @Override
  public void setCalendarCountry(int calendarCountry) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putInt("CALENDAR_COUNTRY", calendarCountry);
    // A stored id overrides the build-derived fallback in getCalendarCountryId.
    // getCalendarCountryIso then throws unless the id is one of the fourteen ids it maps.
    edit.commit();
  }

  @Override
  public void setSaveEventActionCounter(int saveEventActionCounter) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    // The store only reads and writes the whole number; any counting is done by the caller as a
    // read followed by this set.
    edit.putInt("SAVE_EVENT_ACTION_COUNTER", saveEventActionCounter);
    edit.commit();
  }

  @Override
  public void setShowCreatorResponsibilityInfo(boolean showCreatorResponsibilityInfo) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SHOW_INFO_THAT_CREATOR_CAN_NOT_BE_HELD_RESPONSIBLE_WHEN_USING_APP", showCreatorResponsibilityInfo);
    edit.commit();
  }

  @Override
  public boolean isDetailedCalendarMonthViewUnlocked() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    return sharedPref.getBoolean("IS_DETAILED_CALENDAR_MONTH_VIEW_UNLOCKED", false);
  }

  @Override
  public void setLanguageIso(String languageCode) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    // getLocale accepts only en, fi, da, no, sv and uk, so storing any other code makes each later
    // getLocale call throw.
    edit.putString("LANGUAGE_ISO", languageCode);
    edit.commit();
  }

  @Override
  public boolean hasMadeAdConsent() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    return sharedPref.getBoolean("HAS_MADE_AD_CONSENT", false);
  }

  @Override
  public void setShouldShowWhyBuyPremiumVersion(boolean shouldShowWhyBuyPremiumVersion) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SHOULD_SHOW_WHY_BUY_PREMIUM_VERSION", shouldShowWhyBuyPremiumVersion);
    edit.commit();
  }

  @Override
  public void setCanUnlockPremiumFeatures(boolean canUnlockPremiumFeatures) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("CAN_UNLOCK_PREMIUM_FEATURES", canUnlockPremiumFeatures);
    edit.commit();
  }

  @Override
  public boolean isAppInitialized() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    return sharedPref.getBoolean("IS_APP_INITIALIZED", false);
  }

  @Override
  public Date getInterstitialAdLastSeenDate() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // When unset, the default is computed at each call as DateUtils.addDays on the current time
    // with -6. It is never saved and moves along with the clock until a real date is stored.
    long longCode = sharedPref.getLong("DATE_FOR_WHEN_INTERSTITIAL_AD_WAS_LAST_SEEN_IN_EVENTS_FRAGMENT", DateUtils.addDays(new Date(), -6).getTime());
    return new Date(longCode);
  }

  @Override
  public void setPreferredView(int preferredView) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putInt("PREFERRED_VIEW", preferredView);
    edit.commit();
  }

  @Override
  public boolean shouldShowThanksForHavingPatienceDialog() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    return sharedPref.getBoolean("SHOULD_SHOW_THANKS_FOR_HAVING_PATIENCE_DIALOG", true);
  }

  @Override
  public void setInterstitialAdLastSeenDate(Date interstitialAdLastSeenDate) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    // getTime runs before anything is committed, so a null date throws NullPointerException and
    // leaves the stored value as it was.
    edit.putLong("DATE_FOR_WHEN_INTERSTITIAL_AD_WAS_LAST_SEEN_IN_EVENTS_FRAGMENT", interstitialAdLastSeenDate.getTime());
    edit.commit();
  }

  @Override
  public String getCountryIso() {
    // Country code taken from the build's "calendar_<iso>" name
    String country = "calendar_in".replace("calendar_", "").toLowerCase();
    // The literal always gives "in". So with no stored calendar country, getCalendarCountryId
    // resolves to 76 and getCalendarCountryIso returns "in".
    return country;
  }

  @Override
  public int getFirstDayInWeek() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // Until a day is stored, the value comes from DateUtils.getFirstDayOfWeek, evaluated at every
    // read rather than saved.
    return sharedPref.getInt("FIRST_DAY_IN_WEEK", DateUtils.getFirstDayOfWeek());
  }

  @Override
  public void setIconDayViewUnlocked(boolean iconDayViewUnlocked) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("IS_ICON_DAY_VIEW_UNLOCKED", iconDayViewUnlocked);
    edit.commit();
  }

  @Override
  public void setOnResumeCalledCounter(int onResumeCalledCounter) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putInt("ON_RESUME_CALLED_COUNTER", onResumeCalledCounter);
    edit.commit();
  }

  @Override
  public String getLanguageIso() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    // An unset language yields the language of Locale.ENGLISH, "en", so getLocale works before any
    // language has been chosen.
    return sharedPref.getString("LANGUAGE_ISO", SupportedLocales.english.getLanguage());
  }

  @Override
  public Locale getLocale() {

    // Maps the stored code onto the SupportedLocales constants; for example, a stored "sv" returns
    // SupportedLocales.swedish.
    String currentLanguageIso = getLanguageIso();

    Locale locale;
    switch (currentLanguageIso) {

      case "en":
        locale = SupportedLocales.english;
        break;
      case "fi":
        locale = SupportedLocales.finnish;
        break;
      case "da":
        locale = SupportedLocales.danish;
        break;
      case "no":
        locale = SupportedLocales.norwegian;
        break;
      case "sv":
        locale = SupportedLocales.swedish;
        break;
      case "uk":
        locale = SupportedLocales.ukrainian;
        break;
      default:
        // Any other stored code, "de" and "fr" included, throws a RuntimeException here instead of
        // falling back to a locale.
        throw new RuntimeException("Implement locale for " + currentLanguageIso);
    }
    return locale;
  }

  @Override
  public void setShouldAutoSetEndTime(boolean shouldAutoSetEndTime) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SHOULD_AUTO_SET_END_TIME", shouldAutoSetEndTime);
    edit.commit();
  }

  @Override
  public void setDetailedCalendarMonthViewUnlocked(boolean detailedCalendarMonthViewUnlocked) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("IS_DETAILED_CALENDAR_MONTH_VIEW_UNLOCKED", detailedCalendarMonthViewUnlocked);
    edit.commit();
  }

  @Override
  public int getSaveEventActionCounter() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    // -3 is what callers see before the first store of this counter.
    return sharedPref.getInt("SAVE_EVENT_ACTION_COUNTER", -3);
  }

  @Override
  public boolean shouldAutoSetEndTime() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    return sharedPref.getBoolean("SHOULD_AUTO_SET_END_TIME", true);
  }

  @Override
  public int getDefaultStartTimeHourOfDay() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // With nothing stored, this 8 combines with the minutes default of 0 from
    // getDefaultStartTimeMinutes to give a default start of 8:00.
    return sharedPref.getInt("DEFAULT_START_TIME_HOUR_OF_DAY_FOR_SINGLE_EVENT", 8);
  }

  @Override
  public boolean shouldShowMoreThanOneLanguageDialog() {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    return sharedPref.getBoolean("SHOULD_SHOW_THIS_APP_SUPPORTS_MORE_THAN_ONE_LANGUAGE_DIALOG", true);
  }

  @Override
  public int getReminderInMinutes() {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // -1 is returned while no reminder has been stored.
    return sharedPref.getInt("REMINDER_IN_MINUTES", -1);
  }

  @Override
  public void setShouldShowPersonalizedAds(boolean shouldShowPersonalizedAds) {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SHOULD_SHOW_PERSONALIZED_ADS", shouldShowPersonalizedAds);
    edit.commit();
  }

  @Override
  public void setReminderInMinutes(int reminderInMinutes) {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putInt("REMINDER_IN_MINUTES", reminderInMinutes);
    edit.commit();
  }

  @Override
  public void setHasMadeAdConsent(boolean hasMadeAdConsent) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("HAS_MADE_AD_CONSENT", hasMadeAdConsent);
    edit.commit();
  }

  public int getDetailedCalendarItemDataWidth() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // This getter and getOverviewItemHeaderHeight return -1 until their setters have run. Both are
    // public extras not declared in SettingsStore, so callers need this concrete type to reach
    // them.
    return sharedPref.getInt("DETAILED_CALENDAR_ADAPTER_ITEM_DATA_WIDTH", -1);
  }

  public int getOverviewItemHeaderHeight() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    return sharedPref.getInt("OVERVIEW_VIEW_ITEM_HEADER_HEIGHT2", -1);
  }

  @Override
  public String getCalendarCountryIso() {
    // Turns the id from getCalendarCountryId into a lowercase two-letter code. For example, a
    // stored 105 gives "dk", and with nothing stored the build code yields 76 and so "in". This
    // switch and the one in getCalendarCountryId must stay inverse to each other, so adding a
    // country means adding it to both.
    int countryId = getCalendarCountryId();

    final String countryIso;
    switch (countryId) {
      case 103:
        countryIso = "au";
        break;
      case 101:
        countryIso = "ca";
        break;
      case 102:
        countryIso = "za";
        break;
      case 104:
        countryIso = "nz";
        break;
      case 105:
        countryIso = "dk";
        break;
      case 106:
        countryIso = "fi";
        break;
      case 70:
        countryIso = "se";
        break;
      case 79:
        countryIso = "no";
        break;
      case 76:
        countryIso = "in";
        break;
      case 78:
        countryIso = "gb";
        break;
      case 77:
        countryIso = "us";
        break;
      case 109:
        countryIso = "fr";
        break;
      case 108:
        countryIso = "de";
        break;
      case 107:
        countryIso = "ua";
        break;
      default:
        // Reached by a stored id outside the fourteen cases above.
        throw new RuntimeException("Calendar country iso not yet implemented");
    }

    return countryIso;
  }

  public boolean shouldSortEventsAlphabetically() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // A public extra outside SettingsStore; the ascending alphabetical sort is on unless false has
    // been stored.
    return sharedPref.getBoolean("SORT_EVENTS_ALPHABETICALLY_IN_ASCENDING_ORDER", true);
  }

  @Override
  public boolean shouldAutoSuggestStartTimeAndEndTime() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    return sharedPref.getBoolean("SHOULD_AUTO_SUGGEST_START_TIME_AND_END_TIME", true);
  }

  public Date getTrialPeriodEndDate() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // With no stored end date, the default is built at each call from the current date through
    // DateUtils.withHourAndMinute with 0 and 0. It is not persisted, so isTrialPeriodActive
    // compares against a fresh value each time.
    long longCode = sharedPref.getLong("TRIAL_PERIOD_END_DATE", DateUtils.withHourAndMinute(new Date(), 0, 0).getTime());
    return new Date(longCode);
  }

  @Override
  public boolean isTrialPeriodActive() {
    Date now = new Date();
    // The comparison is strict: an end date equal to now counts as ended.
    return getTrialPeriodEndDate().after(now);
  }

  @Override
  public boolean isPremium() {
    try {
      // The same rule as PremiumBillingManager.isExpired: the stored activation date plus 32 days.
      EventRepository store = EventRepositoryFactory.getInstance();
      // The date is fetched before the status is checked, and a false status or a null date gives
      // false. Example: a date 31 days in the past plus 32 days lands tomorrow, which is not
      // before now, so the result is true. A date 33 days in the past lands yesterday, so the
      // result is false.
      Date expiryDate = store.getExpiryDate();
      return store.getSubscriptionStatus() && expiryDate != null && !DateUtils.addDays(expiryDate, 32).before(new Date());
    } catch (Exception e) {
      // Any exception from the repository is logged and reported as not premium.
      ErrorLogger.log(e);
      return false;
    }
  }

  @Override
  public boolean isAssociatorEnabled() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // The associator stays off unless true is stored.
    return sharedPref.getBoolean("IS_ASSOCIATOR_ENABLED", false);
  }

  @Override
  public boolean isDisabledFlag() {
    return false;
  }

  @Override
  public void setIconTodayAndTomorrowViewUnlocked(boolean viewUnlocked) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("IS_ICON_TODAY_AND_TOMORROW_VIEW_UNLOCKED", viewUnlocked);
    edit.commit();
  }

  @Override
  public void setDefaultStartTimeMinutes(int defaultStartTimeMinutes) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putInt("DEFAULT_START_TIME_MINUTES_FOR_SINGLE_EVENT", defaultStartTimeMinutes);
    edit.commit();
  }

  /**
   * A public extra not in SettingsStore; shouldAskAtStartupToLoadExternalEvents reads this same
   * key and defaults to true.
   */
  public void setAskAtStartupToLoadExternalEvents(boolean aShouldLoadExternalEvent) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("ASK_ME_AT_STARTUP_TO_LOAD_EXTERNAL_EVENTS", aShouldLoadExternalEvent);
    edit.commit();
  }

  @Override
  public void setTrialPeriodEndDate(Date trialPeriodEndDate) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    // A null date throws at getTime before the commit. The stored long is what
    // getTrialPeriodEndDate rebuilds into a Date.
    edit.putLong("TRIAL_PERIOD_END_DATE", trialPeriodEndDate.getTime());
    edit.commit();
  }

  public void setDetailedCalendarItemDataWidth(int detailedCalendarItemDataWidth) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putInt("DETAILED_CALENDAR_ADAPTER_ITEM_DATA_WIDTH", detailedCalendarItemDataWidth);
    edit.commit();
  }

  @Override
  public boolean isCalendarCountryChoice() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    // This stays false until setCalendarCountryChoice stores true. It is a separate key from the
    // CALENDAR_COUNTRY id and does not depend on it.
    return sharedPref.getBoolean("CALENDAR_COUNTRY_CHOICE", false);
  }

  public boolean isLegacyFlagSet() {
    return false;
  }

  public void setOverviewItemHeaderHeight(int height) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putInt("OVERVIEW_VIEW_ITEM_HEADER_HEIGHT2", height);
    edit.commit();
  }

  @Override
  public boolean shouldShowYouHavePremiumVersion() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    return sharedPref.getBoolean("SHOULD_SHOW_YOU_HAVE_THE_PREMIUM_VERSION", true);
  }

  public void setCalendarCountryChoice(boolean aIsCalendarCountryChoice) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("CALENDAR_COUNTRY_CHOICE", aIsCalendarCountryChoice);
    edit.commit();
  }

  @Override
  public void setFirstDayInWeek(int firstDayInWeek) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putInt("FIRST_DAY_IN_WEEK", firstDayInWeek);
    edit.commit();
  }

  public void setShouldShowEventsHorizontally(boolean aShouldShowEventsHorizontally) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SHOULD_SHOW_EVENTS_HORIZONTALLY", aShouldShowEventsHorizontally);
    edit.commit();
  }

  @Override
  public boolean shouldShowCreatorResponsibilityInfo() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    // Shares its long key with setShowCreatorResponsibilityInfo; the info shows until false is
    // stored.
    return sharedPref.getBoolean("SHOW_INFO_THAT_CREATOR_CAN_NOT_BE_HELD_RESPONSIBLE_WHEN_USING_APP", true);
  }

  public void setShouldShowTestTrialPeriodEndedDialog(boolean aShouldShowTestTrialPeriodEndedDialog) {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SHOULD_SHOW_TEST_TRIAL_PERIOD_HAS_ENDED_DIALOG", aShouldShowTestTrialPeriodEndedDialog);
    edit.commit();
  }

  @Override
  public void setDefaultStartTimeHourOfDay(int defaultStartTimeHourOfDay) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putInt("DEFAULT_START_TIME_HOUR_OF_DAY_FOR_SINGLE_EVENT", defaultStartTimeHourOfDay);
    edit.commit();
  }

  public void setShouldShowThanksForPatienceDialog(boolean aShouldShowThanksForPatienceDialog) {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SHOULD_SHOW_THANKS_FOR_HAVING_PATIENCE_DIALOG", aShouldShowThanksForPatienceDialog);
    edit.commit();
  }

  @Override
  public boolean shouldShowWhyBuyPremiumVersion() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    return sharedPref.getBoolean("SHOULD_SHOW_WHY_BUY_PREMIUM_VERSION", true);
  }

  public void setShouldShowMoreThanOneLanguageDialog(boolean aShouldShowMoreThanOneLanguageDialog) {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SHOULD_SHOW_THIS_APP_SUPPORTS_MORE_THAN_ONE_LANGUAGE_DIALOG", aShouldShowMoreThanOneLanguageDialog);
    edit.commit();
  }

  @Override
  public int getOnResumeCalledCounter() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    // 35 is returned before the first store of this counter.
    return sharedPref.getInt("ON_RESUME_CALLED_COUNTER", 35);
  }

  public void setShouldShowYouHavePremiumVersion(boolean aShouldShowYouHavePremiumVersion) {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SHOULD_SHOW_YOU_HAVE_THE_PREMIUM_VERSION", aShouldShowYouHavePremiumVersion);
    edit.commit();
  }

  @Override
  public boolean shouldAskAtStartupToLoadExternalEvents() {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    return sharedPref.getBoolean("ASK_ME_AT_STARTUP_TO_LOAD_EXTERNAL_EVENTS", true);
  }

  public void setShouldSortEventsAlphabetically(boolean aShouldSortEventsAlphabetically) {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SORT_EVENTS_ALPHABETICALLY_IN_ASCENDING_ORDER", aShouldSortEventsAlphabetically);
    edit.commit();
  }

  @Override
  public boolean canUnlockPremiumFeatures() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    // Premium features can be unlocked until false is stored.
    return sharedPref.getBoolean("CAN_UNLOCK_PREMIUM_FEATURES", true);
  }

  public boolean shouldShowEventsHorizontally() {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    return sharedPref.getBoolean("SHOULD_SHOW_EVENTS_HORIZONTALLY", false);
  }

  @Override
  public void markAppInitialized() {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    SharedPreferences.Editor edit = sharedPref.edit();
    // No method in this class writes this key back to false, so once set, isAppInitialized stays
    // true for as long as the preferences file exists.
    edit.putBoolean("IS_APP_INITIALIZED", true);
    edit.commit();
  }

  public boolean shouldShowPersonalizedAds() {

    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

    // Personalized ads default to on; setShouldShowPersonalizedAds writes this same key.
    return sharedPref.getBoolean("SHOULD_SHOW_PERSONALIZED_ADS", true);
  }

  @Override
  public void setShouldAutoSuggestStartTimeAndEndTime(boolean autoSuggestStartTimeAndEndTime) {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putBoolean("SHOULD_AUTO_SUGGEST_START_TIME_AND_END_TIME", autoSuggestStartTimeAndEndTime);
    edit.commit();
  }

  /**
   * -1 marks a missing value, and only then is the id derived from getCountryIso. A stored id is
   * returned as it is, even one that the mapping below does not list.
   */
  private int getCalendarCountryId() {
    SharedPreferences sharedPref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    int countryId = sharedPref.getInt("CALENDAR_COUNTRY", -1);
    if (countryId == -1) {

      // No stored choice: derive the country id from the build's country code
      String countryIso = getCountryIso().toLowerCase();
      switch (countryIso) {
        case "au":
          countryId = 103;
          break;
        case "in":
          countryId = 76;
          break;
        case "us":
          countryId = 77;
          break;
        case "ca":
          countryId = 101;
          break;
        case "za":
          countryId = 102;
          break;
        case "nz":
          countryId = 104;
          break;
        case "dk":
          countryId = 105;
          break;
        case "fi":
          countryId = 106;
          break;
        case "se":
          countryId = 70;
          break;
        case "no":
          countryId = 79;
          break;
        case "gb":
          countryId = 78;
          break;
        case "de":
          countryId = 108;
          break;
        case "ua":
          countryId = 107;
          break;
        case "fr":
          countryId = 109;
          break;
        default:
          // Reached only when the build's country code matches none of the fourteen codes; with
          // the current "in" from getCountryIso it is not reached.
          throw new RuntimeException("Calendar country iso not yet implemented");
      }
    }
    return countryId;
  }
}
