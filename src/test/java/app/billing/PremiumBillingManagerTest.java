/*
 * Drives PremiumBillingManager under Robolectric against a real MainActivity, the repository from
 * EventRepositoryFactory and SharedPreferencesSettings. Instead of talking to the billing service,
 * it feeds onPurchasesUpdated hand-built Purchase objects. JUnit makes a new instance for each
 * test, so the constructor's listener and initBillingClient run again before every test.
 * activations counts how often the manager reports a granted purchase. The tests then check which
 * toast appears, whether the repository's subscription flag and the premium setting change, and
 * how the paywall and PermissionChecker follow the stored subscription, expiry date and resume
 * counter.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import app.data.EventRepository;
import app.data.EventRepositoryFactory;
import app.settings.SharedPreferencesSettings;
import app.ui.helper.PermissionChecker;
import app.util.DateUtils;
import com.an.picturecalendar.ui.activities.MainActivity;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.Collections;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumBillingManagerTest {

  /**
   * The first test finds an alert dialog already showing after this setup and the constructor's
   * calls, without opening one itself.
   */
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  private final SharedPreferencesSettings settings = new SharedPreferencesSettings(activity);
  private final EventRepository store = EventRepositoryFactory.getInstance();
  private final PremiumBillingManager manager = new PremiumBillingManager(activity, store, settings);
  private int activations;

  public PremiumBillingManagerTest() {
    // Each failing purchase below asserts that this counter stays at zero.
    manager.setPurchaseListener(() -> activations++);
    manager.initBillingClient();
  }

  /**
   * Passes the purchase as a one-element list, or a null list when purchase is null, which is how
   * the cancel case arrives.
   */
  private void update(int responseCode, Purchase purchase) {
    BillingResult result = BillingResult.newBuilder().setResponseCode(responseCode).build();
    manager.onPurchasesUpdated(result, purchase == null ? null : Collections.singletonList(purchase));
  }

  /**
   * The purchase state comes from the JSON field: a state of 0 goes on to verification below, and
   * 4 is reported as pending.
   */
  private static Purchase purchase(String sku, int jsonState) throws Exception {
    return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":" + jsonState
        + ",\"purchaseToken\":\"token\"}", "c2lnbmF0dXJl");
  }

  @Test
  public void startOffersThePurchaseAndWithoutPlayStoreStaysUnpaid() throws Exception {
    AlertDialog paywall = ShadowAlertDialog.getLatestAlertDialog();
    // Accepting the paywall starts a purchase; idling the main looper delivers the posted outcome,
    // which must be an error toast, with nothing stored as paid.
    paywall.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error "));
    assertFalse(store.getSubscriptionStatus());
    assertFalse(settings.isPremium());
  }

  @Test
  public void purchaseFailsVerificationWithThePlaceholderKeyOrAnUnlistedCountry() throws Exception {
    // For each of these three calendar country settings, a complete monthly subscription purchase
    // must still end in the invalid-purchase toast.
    for (int country : new int[] {76, 107, 200}) {
      settings.setCalendarCountry(country);
      update(BillingResponseCode.OK, purchase("subscription_per_month", 0));
      assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
    }
    assertFalse(store.getSubscriptionStatus());
    assertEquals(0, activations);
  }

  @Test
  public void storedStateWithThe32DayExpiryIsWhatOpensTheGatedFeatures() {
    // Before any subscription, the false check is denied while the true check passes.
    assertFalse(PermissionChecker.hasPermission(activity, false));
    assertTrue(PermissionChecker.hasPermission(activity, true));
    manager.enableSubscription();
    assertTrue(settings.isPremium());
    assertTrue(PermissionChecker.hasPermission(activity, false));
    // An expiry 31 days back still counts as premium and one 33 days back does not, so the cut-off
    // lies between the two.
    manager.saveExpiryDate(DateUtils.addDays(new Date(), -31));
    assertTrue(settings.isPremium());
    manager.saveExpiryDate(DateUtils.addDays(new Date(), -33));
    assertFalse(settings.isPremium());
    assertFalse(PermissionChecker.hasPermission(activity, false));
  }

  @Test
  public void paywallShowsUnlessSubscribedUnexpiredAndUnderTheResumeLimitOrInUkraine() {
    assertTrue(manager.shouldShowPaywall());
    // Overriding getCountryIso to return "ua" hides the paywall even with no subscription stored.
    PremiumBillingManager ukraine = new PremiumBillingManager(activity, store, new SharedPreferencesSettings(activity) {
      @Override
      public String getCountryIso() {
        return "ua";
      }
    });
    assertFalse(ukraine.shouldShowPaywall());
    manager.enableSubscription();
    // Subscribing alone still leaves the paywall up; with the resume counter at 10 it is hidden,
    // and at 11 it shows again.
    assertTrue(manager.shouldShowPaywall());
    settings.setOnResumeCalledCounter(10);
    assertFalse(manager.shouldShowPaywall());
    settings.setOnResumeCalledCounter(11);
    assertTrue(manager.shouldShowPaywall());
    settings.setOnResumeCalledCounter(10);
    // An expiry 33 days back brings the paywall back despite the subscription and a counter of 10.
    manager.saveExpiryDate(DateUtils.addDays(new Date(), -33));
    assertTrue(manager.shouldShowPaywall());
  }

  @Test
  public void pendingUnknownStateUnknownProductAndCancelGrantNothing() throws Exception {
    update(BillingResponseCode.OK, purchase("premium_version", 4));
    assertEquals("Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());
    // Forcing UNSPECIFIED_STATE on an otherwise normal purchase reaches the unknown-status toast.
    update(BillingResponseCode.OK, new Purchase(purchase("premium_version", 0).getOriginalJson(), "c2ln") {
      @Override
      public int getPurchaseState() {
        return PurchaseState.UNSPECIFIED_STATE;
      }
    });
    assertEquals("Purchase Status Unknown", ShadowToast.getTextOfLatestToast());
    // A purchase of an unknown product id shows no toast at all, so the count of shown toasts must
    // not change.
    int shown = ShadowToast.shownToastCount();
    update(BillingResponseCode.OK, purchase("lifetime_unlock", 0));
    assertEquals(shown, ShadowToast.shownToastCount());
    update(BillingResponseCode.USER_CANCELED, null);
    assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
    assertFalse(store.getSubscriptionStatus());
    assertEquals(0, activations);
  }
}
