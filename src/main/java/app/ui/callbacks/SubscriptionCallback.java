package app.ui.callbacks;

/// <summary>
/// Told when a restore finds no purchases and the stored subscription was cleared.
/// </summary>
public interface SubscriptionCallback
{
    void onNoPurchases();
}
