// Stand-in for the mail calendar library's number picker (com.tencent.mail.calendar.view): the
// framework's NumberPicker does its work (minValue, maxValue, displayedValues, value, listeners).
package com.tencent.mail.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
