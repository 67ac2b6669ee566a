/*
 * Builds the event-type choices for the edit screen, each pairing an ActualVEventType with its
 * label text. eventTypeItems decides which types appear, and labelOf maps each type to a string
 * resource.
 */
package app.mapping;

import android.content.Context;

import app.ui.model.EventTypeItem;

import com.an.picturecalendar.common.enums.ActualVEventType;
import com.nerenaapps.in.calendar.R;

import java.util.ArrayList;
import java.util.List;

public class EventTypeItems {

  /**
   * A new event (AllBaseEvents) may take any of the five types, in EventMapper.getEventTypeAt's
   * order; a stored event keeps its own type, a changed occurrence shows its series' type.
   */
  public static List<EventTypeItem> eventTypeItems(Context context, ActualVEventType actualType) {
    List<EventTypeItem> items = new ArrayList<>();
    if (actualType == ActualVEventType.AllBaseEvents) {
      ActualVEventType[] all = {ActualVEventType.SingleEvent, ActualVEventType.RecurrentDailyEvent,
          ActualVEventType.RecurrentWeeklyEvent, ActualVEventType.RecurrentMonthlyEvent, ActualVEventType.RecurrentYearlyEvent};
      for (ActualVEventType type : all) {
        items.add(new EventTypeItem(type, context.getString(labelOf(type))));
      }
    } else {
      // Any type other than AllBaseEvents gives a one-item list, so only that type is offered.
      items.add(new EventTypeItem(actualType, context.getString(labelOf(actualType))));
    }
    return items;
  }

  /**
   * Each Changed type shares the label of its base type, so a changed occurrence reads like its
   * series. SingleEvent, AllBaseEvents and any type without a case fall to the single-event label.
   */
  private static int labelOf(ActualVEventType type) {
    switch (type) {
      case RecurrentDailyEvent:
      case ChangedRecurrentDailyEvent:
        return R.string.daily_event;
      case RecurrentWeeklyEvent:
      case ChangedRecurrentWeeklyEvent:
        return R.string.weekly_event;
      case RecurrentMonthlyEvent:
      case ChangedRecurrentMonthlyEvent:
        return R.string.monthly_event;
      case RecurrentYearlyEvent:
      case ChangedRecurrentYearlyEvent:
        return R.string.yearly_event;
      default:
        return R.string.single_event;
    }
  }
}
