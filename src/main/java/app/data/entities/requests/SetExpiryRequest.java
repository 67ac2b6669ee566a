/*
 * Carries the date that EventRepository.setExpiryDate stores as epoch milliseconds.
 */
package app.data.entities.requests;

import java.util.Date;

/**
 * Stores the subscription's expiry date.
 */
public class SetExpiryRequest {

  private final Date date;

  public SetExpiryRequest(Date date) {
    this.date = date;
  }

  public Date getDate() {
    return date;
  }
}
