package lib.shared.app.data.model.tasks;

import java.util.Date;

/**
 * The days from startDate to endDate, both included. With hideOldEvents, events that have ended
 * before now are left out.
 */
public class DateRangeQuery {

  private final Date startDate;
  private final Date endDate;
  private final boolean hideOldEvents;

  public DateRangeQuery(Date startDate, Date endDate, boolean hideOldEvents) {
    this.startDate = startDate;
    this.endDate = endDate;
    this.hideOldEvents = hideOldEvents;
  }

  public Date getStartDate() {
    return startDate;
  }

  public Date getEndDate() {
    return endDate;
  }

  public boolean isHideOldEvents() {
    return hideOldEvents;
  }
}
