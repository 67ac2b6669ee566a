package app.ui.eventedit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.data.EventRepositoryFactory;
import app.data.command.delete.DeleteEventCommand;
import app.mapping.AssociatorImageLoader;
import app.settings.EventCache;
import app.settings.SharedPreferencesSettings;
import app.ui.helper.PermissionChecker;
import app.util.ErrorLogger;

import com.an.picturecalendar.sl.dto.VBaseEvent;
import com.an.picturecalendar.ui.activities.MainActivityHost;
import com.nerenaapps.in.calendar.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

/**
 * What the event screens share: the texts and picture of an event, its associator and deletion.
 */
public abstract class BaseEventFragment extends Fragment {

  private static final int PICK_PICTURE = 120;

  protected View rootView;
  protected FragmentActivity activity;
  /**
   * The day a new event starts on.
   */
  protected Date defaultDate;
  /**
   * A picture file path, a colour as a decimal int, or "/empty" for none.
   */
  protected String associator;

  /**
   * Key presses from the host; true when the screen consumed the key.
   */
  public abstract boolean onKeyDown(int keyCode);

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    activity = getActivity();
  }

  protected EditText headerView() {
    return rootView.findViewById(R.id.etEventHeader);
  }

  protected EditText locationView() {
    return rootView.findViewById(R.id.etEventLocation);
  }

  protected EditText descriptionView() {
    return rootView.findViewById(R.id.etEventDescription);
  }

  protected ImageView eventImageView() {
    return rootView.findViewById(R.id.ivEventImage);
  }

  protected View associatorHint() {
    return rootView.findViewById(R.id.tvAssociatorHint);
  }

  /**
   * Empties the location and description; the header is the caller's.
   */
  protected void clearFields() {
    locationView().setText("");
    descriptionView().setText("");
  }

  /**
   * Offers a colour, a picture file or none, with premium, the trial or the associator setting.
   */
  public void showAssociatorPicker(boolean isTrialPeriodActive) {
    if (!PermissionChecker.hasPermission(activity, isTrialPeriodActive) && !new SharedPreferencesSettings(activity).isAssociatorEnabled()) {
      return;
    }
    String[] kinds = {getString(R.string.colour), getString(R.string.picture_file), getString(R.string.no_picture)};
    new AlertDialog.Builder(activity).setItems(kinds, (dialog, which) -> {
      if (which == 0) {
        pickColour();
      } else if (which == 1) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE);
      } else {
        setAssociator("/empty");
      }
    }).show();
  }

  private void pickColour() {
    TypedArray colours = getResources().obtainTypedArray(R.array.associator_colours);
    int[] values = new int[colours.length()];
    for (int i = 0; i < values.length; i++) {
      values[i] = colours.getColor(i, 0);
    }
    colours.recycle();
    new AlertDialog.Builder(activity).setItems(R.array.associator_colour_names,
        (dialog, which) -> setAssociator(String.valueOf(values[which]))).show();
  }

  private void setAssociator(String value) {
    associator = value;
    eventImageView().setImageDrawable(null);
    eventImageView().setBackgroundColor(0);
    AssociatorImageLoader.load(activity, value, eventImageView());
  }

  /**
   * A picked picture is copied into the app's files, since the associator is a file path.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != PICK_PICTURE) {
      super.onActivityResult(requestCode, resultCode, data);
    } else if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
      File file = new File(activity.getFilesDir(), "associator_" + System.currentTimeMillis());
      try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
           OutputStream out = new FileOutputStream(file)) {
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
          out.write(buffer, 0, n);
        }
        setAssociator(file.getAbsolutePath());
      } catch (Exception e) {
        ErrorLogger.log(e);
      }
    }
  }

  /**
   * Deletes the stored event, or its whole series, and closes the screen unless keepScreenOpen.
   */
  protected void deleteEvent(VBaseEvent event, boolean wholeSeries, boolean keepScreenOpen) {
    try {
      EventRepositoryFactory.getInstance().execute(new DeleteEventCommand(event, wholeSeries));
      EventCache.needsRefresh = true;
      Toast.makeText(activity, R.string.event_deleted, Toast.LENGTH_LONG).show();
      if (!keepScreenOpen) {
        ((MainActivityHost) activity).close();
      }
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
  }

  protected void removeEvent(VBaseEvent event) {
    deleteEvent(event, false, true);
  }
}
