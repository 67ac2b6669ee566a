/*
 * Background work service that either shows a reminder notification for one event or, after a
 * boot, re-saves upcoming events that carry notification ids. For a reminder, onHandleWork reads
 * settings, then showEventNotification loads the event, ensures the notification channel exists,
 * builds a custom RemoteViews with the event's image, name and formatted time, posts it, and then
 * updates recurring events with their next notification id. The fields currentDate,
 * eventRepository and alarmScheduler are set at the start of showEventNotification and read by the
 * helpers it calls, so those helpers depend on it running first. Failures are logged, not thrown.
 */
package com.an.picturecalendar.ui.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.data.EventRepository;
import app.data.EventRepositoryFactory;
import lib.shared.app.data.model.tasks.DateRangeQuery;
import lib.shared.app.data.model.tasks.SaveEventTask;
import lib.shared.app.data.model.tasks.UpdateDateEventTask;
import lib.shared.app.data.model.tasks.UpdateWeekEventTask;
import app.settings.Clock;
import app.settings.SettingsStore;
import app.settings.SharedPreferencesSettings;
import app.ui.eventedit.EventEditFragment;
import app.util.DateUtils;
import app.util.ErrorLogger;
import app.mapping.EventMapper;
import lib.shared.app.helper.StringUtils;

import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.sl.dto.VCalendarDay;
import com.an.picturecalendar.sl.dto.VRecurrentDateEvent;
import com.an.picturecalendar.sl.dto.VRecurrentWeekEvent;
import com.an.picturecalendar.ui.activities.MainActivity;
import com.nerenaapps.in.calendar.R;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class NotificationService extends JobIntentService {

    private final static String TAG = NotificationService.class.getName();
    /**
     * Android vibration pattern in milliseconds: the first value is the delay before starting,
     * then vibrate and pause times alternate, here 2000 ms on and 1000 ms off, three times over.
     */
    private static final long[] VIBRATION_PATTERN = {1000, 2000, 1000, 2000, 1000, 2000};
    /**
     * Set once per reminder in showEventNotification and used as the reference time when the event
     * time is formatted.
     */
    private Date currentDate;
    /**
     * Assigned in showEventNotification and used by handleDateEvent and handleWeekEvent;
     * rescheduleAll uses its own local repository instead.
     */
    private EventRepository eventRepository;
    /**
     * Created in showEventNotification; handleWeekEvent needs it to draw a fresh notification id.
     */
    private AlarmNotificationScheduler alarmScheduler;

    /**
     * Tapping the notification opens MainActivity with the same event id, notification id and
     * fragment name extras that the alarm broadcast carries; using the notification id as request
     * code keeps each notification's intent separate.
     */
    private void showNotification(SettingsStore settings, VBaseEvent event, int notificationId) {

        final Intent fullScreenIntent = new Intent(getApplicationContext(), MainActivity.class);
        fullScreenIntent.putExtra("EVENT_ID", event.getPk_key());
        fullScreenIntent.putExtra("NOTIFICATION_ID", notificationId);
        fullScreenIntent.putExtra("FRAGMENT_NAME", EventEditFragment.class.getSimpleName());

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, fullScreenIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationContent content =
                createNotificationContent(settings, event);

        NotificationCompat.Builder builder = buildNotification(pendingIntent, content);
        postNotification(notificationId, content, builder);
    }

    /**
     * The channel id here must match the one passed to the builder in buildNotification, or
     * notifications on API 26+ go to a channel that does not exist.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.my_notifications);
            String description = getString(R.string.do_vibrate);
            String channelId = "CHANNEL_ID_V2";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);

            channel.setDescription(description);
            channel.enableVibration(true);
            channel.setVibrationPattern(VIBRATION_PATTERN);
            channel.enableLights(true);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);

            // Delete if CHANNEL_ID exists ¯\_(ツ)_/¯
            List<NotificationChannel> existingChannels = notificationManager.getNotificationChannels();
            // Removes a channel still registered under the id "CHANNEL_ID", if the device has one;
            // at most one channel is deleted.
            for (NotificationChannel existingChannel : existingChannels) {
                if (existingChannel.getId().equals("CHANNEL_ID")) {
                    notificationManager.deleteNotificationChannel("CHANNEL_ID");
                    break;
                }
            }

            // Create channel
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void enqueueNotificationWork(Context context, Intent intent) {
        // Every piece of work for this service is queued under job id 1, since JobIntentService
        // expects one job id per service class.
        enqueueWork(context, NotificationService.class, 1, intent);
    }


    private NotificationCompat.Builder buildNotification(PendingIntent pendingIntent, NotificationContent content) {
        // Title and text stay empty because the custom RemoteViews carries the visible content;
        // the ticker gets the formatted event time.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "CHANNEL_ID_V2")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("")
                .setContentText("")
                .setTicker(content.getText())
                .setContent(content.getRemoteViews())
                .setContentIntent(pendingIntent)
                .setVibrate(VIBRATION_PATTERN)
                .setLights(Color.GREEN, 1000, 5000)
                .setAutoCancel(true);

        builder.setSound(RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION));
        return builder;
    }

    /**
     * Maps a lowercase two-letter country code to a launcher icon; any other code throws, and
     * setImage catches that and leaves the image unset.
     */
    private int getCountryIconResource(String countryIso) throws Exception {
        switch (countryIso) {
            case "in":
                return R.mipmap.ic_launcher_in;
            case "gb":
                return R.mipmap.ic_launcher_uk;
            case "us":
                return R.mipmap.ic_launcher_us;
            case "fr":
                return R.mipmap.ic_launcher_fr;
            case "au":
                return R.mipmap.ic_launcher_au;
            case "dk":
                return R.mipmap.ic_launcher_dk;
            case "ca":
                return R.mipmap.ic_launcher_ca;
            case "no":
                return R.mipmap.ic_launcher_no;
            case "nz":
                return R.mipmap.ic_launcher_nz;
            case "se":
                return R.mipmap.ic_launcher_se;
            case "ua":
                return R.mipmap.ic_launcher_ua;
            case "za":
                return R.mipmap.ic_launcher_za;
            case "de":
                return R.mipmap.ic_launcher_de;
            case "fi":
                return R.mipmap.ic_launcher_fi;
            default:
                throw new Exception("Not yet implemented");
        }
    }

    /**
     * On API 16 and later the same RemoteViews is also used as the expanded view; a missing
     * manager throws, which showEventNotification catches and logs.
     */
    private void postNotification(int notificationId, NotificationContent content, NotificationCompat.Builder builder) {
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            throw new RuntimeException("NotificationManager could not be initialized");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Notification notification = builder.build();
            notification.bigContentView = content.getRemoteViews();
            notificationManager.notify(notificationId, notification);
        } else {
            builder.setContent(content.getRemoteViews());
            notificationManager.notify(notificationId, builder.build());
        }
    }

    /**
     * Covers the hundred days from the start of today and re-saves each event whose notification
     * id string is not empty through SaveEventTask; events with an empty string are skipped.
     */
    private void rescheduleAll(SettingsStore settings) {

        EventRepository eventRepository = EventRepositoryFactory.getInstance();

        Date rangeStart = DateUtils.startOfDay(Clock.now());
        Date rangeEnd = DateUtils.addDays(rangeStart, 100);

        try {
            DateRangeQuery query = new DateRangeQuery(rangeStart, rangeEnd, settings.shouldHideOldEvents());
            for (VCalendarDay day : eventRepository.queryDateRange(query)) {
                for (VBaseEvent event : day.getEvents()) {
                    if (!event.getNotificationIds().equals("")) {
                        SaveEventTask task = new SaveEventTask(event);
                        eventRepository.saveEvent(task);
                    }
                }
            }
        } catch (Exception e) {
            // One failure ends the pass for all remaining days and events; it is only logged.
            ErrorLogger.logError(e);
        }

    }

    /**
     * Picks the image from the associator: if it is not a country marker, it is either a file
     * path, shown as a bitmap or as a placeholder when the file is missing, or an integer color
     * set as the background; a country marker falls back to the icon for the settings' country
     * code.
     */
    private void setImage(String countryIso, String associator, RemoteViews rv) {
        if (StringUtils.isNotCountry(associator)) {

            if (StringUtils.isFilePath(associator)) {

                File imageToBeDisplayed = new File(associator);
                if (!imageToBeDisplayed.exists()) {
                    rv.setImageViewResource(R.id.ivImage, R.drawable.no_image_with_no_frame);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(associator);
                    rv.setImageViewBitmap(R.id.ivImage, bitmap);
                }
            } else //color associator
                {
                // A non-numeric associator makes parseInt throw, which is not caught here and ends
                // showEventNotification before anything is posted.
                rv.setInt(R.id.ivImage, "setBackgroundColor",
                        Integer.parseInt(associator));
            }
        } else {
            try {
                rv.setImageViewResource(R.id.ivImage, getCountryIconResource(countryIso));
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
    }

    /**
     * Only weekly and date-based recurring events get follow-up work; other event types pass
     * through unchanged, and errors are logged so the notification already posted stays.
     */
    private void handleRecurringEvent(VBaseEvent event, int notificationId) {
        try {
            if (event instanceof VRecurrentWeekEvent) {
                handleWeekEvent((VRecurrentWeekEvent) event, notificationId);
            }
            else if (event instanceof VRecurrentDateEvent) {
                handleDateEvent((VRecurrentDateEvent) event, notificationId);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    private NotificationContent createNotificationContent(SettingsStore settings, VBaseEvent event) {
        NotificationContent content;
        RemoteViews rv;
        // Both branches fill the views the same way; API 26 and later differ only in using the
        // layout without a background color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            content = new NotificationContent();
            rv = new RemoteViews(getPackageName(), R.layout.fragmentdialog_alert_popup_no_background_color);

            String displayTime = EventMapper.formatEventTime(settings.isHourClock(), event, currentDate);
            content.setText(displayTime);

            setImage(settings.getCountryIso(), event.getAssociator(), rv);

            rv.setTextViewText(R.id.tvName, event.getHeader());
            rv.setTextViewText(R.id.tvTime, content.getText());
            content.setRemoteViews(rv);
        } else {
            content = new NotificationContent();
            rv = new RemoteViews(getPackageName(), R.layout.fragmentdialog_alert_popup);

            String displayTime = EventMapper.formatEventTime(settings.isHourClock(), event, currentDate);
            content.setText(displayTime);

            setImage(settings.getCountryIso(), event.getAssociator(), rv);

            rv.setTextViewText(R.id.tvName, event.getHeader());
            rv.setTextViewText(R.id.tvTime, content.getText());
            content.setRemoteViews(rv);
        }
        return content;
    }

    private void handleDateEvent(VRecurrentDateEvent event, int notificationId) throws Exception {
        UpdateDateEventTask task = new UpdateDateEventTask(event, notificationId, event);
        eventRepository.updateDateEvent(task);
    }

    private void handleWeekEvent(VRecurrentWeekEvent event, int notificationId) throws Exception {
        // An event with no notification ids has nothing to advance.
        if (event.getNotificationIds().equals("")) {
            return;
        }

        // Calculate new notification id
        int newNotificationId = alarmScheduler.nextNotificationId();
        // Drawing the new id also saves it as the repository's last id, even if no entry below
        // matches.
        Map<Integer, Integer> eventNotificationIds = NotificationIdMapper.parseNotificationIds(event.getNotificationIds());

        for (Map.Entry<Integer, Integer> entry : eventNotificationIds.entrySet()) {
            // getValue is unboxed against the int id, so this compares values, not references. For
            // example, with entries 2→501 and 4→502, a fired id 501 and a new id 503, the map
            // becomes 2→503 and 4→502.
            if (entry.getValue() == notificationId) {
                entry.setValue(newNotificationId);
            }
        }

        String newIds = NotificationIdMapper.formatNotificationIds(eventNotificationIds);
        UpdateWeekEventTask task = new UpdateWeekEventTask(event, newIds, notificationId, event);
        eventRepository.updateWeekEvent(task);
    }

    /**
     * Order matters: the repository and current date must be set before the content is built, the
     * channel must exist before posting, and recurring events are advanced only after the
     * notification is shown, so a failure while showing skips that step.
     */
    protected void showEventNotification(SettingsStore settings, Intent intent) {

        try {
            eventRepository = EventRepositoryFactory.getInstance();
            this.currentDate = Clock.now();
            String eventId = intent.getStringExtra("EVENT_ID");
            // A missing notification id becomes -1 and is still used as the notification and
            // request id.
            int notificationId = intent.getIntExtra("NOTIFICATION_ID", -1);

            VBaseEvent event = EventMapper.findEventById(eventId);
            alarmScheduler = new AlarmNotificationScheduler(getApplicationContext());

            createNotificationChannel();
            showNotification(settings, event, notificationId);
            handleRecurringEvent(event, notificationId);
        } catch (Exception e) {
            String eventId = intent.getStringExtra("EVENT_ID");
            // The event id is logged as context before the error, with the text "null" when the
            // extra is absent.
            FirebaseCrashlytics.getInstance().log("Event id in notification: " + (eventId == null ? "null" : eventId));
            ErrorLogger.logError(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    // Called on a background thread
    protected void onHandleWork(Intent intent) {

        SettingsStore settings = new SharedPreferencesSettings(getApplicationContext());

        // Intents flagged with IS_INTENT_ACTION_BOOT re-save upcoming events; every other intent
        // is treated as a single reminder to show.
        if (intent.getBooleanExtra("IS_INTENT_ACTION_BOOT", false)) {
            rescheduleAll(settings);
        } else {
            showEventNotification(settings, intent);
        }
    }

    /**
     * Pairs the formatted time text, used as the ticker, with the RemoteViews shown in the
     * notification.
     */
    private class NotificationContent {

        private String text;
        private RemoteViews remoteViews;

        public RemoteViews getRemoteViews() {
            return remoteViews;
        }

        public String getText() {
            return text;
        }

        public void setRemoteViews(RemoteViews remoteViews) {
            this.remoteViews = remoteViews;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
