package app.settings;

import com.an.picturecalendar.sl.dto.VCalendarDay;

import java.util.List;

/**
 * The calendar's cached days. A screen that changes events sets needsRefresh or drops the cache.
 */
public final class EventCache {

  public static boolean needsRefresh;
  public static List<VCalendarDay> cachedEvents;

  private EventCache() {
  }
}
