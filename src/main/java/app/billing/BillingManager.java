package app.billing;

import app.ui.callbacks.SubscriptionCallback;

/// <summary>
/// Premium billing: the members the app calls on its billing manager.
/// </summary>
public interface BillingManager
{
    void setPurchaseListener(PurchaseListener purchaseListener);

    void setSubscriptionCallback(SubscriptionCallback onSubscribed);

    boolean isSubscribed();

    boolean shouldShowPaywall();

    void initBillingClient();

    void restorePurchases();

    void startPurchase();
}
