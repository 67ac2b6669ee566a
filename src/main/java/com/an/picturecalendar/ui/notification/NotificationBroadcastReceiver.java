package com.an.picturecalendar.ui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.data.EventRepositoryFactory;
import app.settings.Clock;

/**
 * Receives the reminder alarms and the boot broadcast and hands each to NotificationService. A
 * boot or an alarm may come with no activity started, so the store and clock get the context here.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventRepositoryFactory.init(context);
        Clock.init(context);

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            intent.putExtra("IS_INTENT_ACTION_BOOT", true);
        }
        NotificationService.enqueueNotificationWork(context, intent);
    }
}
