/*
 * A dialog showing an optional title with a divider, an optional extra line, summary and detail
 * text, and up to three buttons. Text set through the setters is stored and applied once in
 * onCreate. InfoButtonHandler runs each button tap on the main looper: the button's Message
 * invokes its listener, then a CANCEL message cancels the dialog. The handler is created in
 * onCreate, so setButton with a listener only works after that. The whole button area is hidden
 * when all three labels are empty.
 */
package com.tencent.wework.common.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import unnamed.DialogUtil;
import unnamed.LayoutIds10;
import unnamed.ResIds5;
import unnamed.StyleIds2;

public class CustomInfoListDialog extends WwDialog {
    /**
     * Same dispatch as in CustomDialog. Button constants call the listener in msg.obj and CANCEL
     * cancels the dialog in msg.obj, and the dialog is held only weakly.
     */
    public static final class InfoButtonHandler extends Handler {
        // Copy these from DialogInterface
        private static final int BUTTON1 = DialogInterface.BUTTON_POSITIVE;

        private static final int BUTTON2 = DialogInterface.BUTTON_NEGATIVE;

        private static final int BUTTON3 = DialogInterface.BUTTON_NEUTRAL;

        /**
         * Cannot collide with DialogInterface's button constants, which are negative.
         */
        private static final int CANCEL = 1;

        public final WeakReference<DialogInterface> dialog;

        public InfoButtonHandler(DialogInterface dialog) {
            super(WwUtil.appContext.getMainLooper());
            this.dialog = new WeakReference<DialogInterface>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            // The listener receives dialog.get(), which may be null once the dialog has been
            // collected.
            case BUTTON1:
            case BUTTON2:
            case BUTTON3:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog
                        .get(), msg.what);
                break;

            case CANCEL:
                // Exceptions thrown while cancelling are dropped.
                try {
                    ((DialogInterface) msg.obj).cancel();
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    public TextView titleView;
    public TextView extraView;
    public TextView summaryView;
    public TextView detailView;
    
    public TextView positiveButton;
    public TextView negativeButton;
    public TextView neutralButton;
    
    public View titleDivider;

    public LinearLayout extraContainer;
    
    /**
     * The text fields are only read by populateViews during onCreate, so setting them after the
     * dialog is shown has no visible effect.
     */
    public CharSequence titleText;
    public CharSequence extraText;
    public CharSequence summaryText;
    public CharSequence detailText;
    
    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public CharSequence neutralButtonText;
    
    public Message positiveButtonMessage;
    public Message negativeButtonMessage;
    public Message neutralButtonMessage;
    
    public DialogInterface.OnClickListener positiveButtonListener;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnClickListener neutralButtonListener;
    
    public Handler handler;
    
    /**
     * Sends a copy of the tapped button's Message, so the stored one can be reused, and then
     * queues CANCEL on the same handler so the listener runs first.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Message m = null;
            if (v == positiveButton && positiveButtonMessage != null) {
                m = Message.obtain(positiveButtonMessage);
            } else if (v == negativeButton && negativeButtonMessage != null) {
                m = Message.obtain(negativeButtonMessage);
            } else if (v == neutralButton && neutralButtonMessage != null) {
                m = Message.obtain(neutralButtonMessage);
            }
            
            if (m != null) {
                m.sendToTarget();
            }
            
            // Post a message so we dismiss after the above handlers are
            // executed
            handler.obtainMessage(InfoButtonHandler.CANCEL,
                    CustomInfoListDialog.this).sendToTarget();
        }
    };
    
    public CustomInfoListDialog(Context context) {
        this(context, StyleIds2.dialogTheme);
    }

    public CustomInfoListDialog(Context context, int theme) {
        super(context, theme);
        // Records this dialog as DialogUtil.currentInfoDialog through a soft reference, which may
        // be cleared under memory pressure.
        DialogUtil.currentInfoDialog = new SoftReference<>(
                this);
    }

    /**
     * These static accessors expose the button views, messages and handler.
     */
    public static TextView getPositiveButton(CustomInfoListDialog dialog) {
        return dialog.positiveButton;
    }

    public static Message getPositiveButtonMessage(CustomInfoListDialog dialog) {
        return dialog.positiveButtonMessage;
    }

    public static TextView getNegativeButton(CustomInfoListDialog dialog) {
        return dialog.negativeButton;
    }

    public static Message getNegativeButtonMessage(CustomInfoListDialog dialog) {
        return dialog.negativeButtonMessage;
    }

    public static TextView getNeutralButton(CustomInfoListDialog dialog) {
        return dialog.neutralButton;
    }

    public static Message getNeutralButtonMessage(CustomInfoListDialog dialog) {
        return dialog.neutralButtonMessage;
    }

    public static Handler getHandler(CustomInfoListDialog dialog) {
        return dialog.handler;
    }

    public final void findViews() {
        // Must run after setContentView in onCreate, because findViewById searches the inflated
        // layout.
        titleDivider = findViewById(ResIds5.infoTitleDivider);
        titleView = (TextView) findViewById(ResIds5.infoTitle);
        
        RelativeLayout actionButtons = (RelativeLayout) findViewById(ResIds5.actionButtons);
        positiveButton = (TextView) findViewById(ResIds5.positiveButton);
        negativeButton = (TextView) findViewById(ResIds5.negativeButton);
        neutralButton = (TextView) findViewById(ResIds5.neutralButton);
        
        extraContainer = (LinearLayout) findViewById(ResIds5.extraContainer);
        extraView = (TextView) findViewById(ResIds5.extraText);
        summaryView = (TextView) findViewById(ResIds5.summaryText);
        detailView = (TextView) findViewById(ResIds5.detailText);
    }
    
    public final void populateViews() {
        // The title and divider are made visible only for non-empty text; otherwise they keep the
        // layout's visibility.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
        }

        // Empty extra text hides its whole container.
        if (TextUtils.isEmpty(extraText)) {
            extraContainer.setVisibility(View.GONE);
        } else {
            extraView.setText(extraText);
        }

        // Summary and detail are set even when null, which leaves the views empty.
        summaryView.setText(summaryText);
        detailView.setText(detailText);
        
        // Only the labels are set here; bindButtons hides the button area when all three are
        // empty.
        positiveButton.setText(positiveButtonText);
        negativeButton.setText(negativeButtonText);
        neutralButton.setText(neutralButtonText);
    }
    
    /**
     * Adjust dialog's width to wrap its content automatically
     */
    public final void setWrapWidth() {
        Window dialogWindow = getWindow();
        // The null check skips resizing when the dialog has no window.
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
        }
    }
    
    /**
     * 修改按钮文案

     * @param whichButton
     *            the button to change:
     *            {@link android.content.DialogInterface#BUTTON_POSITIVE},
     *            {@link android.content.DialogInterface#BUTTON_NEGATIVE},
     *            {@link android.content.DialogInterface#BUTTON_NEUTRAL}
     * @param text
     *            the new text for the button
     * @param listener
     *            the {@link android.content.DialogInterface.OnClickListener} to
     *            use for the new button
     * @param msg
     *            the {@link android.os.Message} to be sent in addition to the click
     *            of the button.
     * @throws IllegalArgumentException
     *             if the requested button does not exist
     */
    public void setButton(int whichButton, CharSequence text,
            DialogInterface.OnClickListener listener, Message msg) {

        // Needs the handler that onCreate creates, so a call with a listener and no Message must
        // come after onCreate. With both null, the button only cancels the dialog.
        if (msg == null && listener != null) {
            msg = handler.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {

        case DialogInterface.BUTTON_POSITIVE:
            positiveButtonText = text;
            positiveButtonMessage = msg;
            break;

        case DialogInterface.BUTTON_NEGATIVE:
            negativeButtonText = text;
            negativeButtonMessage = msg;
            break;

        case DialogInterface.BUTTON_NEUTRAL:
            neutralButtonMessage = msg;
            neutralButtonText = text;
            break;

        // Any value other than the three DialogInterface button constants throws.
        default:
            throw new IllegalArgumentException("Button does not exist");
        }
    }
    
    public void setExtraText(CharSequence text) {
        extraText = text;
    }
    
    public void setSummaryText(CharSequence text) {
        summaryText = text;
    }
    
    public void setDetailText(CharSequence text) {
        detailText = text;
    }
    
    public void setNegativeButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        negativeButtonText = text;
        negativeButtonListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds10.infoDialogLayout);
        
        // Created before bindButtons, whose setButton calls build Messages on this handler.
        handler = new InfoButtonHandler(this);
        
        setWrapWidth();
        findViews();
        populateViews();
        bindButtons();
    }

    public void setPositiveButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        positiveButtonText = text;
        positiveButtonListener = listener;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
    }

    /**
     * Turns the stored text and listener pairs into Messages, replacing any earlier button
     * Messages.
     */
    public void bindButtons() {
        positiveButton.setOnClickListener(buttonClickListener);
        negativeButton.setOnClickListener(buttonClickListener);
        neutralButton.setOnClickListener(buttonClickListener);

        setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText,
                positiveButtonListener, null);
        setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText,
                negativeButtonListener, null);
        setButton(DialogInterface.BUTTON_NEUTRAL, neutralButtonText,
                neutralButtonListener, null);
        
        // The button area shows if any one label is non-empty, and hides only when all three are
        // null or empty.
        if (TextUtils.isEmpty(positiveButtonText)
                && TextUtils.isEmpty(negativeButtonText)
                && TextUtils.isEmpty(neutralButtonText)) {
            findViewById(ResIds5.buttonArea).setVisibility(View.GONE);
        } else {
            findViewById(ResIds5.buttonArea).setVisibility(View.VISIBLE);
        }
    }

}
