package app.billing;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.data.EventRepository;
import app.data.entities.requests.SetExpiryRequest;
import app.data.entities.requests.SubscriptionStateRequest;
import app.util.ErrorLogger;
import app.settings.Clock;
import app.settings.SettingsStore;
import app.ui.callbacks.SubscriptionCallback;
import app.utils.DateUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/// <summary>
/// Premium Billing Manager Implementation.
/// </summary>
public class PremiumBillingManager implements PurchasesUpdatedListener, BillingManager
{
    /**
     * Activity Context
     */
    private final Activity activity;

    /// <summary>
    /// The purchase store.
    /// </summary>
    private final EventRepository subscriptionStore;

    /// <summary>
    /// The app settings.
    /// </summary>
    private final SettingsStore settings;

    /// <summary>
    /// The purchase listener.
    /// </summary>
    private PurchaseListener purchaseListener;

    private SubscriptionCallback subscriptionCallback;

    /// <summary>
    /// premium purchase list
    /// </summary>
    private final String[] premiumSkus = {"premium_version", "yearly_subscription"};

    /// <summary>
    /// subscription purchase list
    /// </summary>
    private final String[] subscriptionSkus = {
            "monthly_subscription",
            "subscription_per_year",
            "yearly_real_subscription",
            "subscription_per_month"};

    /**
     * All purchase list
     */
    private ArrayList<String> allSkus;

    /**
     * Purchase Result collector
     */
    private List<Purchase> purchases;

    /// <summary>
    /// The billing client.
    /// </summary>
    private BillingClient billingClient;

    /// <summary>
    /// default subscription product.
    /// </summary>
    private final String defaultSku = "subscription_per_month";
    /// <summary>
    /// Initializes a new instance of the <see cref="PremiumBillingManager"/> class.
    /// </summary>
    /// <param name="activity">Activity.</param>
    /// <param name="subscriptionStore">the purchase store.</param>
    /// <param name="settings">the app settings.</param>
    public PremiumBillingManager(Activity activity, EventRepository subscriptionStore, SettingsStore settings)
    {
        this.activity = activity;
        this.subscriptionStore = subscriptionStore;

        this.settings = settings;
    }

    /// <summary>
    /// Update Premium Status on  user preferences
    /// </summary>
    /// <param name="isPremium">Premium Status</param>
    private void updatePremiumStatus(boolean isPremium)
    {
        if (isPremium)
        {
            enableSubscription();
        }
        else
        {
            disableSubscription();
        }
    }

    /// <summary>
    /// Sets the purchase listener.
    /// </summary>
    @Override
    public void setPurchaseListener(PurchaseListener purchaseListener)
    {
        this.purchaseListener = purchaseListener;
    }


    private boolean isInAppOnlyRegion()
    {
        // Only the exact lowercase codes "ca" and "fi" match. A null country code throws here
        // rather than returning false.
        return settings.getCountryIso().equals("ca") || settings.getCountryIso().equals("fi");
    }
    /// <summary>
    /// Gets the subscription state.
    /// </summary>
    @Override
    public boolean isSubscribed()
    {

        try
        {
            // Any store failure becomes a RuntimeException carrying the stack trace text, so
            // callers such as shouldShowPaywall do not get false back; the exception propagates
            // instead.
            return this.subscriptionStore.getSubscriptionStatus();
        }
        catch (Exception e)
        {
            throw new RuntimeException(Log.getStackTraceString(e));
        }
    }

    private boolean isOverTrialLimit()
    {
        // Strictly greater than 10: a counter of 10 still passes, and 11 or more makes
        // shouldShowPaywall return true even for an unexpired subscription.
        return settings.getOnResumeCalledCounter() > 10;
    }

    /// <summary>
    /// purchase call result - processes the purchases, or reports cancel and errors
    /// </summary>
    /// <param name="billingResult"></param>
    /// <param name="purchases"></param>
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {
        // An OK result with a null list matches none of the branches below except the last one, so
        // it shows the error toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null)
        {
            handlePurchases(purchases);
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        {
            //item already owned? query the subscription purchases and process all such items
            List<Purchase> alreadyPurchases = billingClient.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList();
            // This branch handles only subscription purchases; one-time purchases already owned
            // are not re-processed here.
            if (alreadyPurchases != null)
            {
                handlePurchases(alreadyPurchases);
            }
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED)
        {
            Toast.makeText(activity, "Purchase Canceled", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(activity, "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Verify Signature for purchase with the public key chosen by the calendar country setting
     *
     * @param signedData  Data to Verify
     * @param signature   signature to Verify
     * @return Returns true if the signature is valid, false otherwise
     */
    private boolean verifySignature(String signedData, String signature)
    {
        try
        {
            // The key depends on the calendar country setting. Codes 107 and 108 keep the default
            // key, and any code not listed throws, which the catch turns into false, so that
            // purchase is rejected.
            int calendarCountry = settings.getCalendarCountry();
            String base64Key = "YOUR_BASE64_PUBLIC_KEY";
            switch (calendarCountry)
            {
                case 70:
                    base64Key = "YOUR_BASE64_PUBLIC_KEY_70";
                    break;
                case 76:
                    base64Key = "YOUR_BASE64_PUBLIC_KEY_76";
                    break;
                case 77:
                    base64Key = "YOUR_BASE64_PUBLIC_KEY_77";
                    break;
                case 78:
                    base64Key = "YOUR_BASE64_PUBLIC_KEY_78";
                    break;
                case 79:
                    base64Key = "YOUR_BASE64_PUBLIC_KEY_79";
                    break;
                case 101:
                    base64Key = "YOUR_BASE64_PUBLIC_KEY_101";
                    break;
                case 102:
                    base64Key = "YOUR_BASE64_PUBLIC_KEY_102";
                    break;
                case 103:
                    base64Key = "YOUR_BASE64_PUBLIC_KEY_103";
                    break;
                case 104:
                    base64Key = "YOUR_BASE64_PUBLIC_KEY_104";
                    break;
                case 105:
                    base64Key = "YOUR_BASE64_PUBLIC_KEY_105";
                    break;
                case 106:
                    base64Key = "YOUR_BASE64_PUBLIC_KEY_106";
                    break;
                case 107:
                case 108:
                    // these use the default key
                    break;
                default:
                    throw new Exception("Choice is not implemented");
            }

            return SignatureVerifier.verify(base64Key, signedData, signature);
        }
        catch (Exception e)
        {
            // Any failure, including an unlisted country code or an exception from the verifier,
            // counts as an invalid signature.
            return false;
        }
    }

    /**
     * Check for purchase entitlement (already purchased or not)
     *
     * @return entitlement status
     */
    private boolean checkPurchaseStatus()
    {
        try
        {
            return subscriptionStore.getSubscriptionStatus();
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);
            // The original exception is only logged; the thrown RuntimeException does not carry it
            // as its cause.
            throw new RuntimeException("getPurchaseValueStatus: my error");
        }
    }

    @Override
    public void setSubscriptionCallback(SubscriptionCallback onSubscribed)
    {
        subscriptionCallback = onSubscribed;
    }

    /// <summary>
    /// Determines whether to show paywall or not.
    /// </summary>
    /// <returns><c>true</c> if this instance should show paywall; otherwise, <c>false</c>.</returns>
    @Override
    public boolean shouldShowPaywall()
    {
        // "ua" is checked before anything else, so that region never sees the paywall, whatever
        // the subscription state or trial counter.
        boolean isUaRegion = settings.getCountryIso().equals("ua");

        if (isUaRegion)
            return false;

        // If it's first time, no purchase was made, therefore we should show paywall.
        if (!isSubscribed())
            return true;

        // isSubscribed is already true here, so this reduces to the expiry check; each
        // isSubscribed call reads the store again.
        if (isSubscribed() && isExpired())
            return true;

        if (isOverTrialLimit())
            return true;

        return false;
    }

    /// <summary>
    /// Builds the sku list.
    /// </summary>
    private void buildSkuList()
    {
        // Premium SKUs first, then subscription SKUs, six entries in all. handlePurchases ignores
        // any purchased SKU not in this list, so a new product must be added to one of the arrays.
        allSkus = new ArrayList<String>();

        for (String sku : premiumSkus)
            allSkus.add(sku);

        for (String sku : subscriptionSkus)
            allSkus.add(sku);
    }

    /// <summary>
    /// Restores the purchases.
    /// </summary>
    @Override
    public void restorePurchases()
    {
        billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    // The list is rebuilt on every restore. In-app purchases are queried first and
                    // subscriptions only inside that callback, so both are collected before
                    // anything is handled.
                    purchases = new ArrayList<>();

                    // here we will fill purchase list with all types of purchase Item
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener()
                    {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult inAppResult, List<Purchase> inApp)
                        {
                            if (inApp != null)
                            {
                                purchases.addAll(inApp);
                            }

                            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener()
                            {
                                @Override
                                public void onQueryPurchasesResponse(BillingResult subsResult, List<Purchase> subs)
                                {
                                    if (subs != null)
                                    {
                                        purchases.addAll(subs);
                                    }

                                    // With no purchases at all, a stored subscribed state is
                                    // cleared and the callback is told. subscriptionCallback must
                                    // be set before restorePurchases runs.
                                    if (purchases != null && purchases.size() > 0)
                                    {
                                        handlePurchases(purchases);
                                    }
                                    else if (isSubscribed())
                                    {
                                        disableSubscription();
                                        subscriptionCallback.onNoPurchases();
                                    }
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected()
            {
            }
        });
    }

    /// <summary>
    /// Inits the billing client.
    /// </summary>
    @Override
    public void initBillingClient()
    {
        buildSkuList();

        // Must run before handlePurchases or any purchase flow: it builds allSkus and the first
        // client, and both are null until then.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
    }


    /// <summary>
    /// Starts the purchase.
    /// </summary>
    @Override
    public void startPurchase()
    {
        // In "ca" and "fi" only the one-time product is offered; everywhere else the monthly
        // subscription is offered.
        if (isInAppOnlyRegion())
        {
            purchasePremium();
        }
        else
        {
            purchaseSubscription();
        }
    }

    /// <summary>
    /// Gets the expiry date.
    /// </summary>
    /// <returns>The expiry date.</returns>
    public Date getExpiryDate()
    {
        try
        {
            // Returns null on store failure, and isExpired passes the result straight to
            // DateUtils.addDays.
            return subscriptionStore.getExpiryDate();
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);

            return null;
        }
    }

    /// <summary>
    /// Saves the subscription state.
    /// </summary>
    /// <param name="value">If set to <c>true</c> value.</param>
    public void saveSubscriptionState(boolean value) throws Exception
    {
        this.subscriptionStore.setSubscriptionState(new SubscriptionStateRequest(value));
    }

    /// <summary>
    /// Saves the expiry date.
    /// </summary>
    /// <param name="date">Date.</param>
    public void saveExpiryDate(Date date)
    {
        try
        {
            // Failures are logged and swallowed, unlike saveSubscriptionState, which throws to its
            // caller.
            this.subscriptionStore.setExpiryDate(new SetExpiryRequest(date));
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);
        }
    }

    /**
     * Handle for all purchase
     * @param purchases Purchase List
     */
    void handlePurchases(List<Purchase> purchases)
    {
        for (Purchase purchase : purchases)
        {
            for (String sku : allSkus)
            {
                // A purchase is acted on once for each of its SKUs that is in allSkus; any other
                // state, or an unknown SKU, is skipped silently.
                for (String purchaseSku : purchase.getSkus())
                {
                    if (sku.equals(purchaseSku) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                    {
                        if (!verifySignature(purchase.getOriginalJson(), purchase.getSignature()))
                        {
                            Toast.makeText(activity, "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!purchase.isAcknowledged())
                        {
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                            // Premium is granted only in acknowledgeListener after the
                            // acknowledgement succeeds, not here.
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
                        }
                        else
                        {
                            // Already acknowledged purchases reactivate premium only when the
                            // stored state is false, so a restore does not fire onPremiumActivated
                            // again for an active user.
                            boolean subscriptionState = checkPurchaseStatus();
                            if (!subscriptionState)
                            {
                                updatePremiumStatus(true);
                                purchaseListener.onPremiumActivated();
                            }
                        }
                    }
                    else if (sku.equals(purchaseSku) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING)
                    {
                        Toast.makeText(activity, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                    }
                    else if (sku.equals(purchaseSku) && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE)
                    {
                        Toast.makeText(activity, "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Acknowledge Purchase ( required for all type of in app purchase)
     */
    AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener()
    {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult)
        {
            // 0 is BillingResponseCode.OK; any other result leaves the stored state unchanged and
            // does not notify the listener.
            if (billingResult.getResponseCode() == 0)
            {
                updatePremiumStatus(true);
                purchaseListener.onPremiumActivated();
            }
        }
    };

    public boolean isExpired()
    {
        Date now = new Date();
        // The stored expiry date is the activation time (see enableSubscription) plus a 32-day
        // window. Activated at day 0, the subscription counts as expired only once now is after
        // day 32.
        Date standardExpiration = DateUtils.addDays(getExpiryDate(), 32);

        return standardExpiration.before(now);
    }

    /**
     * Premium Purchase Work Flow; connects the billing client first if needed
     */
    public void purchasePremium()
    {
        if (billingClient.isReady())
        {
            launchPremiumPurchase();
        }
        else
        {
            // A new client replaces the field with this object as its listener, so later calls and
            // onPurchasesUpdated use the reconnected client. billingClient must already be
            // non-null from initBillingClient for isReady above.
            billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener()
            {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult)
                {
                    if (billingResult.getResponseCode() == 0)
                    {
                        launchPremiumPurchase();
                    }
                    else
                    {
                        Toast.makeText(activity, "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onBillingServiceDisconnected()
                {
                }
            });
        }
    }

    /**
     * Premium Purchase Workflow
     */
    private void launchPremiumPurchase()
    {
        List<String> skuList = new ArrayList<>();
        // Only "premium_version" is queried as an in-app product; the other entry in premiumSkus
        // is never offered by this flow.
        skuList.add(premiumSkus[0]);
        SkuDetailsParams.Builder skuDetailsParam = SkuDetailsParams.newBuilder();
        skuDetailsParam.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(skuDetailsParam.build(), new SkuDetailsResponseListener()
        {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails)
            {

                if (billingResult.getResponseCode() == 0)
                {
                    if (skuDetails != null && skuDetails.size() > 0)
                    {
                        // Only the first SkuDetails result is used, which is enough because
                        // exactly one SKU was requested.
                        BillingFlowParams flowParam = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build();
                        billingClient.launchBillingFlow(activity, flowParam);
                    }
                    else
                    {
                        Toast.makeText(activity, "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(activity, " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Subscription Purchase Work Flow; connects the billing client first if needed
     */
    public void purchaseSubscription()
    {
        if (billingClient.isReady())
        {
            launchSubscriptionPurchase();
        }
        else
        {
            billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener()
            {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult)
                {
                    if (billingResult.getResponseCode() == 0)
                    {
                        launchSubscriptionPurchase();
                    }
                    else
                    {
                        Toast.makeText(activity, "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onBillingServiceDisconnected()
                {
                    Toast.makeText(activity, "Service Disconnected ", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Subscription Purchase Work Flow
     */
    private void launchSubscriptionPurchase()
    {
        List<String> skuList = new ArrayList<>();
        skuList.add(defaultSku);
        SkuDetailsParams.Builder skuDetailsParam = SkuDetailsParams.newBuilder();
        skuDetailsParam.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        // Devices whose Play Store lacks subscription support get the toast below instead of a SKU
        // query.
        BillingResult br = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);

        if (br.getResponseCode() == 0)
        {
            billingClient.querySkuDetailsAsync(skuDetailsParam.build(), new SkuDetailsResponseListener()
            {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails)
                {
                    if (billingResult.getResponseCode() == 0)
                    {
                        if (skuDetails != null && skuDetails.size() > 0)
                        {
                            BillingFlowParams flowParam = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build();
                            billingClient.launchBillingFlow(activity, flowParam);
                        }
                        else
                        {
                            Toast.makeText(activity, "Item not Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(activity, " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        else
        {
            Toast.makeText(activity, "Sorry Subscription not Supported. Please Update Play Store", Toast.LENGTH_SHORT).show();
        }
    }

    /// <summary>
    /// Enable Subscription on User Preferences
    /// </summary>
    public void enableSubscription()
    {
        try
        {
            saveSubscriptionState(true);
            // The saved expiry date is the current time, and isExpired adds 32 days to it. If
            // saving the state throws, the expiry date is not saved either.
            saveExpiryDate(Clock.now());
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);
        }
    }

    /// <summary>
    /// Disable Subscription on User Preferences
    /// </summary>
    public void disableSubscription()
    {
        try
        {
            saveSubscriptionState(false);
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);
        }
    }
}
