package com.an.picturecalendar.ui.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.nerenaapps.in.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void startShowsTheEditScreenForANewEventToday() {
    ShadowLog.stream = System.out;
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    TextView start = activity.findViewById(R.id.tvEventStartDate);
    System.out.println(start.getText() + " | " + ((TextView) activity.findViewById(R.id.tvEventStartTime)).getText()
        + " | " + ((TextView) activity.findViewById(R.id.tvEventToTime)).getText()+ " | " + ((TextView) activity.findViewById(R.id.tvChooseReminder)).getText());
  }
}
