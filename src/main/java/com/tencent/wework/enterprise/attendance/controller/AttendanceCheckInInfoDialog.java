/*
 * Shows a small check-in information dialog whose content depends on type. onCreate inflates the
 * layout, makes the close icon dismiss the dialog, and fills in the title, icon, time and message.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.AnimRes3;
import unnamed.DrawableRes;
import unnamed.LayoutRes4;
import unnamed.StringRes4;
import unnamed.StringUtils3;
import unnamed.ViewIds5;

public class AttendanceCheckInInfoDialog extends AlertDialog {
    /**
     * Read only when type is not 2.
     */
    public long time = 0L;

    public int type = 1;

    public String message;

    public AttendanceCheckInInfoDialog(Context paramContext, int paramInt, long paramLong, String paramString) {
        super(paramContext, AnimRes3.dialogTheme);
        this.time = paramLong;
        this.message = paramString;
        this.type = paramInt;
    }

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(LayoutRes4.attendanceInfoDialog);

        ConfigurableTextView title = (ConfigurableTextView) findViewById(ViewIds5.infoTitle);
        ConfigurableTextView time = (ConfigurableTextView) findViewById(ViewIds5.infoTime);
        ConfigurableTextView msg = (ConfigurableTextView) findViewById(ViewIds5.infoMessage);
        ImageView icon = (ImageView) findViewById(ViewIds5.dialogIcon);
        ((ImageView) findViewById(ViewIds5.infoClose)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                AttendanceCheckInInfoDialog.this.dismiss();
            }
        });

        // Type 2 uses fixed texts and hides the time, ignoring both time and message. Any other
        // type, including the default 1, shows time formatted as HH:mm and the caller's message.
        if (this.type == 2) {
            title.setText(StringRes4.checkInInfoAltTitle);
            icon.setImageResource(DrawableRes.checkInInfoAltIcon);
            time.setVisibility(View.GONE);
            msg.setText(StringRes4.checkInInfoAltMessage);
        } else {
            icon.setImageResource(DrawableRes.checkInInfoIcon);
            title.setText(StringRes4.checkInInfoTitle);
            time.setText(StringUtils3.formatDate("HH:mm", this.time));
            msg.setText(this.message);
        }
    }
}
