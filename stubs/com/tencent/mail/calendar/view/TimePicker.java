// Stand-in for the maker's mail calendar library (com.tencent.mail.calendar.view), which no
// registry serves: the time picker's change listener, the only part its callers use.
package com.tencent.mail.calendar.view;

import android.content.Context;
import android.view.View;

public class TimePicker extends View {

    public interface OnTimeChangedListener {
        void onTimeChanged(TimePicker view, int hourOfDay, int minute);
    }

    public TimePicker(Context context) {
        super(context);
    }
}
