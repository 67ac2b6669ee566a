package app.ui.helper;

import android.content.Context;

import app.settings.SharedPreferencesSettings;

/**
 * The gate of the premium features: open with a paid subscription or during the trial period.
 */
public class PermissionChecker {

  public static boolean hasPermission(Context context, boolean isTrialPeriodActive) {
    return isTrialPeriodActive || new SharedPreferencesSettings(context).isPremium();
  }
}
