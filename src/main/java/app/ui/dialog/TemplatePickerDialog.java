/*
 * Builds a list dialog from the repository's event templates. The tapped template goes back to the
 * target fragment through its onActivityResult, with RESULT_OK and the request code the dialog was
 * given.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.data.EventRepositoryFactory;
import app.util.ErrorLogger;

import com.an.picturecalendar.sl.dto.VEventTemplate;
import com.nerenaapps.in.calendar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored events' templates by header; the choice goes to the target fragment as
 * EVENT_TEMPLATE.
 */
public class TemplatePickerDialog extends DialogFragment {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    List<VEventTemplate> templates = new ArrayList<>();
    // If loading fails, the error is logged and the dialog opens with no items, because templates
    // keeps its empty list.
    try {
      templates = EventRepositoryFactory.getInstance().getEventTemplates();
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
    // choices is never reassigned, so the click lambda can capture it. headers is filled in the
    // same order, so choices.get(which) is the template shown on the tapped row.
    List<VEventTemplate> choices = templates;
    String[] headers = new String[choices.size()];
    for (int i = 0; i < headers.length; i++) {
      headers[i] = choices.get(i).getHeader();
    }
    return new AlertDialog.Builder(requireActivity()).setTitle(R.string.load_event_template).setItems(headers, (dialog, which) ->
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
            new Intent().putExtra("EVENT_TEMPLATE", choices.get(which)))).create();
  }
}
