/*
 * Schedules, cancels and numbers event reminders through the system alarm service.
 * scheduleNotification and cancelNotification both map the stored entity to a view event, then
 * build a broadcast PendingIntent for NotificationBroadcastReceiver keyed by the notification id,
 * so a cancel finds the alarm that was set under the same id. An alarm is set only when its date
 * is not after the event's computed repeat end. Notification ids come from the notification
 * repository: nextNotificationId reads the last saved id, derives the next one and saves it before
 * returning it.
 */
package com.an.picturecalendar.ui.notification;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.data.EventRepositoryFactory;
import lib.shared.app.db.entity.EventEntity;
import lib.shared.app.data.linker.EventLinker;
import lib.shared.app.data.model.tasks.SaveNotificationIdTask;
import app.settings.Clock;
import app.ui.eventedit.EventEditFragment;
import app.mapping.EventMapper;

import com.an.picturecalendar.sl.dto.VBaseEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AlarmNotificationScheduler implements NotificationScheduler {
    private final static String TAG = AlarmNotificationScheduler.class.getName();
    private final Context context;
    public AlarmNotificationScheduler(Context context) {
        this.context = context;
    }

    /**
     * The notification id is the request code, so each id gets its own PendingIntent, and asking
     * again with the same id returns the same one with its extras replaced because of
     * FLAG_UPDATE_CURRENT.
     */
    private PendingIntent createPendingIntent(VBaseEvent event, int notificationId) {
        final Intent repeatingNotificationIntent = new Intent(this.context, NotificationBroadcastReceiver.class);
        repeatingNotificationIntent.putExtra("EVENT_ID", event.getPk_key());
        repeatingNotificationIntent.putExtra("NOTIFICATION_ID", notificationId);
        repeatingNotificationIntent.putExtra("FRAGMENT_NAME", EventEditFragment.class.getSimpleName());

        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is added there;
        // older versions reject or ignore it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, notificationId, repeatingNotificationIntent,
                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, notificationId, repeatingNotificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return pendingIntent;
    }

    /**
     * A null stored end date means the repeat never ends, so every date passes; otherwise the end
     * is derived from the stored end and the repeat type, and a date equal to that end still
     * counts as inside.
     */
    private boolean isBeforeRepeatEnd(Date date, EventEntity event) {
        Date repeatEndDate = null;

        if (event.getRepeatEndDate() != null) {
            repeatEndDate = EventMapper.calculateRepeatEnd(event.getRepeatEndDate(), event.getRepeatType());
        }

        return (repeatEndDate == null || (date.before(repeatEndDate) || date.equals(repeatEndDate)));
    }

    /**
     * Clears the notification ids on the entity passed in before mapping, so the caller's entity
     * is changed too; the result is used here only for its pk key in the broadcast intent.
     */
    private VBaseEvent loadEvent(EventEntity event) {

        event.setNotificationIds(null);

        VBaseEvent vevent = EventMapper.toEvent(event);
        EventLinker.link(event, vevent);

        return vevent;
    }

    /**
     * RTC_WAKEUP takes wall-clock milliseconds and wakes the device when the alarm fires.
     */
    private void setAlarm(int notificationId, Date date, PendingIntent pendingIntent) {

        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            throw new RuntimeException("AlarmManager could not be initialized");
        }

        Log.d(TAG, "Setting alarm date: " + date + ". Notification id: " + notificationId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, date.getTime(), pendingIntent);
        } else {
            // Not exact for older versions
            alarmManager.set(AlarmManager.RTC_WAKEUP, date.getTime(), pendingIntent);
        }
    }

    @Override
    public int getLastNotificationId() throws Exception {
        // Passes this scheduler to the repository factory; an id of -1 from the repository is read
        // by nextNotificationId as no id saved yet.
        return EventRepositoryFactory.getNotificationRepository(this).getLastNotificationId();
    }

    /**
     * Cancel a notification
     * @param notificationId - the unique notification ID
     * @param event - the event of the notification
     */
    @Override
    public void cancelNotification(int notificationId, EventEntity event) {

        // Removes any notification already on screen with this id before the pending alarm for it
        // is dropped.
        cancelSystemNotification(notificationId);

        VBaseEvent vevent = loadEvent(event);
        // Rebuilding the PendingIntent with the same receiver and the same request code matches
        // the one given to setAlarm, since alarm matching ignores extras.
        PendingIntent alarmPendingIntent = createPendingIntent(vevent, notificationId);
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager == null) {
            throw new RuntimeException("AlarmManager could not be initialized");
        }

        alarmManager.cancel(alarmPendingIntent);
        // Cancelling the PendingIntent itself as well keeps later lookups from reusing it.
        alarmPendingIntent.cancel();
    }

    /**
     * Schedules the notification
     * @param event - the event
     * @param notificationId - notification id
     * @param date - date of the notification
     */
    @Override
    public void scheduleNotification(EventEntity event, int notificationId, Date date) {

        VBaseEvent vevent = loadEvent(event);

        PendingIntent alarmPendingIntent = createPendingIntent(vevent, notificationId);
        // A date after the repeat end is skipped with no alarm set and no error.
        if (isBeforeRepeatEnd(date, event)) { // Before repeat end?
            setAlarm(notificationId, date, alarmPendingIntent);
        }
    }


    @Override
    public int nextNotificationId() throws Exception {
        int lastNotificationId = EventRepositoryFactory.getNotificationRepository(this).getLastNotificationId();
        // Placeholder only; both branches below assign the real value.
        int newNotificationId = -1;

        // If no notification exists, create one
        if (lastNotificationId == -1) {
            Date date = Clock.now();

            // The first id is the current time to the minute as an 8-digit MMddHHmm number.
            // Later ids count up by one from the last saved id.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMddHHmm");
            // A month below 10 formats with a leading zero, which parseInt drops, so such an id
            // has seven digits.
            newNotificationId = Integer.parseInt(simpleDateFormat.format(date));

            saveNotificationId(newNotificationId);
        } else {
            // For example, a last saved id of 5123 gives 5124, which is saved as the new last id
            // before it is returned.
            newNotificationId = lastNotificationId + 1;
            saveNotificationId(newNotificationId);
        }

        return newNotificationId;
    }

    @Override
    public void saveNotificationId(int notificationId) throws Exception {
        SaveNotificationIdTask task = new SaveNotificationIdTask(notificationId);
        EventRepositoryFactory.getNotificationRepository(this).saveNotificationId(task);
    }

    /**
     * Only clears the posted notification; any alarm set for the same id is left in place.
     */
    public void cancelSystemNotification(int notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            throw new RuntimeException("NotificationManager could not be initialized");
        }

        notificationManager.cancel(notificationId);
    }

}
