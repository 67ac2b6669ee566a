package lib.shared.app.data.linker;

import com.an.picturecalendar.sl.dto.VBaseEvent;

import lib.shared.app.db.entity.EventEntity;

/**
 * Gives an event made from a row (EventMapper.toEvent) the row's keys: its own and that of the
 * recurring event it replaces an occurrence of.
 */
public final class EventLinker {

  private EventLinker() {
  }

  public static void link(EventEntity entity, VBaseEvent event) {
    event.setPk_key(entity.getPk_key());
    event.setFk_recurrentEvent(entity.getFk_recurrentEvent());
  }
}
