/*
 * Every show method packs its options into a Bundle and opens the same PickerDialog, aimed at the
 * target fragment with the caller's request code. PickerDialog tests the argument keys in turn:
 * DATE gives a date picker, TIME a time picker, and REMINDERS a list of reminder options.
 * Otherwise LABELS with IDS make a plain list whose tapped row returns its id. The list pickers
 * differ only in the labels and ids they build.
 */
package app.ui.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.mapping.EventMapper;

import com.an.picturecalendar.common.enums.EventType;
import com.an.picturecalendar.ui.notification.ReminderHelper;
import com.an.picturecalendar.ui.notification.ReminderOption;
import com.nerenaapps.in.calendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Opens the pickers of the event edit screen. Each answers through the target fragment's
 * onActivityResult with the request code it was given and RESULT_OK: a date as YEAR, MONTH (1 to
 * 12) and DAY; a time as HOUR and MINUTE; a list choice as MENU_ITEM_ID; a reminder as
 * "REMINDER_ITEM ".
 */
public class DatePickerLauncher {

  public static void showDatePicker(Date date, FragmentActivity activity, Fragment target, int requestCode) {
    Bundle args = new Bundle();
    args.putSerializable("DATE", date);
    show(activity, target, requestCode, args);
  }

  /**
   * TITLE becomes the time dialog's title, and USE_24_HOUR chooses its clock format.
   */
  public static void showTimePicker(Date time, boolean use24Hour, String title, FragmentActivity activity, Fragment target, int requestCode) {
    Bundle args = new Bundle();
    args.putSerializable("TIME", time);
    args.putBoolean("USE_24_HOUR", use24Hour);
    args.putString("TITLE", title);
    show(activity, target, requestCode, args);
  }

  /**
   * Item ids are the month indexes 0 to 11.
   */
  public static void showMonthPicker(FragmentActivity activity, Fragment target, int requestCode) {
    String[] months = activity.getResources().getStringArray(R.array.months);
    int[] ids = new int[months.length];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = i;
    }
    showList(activity, target, requestCode, months, ids);
  }

  /**
   * Offers the days of the given month (1 to 12) in a leap year; any other month offers 31 days.
   */
  public static void showDayPicker(int month, FragmentActivity activity, Fragment target, int requestCode) {
    // Calendar months are zero-based, hence month - 1. Example: month 2 sets 1 February 2020, a
    // leap year, so getActualMaximum gives 29 and the items run 1 to 29; month 4 gives 30.
    int days = 31;
    if (month >= 1 && month <= 12) {
      Calendar calendar = Calendar.getInstance();
      // clear drops the current time of day and the other fields, so only the set year, month and
      // day count.
      calendar.clear();
      calendar.set(2020, month - 1, 1);
      days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
    String[] labels = new String[days];
    int[] ids = new int[days];
    for (int i = 0; i < days; i++) {
      ids[i] = i + 1;
      labels[i] = String.valueOf(i + 1);
    }
    showList(activity, target, requestCode, labels, ids);
  }

  /**
   * Item ids are the frequencies 1 to 4: every week to every fourth week.
   */
  public static void showFrequencyPicker(FragmentActivity activity, Fragment target, int requestCode) {
    String[] labels = new String[4];
    int[] ids = new int[4];
    for (int i = 0; i < 4; i++) {
      ids[i] = i + 1;
      // The checked Exception is rethrown unchecked. With i + 1 running from 1 to 4, the throwing
      // branch of getFrequencyName is not reached.
      try {
        labels[i] = EventMapper.getFrequencyName(activity, i + 1);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    showList(activity, target, requestCode, labels, ids);
  }

  /**
   * Item 65 asks for an end date, item 66 makes the range endless.
   */
  public static void showEndDateMenu(FragmentActivity activity, Fragment target, int requestCode) {
    String[] labels = {activity.getString(R.string.choose_end_date), activity.getString(R.string.forever)};
    showList(activity, target, requestCode, labels, new int[]{65, 66});
  }

  /**
   * A single event with a start time offers only the reminders still ahead of now.
   */
  public static void showReminderPicker(EventType eventType, long startTime, FragmentActivity activity, Fragment target, int requestCode) {
    // validate is false for recurring types and for a single event with no start time (0); in that
    // case the Date passed is the epoch start.
    boolean validate = eventType == EventType.SingleEvent && startTime > 0;
    Bundle args = new Bundle();
    args.putSerializable("REMINDERS", ReminderHelper.buildReminderOptions(validate, new Date(startTime)));
    show(activity, target, requestCode, args);
  }

  private static void showList(FragmentActivity activity, Fragment target, int requestCode, String[] labels, int[] ids) {
    Bundle args = new Bundle();
    args.putStringArray("LABELS", labels);
    args.putIntArray("IDS", ids);
    show(activity, target, requestCode, args);
  }

  /**
   * The tag carries the request code, so pickers opened with different codes get distinct tags in
   * the fragment manager.
   */
  private static void show(FragmentActivity activity, Fragment target, int requestCode, Bundle args) {
    PickerDialog dialog = new PickerDialog();
    dialog.setArguments(args);
    dialog.setTargetFragment(target, requestCode);
    dialog.show(activity.getSupportFragmentManager(), "picker_" + requestCode);
  }

  /**
   * One dialog for every picker; its arguments tell which.
   */
  public static class PickerDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle args = requireArguments();
      Calendar calendar = Calendar.getInstance();
      // Each show method sets exactly one of DATE, TIME, REMINDERS or LABELS, so exactly one
      // branch fits. The Calendar is seeded from the given date or time to supply the dialog's
      // initial values.
      if (args.containsKey("DATE")) {
        calendar.setTime((Date) args.getSerializable("DATE"));
        return new DatePickerDialog(requireActivity(), (view, year, month, day) -> {
          Intent data = new Intent();
          data.putExtra("YEAR", year);
          // The picker's month is zero-based like Calendar's, so March arrives as 2 and is sent as
          // 3.
          data.putExtra("MONTH", month + 1);
          data.putExtra("DAY", day);
          answer(data);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
      }
      if (args.containsKey("TIME")) {
        calendar.setTime((Date) args.getSerializable("TIME"));
        TimePickerDialog dialog = new TimePickerDialog(requireActivity(), (view, hour, minute) -> {
          Intent data = new Intent();
          data.putExtra("HOUR", hour);
          data.putExtra("MINUTE", minute);
          answer(data);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), args.getBoolean("USE_24_HOUR"));
        dialog.setTitle(args.getString("TITLE"));
        return dialog;
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
      if (args.containsKey("REMINDERS")) {
        @SuppressWarnings("unchecked")
        ArrayList<ReminderOption> options = (ArrayList<ReminderOption>) args.getSerializable("REMINDERS");
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
          labels[i] = options.get(i).getLabel();
        }
        // The chosen ReminderOption object itself, not its index, is sent back.
        return builder.setItems(labels, (d, which) -> answer(new Intent().putExtra("REMINDER_ITEM ", options.get(which)))).create();
      }
      int[] ids = args.getIntArray("IDS");
      // which is the tapped row, and ids turns it into the caller's item id, so row 1 of the
      // end-date menu sends 66.
      return builder.setItems(args.getStringArray("LABELS"), (d, which) -> answer(new Intent().putExtra("MENU_ITEM_ID", ids[which]))).create();
    }

    private void answer(Intent data) {
      // The result goes straight to the target fragment's onActivityResult, not through the
      // activity, with the request code set when the dialog was shown.
      getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
    }
  }
}
