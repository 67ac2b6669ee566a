/*
 * Drives the screen that creates or edits a calendar event: a single event, a daily, weekly,
 * monthly or yearly recurring event, or a changed occurrence of a recurring event. setupView wires
 * the listeners, reads the arguments bundle and calls loadEvent, which takes one of four binding
 * paths: stored event, occurrence of a master event, new event, or event with no date. Each
 * binding path then hashes the editable state. Pickers are opened with request codes, and
 * onActivityResult routes each code to a handler that updates the shared fields startDate,
 * endDate, startTime, endTime, reminderMinutes, month, dayOfMonth and frequency, along with their
 * labels. The presenter reads those fields back through the EventEditView getters when saving or
 * moving to no date. Leaving compares the current state hash with the initial one to decide
 * whether to ask before exiting.
 */
package app.ui.eventedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;


import app.data.EventRepository;
import app.data.EventRepositoryFactory;
import app.data.command.delete.DeleteEventCommand;
import app.error.ErrorDialog;
import app.mapping.AssociatorImageLoader;
import app.mapping.EventMapper;
import app.mapping.EventTypeItems;
import app.settings.EventCache;
import app.settings.SettingsStore;
import app.settings.SharedPreferencesSettings;
import app.ui.confirm.ConfirmDialog;
import app.ui.dialog.TemplatePickerDialog;
import app.ui.helper.DatePickerLauncher;
import app.ui.helper.ExitConfirmer;
import app.ui.helper.PermissionChecker;
import app.ui.helper.StateHasher;
import app.ui.helper.date.DateResult;
import app.ui.helper.date.DateResultCalculator;
import app.ui.listener.OnCancelListener;
import app.ui.listener.OnConfirmListener;
import app.ui.listener.OnExitListener;
import app.ui.message.MessageHelper;
import app.ui.model.EventTypeItem;
import app.ui.presenter.event.EventEditPresenter;
import app.ui.presenter.event.EventEditView;
import app.ui.result.save.SaveResult;
import app.util.DateUtils;
import app.util.ErrorLogger;

import com.an.picturecalendar.common.enums.ActualVEventType;
import com.an.picturecalendar.common.enums.EventType;
import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.sl.dto.VEventTemplate;
import com.an.picturecalendar.sl.dto.VRecurrentDateEvent;
import com.an.picturecalendar.sl.dto.VRecurrentWeekEvent;
import com.an.picturecalendar.ui.activities.MainActivity;
import com.an.picturecalendar.ui.activities.MainActivityHost;
import com.an.picturecalendar.ui.notification.ReminderHelper;
import com.an.picturecalendar.ui.notification.ReminderOption;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nerenaapps.in.calendar.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for EventEditPresenter, the click target for every picker label and the
 * handler for the options popup. rootView, activity, defaultDate, associator and the header,
 * location and description views come from BaseEventFragment, so rootView must be inflated before
 * any finder or binder runs.
 */
public class EventEditFragment extends BaseEventFragment implements EventEditView, View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private static final String TAG = EventEditFragment.class.getName();
    /**
     * Day on which the event starts, or null after resetDates. pickEndDateFrom, pickStartTime and
     * pickEndTime check it before opening a picker.
     */
    private Date startDate;
    private Date endDate;
    private boolean allDay;
    /**
     * Month number starting at 1, used as months[month - 1] for yearly events. loadEvent sets it
     * to -1 before binding, and the monthly state fixes it at 1.
     */
    private int month;
    private int dayOfMonth;
    /**
     * Read once from settings in initSettings and passed to every time formatter on this screen.
     */
    private boolean use24Hour;
    /**
     * Start as epoch milliseconds, where 0 means not set. pickEndTime refuses to open while it is
     * 0, and bindSingleEventDates shows the placeholder label for 0.
     */
    private long startTime;
    private long endTime;
    /**
     * Selects which layout is visible, which whole-day checkbox applies and which date rules hold
     * in applyEndTimeResult and onEndDate.
     */
    private EventType eventType;
    /**
     * Stored event passed under the "EVENT" argument. It stays null for new events and for
     * occurrences opened through a master event.
     */
    private VBaseEvent event;
    /**
     * Weekly repeat interval, taken from the frequency picker result or reset to 1 by
     * bindRecurrentWeeklyState.
     */
    private int frequency;
    /**
     * Key of the related recurring event. bindEvent copies the stored foreign key into it, and
     * bindSingleEvent sets it to the master's own key. A non-null value makes showSavedMessage
     * pick the "saved" texts.
     */
    private String parentKey = null;
    /**
     * Reminder lead time in minutes, where -1 means no reminder, as the label handling in
     * bindSingleEventDates and applyTimeResult shows.
     */
    private int reminderMinutes;
    /**
     * Computed once in bindEvent. Together with the permission check, it decides whether the popup
     * offers remove, quick move and move to no date.
     */
    private boolean sameDaySingle;
    /**
     * Hash of the form taken at the end of loadEvent, compared against a fresh hash by
     * isChangesPending.
     */
    private String initialStateKey;
    private EventRepository eventRepository;
    /**
     * When the arguments set this, loadEvent ignores event and masterEvent and binds from
     * eventWithNoDate instead.
     */
    private boolean hasNoDateOrTime;
    /**
     * Makes leave() finish the activity and start MainActivity instead of asking the host to close
     * the screen.
     */
    private boolean comingFromNotification;
    private SettingsStore appSettings;
    /**
     * Entry without a date whose data prefilled this form. After a successful save or move it is
     * deleted so the data does not exist twice.
     */
    private VBaseEvent eventWithNoDate;
    /**
     * Recurring event whose single occurrence is being edited. When it is non-null, the label
     * helpers redirect to the single-event views and the single-event checks on end time and
     * whole-day use are skipped.
     */
    private VBaseEvent masterEvent;
    private EventEditPresenter presenter;
    /**
     * When set in the arguments, loadEvent calls lockForOverridden after binding, leaving the form
     * read-only.
     */
    private boolean mainEventOverridden;

    private TextView findRecurrentDailyStartDateView() {
        return rootView.findViewById(R.id.tvRecurrentDailyEventStartDate);
    }

    private TextView findOverridingStartDayView() {
        return rootView.findViewById(R.id.tvOverridingSingleEventStartDay);
    }

    /**
     * Request code 98 brings the chosen date back through onActivityResult to onNewDateResult,
     * which moves the event while keeping its times of day.
     */
    private void openQuickMoveDatePicker() {
        DatePickerLauncher.showDatePicker(startDate, activity, this, 98);
    }

    private TextView findOverridingStartMonthView() {
        return rootView.findViewById(R.id.tvOverridingSingleEventStartMonth);
    }

    /**
     * Passes the current month to the day picker; request code 40 returns the choice to
     * onDayResult.
     */
    private void pickMonthDay() {
        DatePickerLauncher.showDayPicker(month, activity, this, 40);
    }

    private TextView findRecurrentDailyStartTimeView() {
        return rootView.findViewById(R.id.tvRecurrentDailyEventStartTime);
    }

    /**
     * Request code 39 returns the chosen month to onMonthResult.
     */
    private void pickMonth() {
        DatePickerLauncher.showMonthPicker(activity, this, 39);
    }

    private TextView findRecurrentDailyEndDateView() {
        return rootView.findViewById(R.id.tvRecurrentDailyEventEndDate);
    }

    /**
     * Requires a start date. The picker opens on the current end date if one exists, otherwise on
     * the start date. The caller's request code decides which handler gets the result: 2 for the
     * single layout, or 60, 56 or 20 forwarded by onMenuResult for the recurring layouts.
     */
    private void pickEndDateFrom(int requestCode) {
        if (startDate == null) {
            MessageHelper.showMessage(R.string.start_date_is_not_set, null);
        } else {
            DatePickerLauncher.showDatePicker(endDate != null ? endDate : startDate, activity, this, requestCode);
        }
    }

    private TextView findRecurrentDailyEndTimeView() {
        return rootView.findViewById(R.id.tvRecurrentDailyEventEndTime);
    }

    /**
     * Back press path: with unsaved changes the confirm dialog offers to leave or save; otherwise
     * it goes straight to the exit confirmation.
     */
    private void onBackConfirm() {
        if (isChangesPending()) {
            showConfirmDialog();
        } else {
            confirmLeave();
        }
    }

    private TextView findRecurrentDateStartDateView() {
        return rootView.findViewById(R.id.tvRecurrentDateEventStartDate);
    }

    /**
     * Clears any dates carried over from the previously selected type. bindTypeDefaults, which
     * runs next in bindTypeView, then seeds the start date.
     */
    private void bindRecurrentDailyState() {
        findRecurrentDailyLayout().setVisibility(View.VISIBLE);
        resetDates();
    }

    private TextView findRecurrentDateStartMonthView() {
        return rootView.findViewById(R.id.tvRecurrentDateEventStartMonth);
    }

    /**
     * Monthly events repeat by day of month, so the month label is hidden and month is fixed at 1.
     * For example, a defaultDate of 17 March gives month 1 and dayOfMonth 17. defaultDate must be
     * non-null here, because Calendar.setTime rejects null.
     */
    private void bindRecurrentMonthlyState() {
        findRecurrentDateStartMonthView().setVisibility(View.GONE);
        findRecurrentDateLayout().setVisibility(View.VISIBLE);
        resetDates();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(defaultDate);

        month = 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Every successful save, move or confirmed discard ends here. leave() runs only when
     * ExitConfirmer reports the exit.
     */
    private void confirmLeave() {
        new ExitConfirmer().confirm(activity, new OnExitListener() {
            @Override
            public void onExit() {
                leave();
            }
        });
    }

    private LinearLayout findAssociatorLayout() {
        return rootView.findViewById(R.id.llAssociator);
    }

    private LinearLayout findRecurrentDailyLayout() {
        return rootView.findViewById(R.id.llRecurrentDailyEventLayout);
    }

    private TextView findRecurrentDateStartDayView() {
        return rootView.findViewById(R.id.tvRecurrentDateEventStartDay);
    }

    /**
     * Unlike the monthly state, the month label stays visible and both month and day come from
     * defaultDate.
     */
    private void bindRecurrentYearlyState() {
        findRecurrentDateStartMonthView().setVisibility(View.VISIBLE);
        findRecurrentDateLayout().setVisibility(View.VISIBLE);
        resetDates();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(defaultDate);

        // Calendar.MONTH counts from 0, so 1 is added to match the months[month - 1] lookup. For
        // example, a default date in March gives MONTH 2 and month 3.
        month = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private LinearLayout findRecurrentDateLayout() {
        return rootView.findViewById(R.id.llRecurrentDateEventLayout);
    }

    /**
     * Every weekday box starts disabled. updateWeeklyRange enables them once both a start and an
     * end date are known, and the frequency returns to one week with its matching label.
     */
    private void bindRecurrentWeeklyState() {
        findRecurrentWeekLayout().setVisibility(View.VISIBLE);
        resetDates();
        setWeekdaysEnabled(false);
        frequency = 1;
        findFrequencyView().setText(getResources().getString(R.string.every_week));
    }

    private TextView findReminderView() {
        return rootView.findViewById(R.id.tvChooseReminder);
    }

    /**
     * Makes the form read-only for an overridden main event. Key listeners and focus are removed
     * from the text fields and click listeners are removed from every picker label, so no picker
     * or editor can open.
     */
    private void lockForOverridden() {
        associatorHint().setVisibility(View.GONE);
        headerView().setKeyListener(null);
        headerView().setFocusable(false);

        locationView().setKeyListener(null);
        locationView().setFocusable(false);

        descriptionView().setKeyListener(null);
        descriptionView().setFocusable(false);

        eventImageView().setOnClickListener(null);
        findReminderView().setOnClickListener(null);

        getStartDateView().setOnClickListener(null);
        getStartTimeView().setOnClickListener(null);
        getEndDateView().setOnClickListener(null);
        getEndTimeView().setOnClickListener(null);

        findOverridingStartMonthView().setOnClickListener(null);
        findOverridingStartDayView().setOnClickListener(null);

        findRecurrentDailyStartDateView().setOnClickListener(null);
        findRecurrentDailyStartTimeView().setOnClickListener(null);
        findRecurrentDailyEndDateView().setOnClickListener(null);
        findRecurrentDailyEndTimeView().setOnClickListener(null);

        findRecurrentWeekStartDateView().setOnClickListener(null);
        findRecurrentWeekStartTimeView().setOnClickListener(null);
        findRecurrentWeekEndDateView().setOnClickListener(null);
        findRecurrentWeekEndTimeView().setOnClickListener(null);
        findFrequencyView().setOnClickListener(null);

        findRecurrentDateEndTimeView().setOnClickListener(EventEditFragment.this);
        findRecurrentDateStartDateView().setOnClickListener(null);
        findRecurrentDateEndDateView().setOnClickListener(null);
        findRecurrentDateStartMonthView().setOnClickListener(null);
        findRecurrentDateStartDayView().setOnClickListener(null);
        findRecurrentDateStartTimeView().setOnClickListener(null);
        findRecurrentDateEndTimeView().setOnClickListener(null);
        setWeekdaysEnabled(false);

        MessageHelper.showMessage(R.string.main_event_is_overridden, null);

        // currentTypeCheckBox throws for types it does not map, so the error is logged here and
        // loading continues.
        try {
            currentTypeCheckBox().setEnabled(false);
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }

    }

    private TextView findFrequencyView() {
        return rootView.findViewById(R.id.tvRecurrentWeekEventFrequency);
    }

    private void bindSingleState() {
        findSingleEventLayout().setVisibility(View.VISIBLE);
        resetDates();
    }

    private TextView findRecurrentWeekStartDateView() {
        return rootView.findViewById(R.id.tvRecurrentWeekEventStartDate);
    }

    private TextView findRecurrentWeekStartTimeView() {
        return rootView.findViewById(R.id.tvRecurrentWeekEventStartTime);
    }

    /**
     * These null and zero values are the "not set" markers that the pickers and
     * bindSingleEventDates test for.
     */
    private void resetDates() {
        startDate = null;
        endDate = null;
        startTime = 0;
        endTime = 0;
    }

    private TextView findRecurrentWeekEndDateView() {
        return rootView.findViewById(R.id.tvRecurrentWeekEventEndDate);
    }

    /**
     * Restores the date placeholder texts. When a master event is present, only the single layout
     * is shown, so the passed views are replaced by the single-event date views.
     */
    private void setStartEndLabels(TextView startView, TextView endView) {
        if (this.masterEvent != null) {
            startView = getStartDateView();
            endView = getEndDateView();
        }
        startView.setText(getResources().getString(R.string.start_date));
        endView.setText(getResources().getString(R.string.end_date));
    }

    private TextView findRecurrentWeekEndTimeView() {
        return rootView.findViewById(R.id.tvRecurrentWeekEventEndTime);
    }

    private TextView getStartDateView() {
        return rootView.findViewById(R.id.tvEventStartDate);
    }

    private TextView getStartTimeView() {
        return rootView.findViewById(R.id.tvEventStartTime);
    }

    /**
     * Restores the time placeholder texts, with the same master-event redirection as
     * setStartEndLabels, and unchecks the whole-day box for the current type.
     */
    private void setTimeLabels(TextView startView, TextView endView) {
        if (this.masterEvent != null) {
            startView = getStartTimeView();
            endView = getEndTimeView();
        }
        startView.setText(getResources().getString(R.string.start_time));
        endView.setText(getResources().getString(R.string.end_time));

        setWholeDayChecked(false);
    }

    private TextView getEndDateView() {
        return rootView.findViewById(R.id.tvEventToDate);
    }

    private TextView getEndTimeView() {
        return rootView.findViewById(R.id.tvEventToTime);
    }

    /**
     * The presenter builds and stores the event from the getters below. On success, the no-date
     * original is deleted, a toast is shown, the shared caches are invalidated and the screen
     * exits through confirmLeave. On failure, the message is shown in an error dialog and the form
     * stays open.
     */
    private void saveEvent() {
        SaveResult saveResult = presenter.save();

        if (saveResult.isSuccess()) {
            deleteEventWithNoDate();
            showSavedMessage(getEvent(), isEventOverridden(), getParentKey());
            // Marks the shared event cache for refresh and drops its cached list, so stale events
            // are not read from it after the save.
            EventCache.needsRefresh = true;
            clearCachedEvents();
            confirmLeave();
        } else {
            ErrorDialog.show(saveResult.getMessage(), null);
        }
    }

    /**
     * Maps the current type to its whole-day checkbox, with yearly mapped to the single-event box.
     * Other types, such as the changed occurrence types, throw, and every caller catches and logs
     * this.
     */
    private CheckBox currentTypeCheckBox() throws Exception {
        switch (eventType) {
            case SingleEvent:
                return findSingleWholeDayBox();
            case RecurrentDailyEvent:
                return findRecurrentDailyWholeDayBox();
            case RecurrentWeeklyEvent:
                return findRecurrentWeekWholeDayBox();
            case RecurrentMonthlyEvent:
                return findRecurrentDateWholeDayBox();
            case RecurrentYearlyEvent:
                return findSingleWholeDayBox();
            default:
                throw new Exception("Is not supported");
        }
    }

    private LinearLayout findRecurrentWeekLayout() {
        return rootView.findViewById(R.id.llRecurrentWeekdayEventLayout);
    }

    private CheckBox findRecurrentWeekWholeDayBox() {
        return rootView.findViewById(R.id.chkWholeDayForRecurrentWeekEvent);
    }

    /**
     * Confirming leaves without saving, while cancelling saves first. saveEvent then leaves only
     * if the save succeeds. setup() is called before show().
     */
    private void showConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                confirmLeave();
            }
        });
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                saveEvent();
            }
        });
        dialog.setup();
        dialog.show();
    }

    /**
     * Returning true consumes the back key, so this fragment decides through onBackConfirm whether
     * the screen closes.
     */
    @Override
    public boolean onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackConfirm();
            return true;
        }
        return false;
    }

    private Spinner findEventTypeSpinner() {
        return rootView.findViewById(R.id.spnEventTypes);
    }

    // the first selection comes from setting the adapter and is ignored
    private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        // Counts every selection callback for the whole life of the fragment. Only callbacks after
        // the first change eventType.
        int selectionCount = 0;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                if (selectionCount >= 1) {
                    // The spinner position is mapped to a type, and bindTypeView rebuilds the
                    // layout, clears dates and times, and seeds defaults for the new type. A
                    // failure is logged and the counter still advances.
                    eventType = EventMapper.getEventTypeAt(position);
                    bindTypeView();
                }
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
            selectionCount++;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Must run before any binding, because appSettings and use24Hour are read by the date and time
     * formatting in the bind methods.
     */
    private void initSettings() {
        appSettings = new SharedPreferencesSettings(activity);
        use24Hour = appSettings.isHourClock();
    }

    /**
     * Shared by all four whole-day boxes. Checking spans the day from midnight to the next
     * midnight, and unchecking restores the time placeholders and zeroes both times.
     */
    private View.OnClickListener wholeDayListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CheckBox box = (CheckBox) view;

            if (box.isChecked()) {
                onWholeDayChecked();
            } else {
                resetTimes();
            }
        }
    };

    /**
     * Request code 7 routes the chosen template back through onActivityResult to onTemplateResult.
     */
    private void showTemplatePicker() {
        TemplatePickerDialog dialog = new TemplatePickerDialog();
        dialog.setTargetFragment(this, 7);
        dialog.show(getFragmentManager(), "fragment_pick_event_template_dialog");
    }

    /**
     * Only menu id 1 builds the popup; other ids are ignored.
     */
    public void onOptionsRequestedFromMenu(int menuItemId, View clickedView) {
        if (menuItemId == 1) {
            buildOptionsMenu(clickedView);
        }
    }

    /**
     * The template arrives as a serializable extra under "EVENT_TEMPLATE". A failure while binding
     * it is logged and leaves the form as it was.
     */
    private void onTemplateResult(Intent data) {
        VEventTemplate template = (VEventTemplate) data.getSerializableExtra("EVENT_TEMPLATE");

        try {
            bindTemplate(template);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Copies only the descriptive fields and the associator. Dates, times and reminder stay
     * unchanged. The image and its background are cleared before the template's associator image
     * is loaded.
     */
    private void bindTemplate(VEventTemplate template) {
        associator = template.getAssociator();
        eventImageView().setImageDrawable(null);
        eventImageView().setBackgroundColor(0);
        headerView().setText(template.getHeader());
        locationView().setText(template.getLocation());
        descriptionView().setText(template.getDescription());
        AssociatorImageLoader.load(activity, template.getAssociator(), eventImageView());
    }

    /**
     * The picker receives the event type and startTime. Request code 6 returns the choice to
     * onReminderResult.
     */
    private void openReminderPicker() {
        DatePickerLauncher.showReminderPicker(eventType, startTime, activity, this, 6);
    }

    private void deleteCurrentEvent() {
        deleteEvent(getEvent(), false, false);
    }

    /**
     * Returns true for the four items buildOptionsMenu may add and false for anything else, which
     * lets other handlers see it.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.move_to_events_with_no_date:
                moveToNoDate();
                return true;
            case R.id.delete:
                deleteCurrentEvent();
                return true;
            case R.id.quick_move_to_date:
                openQuickMoveDatePicker();
                return true;
            case R.id.load_event_template:
                showTemplatePicker();
                return true;
        }
        return false;
    }

    /**
     * Inflates the layout without attaching it, because the host attaches the returned view.
     * setupView needs rootView to exist first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_set_event, container, false);
        setupView();
        return rootView;
    }

    /**
     * Re-runs the full setup, including reading the arguments again, rebinding and taking a new
     * initial state hash.
     */
    @Override
    public void setupViews() {
        setupView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The host activity must implement MainActivityHost, or these casts throw. The associator
     * control appears only when PermissionChecker allows it, and the save button in the host bar
     * is hidden because this screen has its own.
     */
    @Override
    public void updateActionBar() {
        if (canShowAssociator()) {
            ((MainActivityHost) activity).setAssociatorVisibility(View.VISIBLE);
        } else {
            ((MainActivityHost) activity).setAssociatorVisibility(View.GONE);
        }
        ((MainActivityHost) activity).setBottomBarVisibility(View.VISIBLE);
        ((MainActivityHost) activity).setSaveButtonVisibility(View.GONE);
    }

    @Override
    public void closeScreen() {
        ((MainActivityHost) activity).close();
    }

    @Override
    public final VBaseEvent getEvent() {
        return event;
    }

    /**
     * When opened from a notification, the current activity is finished and MainActivity is
     * started. Otherwise the host closes the screen.
     */
    public void leave() {
        if (comingFromNotification) {
            openMainActivity();
        } else {
            ((MainActivityHost) activity).close();
        }
    }

    private void openMainActivity() {
        Intent openMain = new Intent(activity, MainActivity.class);
        activity.finish();
        startActivity(openMain);
    }

    private void onRecurrentDailyStartTime(Intent data) {
        applyTimeResult(data, findRecurrentDailyStartTimeView(), findRecurrentDailyEndTimeView());
    }

    private void onRecurrentDateStartTime(Intent data) {
        applyTimeResult(data, findRecurrentDateStartTimeView(), findRecurrentDateEndTimeView());
    }

    private void onRecurrentWeekStartTime(Intent data) {
        applyTimeResult(data, findRecurrentWeekStartTimeView(), findRecurrentWeekEndTimeView());
    }

    /**
     * Uses the same success path as saveEvent, except that the presenter stores the event without
     * a date instead of with its dates.
     */
    private void moveToNoDate() {
        SaveResult saveResult = presenter.moveToNoDate();

        if (saveResult.isSuccess()) {
            deleteEventWithNoDate();
            showSavedMessage(getEvent(), isEventOverridden(), getParentKey());
            EventCache.needsRefresh = true;

            clearCachedEvents();
            confirmLeave();
        } else {
            ErrorDialog.show(saveResult.getMessage(), null);
        }
    }

    /**
     * A failed delete is only logged, so the save result that has already succeeded is still
     * reported to the user.
     */
    private void deleteEventWithNoDate() {
        VBaseEvent noDateEvent = eventWithNoDate;
        if (noDateEvent != null) {
            try {
                eventRepository.execute(new DeleteEventCommand(noDateEvent, false));
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }
    }

    private TextView findRecurrentDateEndDateView() {
        return rootView.findViewById(R.id.tvRecurrentDateEventEndDate);
    }

    /**
     * The layout is chosen from the spinner's selected item rather than from eventType. The
     * changed occurrence types and AllBaseEvents use the single-event views, and an unknown item
     * is logged.
     */
    private void updateEventTypeLabels() {
        try {
            EventTypeItem eventTypeItem = (EventTypeItem) findEventTypeSpinner().getSelectedItem();

            // getActualType can tell changed occurrences apart, which eventType cannot.
            switch (eventTypeItem.getActualType()) {
                case SingleEvent:
                    setStartEndLabels(getStartDateView(), getEndDateView());
                    break;
                case RecurrentDailyEvent:
                    setStartEndLabels(findRecurrentDailyStartDateView(), findRecurrentDailyEndDateView());
                    break;
                case RecurrentWeeklyEvent:
                    setStartEndLabels(findRecurrentWeekStartDateView(), findRecurrentWeekEndDateView());
                    break;
                case RecurrentMonthlyEvent:
                    setStartEndLabels(findRecurrentDateStartDateView(), findRecurrentDateEndDateView());
                    break;
                case RecurrentYearlyEvent:
                    setStartEndLabels(findRecurrentDateStartDateView(), findRecurrentDateEndDateView());
                    break;
                case AllBaseEvents:
                    setStartEndLabels(getStartDateView(), getEndDateView());
                    break;
                case ChangedRecurrentDailyEvent:

                    setStartEndLabels(getStartDateView(), getEndDateView());
                    break;
                case ChangedRecurrentWeeklyEvent:

                    setStartEndLabels(getStartDateView(), getEndDateView());
                    break;
                case ChangedRecurrentMonthlyEvent:

                    setStartEndLabels(getStartDateView(), getEndDateView());
                    break;
                case ChangedRecurrentYearlyEvent:

                    setStartEndLabels(getStartDateView(), getEndDateView());
                    break;
                default:
                    throw new Exception("Is not supported");
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    private LinearLayout findSingleEventLayout() {
        return rootView.findViewById(R.id.llSingleEventLayout);
    }

    /**
     * The end-time label shows the EventMapper summary built from the fields already copied by
     * bindEvent. The whole-day box reflects whether the stored start and end times span a whole
     * day.
     */
    private void bindSingleEventEdit() throws Exception {
        findSingleEventLayout().setVisibility(View.VISIBLE);
        getStartDateView().setText(DateUtils.formatDate(event.getStartDate()));
        getStartTimeView().setText(DateUtils.formatTime(use24Hour, event.getStartTime()));
        getEndDateView().setText(DateUtils.formatDate(event.getToDate()));
        getEndTimeView().setText(EventMapper.formatEventSummary(activity, use24Hour, eventType, masterEvent, startDate, endDate, startTime, endTime));
        setupEventTypeSpinner(ActualVEventType.SingleEvent);
        setWholeDayChecked(EventMapper.isWholeDay(event.getStartTime(), event.getToTime()));
    }

    /**
     * The fields are copied from the event before any view is bound, because the bind methods and
     * formatters below read them. parentKey comes from the event's link to its recurring parent.
     */
    private void bindEvent(VBaseEvent event, boolean asOverridden) throws Exception {
        parentKey = event.getFk_recurrentEvent();
        eventType = EventMapper.getEventTypeOf(event);
        startDate = event.getStartDate();
        endDate = event.getToDate();
        startTime = event.getStartTime();
        endTime = event.getToTime();
        reminderMinutes = event.getReminderInMinutes();
        associator = event.getAssociator();
        sameDaySingle = isSameDaySingleEvent();
        setupEventTypeSpinner(EventMapper.getActualType(event));
        headerView().setText(asOverridden ? event.getHeader() : "");

        hideAllLayouts();
        clearFields();

        locationView().setText(event.getLocation());
        descriptionView().setText(event.getDescription());
        AssociatorImageLoader.load(activity, event.getAssociator(), eventImageView());

        findReminderView().setText(ReminderHelper.formatReminderText(activity, reminderMinutes));

        // Whole-day is offered only for a standalone single event that starts and ends on the same
        // day. For example, 5 to 5 May enables the box, while 5 to 6 May disables it.
        boolean hasAllDay = eventType == EventType.SingleEvent && this.masterEvent == null && DateUtils.isSameDay(startDate, endDate);

        findSingleWholeDayBox().setEnabled(hasAllDay);

        // Dispatches to the binder for the stored kind. Any kind not listed throws, and loadEvent
        // logs it.
        switch (EventMapper.getActualType(event)) {
            case SingleEvent:
                bindSingleEventEdit();
                break;
            case RecurrentDailyEvent:
                bindRecurrentDailyEvent();
                break;
            case RecurrentWeeklyEvent:
                bindRecurrentWeeklyEvent();
                break;
            case RecurrentMonthlyEvent:
                bindRecurrentMonthlyEvent();
                break;
            case RecurrentYearlyEvent:
                bindRecurrentYearlyEvent();
                break;
            case ChangedRecurrentDailyEvent:
                bindChangedDaily();
                break;
            case ChangedRecurrentWeeklyEvent:
                bindChangedWeekly();
                break;
            case ChangedRecurrentMonthlyEvent:
                bindChangedMonthly();
                break;
            case ChangedRecurrentYearlyEvent:
                bindChangedYearly();
                break;
            default:
                throw new Exception("Is not supported");
        }
    }

    /**
     * True only for a stored single event, with a non-null key, whose start and end format to the
     * same date string. Comparing formatted dates ignores the time of day.
     */
    private boolean isSameDaySingleEvent() {
        VBaseEvent current = event;
        return current != null && current.getPk_key() != null && eventType == EventType.SingleEvent
                && DateUtils.formatDate(startDate).equals(DateUtils.formatDate(endDate));
    }

    /**
     * Picks one of four toasts. A known event or parent key gives "saved" and otherwise "created",
     * and each has a template variant when overridden is true.
     */
    private void showSavedMessage(VBaseEvent editedEvent, boolean overridden, String parentKey) {
        if (editedEvent != null || parentKey != null) {
            if (!overridden) {
                showToast(R.string.event_saved);
            } else {
                showToast(R.string.event_template_saved);
            }
        } else {
            if (!overridden) {
                showToast(R.string.event_created);
            } else {
                showToast(R.string.event_template_created);
            }
        }
    }

    private void showToast(int pMessageId) {
        Toast.makeText(getActivity(), getActivity().getResources().getString(pMessageId), Toast.LENGTH_LONG).show();
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    /**
     * Each weekday getter reads its checkbox directly, so the presenter receives the current
     * selection whether or not the box is enabled.
     */
    @Override
    public boolean isFriday() {
        return findFridayBox().isChecked();
    }

    @Override
    public int getFrequency() {
        return frequency;
    }

    @Override
    public boolean isWednesday() {
        return findWednesdayBox().isChecked();
    }

    /**
     * Reports false, so showSavedMessage picks the event texts rather than the template texts.
     */
    @Override
    public boolean isEventOverridden() {
        return false;
    }

    @Override
    public boolean isThursday() {
        return findThursdayBox().isChecked();
    }

    @Override
    public boolean isTuesday() {
        return findTuesdayBox().isChecked();
    }

    @Override
    public String getAssociator() {
        return associator;
    }

    @Override
    public EventType getEventType() {
        return eventType;
    }

    @Override
    public boolean isSaturday() {
        return findSaturdayBox().isChecked();
    }

    @Override
    public int getMonth() {
        return month;
    }

    @Override
    public int getDayOfMonth() {
        return dayOfMonth;
    }

    @Override
    public String getParentKey() {
        return parentKey;
    }

    @Override
    public boolean isSunday() {
        return findSundayBox().isChecked();
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    @Override
    public Date getToDate() {
        return endDate;
    }

    @Override
    public boolean isAllDay() {
        return allDay;
    }

    @Override
    public int getReminderMinutes() {
        return reminderMinutes;
    }

    /**
     * The text getters read the live views, so the presenter and computeStateKey see unsaved
     * typing.
     */
    @Override
    public String getHeader() {
        return headerView().getText().toString();
    }

    @Override
    public String getDescription() {
        return descriptionView().getText().toString();
    }

    @Override
    public String getLocation() {
        return locationView().getText().toString();
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public boolean isMonday() {
        return findMondayBox().isChecked();
    }

    /**
     * Routes each request code to the handler of the picker that used it. Results other than
     * RESULT_OK are ignored, so a cancelled picker leaves every field unchanged. Codes not listed
     * go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    onDateResult(data);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    onEndDate(data);
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    onSingleStartTime(data);
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    onEndTimeResult(data, requestCode);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    onReminderResult(data);
                }
                break;
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    onTemplateResult(data);
                }
                break;
            case 39:
                if (resultCode == Activity.RESULT_OK) {
                    onMonthResult(data);
                }
                break;
            case 40:
                if (resultCode == Activity.RESULT_OK) {
                    onDayResult(data);
                }
                break;
            case 98:
                if (resultCode == Activity.RESULT_OK) {
                    onNewDateResult(data);
                }
                break;
            case 18:
                if (resultCode == Activity.RESULT_OK) {
                    onRecurrentWeekStartDate(data);
                }
                break;
            case 19:
                if (resultCode == Activity.RESULT_OK) {
                    onRecurrentWeekStartTime(data);
                }
                break;
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    onRecurrentWeekEndDate(data);
                }
                break;
            case 21:
                if (resultCode == Activity.RESULT_OK) {
                    onWeekEndTimeResult(data, requestCode);
                }
                break;
            case 54:
                if (resultCode == Activity.RESULT_OK) {
                    onMenuItemResult(data);
                }
                break;
            case 55:
                if (resultCode == Activity.RESULT_OK) {
                    onRecurrentDateStartResult(data);
                }
                break;
            case 56:
                if (resultCode == Activity.RESULT_OK) {
                    onRecurrentDateEndDate(data);
                }
                break;
            case 57:
                if (resultCode == Activity.RESULT_OK) {
                    onRecurrentDateStartTime(data);
                }
                break;
            case 58:
                if (resultCode == Activity.RESULT_OK) {
                    onRecurrentDateEndTime(data, requestCode);
                }
                break;
            case 59:
                if (resultCode == Activity.RESULT_OK) {
                    onRecurrentDailyStartDateResult(data);
                }
                break;
            case 60:
                if (resultCode == Activity.RESULT_OK) {
                    onDailyEndDate(data);
                }
                break;
            case 61:
                if (resultCode == Activity.RESULT_OK) {
                    onRecurrentDailyStartTime(data);
                }
                break;
            case 62:
                if (resultCode == Activity.RESULT_OK) {
                    onRecurrentDailyEndTime(data, requestCode);
                }
                break;
            case 63:
                if (resultCode == Activity.RESULT_OK) {
                    onFrequencyResult(data);
                }
                break;
            // Codes 110, 111 and 112 come from the end-date menus of the daily, monthly/yearly and
            // weekly layouts. They are translated to 60, 56 and 20, which are the codes the chosen
            // end date or forever choice is handled under.
            case 110:
                if (resultCode == Activity.RESULT_OK) {
                    onMenuResult(data, 60);
                }
                break;
            case 111:
                if (resultCode == Activity.RESULT_OK) {
                    onMenuResult(data, 56);
                }
                break;
            case 112:
                if (resultCode == Activity.RESULT_OK) {
                    onMenuResult(data, 20);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a day from the YEAR, MONTH and DAY extras. A start after the current end date is
     * refused with a message: the label reverts to its placeholder and startDate keeps its
     * previous value.
     */
    private void onRecurrentDateStartResult(Intent data) {
        Bundle bundle = data.getExtras();

        if (bundle == null) {
            throw new RuntimeException("Bundle is null");
        }
        Date startDate = DateUtils.createDate(bundle.getInt("YEAR"), bundle.getInt("MONTH"), bundle.getInt("DAY"));
        // endDate may still be null when no end has been chosen, in which case any start is
        // accepted.
        if (endDate != null && endDate.before(startDate)) {
            MessageHelper.showMessage(R.string.to_date_cannot_be_before_start_date, null);
            findRecurrentDateStartDateView().setText(getResources().getString(R.string.start_date));
            return;
        }
        this.startDate = startDate;
        findRecurrentDateStartDateView().setText(DateUtils.formatDate(this.startDate));
    }

    private void onRecurrentDailyStartDateResult(Intent data) {
        Bundle bundle = data.getExtras();

        if (bundle == null) {
            throw new RuntimeException("Bundle is null");
        }
        Date startDate = DateUtils.createDate(bundle.getInt("YEAR"), bundle.getInt("MONTH"), bundle.getInt("DAY"));
        if (endDate != null && endDate.before(startDate)) {
            MessageHelper.showMessage(R.string.to_date_cannot_be_before_start_date, null);
            findRecurrentDailyStartDateView().setText(getResources().getString(R.string.start_date));
            return;
        }
        this.startDate = startDate;
        findRecurrentDailyStartDateView().setText(DateUtils.formatDate(this.startDate));
    }

    private void onRecurrentDailyEndTime(Intent data, int requestCode) {
        applyEndTimeResult(data, findRecurrentDailyEndTimeView(), requestCode);
    }

    private void onRecurrentDateEndTime(Intent data, int requestCode) {
        applyEndTimeResult(data, findRecurrentDateEndTimeView(), requestCode);
    }

    private TextView findRecurrentDateEndTimeView() {
        return rootView.findViewById(R.id.tvRecurrentDateEventEndTime);
    }

    private TextView findRecurrentDateStartTimeView() {
        return rootView.findViewById(R.id.tvRecurrentDateEventStartTime);
    }

    /**
     * The picker returns the interval under "MENU_ITEM_ID", with -1 when the extra is missing. A
     * failure while resolving the name is logged after frequency has already been assigned.
     */
    private void onFrequencyResult(Intent data) {
        try {
            frequency = data.getIntExtra("MENU_ITEM_ID", -1);
            findFrequencyView().setText(EventMapper.getFrequencyName(activity, frequency));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * The chosen option is read as a serializable extra and converted to minutes. If the extra is
     * missing, the resulting exception is logged and the previous reminder remains.
     */
    private void onReminderResult(Intent data) {
        try {
            reminderMinutes = ReminderHelper.getReminderMinutes(((ReminderOption) data.getSerializableExtra("REMINDER_ITEM ")).getReminderId());
            findReminderView().setText(ReminderHelper.formatReminderText(activity, reminderMinutes));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    private void showFrequencyDialog() {
        DatePickerLauncher.showFrequencyPicker(activity, this, 63);
    }

    /**
     * Opens on the current start date, or on defaultDate when none is set yet. The caller's
     * request code selects which layout's handler receives the result.
     */
    private void pickStartDate(int requestCode) {
        if (startDate != null) {
            DatePickerLauncher.showDatePicker(startDate, activity, this, requestCode);
        } else {
            DatePickerLauncher.showDatePicker(defaultDate, activity, this, requestCode);
        }
    }

    /**
     * Opens the menu that offers either a concrete end date or forever. Its result comes back
     * under 110, 111 or 112.
     */
    private void showEndDateMenu(int requestCode) {
        DatePickerLauncher.showEndDateMenu(activity, this, requestCode);
    }

    /**
     * Requires a start date, and also an end date unless allDay is set. Otherwise it shows a
     * message and opens nothing.
     */
    private void pickStartTime(int requestCode) {
        if (startDate == null) {
            MessageHelper.showMessage(R.string.start_date_is_not_set, null);
        } else if (!allDay && endDate == null) {
            MessageHelper.showMessage(R.string.to_date_is_not_set, null);
        } else {
            long enterTime = startTime;

            // With no start time yet, the picker opens on DateUtils' default start time for the
            // start date.
            if (enterTime <= 0) {
                enterTime = DateUtils.defaultStartTime(startDate).getTime();
            }
            DatePickerLauncher.showTimePicker(new Date(enterTime), use24Hour, getResources().getString(R.string.start_time_title), activity, this, requestCode);
        }
    }

    /**
     * Adds one more precondition to pickStartTime: a start time must exist. The picker opens on
     * the current end time or, when that is 0, on the default end time derived from the start
     * time.
     */
    private void pickEndTime(int requestCode) {
        if (startDate == null) {
            MessageHelper.showMessage(R.string.start_date_is_not_set, null);
        } else if (!allDay && endDate == null) {
            MessageHelper.showMessage(R.string.to_date_is_not_set, null);
        } else if (startTime == 0) {
            MessageHelper.showMessage(R.string.start_time_is_not_set, null);
        } else {
            long enterTime = endTime;
            if (enterTime == 0) {
                enterTime = DateUtils.getDefaultEndTime(new Date(startTime)).getTime();
            }
            DatePickerLauncher.showTimePicker(new Date(enterTime), use24Hour, getResources().getString(R.string.end_time_title), activity, this, requestCode);
        }
    }

    /**
     * Uses the same type-to-checkbox mapping as currentTypeCheckBox. For unmapped types, nothing
     * is changed and the error is logged.
     */
    private void setWholeDayChecked(boolean checked) {
        try {
            switch (eventType) {
                case SingleEvent:
                    findSingleWholeDayBox().setChecked(checked);
                    break;
                case RecurrentDailyEvent:
                    findRecurrentDailyWholeDayBox().setChecked(checked);
                    break;
                case RecurrentWeeklyEvent:
                    findRecurrentWeekWholeDayBox().setChecked(checked);
                    break;
                case RecurrentMonthlyEvent:
                    findRecurrentDateWholeDayBox().setChecked(checked);
                    break;
                case RecurrentYearlyEvent:
                    findSingleWholeDayBox().setChecked(checked);
                    break;
                default:
                    throw new Exception("Is not supported");
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Handles the event context menu. Id 53 calls deleteEvent with both flags false, 52 sets the
     * first flag, and 68 calls removeEvent. Any other id, including -1 for a missing extra, does
     * nothing.
     */
    private void onMenuItemResult(Intent data) {
        int menuItemId = data.getIntExtra("MENU_ITEM_ID", -1);
        VBaseEvent eventObject = (VBaseEvent) data.getSerializableExtra("OBJECT");

        switch (menuItemId) {
            case 53:
                deleteEvent(eventObject, false, false);
                break;
            case 52:
                deleteEvent(eventObject, true, false);
                break;
            case 68:
                removeEvent(eventObject);
                break;
        }
    }

    /**
     * requestCode here is the forwarded end-date code of a layout. Item 65 opens the date picker
     * under that code, and item 66 sets an endless end.
     */
    private void onMenuResult(Intent data, int requestCode) {
        int menuItemId = data.getIntExtra("MENU_ITEM_ID", -1);
        if (menuItemId == 65) {
            pickEndDateFrom(requestCode);
        } else if (menuItemId == 66) {
            applyForeverEnd(requestCode);
        }
    }

    /**
     * Request codes 20, 56 and 60 select the weekly, monthly/yearly and daily layouts. Any other
     * code changes nothing.
     */
    private void applyForeverEnd(int requestCode) {
        // Every case stores the endless date; the weekly case also re-derives the enabled weekdays.
        if (requestCode == 20) {
            showForeverWeekEnd();
        } else if (requestCode == 56) {
            showForeverRecurrentDate();
        } else if (requestCode == 60) {
            setForeverEnd();
        }
    }

    /**
     * Also used by bindRecurrentDailyEvent when a stored daily event has no end.
     */
    private void setForeverEnd() {
        findRecurrentDailyEndDateView().setText(getResources().getString(R.string.forever));
        endDate = DateUtils.getForeverDate();
    }

    private void showForeverRecurrentDate() {
        findRecurrentDateEndDateView().setText(getResources().getString(R.string.forever));
        endDate = DateUtils.getForeverDate();
    }

    private void showForeverWeekEnd() {
        findRecurrentWeekEndDateView().setText(getResources().getString(R.string.forever));
        endDate = DateUtils.getForeverDate();
        updateWeeklyRange();
    }

    /**
     * Only the single-event layout's end date comes here. Picking the same day as the start is
     * accepted because the end is set to 23:59. For example, a start of 5 May 00:00 and a pick of
     * 5 May give 5 May 23:59, which is not before the start. startDate must be set, which
     * pickEndDateFrom ensures.
     */
    private void onEndDate(Intent data) {
        Bundle bundle = data.getExtras();

        if (bundle == null) {
            throw new RuntimeException("Bundle is null");
        }
        // Unlike the recurring end handlers, this one sets a time of day, so a same-day end always
        // lies after a midnight start.
        Date endDate = DateUtils.createDateTime(bundle.getInt("YEAR"), bundle.getInt("MONTH"), bundle.getInt("DAY"), 23, 59);
        if (endDate.before(startDate)) {
            MessageHelper.showMessage(R.string.to_date_cannot_be_before_start_date, null);
            return;
        }
        this.endDate = endDate;
        getEndDateView().setText(DateUtils.formatDate(this.endDate));

        // Whole-day availability is recomputed for the new range. When the range spans days, the
        // times are cleared and the checkbox is disabled and unchecked.
        boolean hasAllDay = eventType == EventType.SingleEvent && this.masterEvent == null && DateUtils.isSameDay(startDate, this.endDate);
        findSingleWholeDayBox().setEnabled(hasAllDay);
        if (!hasAllDay) {
            resetTimes();
            try {
                currentTypeCheckBox().setEnabled(false);
                currentTypeCheckBox().setChecked(false);
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }
    }

    /**
     * A new start day discards both dates, both times and their labels. bindSingleEventDates then
     * derives every single-event field again from the picked day at midnight.
     */
    private void onDateResult(Intent data) {
        Bundle bundle = data.getExtras();

        if (bundle == null) {
            throw new RuntimeException("Bundle is null");
        }
        int year = bundle.getInt("YEAR");
        int month = bundle.getInt("MONTH");
        int day = bundle.getInt("DAY");

        // Year, month and day are passed to DateUtils exactly as the picker returned them.
        Date newDate = DateUtils.createDateTime(year, month, day, 0, 0);

        resetDates();
        updateEventTypeLabels();
        resetTimes();
        bindSingleEventDates(newDate);
    }

    /**
     * DateResultCalculator receives the settings and whether premium or trial features apply. It
     * returns the start and end dates, both times, the reminder and the whole-day flag, all of
     * which overwrite the current state.
     */
    private void bindSingleEventDates(Date newDate) {
        DateResult newDateResult = new DateResultCalculator(appSettings, appSettings.isPremium() || isTrialPeriodActive()).calculate(newDate, reminderMinutes);

        startDate = newDateResult.getStartDate();
        endDate = newDateResult.getEndDate();
        startTime = newDateResult.getStartTime();
        endTime = newDateResult.getEndTime();
        reminderMinutes = newDateResult.getReminderMinutes();

        getStartDateView().setText(DateUtils.formatDate(startDate));
        getEndDateView().setText(DateUtils.formatDate(endDate));
        getStartTimeView().setText(DateUtils.formatTime(use24Hour, startTime));
        getEndTimeView().setText(DateUtils.formatTime(use24Hour, endTime));

        // Only the no-reminder case (-1) updates the reminder label here, and zero times show
        // their placeholders instead of a formatted time.
        if (reminderMinutes == -1) {
            findReminderView().setText(getResources().getString(R.string.no_reminder));
        }
        if (startTime == 0) {
            getStartTimeView().setText(getResources().getString(R.string.start_time));
        }
        if (endTime == 0) {
            getEndTimeView().setText(getResources().getString(R.string.end_time));
        }
        setWholeDayChecked(newDateResult.isWholeDay());
    }

    /**
     * Applies the default reminder from settings to a single event, but only when the reminder
     * moment still lies in the future.
     */
    private void recomputeReminder() {
        try {
            // Returns without change unless the user is premium or the repository reports
            // recurring events.
            if (!appSettings.isPremium() && !eventRepository.hasRecurrentEvents())
                return;

            int mReminder = appSettings.getReminderInMinutes();
            if (mReminder != -1) {
                // The reminder moment is startTime minus the default minutes. For example, a start
                // of 10:00 with 15 minutes gives 9:45, and if it is already 9:50 the default is
                // not applied.
                Date startReminder = DateUtils.addMinutes(new Date(startTime), mReminder * -1);
                Date today = new Date();

                if (eventType == EventType.SingleEvent && startReminder.after(today)) {
                    reminderMinutes = mReminder;
                    findReminderView().setText(ReminderHelper.formatReminderText(activity, reminderMinutes));
                }
            }
        } catch (Exception ex) {
            // Unlike the handlers that only log, this method rethrows any failure as a
            // RuntimeException carrying the stack trace text, leaving it to the caller.
            throw new RuntimeException(Log.getStackTraceString(ex));
        }
    }


    private void onEndTimeResult(Intent data, int requestCode) {
        applyEndTimeResult(data, getEndTimeView(), requestCode);
    }

    private void updateReminderIfSingle() {
        if (eventType == EventType.SingleEvent) {
            recomputeReminder();
        }
    }

    /**
     * Shared by the end-time results of all layouts. The picked hour and minute are placed on
     * endDate for a standalone single event, and on the day of startTime otherwise.
     */
    private void applyEndTimeResult(Intent data, TextView endTimeTextView, int requestCode) {
        Bundle bundle = data.getExtras();

        if (bundle == null) {
            throw new RuntimeException("Bundle is null");
        }
        int hours = bundle.getInt("HOUR");
        int minutes = bundle.getInt("MINUTE");

        Date endTimeDate;

        // For a standalone single event the end keeps its own day, which may differ from the start
        // day.
        if (eventType == EventType.SingleEvent && this.masterEvent == null) {
            endTimeDate = DateUtils.withTime(endDate, hours, minutes);
        } else {
            endTimeDate = DateUtils.withTime(new Date(startTime), hours, minutes);
        }

        // A standalone single event cannot end before it starts. A toast is shown and the end-time
        // picker reopens under the same request code.
        if (eventType == EventType.SingleEvent && this.masterEvent == null && endTimeDate.before(new Date(startTime))) {
            Toast.makeText(activity, getString(R.string.to_time_cannot_be_before_start_time), Toast.LENGTH_SHORT).show();
            pickEndTime(requestCode);
        } else {
            // an end time not after the start time belongs to the next day
            if (endTimeDate.before(new Date(startTime))) {
                endTimeDate = DateUtils.addDays(endTimeDate, 1);
            } else if (endTimeDate.equals(new Date(startTime))) {
                endTimeDate = DateUtils.addDays(endTimeDate, 1);
            }
            endTime = endTimeDate.getTime();
            endTimeTextView.setText(EventMapper.formatEventSummary(activity, use24Hour, eventType, this.masterEvent, startDate, endDate, startTime, endTime));

            // The whole-day box reflects whether the new span covers a full day according to
            // EventMapper.
            setWholeDayChecked(EventMapper.isWholeDay(startTime, endTime));
        }
    }

    /**
     * Refuses an end date before the start and reverts the label. Weekday availability is
     * recalculated only when a start date exists, because the range needs both ends.
     */
    private void onRecurrentWeekEndDate(Intent data) {
        Bundle bundle = data.getExtras();

        if (bundle == null) {
            throw new RuntimeException("Bundle is null");
        }
        Date endDate = DateUtils.createDate(bundle.getInt("YEAR"), bundle.getInt("MONTH"), bundle.getInt("DAY"));
        if (startDate != null && endDate.before(startDate)) {
            MessageHelper.showMessage(R.string.to_date_cannot_be_before_start_date, null);
            findRecurrentWeekEndDateView().setText(getResources().getString(R.string.end_date));
            return;
        }
        this.endDate = endDate;
        findRecurrentWeekEndDateView().setText(DateUtils.formatDate(this.endDate));
        if (startDate != null) {
            updateWeeklyRange();
        }
    }

    /**
     * Daily end date: the same refusal rule as the weekly handler, with no weekday step. The end
     * date carries no time of day.
     */
    private void onDailyEndDate(Intent data) {
        Bundle bundle = data.getExtras();

        if (bundle == null) {
            throw new RuntimeException("Bundle is null");
        }
        Date endDate = DateUtils.createDate(bundle.getInt("YEAR"), bundle.getInt("MONTH"), bundle.getInt("DAY"));
        if (startDate != null && endDate.before(startDate)) {
            MessageHelper.showMessage(R.string.to_date_cannot_be_before_start_date, null);
            findRecurrentDailyEndDateView().setText(getResources().getString(R.string.end_date));
            return;
        }
        this.endDate = endDate;
        findRecurrentDailyEndDateView().setText(DateUtils.formatDate(this.endDate));
    }

    /**
     * The same end-date handling for the shared monthly/yearly layout.
     */
    private void onRecurrentDateEndDate(Intent data) {
        Bundle bundle = data.getExtras();

        if (bundle == null) {
            throw new RuntimeException("Bundle is null");
        }
        Date endDate = DateUtils.createDate(bundle.getInt("YEAR"), bundle.getInt("MONTH"), bundle.getInt("DAY"));
        if (startDate != null && endDate.before(startDate)) {
            MessageHelper.showMessage(R.string.to_date_cannot_be_before_start_date, null);
            findRecurrentDateEndDateView().setText(getResources().getString(R.string.end_date));
            return;
        }
        this.endDate = endDate;
        findRecurrentDateEndDateView().setText(DateUtils.formatDate(this.endDate));
    }

    // enables only the weekdays that occur within the chosen date range
    private void updateWeeklyRange() {
        // Stops at the first weekday already recorded, so the map holds at most seven entries. For
        // example, if the range yields Monday to Wednesday, only those three boxes are enabled.
        List<Date> dates = DateUtils.getDatesBetween(startDate, endDate);

        Map<Integer, String> weekDaysInRange = new HashMap<Integer, String>();

        Calendar calendar = Calendar.getInstance();

        for (Date date : dates) {
            calendar.setTime(date);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (weekDaysInRange.containsKey(dayOfWeek)) {
                break;
            } else {
                weekDaysInRange.put(dayOfWeek, "");
            }
        }

        // Every box is unchecked and disabled first, so weekdays chosen before the range changed
        // cannot stay selected.
        setWeekdaysChecked(false);
        setWeekdaysEnabled(false);

        for (Map.Entry<Integer, String> entry : weekDaysInRange.entrySet()) {
            enableWeekday(entry.getKey());
        }
    }

    private void onWeekEndTimeResult(Intent data, int requestCode) {
        applyEndTimeResult(data, findRecurrentWeekEndTimeView(), requestCode);
    }

    /**
     * Same refusal rule as the other start handlers. Weekday availability is refreshed only when
     * an end date already exists.
     */
    private void onRecurrentWeekStartDate(Intent data) {
        Bundle bundle = data.getExtras();

        if (bundle == null) {
            throw new RuntimeException("Bundle is null");
        }
        int year = bundle.getInt("YEAR");
        int month = bundle.getInt("MONTH");
        int day = bundle.getInt("DAY");

        Date startDate = DateUtils.createDate(year, month, day);
        if (endDate != null && endDate.before(startDate)) {
            MessageHelper.showMessage(R.string.to_date_cannot_be_before_start_date, null);
            findRecurrentWeekStartDateView().setText(getResources().getString(R.string.start_date));
        } else {
            this.startDate = startDate;
            findRecurrentWeekStartDateView().setText(DateUtils.formatDate(this.startDate));
            if (this.endDate != null) {
                updateWeeklyRange();
            }
        }
    }

    /**
     * The day arrives under "MENU_ITEM_ID", with -1 when the extra is missing, and the label is
     * formatted by DateUtils.getDayName.
     */
    private void onDayResult(Intent data) {
        dayOfMonth = data.getIntExtra("MENU_ITEM_ID", -1);
        findRecurrentDateStartDayView().setText(DateUtils.getDayName(dayOfMonth));
    }

    /**
     * The picker id is converted by DateUtils.toMonth into a month starting at 1, and the name is
     * then read at month - 1. An out-of-range value is caught and logged.
     */
    private void onMonthResult(Intent data) {
        try {
            month = DateUtils.toMonth(data.getIntExtra("MENU_ITEM_ID", -1));

            String[] months = activity.getResources().getStringArray(R.array.months);
            findRecurrentDateStartMonthView().setText(months[month - 1]);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    /**
     * Shared by the start-time results of all layouts. The picked hour and minute are placed on
     * startDate, and the end time is cleared so an old end cannot fall before the new start.
     */
    private void applyTimeResult(Intent data, TextView startTimeTextView, TextView endTimeTextView) {
        try {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                throw new RuntimeException("Bundle is null");
            }
            int hours = bundle.getInt("HOUR");
            int minutes = bundle.getInt("MINUTE");

            startTime = DateUtils.withTime(startDate, hours, minutes).getTime();
            // Zeroing endTime also makes the whole-day check below compare against an unset end.
            endTime = 0;

            startTimeTextView.setText(DateUtils.formatTime(use24Hour, startTime));

            endTimeTextView.setText(getResources().getString(R.string.end_time));

            Date now = new Date();
            // A single event whose new start is already past cannot have a useful reminder, so the
            // reminder is dropped.
            if (eventType == EventType.SingleEvent && new Date(startTime).before(now)) {
                reminderMinutes = -1;
                findReminderView().setText(getResources().getString(R.string.no_reminder));
            }

            setWholeDayChecked(EventMapper.isWholeDay(startTime, endTime));

            // When auto end time is allowed, the end is set 30 minutes after the start. For
            // example, a start of 14:10 gives an end of 14:40.
            if (canEditEndTime()) {
                endTime = DateUtils.addMinutes(new Date(startTime), 30).getTime();
                endTimeTextView.setText(DateUtils.formatTime(use24Hour, endTime));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    private void onSingleStartTime(Intent data) {
        applyTimeResult(data, getStartTimeView(), getEndTimeView());
    }

    private CheckBox findSingleWholeDayBox() {
        return rootView.findViewById(R.id.chkWholeDayForSingleEvent);
    }

    private CheckBox findRecurrentDailyWholeDayBox() {
        return rootView.findViewById(R.id.chkWholeDayForRecurrentDailyEvent);
    }

    private CheckBox findRecurrentDateWholeDayBox() {
        return rootView.findViewById(R.id.chkWholeDayForRecurrentDateEvent);
    }

    private CheckBox findMondayBox() {
        return rootView.findViewById(R.id.chkMonday);
    }

    private CheckBox findTuesdayBox() {
        return rootView.findViewById(R.id.chkTuesday);
    }

    private CheckBox findWednesdayBox() {
        return rootView.findViewById(R.id.chkWednesday);
    }

    private CheckBox findThursdayBox() {
        return rootView.findViewById(R.id.chkThursday);
    }

    private CheckBox findFridayBox() {
        return rootView.findViewById(R.id.chkFriday);
    }

    private CheckBox findSaturdayBox() {
        return rootView.findViewById(R.id.chkSaturday);
    }

    private CheckBox findSundayBox() {
        return rootView.findViewById(R.id.chkSunday);
    }

    private void setWeekdaysChecked(boolean checked) {
        findMondayBox().setChecked(checked);
        findTuesdayBox().setChecked(checked);
        findWednesdayBox().setChecked(checked);
        findThursdayBox().setChecked(checked);
        findFridayBox().setChecked(checked);
        findSaturdayBox().setChecked(checked);
        findSundayBox().setChecked(checked);
    }

    private void setWeekdaysEnabled(boolean enabled) {
        findMondayBox().setEnabled(enabled);
        findTuesdayBox().setEnabled(enabled);
        findWednesdayBox().setEnabled(enabled);
        findThursdayBox().setEnabled(enabled);
        findFridayBox().setEnabled(enabled);
        findSaturdayBox().setEnabled(enabled);
        findSundayBox().setEnabled(enabled);
    }

    // day numbers follow Calendar.DAY_OF_WEEK, starting with Sunday
    private void enableWeekday(int day) {
        switch (day) {
            case Calendar.SUNDAY:
                findSundayBox().setEnabled(true);
                break;
            case Calendar.MONDAY:
                findMondayBox().setEnabled(true);
                break;
            case Calendar.TUESDAY:
                findTuesdayBox().setEnabled(true);
                break;
            case Calendar.WEDNESDAY:
                findWednesdayBox().setEnabled(true);
                break;
            case Calendar.THURSDAY:
                findThursdayBox().setEnabled(true);
                break;
            case Calendar.FRIDAY:
                findFridayBox().setEnabled(true);
                break;
            case Calendar.SATURDAY:
                findSaturdayBox().setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Used only when loading a stored weekly event, to tick its saved weekdays. Values outside
     * Calendar's Sunday to Saturday range are ignored.
     */
    private void checkWeekday(int day) {
        switch (day) {
            case Calendar.SUNDAY:
                findSundayBox().setChecked(true);
                break;
            case Calendar.MONDAY:
                findMondayBox().setChecked(true);
                break;
            case Calendar.TUESDAY:
                findTuesdayBox().setChecked(true);
                break;
            case Calendar.WEDNESDAY:
                findWednesdayBox().setChecked(true);
                break;
            case Calendar.THURSDAY:
                findThursdayBox().setChecked(true);
                break;
            case Calendar.FRIDAY:
                findFridayBox().setChecked(true);
                break;
            case Calendar.SATURDAY:
                findSaturdayBox().setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Moves the hour and minute of the given date onto startDate. onNewDateResult uses it to keep
     * the old time on a new day.
     */
    private void setStartTimeFromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        startTime = DateUtils.withTime(startDate, hours, minutes).getTime();
        getStartTimeView().setText(DateUtils.formatTime(use24Hour, startTime));
    }

    /**
     * Does the same for the end, placing the time onto endDate.
     */
    private void setEndTimeFromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        endTime = DateUtils.withTime(endDate, hours, minutes).getTime();
        getEndTimeView().setText(DateUtils.formatTime(use24Hour, endTime));
    }

    /**
     * Compares the clicked view with each known view in turn. The first match decides the picker
     * and request code, so each label maps to exactly one handler in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        if (v == rootView.findViewById(R.id.tvEventStartDate)) {
            pickStartDate(1);
        } else if (v == rootView.findViewById(R.id.tvEventToDate)) {
            pickEndDateFrom(2);
        } else if (v == rootView.findViewById(R.id.tvEventStartTime)) {
            pickStartTime(3);
        } else if (v == rootView.findViewById(R.id.tvEventToTime)) {
            pickEndTime(4);
        } else if (v == rootView.findViewById(R.id.tvRecurrentWeekEventStartDate)) {
            pickStartDate(18);
        } else if (v == rootView.findViewById(R.id.tvRecurrentWeekEventEndDate)) {
            showEndDateMenu(112);
        } else if (v == rootView.findViewById(R.id.tvRecurrentWeekEventStartTime)) {
            pickStartTime(19);
        } else if (v == rootView.findViewById(R.id.tvRecurrentWeekEventEndTime)) {
            pickEndTime(21);
        } else if (v == rootView.findViewById(R.id.tvRecurrentWeekEventFrequency)) {
            showFrequencyDialog();
        } else if (v == rootView.findViewById(R.id.tvRecurrentDailyEventStartDate)) {
            pickStartDate(59);
        } else if (v == rootView.findViewById(R.id.tvRecurrentDailyEventEndDate)) {
            showEndDateMenu(110);
        } else if (v == rootView.findViewById(R.id.tvRecurrentDailyEventStartTime)) {
            pickStartTime(61);
        } else if (v == rootView.findViewById(R.id.tvRecurrentDailyEventEndTime)) {
            pickEndTime(62);
        } else if (v == rootView.findViewById(R.id.tvRecurrentDateEventStartDate)) {
            pickStartDate(55);
        } else if (v == rootView.findViewById(R.id.tvRecurrentDateEventEndDate)) {
            showEndDateMenu(111);
        } else if (v == rootView.findViewById(R.id.tvRecurrentDateEventStartTime)) {
            pickStartTime(57);
        } else if (v == rootView.findViewById(R.id.tvRecurrentDateEventEndTime)) {
            pickEndTime(58);
        } else if (v == rootView.findViewById(R.id.tvRecurrentDateEventStartMonth)) {
            pickMonth();
        } else if (v == rootView.findViewById(R.id.tvRecurrentDateEventStartDay)) {
            pickMonthDay();
        } else if (v == rootView.findViewById(R.id.ivEventImage)) {
            showAssociatorPicker(isTrialPeriodActive());
        } else if (v == rootView.findViewById(R.id.tvChooseReminder)) {
            openReminderPicker();
        } else if (v == rootView.findViewById(R.id.imgBtnSaveEvent)) {
            saveEvent();
        }
    }

    /**
     * The order matters. Settings and the repository are set up before the presenter that uses
     * them, listeners are attached before binding so that lockForOverridden can later remove them,
     * and the arguments are read before loadEvent branches on them.
     */
    private void setupView() {
        initSettings();
        eventRepository = EventRepositoryFactory.getInstance();
        presenter = new EventEditPresenter(this, eventRepository);

        associatorHint().setOnClickListener(this);
        eventImageView().setOnClickListener(this);
        findReminderView().setOnClickListener(this);
        rootView.findViewById(R.id.imgBtnSaveEvent).setOnClickListener(this);

        getStartDateView().setOnClickListener(this);
        getStartTimeView().setOnClickListener(this);
        getEndDateView().setOnClickListener(this);
        getEndTimeView().setOnClickListener(this);

        findOverridingStartMonthView().setOnClickListener(this);
        findOverridingStartDayView().setOnClickListener(this);

        findRecurrentDailyStartDateView().setOnClickListener(this);
        findRecurrentDailyStartTimeView().setOnClickListener(this);
        findRecurrentDailyEndDateView().setOnClickListener(this);
        findRecurrentDailyEndTimeView().setOnClickListener(this);

        findRecurrentWeekStartDateView().setOnClickListener(this);
        findRecurrentWeekStartTimeView().setOnClickListener(this);
        findRecurrentWeekEndDateView().setOnClickListener(this);
        findRecurrentWeekEndTimeView().setOnClickListener(this);

        findFrequencyView().setOnClickListener(this);

        findRecurrentDateStartDateView().setOnClickListener(this);
        findRecurrentDateEndDateView().setOnClickListener(this);
        findRecurrentDateStartMonthView().setOnClickListener(this);
        findRecurrentDateStartDayView().setOnClickListener(this);
        findRecurrentDateStartTimeView().setOnClickListener(this);
        findRecurrentDateEndTimeView().setOnClickListener(this);

        findEventTypeSpinner().setOnItemSelectedListener(spinnerListener);

        findSingleWholeDayBox().setOnClickListener(wholeDayListener);
        findRecurrentDailyWholeDayBox().setOnClickListener(wholeDayListener);
        findRecurrentWeekWholeDayBox().setOnClickListener(wholeDayListener);
        findRecurrentDateWholeDayBox().setOnClickListener(wholeDayListener);

        // Without arguments, event and masterEvent stay null and hasNoDateOrTime stays false, so
        // loadEvent takes the new-event path.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.event = (VBaseEvent) bundle.getSerializable("EVENT");
            this.eventWithNoDate = (VBaseEvent) bundle.getSerializable("EVENT_WITH_NO_DATE");
            hasNoDateOrTime = bundle.getBoolean("HAS_NO_DATE_OR_TIME");
            this.masterEvent = (VBaseEvent) bundle.getSerializable("MASTER_EVENT");
            mainEventOverridden = bundle.getBoolean("MAIN_EVENT_IS_OVERRIDDEN");
            // This date seeds new single events, the recurring start dates, and the month and day
            // of monthly and yearly events.
            defaultDate = (Date) bundle.getSerializable("DATE");
            comingFromNotification = bundle.getBoolean("COMING_FROM_NOTIFICATION", false);
        }
        loadEvent();
    }

    /**
     * Binds the form according to the arguments read in setupView.
     */
    private void loadEvent() {
        try {
            updateAssociatorVisibility();
            // month is set to -1 before binding, so it stays -1 unless a binder or state for
            // monthly or yearly events assigns it.
            month = -1;
            if (!hasNoDateOrTime) {
                if (event != null) {
                    bindEvent(event, true);
                } else if (masterEvent != null) {
                    bindSingleEvent(masterEvent, true);
                } else {
                    bindNewEvent();
                }
            } else {
                bindNoDateEvent();
            }
            // Locking runs after binding, so it removes the listeners that the binders left in
            // place.
            if (mainEventOverridden) {
                lockForOverridden();
            }
            updateActionBar();
            // The hash is taken last, so everything set during binding counts as the starting
            // state and any later change counts as pending. If binding throws, the error is logged
            // and this line is skipped.
            initialStateKey = computeStateKey();
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    private String formatDateOrEmpty(Date date) {
        return date == null ? "" : DateUtils.formatDate(date);
    }

    // hash of all editable values, used to detect unsaved changes
    private String computeStateKey() {
        return StateHasher.computeHash(getHeader() + getLocation() + getDescription() + getEventType().toString()
                + getAssociator() + formatDateOrEmpty(getStartDate()) + formatDateOrEmpty(getToDate()) + getStartTime()
                + getEndTime() + isMonday() + isTuesday() + isWednesday() + isThursday() + isFriday() + isSaturday()
                + isSunday() + getMonth() + getDayOfMonth() + getFrequency() + getReminderMinutes());
    }

    /**
     * Any difference between the initial hash and a fresh one counts as unsaved changes, even when
     * the user has changed a value back.
     */
    private boolean isChangesPending() {
        return !initialStateKey.equals(computeStateKey());
    }

    /**
     * The associator section is hidden only when the user lacks permission and the associator
     * setting is also off.
     */
    private void updateAssociatorVisibility() {
        int visibility = !PermissionChecker.hasPermission(activity, isTrialPeriodActive()) && !appSettings.isAssociatorEnabled() ? View.GONE : View.VISIBLE;
        findAssociatorLayout().setVisibility(visibility);
    }

    /**
     * Requires the hosting activity to be MainActivity; any other host makes this cast throw.
     */
    private boolean isTrialPeriodActive() {
        return ((MainActivity) activity).isTrialPeriodActive();
    }

    /**
     * Auto end time needs premium or an active trial as well as the auto-set setting.
     */
    private boolean canEditEndTime() {
        return (appSettings.isPremium() || isTrialPeriodActive()) && appSettings.shouldAutoSetEndTime();
    }

    /**
     * The whole day is based on startDate, or on today when no start is set. The target time views
     * are chosen from the spinner item; recurring kinds use their own layout's views and every
     * other kind uses the single-event views.
     */
    private void onWholeDayChecked() {
        try {
            Date now = new Date();
            Date dayDate = startDate;
            if (dayDate == null) {
                dayDate = now;
            }
            EventTypeItem eventTypeItem = (EventTypeItem) findEventTypeSpinner().getSelectedItem();
            switch (eventTypeItem.getActualType()) {
                case ChangedRecurrentWeeklyEvent:
                    applyWholeDay(dayDate, getStartTimeView(), getEndTimeView());
                    break;
                case ChangedRecurrentDailyEvent:
                    applyWholeDay(dayDate, getStartTimeView(), getEndTimeView());
                    break;
                case ChangedRecurrentMonthlyEvent:
                    applyWholeDay(dayDate, getStartTimeView(), getEndTimeView());
                    break;
                case ChangedRecurrentYearlyEvent:
                    applyWholeDay(dayDate, getStartTimeView(), getEndTimeView());
                    break;
                case SingleEvent:
                    applyWholeDay(dayDate, getStartTimeView(), getEndTimeView());
                    break;
                case RecurrentWeeklyEvent:
                    applyWholeDay(dayDate, findRecurrentWeekStartTimeView(), findRecurrentWeekEndTimeView());
                    break;
                case RecurrentDailyEvent:
                    applyWholeDay(dayDate, findRecurrentDailyStartTimeView(), findRecurrentDailyEndTimeView());
                    break;
                case RecurrentMonthlyEvent:
                    applyWholeDay(dayDate, findRecurrentDateStartTimeView(), findRecurrentDateEndTimeView());
                    break;
                case RecurrentYearlyEvent:
                    applyWholeDay(dayDate, findRecurrentDateStartTimeView(), findRecurrentDateEndTimeView());
                    break;
                case AllBaseEvents:
                    applyWholeDay(dayDate, getStartTimeView(), getEndTimeView());
                    break;
                default:
                    throw new Exception("Is not supported");
            }
            // A whole day starts at midnight, so for today's date the start is already past and a
            // single event loses its reminder.
            if (eventType == EventType.SingleEvent && new Date(startTime).before(now)) {
                reminderMinutes = -1;
                findReminderView().setText(getResources().getString(R.string.no_reminder));
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Sets the span from midnight to the next midnight. For example, 5 May gives 5 May 00:00 to 6
     * May 00:00. With a master event, the single-event views are used whatever was passed.
     */
    private void applyWholeDay(Date date, TextView startView, TextView endView) {
        if (this.masterEvent != null) {
            startView = getStartTimeView();
            endView = getEndTimeView();
        }
        Date dayStart = DateUtils.withTime(date, 0, 0);
        // The end is midnight of the following day rather than 23:59, so EventMapper can treat the
        // span as a full day.
        Date dayEnd = DateUtils.addDays(DateUtils.withTime(date, 0, 0), 1);
        startTime = dayStart.getTime();
        endTime = dayEnd.getTime();
        startView.setText(DateUtils.formatTimeOfDate(use24Hour, dayStart));
        endView.setText(DateUtils.formatTimeRange(activity, use24Hour, startTime, endTime));
    }

    /**
     * Each bind replaces the adapter with the item list that EventTypeItems builds for the given
     * kind, so the choices offered depend on what is being edited.
     */
    private void setupEventTypeSpinner(ActualVEventType actualType) throws Exception {
        Spinner spinner = rootView.findViewById(R.id.spnEventTypes);
        ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.spinner_item, EventTypeItems.eventTypeItems(activity, actualType));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private boolean canShowAssociator() {
        return PermissionChecker.hasPermission(activity, isTrialPeriodActive());
    }

    /**
     * The daily, monthly, yearly and weekly seeds below all set the start to midnight of
     * defaultDate and show it in their own layout's start label.
     */
    private void bindDailyStart() {
        startDate = DateUtils.withTime(defaultDate, 0, 0);
        findRecurrentDailyStartDateView().setText(DateUtils.formatDate(startDate));
    }

    private void bindMonthlyStart() {
        startDate = DateUtils.withTime(defaultDate, 0, 0);
        findRecurrentDateStartDateView().setText(DateUtils.formatDate(startDate));
    }

    private void bindYearlyStart() {
        startDate = DateUtils.withTime(defaultDate, 0, 0);
        findRecurrentDateStartDateView().setText(DateUtils.formatDate(startDate));
    }

    private void bindWeeklyStart() {
        startDate = DateUtils.withTime(defaultDate, 0, 0);
        findRecurrentWeekStartDateView().setText(DateUtils.formatDate(startDate));
    }

    private void clearCachedEvents() {
        EventCache.cachedEvents = null;
    }

    /**
     * Opens one occurrence of a recurring master as a single event. The master is converted to a
     * single-event view of its data, and parentKey becomes the master's key, linking the saved
     * occurrence to it.
     */
    private void bindSingleEvent(VBaseEvent event, boolean asOverridden) throws Exception {
        // Any kind other than the four recurring ones throws, and loadEvent logs the error.
        parentKey = event.getPk_key();
        VBaseEvent convertedSingleEvent;
        switch (EventMapper.getActualType(event)) {
            case RecurrentWeeklyEvent:
                convertedSingleEvent = EventMapper.toSingleFromWeek((VRecurrentWeekEvent) event);
                break;
            case RecurrentDailyEvent:
                convertedSingleEvent = EventMapper.toSingleFromDate((VRecurrentDateEvent) event);
                break;
            case RecurrentMonthlyEvent:
                convertedSingleEvent = EventMapper.toSingleFromDate((VRecurrentDateEvent) event);
                break;
            case RecurrentYearlyEvent:
                convertedSingleEvent = EventMapper.toSingleFromDate((VRecurrentDateEvent) event);
                break;
            default:
                throw new Exception("Is not supported");
        }
        // The type is forced to single, while the spinner is still built from the master's kind.
        eventType = EventType.SingleEvent;
        this.startDate = convertedSingleEvent.getStartDate();
        this.endDate = convertedSingleEvent.getToDate();
        this.startTime = convertedSingleEvent.getStartTime();
        this.endTime = convertedSingleEvent.getToTime();
        this.reminderMinutes = convertedSingleEvent.getReminderInMinutes();
        this.associator = convertedSingleEvent.getAssociator();
        setupEventTypeSpinner(EventMapper.getActualType(event));
        headerView().setText(asOverridden ? event.getHeader() : "");

        hideAllLayouts();
        findSingleEventLayout().setVisibility(View.VISIBLE);
        clearFields();
        locationView().setText(convertedSingleEvent.getLocation());
        descriptionView().setText(convertedSingleEvent.getDescription());
        findReminderView().setText(ReminderHelper.formatReminderText(activity, reminderMinutes));
        getStartDateView().setText(DateUtils.formatDate(this.startDate));
        // The date labels lose their listeners, so the occurrence stays on its day and only its
        // times and other fields can change.
        getStartDateView().setOnClickListener(null);
        getStartTimeView().setText(DateUtils.formatTimeOfDate(use24Hour, this.startDate));
        getEndDateView().setText(DateUtils.formatDate(this.endDate));
        getEndDateView().setOnClickListener(null);
        getEndTimeView().setText(DateUtils.formatTimeOfDate(use24Hour, this.endDate));
        getEndTimeView().setText(DateUtils.formatTimeRange(activity, use24Hour, startTime, endTime));
        AssociatorImageLoader.load(activity, convertedSingleEvent.getAssociator(), eventImageView());
    }

    private void bindChangedDaily() throws Exception {
        bindChangedEvent();
    }

    /**
     * Shared by changed daily, monthly and yearly occurrences. The dates are shown but their
     * listeners are removed, and the end label shows the EventMapper summary of the fields copied
     * by bindEvent.
     */
    private void bindChangedEvent() throws Exception {
        findSingleEventLayout().setVisibility(View.VISIBLE);
        getStartDateView().setText(DateUtils.formatDate(event.getStartDate()));
        getStartDateView().setOnClickListener(null);
        getStartTimeView().setText(DateUtils.formatTime(use24Hour, event.getStartTime()));
        getEndDateView().setText(DateUtils.formatDate(event.getToDate()));
        getEndDateView().setOnClickListener(null);
        getEndTimeView().setText(EventMapper.formatEventSummary(activity, use24Hour, eventType, masterEvent, startDate, endDate, startTime, endTime));
        setupEventTypeSpinner(EventMapper.getActualType(event));
        setWholeDayChecked(EventMapper.isWholeDay(event.getStartTime(), event.getToTime()));
    }

    private void hideAllLayouts() {
        findSingleEventLayout().setVisibility(View.GONE);
        findRecurrentDailyLayout().setVisibility(View.GONE);
        findRecurrentWeekLayout().setVisibility(View.GONE);
        findRecurrentDateLayout().setVisibility(View.GONE);
    }

    private void bindChangedYearly() throws Exception {
        bindChangedEvent();
    }

    private void bindChangedMonthly() throws Exception {
        bindChangedEvent();
    }

    /**
     * Takes the same steps as bindChangedEvent, for changed weekly occurrences.
     */
    private void bindChangedWeekly() throws Exception {
        findSingleEventLayout().setVisibility(View.VISIBLE);
        getStartDateView().setText(DateUtils.formatDate(event.getStartDate()));
        getStartDateView().setOnClickListener(null);
        getStartTimeView().setText(DateUtils.formatTime(use24Hour, event.getStartTime()));
        getEndDateView().setText(DateUtils.formatDate(event.getToDate()));
        getEndDateView().setOnClickListener(null);
        getEndTimeView().setText(EventMapper.formatEventSummary(activity, use24Hour, eventType, masterEvent, startDate, endDate, startTime, endTime));
        setupEventTypeSpinner(EventMapper.getActualType(event));
        setWholeDayChecked(EventMapper.isWholeDay(event.getStartTime(), event.getToTime()));
    }

    /**
     * Restores a stored weekly event by ticking its saved weekdays, setting its frequency and
     * showing its range. The weekday boxes are then limited to the days that occur in that range.
     */
    private void bindRecurrentWeeklyEvent() throws Exception {
        findRecurrentWeekLayout().setVisibility(View.VISIBLE);
        VRecurrentWeekEvent oldEvent = (VRecurrentWeekEvent) this.event;

        // The parsed map is keyed by Calendar day numbers, which the loop below walks from 1 to 7.
        Map<Integer, Boolean> weekDays = EventMapper.parseWeekdays(oldEvent.getWeekdays());

        setWeekdaysEnabled(false);

        frequency = oldEvent.getFrequency();
        findFrequencyView().setText(EventMapper.getFrequencyName(activity, frequency));

        // A saved weekday is enabled and checked here. A day missing from the map or mapped to
        // false is skipped.
        for (int i = 1; i <= 7; i++) {
            if (weekDays.containsKey(i) && weekDays.get(i)) {
                enableWeekday(i);
                checkWeekday(i);
            }
        }

        startTime = oldEvent.getStartTime();
        endTime = oldEvent.getToTime();

        // Repeats the range scan from updateWeeklyRange but leaves the checks untouched. A saved
        // weekday outside the range therefore stays checked while its box is disabled again below.
        List<Date> dates = DateUtils.getDatesBetween(startDate, endDate);

        Map<Integer, String> weekDaysInRange = new HashMap<Integer, String>();

        Calendar calendar = Calendar.getInstance();

        for (Date date : dates) {
            calendar.setTime(date);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (weekDaysInRange.containsKey(dayOfWeek)) {
                break;
            } else {
                weekDaysInRange.put(dayOfWeek, "");
            }
        }

        // Disables every box again before enabling only the days present in the range.
        setWeekdaysEnabled(false);

        for (Map.Entry<Integer, String> entry : weekDaysInRange.entrySet()) {
            enableWeekday(entry.getKey());
        }

        findRecurrentWeekStartDateView().setText(DateUtils.formatDate(oldEvent.getStartDate()));
        findRecurrentWeekStartTimeView().setText(DateUtils.formatTime(use24Hour, oldEvent.getStartTime()));

        // A forever end shows its own label, while endDate keeps the stored value.
        if (DateUtils.isForever(oldEvent.getToDate())) {
            findRecurrentWeekEndDateView().setText(getResources().getString(R.string.forever));
        } else {
            findRecurrentWeekEndDateView().setText(DateUtils.formatDate(oldEvent.getToDate()));
        }
        findRecurrentWeekEndTimeView().setText(EventMapper.formatEventSummary(activity, use24Hour, eventType, masterEvent, startDate, endDate, startTime, endTime));

        setupEventTypeSpinner(ActualVEventType.RecurrentWeeklyEvent);
        setWholeDayChecked(EventMapper.isWholeDay(event.getStartTime(), event.getToTime()));
    }

    /**
     * Copies month, day, start time and both dates from the stored daily event. endTime keeps the
     * value bindEvent copied.
     */
    private void bindRecurrentDailyEvent() throws Exception {
        VRecurrentDateEvent oldEvent = (VRecurrentDateEvent) this.event;
        month = oldEvent.getMonth();
        dayOfMonth = oldEvent.getDay();
        startTime = oldEvent.getStartTime();
        startDate = oldEvent.getStartDate();
        endDate = oldEvent.getToDate();

        findRecurrentDailyLayout().setVisibility(View.VISIBLE);
        setupEventTypeSpinner(ActualVEventType.RecurrentDailyEvent);
        findRecurrentDailyStartDateView().setText(DateUtils.formatDate(startDate));
        findRecurrentDailyStartTimeView().setText(DateUtils.formatTime(use24Hour, oldEvent.getStartTime()));

        findRecurrentDailyEndTimeView().setText(EventMapper.formatEventSummary(activity, use24Hour, eventType, masterEvent, startDate, endDate, startTime, endTime));

        if (DateUtils.isForever(oldEvent.getToDate())) {
            setForeverEnd();
        } else {
            findRecurrentDailyEndDateView().setText(DateUtils.formatDate(endDate));
        }
        setWholeDayChecked(EventMapper.isWholeDay(event.getStartTime(), event.getToTime()));
    }

    /**
     * The month label reads months[month - 1], so the stored month must lie between 1 and 12.
     */
    private void bindRecurrentYearlyEvent() throws Exception {
        VRecurrentDateEvent oldEvent = (VRecurrentDateEvent) this.event;
        month = oldEvent.getMonth();
        dayOfMonth = oldEvent.getDay();
        startTime = oldEvent.getStartTime();
        startDate = oldEvent.getStartDate();
        endDate = oldEvent.getToDate();

        findRecurrentDateLayout().setVisibility(View.VISIBLE);
        setupEventTypeSpinner(ActualVEventType.RecurrentYearlyEvent);
        // Month names come from the resource array, ordered from January at index 0.
        String[] months = getResources().getStringArray(R.array.months);
        findRecurrentDateStartMonthView().setText(months[month - 1]);
        findRecurrentDateStartDateView().setText(DateUtils.formatDate(startDate));
        findRecurrentDateStartDayView().setText(DateUtils.getDayName(dayOfMonth));
        findRecurrentDateStartTimeView().setText(DateUtils.formatTime(use24Hour, oldEvent.getStartTime()));

        findRecurrentDateEndTimeView().setText(EventMapper.formatEventSummary(activity, use24Hour, eventType, masterEvent, startDate, endDate, startTime, endTime));

        if (DateUtils.isForever(oldEvent.getToDate())) {
            showForeverRecurrentDate();
        } else {
            findRecurrentDateEndDateView().setText(DateUtils.formatDate(endDate));
        }
        setWholeDayChecked(EventMapper.isWholeDay(event.getStartTime(), event.getToTime()));
    }

    /**
     * Same as the yearly binder, except that the month label is hidden because monthly events
     * repeat on a day of every month.
     */
    private void bindRecurrentMonthlyEvent() throws Exception {
        VRecurrentDateEvent oldEvent = (VRecurrentDateEvent) this.event;
        month = oldEvent.getMonth();
        dayOfMonth = oldEvent.getDay();
        startTime = oldEvent.getStartTime();
        startDate = oldEvent.getStartDate();
        endDate = oldEvent.getToDate();

        findRecurrentDateLayout().setVisibility(View.VISIBLE);
        setupEventTypeSpinner(ActualVEventType.RecurrentMonthlyEvent);
        findRecurrentDateStartDateView().setText(DateUtils.formatDate(startDate));
        // Hiding the month label here matches bindRecurrentMonthlyState for new monthly events.
        findRecurrentDateStartMonthView().setVisibility(View.GONE);
        findRecurrentDateStartDayView().setText(DateUtils.getDayName(dayOfMonth));
        findRecurrentDateStartTimeView().setText(DateUtils.formatTime(use24Hour, oldEvent.getStartTime()));

        findRecurrentDateEndTimeView().setText(EventMapper.formatEventSummary(activity, use24Hour, eventType, masterEvent, startDate, endDate, startTime, endTime));

        if (DateUtils.isForever(oldEvent.getToDate())) {
            showForeverRecurrentDate();
        } else {
            findRecurrentDateEndDateView().setText(DateUtils.formatDate(endDate));
        }
        setWholeDayChecked(EventMapper.isWholeDay(event.getStartTime(), event.getToTime()));
    }

    /**
     * Starts a fresh single event with no reminder and an empty associator. Dates and times are
     * seeded from defaultDate through bindTypeView before the whole-day box is disabled and
     * unchecked.
     */
    private void bindNewEvent() throws Exception {
        eventType = EventType.SingleEvent;
        reminderMinutes = -1;
        // "/empty" is passed both as the associator value and to the image loader.
        associator = "/empty";
        AssociatorImageLoader.load(activity, "/empty", eventImageView());
        resetDates();
        setupEventTypeSpinner(ActualVEventType.AllBaseEvents);
        bindTypeView();
        clearFields();
        // Throws only for kinds without a mapped checkbox. The type is set to single just above,
        // so that case does not arise here.
        currentTypeCheckBox().setEnabled(false);
        currentTypeCheckBox().setChecked(false);
    }

    /**
     * Binds like a new event, then fills the associator, header, location and description from
     * eventWithNoDate. The dates still come from defaultDate.
     */
    private void bindNoDateEvent() throws Exception {
        eventType = EventType.SingleEvent;
        reminderMinutes = -1;
        associator = "/empty";
        AssociatorImageLoader.load(activity, "/empty", eventImageView());
        resetDates();
        setupEventTypeSpinner(ActualVEventType.AllBaseEvents);
        bindTypeView();
        clearFields();
        currentTypeCheckBox().setEnabled(false);

        currentTypeCheckBox().setChecked(false);
        // eventWithNoDate must be non-null here. Otherwise the exception reaches loadEvent, which
        // logs it.
        associator = eventWithNoDate.getAssociator();
        AssociatorImageLoader.load(activity, this.associator, eventImageView());
        headerView().setText(eventWithNoDate.getHeader());
        locationView().setText(eventWithNoDate.getLocation());
        descriptionView().setText(eventWithNoDate.getDescription());
    }

    /**
     * Rebuilds the form for eventType. All layouts are hidden, the labels and times reset, the
     * layout for the type is shown with its dates cleared, its defaults are seeded, and a default
     * reminder may be applied.
     */
    private void bindTypeView() {
        hideAllLayouts();
        updateEventTypeLabels();
        resetTimes();
        switch (eventType) {
            case SingleEvent:
                bindSingleState();
                break;
            case RecurrentDailyEvent:
                bindRecurrentDailyState();
                break;
            case RecurrentWeeklyEvent:
                bindRecurrentWeeklyState();
                break;
            case RecurrentMonthlyEvent:
                bindRecurrentMonthlyState();
                break;
            case RecurrentYearlyEvent:
                bindRecurrentYearlyState();
                break;
            default:
                break;
        }
        // Defaults run after the state methods because those clear the dates that the defaults
        // then fill.
        bindTypeDefaults();
        updateReminderIfSingle();
    }

    /**
     * A single event gets full dates, times and reminder from bindSingleEventDates. The recurring
     * kinds get only a start date; kinds not listed are left as they are.
     */
    private void bindTypeDefaults() {
        switch (eventType) {
            case SingleEvent:
                bindSingleEventDates(defaultDate);
                break;
            case RecurrentDailyEvent:
                bindDailyStart();
                break;
            case RecurrentWeeklyEvent:
                bindWeeklyStart();
                break;
            case RecurrentMonthlyEvent:
                bindMonthlyStart();
                break;
            case RecurrentYearlyEvent:
                bindYearlyStart();
                break;
            default:
                break;
        }
    }

    /**
     * The views are chosen from the spinner item and not from eventType.
     */
    private void resetTimes() {
        try {
            EventTypeItem eventTypeItem = (EventTypeItem) findEventTypeSpinner().getSelectedItem();
            switch (eventTypeItem.getActualType()) {
                case RecurrentDailyEvent:
                    setTimeLabels(findRecurrentDailyStartTimeView(), findRecurrentDailyEndTimeView());
                    break;
                case RecurrentMonthlyEvent:
                    setTimeLabels(findRecurrentDateStartTimeView(), findRecurrentDateEndTimeView());
                    break;
                case RecurrentYearlyEvent:
                    setTimeLabels(findRecurrentDateStartTimeView(), findRecurrentDateEndTimeView());
                    break;
                case RecurrentWeeklyEvent:
                    setTimeLabels(findRecurrentWeekStartTimeView(), findRecurrentWeekEndTimeView());
                    break;
                case SingleEvent:
                    setTimeLabels(getStartTimeView(), getEndTimeView());
                    break;
                case ChangedRecurrentDailyEvent:
                    setTimeLabels(getStartTimeView(), getEndTimeView());
                    break;
                case ChangedRecurrentMonthlyEvent:
                    setTimeLabels(getStartTimeView(), getEndTimeView());
                    break;
                case ChangedRecurrentWeeklyEvent:
                    setTimeLabels(getStartTimeView(), getEndTimeView());
                    break;
                case ChangedRecurrentYearlyEvent:
                    setTimeLabels(getStartTimeView(), getEndTimeView());
                    break;
                case AllBaseEvents:
                    setTimeLabels(getStartTimeView(), getEndTimeView());
                    break;
                default:
                    throw new Exception("Is not supported");
            }
            // An unsupported item throws before these lines, so both times keep their values and
            // the error is logged.
            startTime = 0;
            endTime = 0;
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Removal is offered only for a stored single event on one day, outside an occurrence edit and
     * with permission.
     */
    private boolean canShowDeleteOption() {
        return masterEvent == null && sameDaySingle && PermissionChecker.hasPermission(activity, isTrialPeriodActive());
    }

    /**
     * Logs an analytics event each time the popup is built, whether or not the item is then
     * chosen.
     */
    private boolean canShowLoadTemplate() {
        trackLoadTemplate();
        return PermissionChecker.hasPermission(activity, isTrialPeriodActive());
    }

    private boolean canShowMoveToNoDate() {
        trackMoveToNoDate();

        return sameDaySingle && PermissionChecker.hasPermission(activity, isTrialPeriodActive());
    }

    private boolean canShowQuickMove() {
        trackQuickMove();

        return sameDaySingle && PermissionChecker.hasPermission(activity, isTrialPeriodActive());
    }

    /**
     * Sends the "pressed_quick_move" analytics event through FirebaseAnalytics with a single
     * "did_press" parameter. It runs whenever the popup checks the quick-move option, and the
     * other track methods follow the same pattern with their own event names.
     */
    private void trackQuickMove() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        Bundle params = new Bundle();
        params.putString("did_press", "yes");

        mFirebaseAnalytics.logEvent("pressed_quick_move", params);
    }

    private void trackLoadTemplate() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        Bundle params = new Bundle();
        params.putString("did_press", "yes");

        mFirebaseAnalytics.logEvent("pressed_load_event_template", params);
    }

    private void trackMoveToNoDate() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        Bundle params = new Bundle();
        params.putString("did_press", "yes");

        mFirebaseAnalytics.logEvent("pressed_move_to_no_event_date", params);
    }

    /**
     * Builds the popup with only the permitted items and routes clicks to onMenuItemClick. Order
     * values 1 and 2 group remove and load template ahead of the two move items.
     */
    private void buildOptionsMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(activity, v);
        popupMenu.setOnMenuItemClickListener(this);
        if (canShowDeleteOption()) {
            popupMenu.getMenu().add(0, R.id.delete, 1, R.string.remove);
        }
        if (canShowLoadTemplate()) {
            popupMenu.getMenu().add(0, R.id.load_event_template, 1, R.string.load_event_template);
        }
        if (canShowQuickMove()) {
            popupMenu.getMenu().add(0, R.id.quick_move_to_date, 2, R.string.quick_move_to_date);
        }
        if (canShowMoveToNoDate()) {
            popupMenu.getMenu().add(0, R.id.move_to_events_with_no_date, 2, R.string.move_to_events_with_no_date);
        }

        popupMenu.show();
    }

    // keeps the previous times of day on the newly picked date
    private void onNewDateResult(Intent data) {
        // The old times are saved first, because onDateResult recalculates startTime and endTime
        // for the new day.
        Date oldStartDate = new Date(startTime);
        Date oldEndDate = new Date(endTime);

        // onDateResult sets the new start day through DateResultCalculator, with the end on the
        // same day.
        onDateResult(data);
        // The same intent is passed to onEndDate, which places the end on the picked day at 23:59,
        // passes the same-day check and updates the whole-day box.
        onEndDate(data);

        // The saved hours and minutes are then put back onto the new start and end days. For
        // example, 9:00 to 10:00 moved to 8 June becomes 8 June 9:00 to 10:00.
        setStartTimeFromDate(oldStartDate);
        setEndTimeFromDate(oldEndDate);

        // After a move the reminder is cleared rather than recalculated, and its label shows no
        // reminder.
        reminderMinutes = -1;
        findReminderView().setText(getResources().getString(R.string.no_reminder));
    }
}
