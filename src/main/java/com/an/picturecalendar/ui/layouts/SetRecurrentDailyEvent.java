/*
 * A LinearLayout that fills itself with the set_recurrent_daily_event layout as soon as it is
 * created from XML attributes.
 */
package com.an.picturecalendar.ui.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nerenaapps.in.calendar.R;

public class SetRecurrentDailyEvent extends LinearLayout {

    public SetRecurrentDailyEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        // Passing this as the root attaches the inflated views directly under this layout.
        inflate(getContext(), R.layout.set_recurrent_daily_event, this);
    }
}
