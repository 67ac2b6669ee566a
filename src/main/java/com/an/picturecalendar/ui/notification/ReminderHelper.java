/*
 * Static helpers for reminder choices: each stored reminder id maps to a number of minutes before
 * an event's start, with -1 meaning no reminder. getReminderMinutes turns an id into minutes,
 * formatReminderText turns minutes into a localized phrase of weeks, days, hours and minutes, and
 * buildReminderOptions lists the id, minutes and label of each choice, optionally keeping only
 * those whose reminder time has not passed.
 */
package com.an.picturecalendar.ui.notification;

import android.content.Context;

import app.settings.Clock;

import com.nerenaapps.in.calendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ReminderHelper {

    /**
     * Ids are not in minute order: 10 and 11 mean 5 and 10 minutes, while 2 means 15; id 6 and any
     * id not listed throw. For example, id 8 gives 1440 * 7 = 10080 minutes.
     */
    public static int getReminderMinutes(int reminderId) throws Exception {
        int notificationMinutesBeforeStartTime;
        switch (reminderId) {
            case -1:
                notificationMinutesBeforeStartTime = -1;
                break;
            case 1:
                notificationMinutesBeforeStartTime = 0;
                break;
            case 10:
                notificationMinutesBeforeStartTime = 5;
                break;
            case 11:
                notificationMinutesBeforeStartTime = 10;
                break;
            case 2:
                notificationMinutesBeforeStartTime = 60 / 4;
                break;
            case 3:
                notificationMinutesBeforeStartTime = 60 / 2;
                break;
            case 4:
                notificationMinutesBeforeStartTime = 60;
                break;
            case 5:
                notificationMinutesBeforeStartTime = 120;
                break;

            case 7:
                notificationMinutesBeforeStartTime = 1440;
                break;
            case 8:
                notificationMinutesBeforeStartTime = 1440 * 7;
                break;
            case 9:
                notificationMinutesBeforeStartTime = 1440 * 7 * 2;
                break;

            default:
                throw new Exception("Non valid reminder id: " + reminderId);
        }

        return notificationMinutesBeforeStartTime;
    }

    public static String formatReminderText(Context context, int reminderMinutes) {
        String futureStr;
        if (reminderMinutes == -1) {
            futureStr = context.getResources().getString(R.string.no_reminder);
        } else if (reminderMinutes == 0) {
            futureStr = context.getResources().getString(R.string.remind_at_start_time);
        } else {
            // Works in seconds and peels off whole weeks, days, hours and minutes in turn; integer
            // division already truncates, so Math.floor changes nothing. For example, 1500 minutes
            // is 90000 seconds: 1 day leaves 3600, which is 1 hour, giving one day, one hour, then
            // the word for before.
            int remaining = reminderMinutes * 60;

            int weeks = 0;
            // A negative input other than -1 passes none of these checks, so only the word for
            // before is returned.
            if (remaining >= (60 * 60 * 24 * 7)) {
                weeks = (int) Math.floor(remaining / (60 * 60 * 24 * 7));
                remaining = remaining - (weeks * 60 * 60 * 24 * 7);
            }

            int days = 0;
            if (remaining >= 60 * 60 * 24) {
                days = (int) Math.floor(remaining / (60 * 60 * 24));
                remaining = remaining - (days * 60 * 60 * 24);
            }

            int hours = 0;
            if (remaining >= 60 * 60) {
                hours = (int) Math.floor(remaining / (60 * 60));
                remaining = remaining - (hours * 60 * 60);
            }

            int minutes = 0;
            if (remaining >= 60) {
                minutes = (int) Math.floor(remaining / 60);
            }

            StringBuilder sb = new StringBuilder();
            sb.setLength(0);

            // Units that come out as zero are left out, and each unit written is followed by a
            // space before the next part.
            if (weeks == 1) {
                sb.append(weeks);
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.week));
                sb.append(" ");
            } else if (weeks > 1) {
                sb.append(weeks);
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.weeks));
                sb.append(" ");
            }

            if (days == 1) {
                sb.append(days);
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.day));
                sb.append(" ");
            } else if (days > 1) {
                sb.append(days);
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.days));
                sb.append(" ");
            }

            if (hours == 1) {
                sb.append(hours);
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.hour));
                sb.append(" ");
            } else if (hours > 1) {
                sb.append(hours);
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.hours));
                sb.append(" ");
            }

            if (minutes == 1) {
                sb.append(minutes);
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.minute));
                sb.append(" ");
            } else if (minutes > 1) {
                sb.append(minutes);
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.minutes));
                sb.append(" ");
            }

            sb.append(context.getResources().getString(R.string.before));
            futureStr = sb.toString();
        }

        return futureStr;
    }

    /**
     * When validate is false, every option is added. Otherwise an option is kept only if
     * startDate minus its minutes is now or later; startDate must then be non-null. For -1,
     * startDate itself is checked.
     */
    public static void addReminderIfValid(boolean validate, ArrayList<ReminderOption> reminderOptions,
                                          int reminderId, int resourceId, int minutes, Date startDate) {

        if (!validate) {
            reminderOptions.add(new ReminderOption(reminderId, minutes, Clock.getStringResource(resourceId)));
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate);

            // For -1 the start time itself is checked, so no reminder is offered only while the
            // start has not passed.
            if (minutes != -1) {
                cal.add(Calendar.MINUTE, -minutes);
            }

            Date currentDate = Clock.now();
            // Equality is compared in milliseconds, so a reminder time exactly at now is kept. For
            // example, with a start at 10:30 and now 10:20, the 15-minute option lands at 10:15
            // and is dropped, while the 10-minute option lands at 10:20 and is kept.
            boolean valid = cal.getTime().after(currentDate) || currentDate.getTime() == cal.getTime().getTime();
            if (valid) {
                reminderOptions.add(new ReminderOption(reminderId, minutes, Clock.getStringResource(resourceId)));
            }
        }
    }

    /**
     * Options are added in a fixed order whose minutes never decrease, so with validation the
     * result is a leading part of this list: once one option fails, every later one fails too.
     */
    public static ArrayList<ReminderOption> buildReminderOptions(boolean validate, Date startDate) {
        ArrayList<ReminderOption> reminderOptions = new ArrayList<>();

        addReminderIfValid(validate, reminderOptions, -1, R.string.no_reminder, -1, startDate);

        addReminderIfValid(validate, reminderOptions, 1, R.string.remind_at_start_time, 0, startDate);
        addReminderIfValid(validate, reminderOptions, 10, R.string.remind_5min_before_start_time, 5, startDate);
        addReminderIfValid(validate, reminderOptions, 11, R.string.remind_10min_before_start_time, 10, startDate);
        addReminderIfValid(validate, reminderOptions, 2, R.string.remind_15min_before_start_time, 60 / 4, startDate);
        addReminderIfValid(validate, reminderOptions, 3, R.string.remind_30min_before_start_time, 60 / 2, startDate);
        addReminderIfValid(validate, reminderOptions, 4, R.string.remind_1hour_before_start_time, 60, startDate);
        addReminderIfValid(validate, reminderOptions, 5, R.string.remind_2hours_before_start_time, 120, startDate);
        addReminderIfValid(validate, reminderOptions, 7, R.string.remind_1_day_before_start_time, 1440, startDate);
        addReminderIfValid(validate, reminderOptions, 8, R.string.remind_1_week_before_start_time, 1440 * 7, startDate);
        addReminderIfValid(validate, reminderOptions, 9, R.string.remind_2_weeks_before_start_time, 1440 * 7 * 2, startDate);

        return reminderOptions;
    }

}
