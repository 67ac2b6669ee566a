package app.billing;

/// <summary>
/// Told when a verified and acknowledged purchase has turned premium on.
/// </summary>
public interface PurchaseListener
{
    void onPremiumActivated();
}
