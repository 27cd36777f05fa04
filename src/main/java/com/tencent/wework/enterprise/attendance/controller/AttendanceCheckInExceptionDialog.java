/*
 * Shows a dialog that reports a check-in exception with an icon, three text lines and two buttons.
 * ExceptionContent holds what to show. Its static factories start from the defaults (all views
 * visible, primary and secondary colours, negative and positive button labels) and override fields
 * for each situation. The constructor stores the content in state, and onCreate inflates the
 * layout, binds each view and copies the content into it. Both buttons go through the single
 * clickListener and then dismiss the dialog, and dismiss drops the listener.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.AnimRes3;
import unnamed.ColorRes4;
import unnamed.DrawableRes;
import unnamed.LayoutRes4;
import unnamed.StringRes4;
import unnamed.StringUtils3;
import unnamed.ViewIds5;

public class AttendanceCheckInExceptionDialog extends Dialog {
    /**
     * Plain data object read once in onCreate, so changes made after onCreate has run do not reach
     * the views. Visibility fields hold View.VISIBLE or View.GONE, and colour fields hold resolved
     * colour ints.
     */
    public static class ExceptionContent {
        public int imageResId = 0;
        public int imageVisibility = View.VISIBLE;

        public String text1 = "";
        public int text1Visibility = View.VISIBLE;
        public int text1Color = WwUtil.getColor(ColorRes4.textPrimary);

        public String text2 = "";
        public int text2Visibility = View.VISIBLE;
        public int text2Color = WwUtil.getColor(ColorRes4.textSecondary);

        public String text3 = "";
        public int text3Visibility = View.VISIBLE;
        public int text3Color = WwUtil.getColor(ColorRes4.textSecondary);

        public String text4 = WwUtil.getString(StringRes4.exceptionNegativeButton);
        public int text4Visibility = View.VISIBLE;

        public String text5 = WwUtil.getString(StringRes4.exceptionPositiveButton);
        public int text5Visibility = View.VISIBLE;

        /**
         * Every status gets the status icon and the current server time as HH:mm in the accent
         * colour, and text3 is hidden in every branch. Status 2, 5 or 7 switches to the warning
         * icon and the late title. Status 1, 4 or 6 uses the done title. Any other value, such as
         * 3, falls to the generic exception title.
         */
        public static ExceptionContent createForStatus(int paramInt) {
            ExceptionContent retValue = new ExceptionContent();

            retValue.imageResId = DrawableRes.checkInStatusIcon;
            retValue.imageVisibility = View.VISIBLE;

            retValue.text2Color = WwUtil.getColor(ColorRes4.textAccent);
            retValue.text2 = StringUtils3.formatDate("HH:mm", AttendanceEngine.getInstance().getServerTimeNow());
            retValue.text2Visibility = View.VISIBLE;

            switch (paramInt) {
                default: {
                    retValue.text1 = WwUtil.getString(StringRes4.checkInExceptionTitle);
                    retValue.text3Visibility = View.GONE;
                }
                break;

                case 2:
                case 5:
                case 7: {
                    retValue.text1 = WwUtil.getString(StringRes4.checkInLateTitle);
                    retValue.text1Visibility = View.VISIBLE;
                    retValue.imageResId = DrawableRes.checkInWarningIcon;
                    retValue.imageVisibility = View.VISIBLE;
                    retValue.text2Visibility = View.VISIBLE;
                    retValue.text2 = StringUtils3.formatDate("HH:mm", AttendanceEngine.getInstance().getServerTimeNow());
                    retValue.text2Color = WwUtil.getColor(ColorRes4.textAccent);
                    retValue.text3Visibility = View.GONE;
                }
                break;

                case 1:
                case 4:
                case 6: {
                    retValue.text1 = WwUtil.getString(StringRes4.checkInDoneTitle);
                    retValue.text3Visibility = View.GONE;
                }
                break;
            }
            return retValue;
        }


        /**
         * When connected, text3 shows the Wi-Fi SSID, or a placeholder if the SSID is null or
         * empty. When not connected, it shows the no-network text. text2 is hidden in both cases.
         */
        public static ExceptionContent createNetworkStatus() {
            ExceptionContent retValue = new ExceptionContent();

            retValue.imageResId = DrawableRes.exceptionNetworkIcon;
            retValue.imageVisibility = View.VISIBLE;

            retValue.text1 = WwUtil.getString(StringRes4.exceptionNetworkTitle);
            retValue.text1Visibility = View.VISIBLE;

            retValue.text2Visibility = View.GONE;

            String text3 = "";

            if (NetworkUtil.isNetworkConnected()) {
                text3 = NetworkUtil.getWifiSsid();
                if (text3 == null || text3.equals("")) {
                    text3 = WwUtil.getString(StringRes4.unknownWifiName);
                }

            } else {
                text3 = WwUtil.getString(StringRes4.networkUnavailable);
            }

            retValue.text3 = text3;
            retValue.text3Color = WwUtil.getColor(ColorRes4.textAccent);
            retValue.text3Visibility = View.VISIBLE;

            return retValue;
        }

        /**
         * Shows the generic icon and title with both default buttons; text2 and text3 are hidden.
         */
        public static ExceptionContent createImageOnly() {
            ExceptionContent retValue = new ExceptionContent();

            retValue.imageResId = DrawableRes.exceptionGenericIcon;
            retValue.imageVisibility = View.VISIBLE;

            retValue.text1 = WwUtil.getString(StringRes4.exceptionGenericTitle);
            retValue.text1Visibility = View.VISIBLE;

            retValue.text2Visibility = View.GONE;

            retValue.text3Visibility = View.GONE;

            return retValue;
        }

        /**
         * Uses the caller's string as the title and shows a single button. The negative button is
         * hidden and the positive one is relabelled as a confirm button.
         */
        public static ExceptionContent createWithText(String paramString) {
            ExceptionContent retValue = new ExceptionContent();

            retValue.imageResId = DrawableRes.checkInWarningIcon;
            retValue.imageVisibility = View.VISIBLE;

            retValue.text1 = paramString;
            retValue.text1Visibility = View.VISIBLE;

            retValue.text2Visibility = View.GONE;

            retValue.text3Visibility = View.GONE;

            retValue.text4Visibility = View.GONE;
            retValue.text5 = WwUtil.getString(StringRes4.exceptionConfirmButton);

            return retValue;
        }

        /**
         * Network variant that shows a fixed subtitle in the highlight colour instead of
         * connection details; text3 is hidden.
         */
        public static ExceptionContent createWithTitleAndText() {
            ExceptionContent retValue = new ExceptionContent();

            retValue.imageResId = DrawableRes.exceptionNetworkIcon;
            retValue.imageVisibility = View.VISIBLE;

            retValue.text1 = WwUtil.getString(StringRes4.exceptionNetworkTitle);
            retValue.text1Visibility = View.VISIBLE;

            retValue.text2 = WwUtil.getString(StringRes4.exceptionNetworkSubtitle);
            retValue.text2Visibility = View.VISIBLE;
            retValue.text2Color = WwUtil.getColor(ColorRes4.textHighlight);

            retValue.text3Visibility = View.GONE;

            return retValue;
        }
    }

    /**
     * The constructor replaces this default content with its argument.
     */
    public static final class ContentHolder {
        public AttendanceCheckInExceptionDialog.ExceptionContent content = new AttendanceCheckInExceptionDialog.ExceptionContent();
    }

    /**
     * Every reference stays null until onCreate binds it.
     */
    public static final class ViewHolder {
        public ImageView imageView = null;
        public ConfigurableTextView textView1 = null;
        public ConfigurableTextView textView2 = null;
        public ConfigurableTextView textView3 = null;
        public ConfigurableTextView textView4 = null;
        public ConfigurableTextView textView5 = null;
    }

    /**
     * Receives clicks from both buttons, so a listener tells them apart by the view passed in.
     * dismiss resets it to null.
     */
    public View.OnClickListener clickListener = null;

    public ViewHolder views = new ViewHolder();

    public AttendanceCheckInExceptionDialog(Context paramContext, AttendanceCheckInExceptionDialog.ExceptionContent paramExceptionContent) {
        super(paramContext, AnimRes3.dialogTheme);
        // state is declared at the end of the class, but its initializer runs before this
        // constructor body, so it is already non-null here.
        state.content = paramExceptionContent;
    }

    /**
     * Because the listener is cleared here, a listener fires at most once. A dialog shown again
     * needs setClickListener again, or its buttons only dismiss.
     */
    public void dismiss() {
        super.dismiss();
        this.clickListener = null;
    }

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(LayoutRes4.attendanceExceptionDialog);
        this.views.imageView = ((ImageView) findViewById(ViewIds5.dialogIcon));
        // The title view is bound to textView3, the subtitle to textView1 and the detail to
        // textView2. The copying below pairs them with text1, text2 and text3 in that order.
        this.views.textView3 = ((ConfigurableTextView) findViewById(ViewIds5.exceptionTitle));
        this.views.textView1 = ((ConfigurableTextView) findViewById(ViewIds5.exceptionSubtitle));
        this.views.textView2 = ((ConfigurableTextView) findViewById(ViewIds5.exceptionDetail));
        this.views.textView4 = ((ConfigurableTextView) findViewById(ViewIds5.exceptionNegativeButton));
        this.views.textView5 = ((ConfigurableTextView) findViewById(ViewIds5.exceptionPositiveButton));

        // The listener is called before dismiss because dismiss sets it to null; calling dismiss
        // first would skip the listener.
        this.views.textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AttendanceCheckInExceptionDialog.this.getClickListener(AttendanceCheckInExceptionDialog.this) == null) {
                    AttendanceCheckInExceptionDialog.this.dismiss();
                } else {
                    AttendanceCheckInExceptionDialog.this.getClickListener(AttendanceCheckInExceptionDialog.this).onClick(v);
                    AttendanceCheckInExceptionDialog.this.dismiss();
                }

            }
        });

        this.views.textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AttendanceCheckInExceptionDialog.this.getClickListener(AttendanceCheckInExceptionDialog.this) == null) {
                    AttendanceCheckInExceptionDialog.this.dismiss();
                } else {
                    AttendanceCheckInExceptionDialog.this.getClickListener(AttendanceCheckInExceptionDialog.this).onClick(v);
                    AttendanceCheckInExceptionDialog.this.dismiss();
                }

            }
        });

        this.views.imageView.setImageResource(this.state.content.imageResId);
        this.views.imageView.setVisibility(this.state.content.imageVisibility);

        this.views.textView3.setText(this.state.content.text1);
        this.views.textView3.setVisibility(this.state.content.text1Visibility);
        this.views.textView3.setTextColor(this.state.content.text1Color);

        this.views.textView1.setText(this.state.content.text2);
        this.views.textView1.setVisibility(this.state.content.text2Visibility);
        this.views.textView1.setTextColor(this.state.content.text2Color);

        this.views.textView2.setText(this.state.content.text3);
        this.views.textView2.setVisibility(this.state.content.text3Visibility);
        this.views.textView2.setTextColor(this.state.content.text3Color);

        this.views.textView4.setText(this.state.content.text4);
        this.views.textView4.setVisibility(this.state.content.text4Visibility);

        this.views.textView5.setText(this.state.content.text5);
        this.views.textView5.setVisibility(this.state.content.text5Visibility);
    }

    static public View.OnClickListener getClickListener(AttendanceCheckInExceptionDialog instance){
        return instance.clickListener;
    }

    public void setClickListener(View.OnClickListener paramOnClickListener) {
        this.clickListener = paramOnClickListener;
    }

    public ContentHolder state = new ContentHolder();
}
