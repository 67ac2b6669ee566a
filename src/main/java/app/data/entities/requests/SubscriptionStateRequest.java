package app.data.entities.requests;

/**
 * Stores whether the subscription is active.
 */
public class SubscriptionStateRequest {

  private final boolean value;

  public SubscriptionStateRequest(boolean value) {
    this.value = value;
  }

  public boolean getValue() {
    return value;
  }
}
