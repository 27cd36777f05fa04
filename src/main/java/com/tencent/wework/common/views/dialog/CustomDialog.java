/*
 * A configurable alert dialog. Callers store the title, message, icon, button labels and
 * listeners, checkbox flags and an optional list adapter in fields, and onCreate then inflates the
 * layout, finds the views, copies those fields into them and wires the buttons. Most setters only
 * write fields, so they must be called before the dialog is shown. A button tap goes through
 * ButtonHandler on the main looper: the button's stored Message first invokes its
 * DialogInterface.OnClickListener, and a queued CANCEL message then cancels the dialog.
 * fitTextToWidth shortens title or message text to the view's width while keeping a short tail,
 * and layout listeners run it again whenever the width changes.
 */
package com.tencent.wework.common.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.weworklocal.annotation.Delegate;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ConfigFactory;
import unnamed.DialogUtil;
import unnamed.LayoutIds10;
import unnamed.Logger7;
import unnamed.ResIds5;
import unnamed.SelectableAdapter;
import unnamed.StringUtils3;
import unnamed.StyleIds2;
import unnamed.TextEllipsizeHelper;
import unnamed.ViewUtil;

/**
 * 通用弹窗
 */
@Delegate
public class CustomDialog extends WwDialog {

    private static final String TAG = "CustomDialog";
    /**
     * Keeps two parallel lists with one entry per distinct label, so labels.get(i) always belongs
     * to callbacks.get(i).
     */
    public static class ActionList {
        public ArrayList<Runnable> callbacks = new ArrayList<>();
        public ArrayList<String> labels = new ArrayList<>();

        /**
         * Indices outside 0..getCount()-1 are ignored, so a caller may pass a raw list position
         * without checking it first.
         */
        public void runItem(int i) {
            if (i >= 0 && i < callbacks.size()) {
                callbacks.get(i).run();
            }
        }

        /**
         * This is a read-only view over the live list, so later addAction calls show up through an
         * earlier returned list.
         */
        public List<String> getLabels() {
            return Collections.unmodifiableList(labels);
        }

        public void addAction(String label, Runnable callable) {
            // Null or empty labels are dropped, together with their callback.
            if (TextUtils.isEmpty(label)) {
                return;
            }

            // Re-adding an existing label removes the old pair at the same index in both lists and
            // appends the new one at the end. For example, labels [A, B, C] followed by
            // addAction("A", r) give [B, C, A], with r as A's callback.
            int curIndex = labels.indexOf(label);
            if (curIndex >= 0) {
                labels.remove(curIndex);
                callbacks.remove(curIndex);
            }

            labels.add(label);
            callbacks.add(callable);
        }

        public int getCount() {
            return labels.size();
        }
    }
    /**
     * Dispatches on msg.what. The three DialogInterface button constants call the OnClickListener
     * held in msg.obj, and CANCEL cancels the dialog held in msg.obj. The dialog is held weakly,
     * so a pending message does not keep it alive.
     */
    public static final class ButtonHandler extends Handler {
        // Copy these from DialogInterface
        private static final int BUTTON1 = DialogInterface.BUTTON_POSITIVE;

        private static final int BUTTON2 = DialogInterface.BUTTON_NEGATIVE;

        private static final int BUTTON3 = DialogInterface.BUTTON_NEUTRAL;

        /**
         * Cannot collide with the button constants, which are negative in DialogInterface (-1, -2
         * and -3).
         */
        private static final int CANCEL = 1;

        public final WeakReference<DialogInterface> dialog;

        public ButtonHandler(DialogInterface dialog) {
            super(WwUtil.appContext.getMainLooper());
            this.dialog = new WeakReference<DialogInterface>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            // The listener receives dialog.get(), which is null if the dialog has already been
            // collected.
            case BUTTON1:
            case BUTTON2:
            case BUTTON3:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog
                        .get(), msg.what);
                Logger7.d(TAG, "button click");
                break;

            case CANCEL:
                // Any exception thrown by cancel is dropped, so one failing dialog does not break
                // the handler.
                try {
                    ((DialogInterface) msg.obj).cancel();
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    public View.OnLayoutChangeListener titleLayoutListener = null; // 标题适配行宽度监听的回调事件
    public View.OnLayoutChangeListener messageLayoutListener = null; // 正文适配行宽度监听的回调事件

    public Drawable iconDrawable;
    /**
     * Zero keeps the layout's own color, because populateViews only applies a nonzero value; the
     * same holds for negativeButtonColor.
     */
    public int positiveButtonColor = 0;
    public int negativeButtonColor = 0;
    public String titleText;
    public CharSequence negativeButtonText;
    /**
     * Built by setButton, usually with what set to the button constant and obj set to the
     * listener, which is the shape ButtonHandler expects. This applies to all three button
     * messages.
     */
    public Message negativeButtonMessage;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public CharSequence messageText;
    public boolean showCheckBox = false;
    public boolean checkBoxChecked = false;
    public boolean messageSizeFixed = false;
    /**
     * Zero or negative values leave the checkbox at its normal size.
     */
    public float checkBoxScale = 0;
    /**
     * Applied to the message view and passed to fitTextToWidth. Only values above 1 register the
     * layout listeners that refit the title and message.
     */
    public int maxLines = 32767;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnClickListener neutralButtonListener;
    public DialogInterface.OnClickListener positiveButtonListener;
    public ImageView iconView;
    public SuperListView listView = null;
    public TextView titleView;
    public TextView positiveButton;
    public TextView negativeButton;
    public TextView neutralButton;
    public CheckBox checkBox;

    public View iconContainer;
    public TextView messageView;

    public RelativeLayout contentLayout;
    public LinearLayout buttonContainer;
    public Handler handler;

    public View.OnClickListener iconClickListener;

    public ListAdapter adapter;
    public AdapterView.OnItemClickListener itemClickListener;
    public AdapterView.OnItemLongClickListener itemLongClickListener;
    /**
     * Shared by all three buttons, it finds the tapped button by identity and sends a copy of that
     * button's Message. Message.obtain copies it, so the stored Message can be sent again on a
     * later tap. A button with no message only cancels. Messages from setButton target this same
     * handler, so the listener runs before the queued cancel.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            Logger7.d(TAG, "button click");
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
            handler.obtainMessage(ButtonHandler.CANCEL, CustomDialog.this)
                    .sendToTarget();
        }
    };

    public CustomDialog(Context context) {
        this(context, StyleIds2.dialogTheme);
        init(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * Creates the handler that setButton and buttonClickListener need, so it must run before
     * either is used. It also records this dialog as DialogUtil.currentDialog through a soft
     * reference.
     */
    public final void init(Context context) {
        handler = new ButtonHandler(this);

        DialogUtil.currentDialog = new SoftReference<>(this);
    }

    /**
     * Adjust width of dialog to wrap its content automatically
     * 宽度由文本宽度来控制
     */
    public void setWrapWidth() {
        // Only the width changes; the height keeps the window's current value.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
    }

    /**
     * 修改按钮文案
     *
     * @param whichButton the button to change:
     *                    {@link android.content.DialogInterface#BUTTON_POSITIVE},
     *                    {@link android.content.DialogInterface#BUTTON_NEGATIVE},
     *                    {@link android.content.DialogInterface#BUTTON_NEUTRAL}
     * @param text        the new text for the button
     * @param listener    the {@link android.content.DialogInterface.OnClickListener} to
     *                    use for the new button
     * @param msg         the {@link android.os.Message} to be sent in addition to the
     *                    click of the button.
     * @throws IllegalArgumentException if the requested button does not
     *                                  exist
     */
    public void setButton(int whichButton, CharSequence text,
                          DialogInterface.OnClickListener listener, Message msg) {

        // Without an explicit Message, one is built from the button constant and the listener.
        // With both null, the stored message becomes null and that button only cancels the dialog.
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

    public void setCheckBoxScale(float s) {
        this.checkBoxScale = s;
    }

    public void setMessageSizeFixed(boolean fixed) {
        messageSizeFixed = fixed;
    }

    /**
     * 动态配置顶部图片
     *
     * @param icon 为 null 时不显示
     */
    public void setIconDrawable(Drawable icon) {
        // Passing a null listener also clears any earlier icon click listener.
        setIconDrawableAndListener(icon, null);

    }

    public void setIconDrawableAndListener(Drawable icon,

                                           View.OnClickListener listener) {

        // Stored only; populateViews shows the drawable and bindButtons attaches the listener to
        // the icon container during onCreate.
        iconDrawable = icon;
        iconClickListener = listener;

    }

    /**
     * 动态配置中间按钮
     *
     * @param text     the text of the neutral button
     * @param listener the {@link android.content.DialogInterface.OnClickListener} to
     *                 use for the neutral button
     */
    public void setNeutralButton(CharSequence text,
                                 DialogInterface.OnClickListener listener) {
        try {
            neutralButtonText = text;
        } catch (Resources.NotFoundException e) {
            neutralButtonText = "";
        }
        // The text and listener are turned into neutralButtonMessage later, by bindButtons.
        neutralButtonListener = listener;
    }

    public void setMessageColor(int color) {
        // Acts on the view directly, so it only works after onCreate has run findViews; before
        // that, messageView is still null.
        messageView.setTextColor(color);
    }

    /**
     * 动态配置按钮的字体颜色
     *
     * @param color text color code like 0xff47911b, not color resource
     */
    public void setNegativeButtonColor(int color) {
        negativeButtonColor = color;
    }

    public void setNegativeButton(CharSequence text,
                                  DialogInterface.OnClickListener listener) {
        try {
            negativeButtonText = text;
        } catch (Resources.NotFoundException e) {
            negativeButtonText = "";
        }
        negativeButtonListener = listener;
    }

    public void setPositiveButton(CharSequence text,
                                  DialogInterface.OnClickListener listener) {
        positiveButtonText = text;
        positiveButtonListener = listener;
    }

    /**
     * 动态配置按钮的字体颜色
     *
     * @param color text color code like 0xff47911b, not color resource
     */
    public void setPositiveButtonColor(int color) {
        positiveButtonColor = color;
    }

    /** Enables or disables the confirm button of the shown dialog. */
    public void setPositiveEnabled(boolean enabled) {
        // The null check makes a call before onCreate do nothing instead of failing.
        if (positiveButton != null) {
            positiveButton.setEnabled(enabled);
        }
    }

    /**
     * 只有通过setAdapter 进来的 dialog 有效
     *
     * @param which 设置对应的position 选中状态为真
     */
    public void setSelectedItem(int which) {
        // Only adapters that implement SelectableAdapter track a selection; any other adapter
        // ignores this call.
        if (adapter != null && adapter instanceof SelectableAdapter) {
            ((SelectableAdapter) adapter).setSelectedPosition(which);
        }
    }

    public void setMaxLines(int lines) {
        this.maxLines = lines;
    }

    public void setTitleText(String text) {
        titleText = text;
    }

    /**
     * Entry point used by the title and message layout listeners.
     */
    public static void fitText(TextView textView, CharSequence originText,int mMaxLines) {
        fitTextToWidth(textView, originText, mMaxLines);
    }

    /**
     * 按可用宽度截断文本，保留末尾几个字符
     *
     * @param textView   显示内容的 view
     * @param originText 原始的内容
     */
    public static void fitTextToWidth(TextView textView, CharSequence originText, int mMaxLines) {
        if (textView != null) {
            // A null view, a line count below 1 or empty text leaves the view untouched. An
            // English language setting shows the full text without cutting it.
            if (mMaxLines >= 1 && !TextUtils.isEmpty(originText)) {
                String languageCode = ConfigFactory.getSettingLanguage();
                if (languageCode.toLowerCase().startsWith("en")) {//英文环境下不截断，直接显示原文
                    textView.setText(originText);
                    return;
                }
                SpannableStringBuilder builder = SpannableStringBuilder.valueOf(originText);
                CharSequence lastSequence = "";
                // Splits the text into a head and a kept tail. Text longer than 5 characters keeps
                // its last 5, text of 2 to 5 characters keeps its last 1, and a single character
                // keeps no tail. For example, 12 characters give a 7-character head and a
                // 5-character tail, and 3 characters give a 2-character head and a 1-character
                // tail.
                if (originText.length() > 5) {
                    lastSequence = builder.subSequence(originText.length() - 5, originText.length());
                } else if (originText.length() > 1) {
                    lastSequence = builder.subSequence(originText.length() - 1, originText.length());
                }
                SpannableStringBuilder builder1 = SpannableStringBuilder.valueOf(originText);
                CharSequence preSequence = !TextUtils.isEmpty(lastSequence) ? builder1.subSequence(0, originText.length() - lastSequence.length()) : originText;
                // The width comes from the last measure pass minus horizontal padding. The layout
                // listeners call this again when that width changes, and ellipsize gets the head,
                // width, paint, line count and tail.
                int measuredWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                originText = TextEllipsizeHelper.ellipsize(preSequence, measuredWidth, textView.getPaint(), mMaxLines, null, lastSequence, null);
                textView.setText(originText);
            }
        }
    }

    /**
     * Empty hook called at the end of populateViews, after every view has been filled.
     */
    public void onBindComplete() {

    }

    public void setCheckBoxFlags(boolean showCheckbox,
                                 boolean checkboxInitValue) {
        this.showCheckBox = showCheckbox;
        this.checkBoxChecked = checkboxInitValue;
    }

    public void onDimensionsChanged(int width, int height) {
    }

    /**
     * A subclass layout must contain every id that findViews looks up, because populateViews and
     * bindButtons use those views without null checks.
     */
    public int getLayoutResId() {
        return LayoutIds10.dialogLayout;
    }

    public void findViews() {
        // Must run after setContentView, since findViewById searches the inflated content.
        contentLayout = (RelativeLayout) findViewById(ResIds5.dialogContent);
        iconView = (ImageView) findViewById(ResIds5.dialogIcon);
        iconContainer = (View) findViewById(ResIds5.dialogIconContainer);
        titleView = (TextView) findViewById(ResIds5.dialogTitle);
        messageView = (TextView) findViewById(ResIds5.dialogMessage);
        positiveButton = (TextView) findViewById(ResIds5.positiveButton);
        negativeButton = (TextView) findViewById(ResIds5.negativeButton);
        neutralButton = (TextView) findViewById(ResIds5.neutralButton);
        checkBox = (CheckBox) findViewById(ResIds5.dialogCheckBox);
        buttonContainer = (LinearLayout) findViewById(ResIds5.buttonContainer);
        ImageView mToastIconIv = (ImageView) findViewById(ResIds5.toastIcon);
        TextView mToastDescTv = (TextView) findViewById(ResIds5.toastDesc);
    }

    public boolean isCheckBoxChecked() {
        // Reads the live checkbox, so it is only valid after onCreate.
        return checkBox.isChecked();
    }

    public void onMessageChanged(CharSequence text) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView. findViews has to come before
        // populateViews and bindButtons, which use the views it finds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResId());
        setWrapWidth();
        findViews();
        populateViews();
        bindButtons();
    }


    /**
     * These static accessors expose instance state; the layout listeners in populateViews read the
     * title, message and line limit through them.
     */
    public static TextView getPositiveButton(CustomDialog customDialog) {
        return customDialog.positiveButton;
    }

    public static Message getPositiveButtonMessage(CustomDialog customDialog) {
        return customDialog.positiveButtonMessage;
    }

    public static String getTitleText(CustomDialog customDialog) {
        return customDialog.titleText;
    }

    public static boolean isMessageSizeFixed(CustomDialog customDialog) {
        return customDialog.messageSizeFixed;
    }

    public static CharSequence getMessageText(CustomDialog customDialog) {
        return customDialog.messageText;
    }

    public static TextView getMessageView(CustomDialog customDialog) {
        return customDialog.messageView;
    }

    public static TextView getTitleView(CustomDialog customDialog) {
        return customDialog.titleView;
    }

    public static Handler getHandler(CustomDialog customDialog) {
        return customDialog.handler;
    }

    public static Message getNeutralButtonMessage(CustomDialog customDialog) {
        return customDialog.neutralButtonMessage;
    }

    public static TextView getNeutralButton(CustomDialog customDialog) {
        return customDialog.neutralButton;
    }

    public static Message getNegativeButtonMessage(CustomDialog customDialog) {
        return customDialog.negativeButtonMessage;
    }

    public static TextView getNegativeButton(CustomDialog customDialog) {
        return customDialog.negativeButton;
    }

    public static int getMaxLines(CustomDialog customDialog) {
        return customDialog.maxLines;
    }

    /**
     * 插入初始化View
     */
    public void populateViews() {
        // With no drawable set, the icon is hidden.
        if (iconDrawable == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(iconDrawable);
            iconView.setVisibility(View.VISIBLE);

        }

        // A blank title hides the title view and gives the content a 24dp top margin instead. The
        // text is still set on the hidden view.
        if (StringUtils3.isBlankString(titleText)) {
            titleView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
            params.topMargin = WwUtil.dpToPx(24);
        }
        titleView.setText(titleText);

        // Only a null message hides the message view and zeroes the content's vertical margins; an
        // empty string keeps the view visible.
        if (messageText == null) {
            messageView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
            params.bottomMargin = 0;
            params.topMargin = 0;
        }
        messageView.setMaxLines(maxLines);

        messageView.setText(messageText);

        titleLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Refits only when the width changes between layouts, so a move without a resize
                // does not refit.
                if (Math.abs(oldRight - oldLeft) != Math.abs(right - left)) {
                    fitText(getTitleView(CustomDialog.this), getTitleText(CustomDialog.this), getMaxLines(CustomDialog.this));
                }
            }
        };
        messageLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // messageSizeFixed turns off refitting for the message only; the title still
                // refits.
                if (!isMessageSizeFixed(CustomDialog.this)) {
                    if (Math.abs(oldRight - oldLeft) != Math.abs(right - left)) {
                        fitText(getMessageView(CustomDialog.this),getMessageText(CustomDialog.this), getMaxLines(CustomDialog.this));
                    }
                }
            }
        };
        // With the default line limit these listeners are registered; a limit of 1 or less leaves
        // the text unfitted.
        if (maxLines > 1) {
            titleView.addOnLayoutChangeListener(titleLayoutListener);
            messageView.addOnLayoutChangeListener(messageLayoutListener);
        }
        // Lets clickable spans in the message react to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // When BuildConfig.isPublish is false, the label and color are applied whatever
        // setVisibleOrGone returns.
        if (ViewUtil.setVisibleOrGone(positiveButton, !TextUtils.isEmpty(positiveButtonText)) || !BuildConfig.isPublish){
            positiveButton.setText(positiveButtonText);
            if (positiveButtonColor != 0) {
                positiveButton.setTextColor(positiveButtonColor);
            }
        }
        if (ViewUtil.setVisibleOrGone(negativeButton, !TextUtils.isEmpty(negativeButtonText)) || !BuildConfig.isPublish){
            negativeButton.setText(negativeButtonText);
            if (negativeButtonColor != 0) {
                negativeButton.setTextColor(negativeButtonColor);
            }
        }
        // The neutral button gets its text but keeps the visibility set in the layout.
        neutralButton.setText(neutralButtonText);
        checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        checkBox.setChecked(checkBoxChecked);

        if (checkBoxScale > 0) {
            checkBox.setScaleX(checkBoxScale);
            checkBox.setScaleY(checkBoxScale);
        }

        // A list appears only when an adapter has been set. A SelectableAdapter also scrolls to
        // its selected row and removes the divider.
        if(adapter != null){
            setupListView();
            listView.setAdapter(adapter);

            if(adapter instanceof SelectableAdapter){
                int selectPosition = ((SelectableAdapter) adapter).getSelectedPosition();
                listView.setSelection(selectPosition);
                listView.setDivider(null);
            }

        }

        if (showCheckBox) {
            // With the checkbox shown, tapping the message text toggles the checkbox as well.
            messageView.setOnClickListener(CustomDialog.this::toggleCheckBox);
        }

        onBindComplete();


    }

    private void toggleCheckBox(View v) {
        checkBox.setChecked(!isCheckBoxChecked());
    }

    /**
     * Runs after populateViews. Any Message passed to setButton earlier is replaced here by one
     * built from the stored listener, or by null.
     */
    public void bindButtons() {
        positiveButton.setOnClickListener(buttonClickListener);
        negativeButton.setOnClickListener(buttonClickListener);
        neutralButton.setOnClickListener(buttonClickListener);

        // A null icon listener leaves the icon container with no click handler.
        iconContainer.setOnClickListener(iconClickListener);

        setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText,
                positiveButtonListener, null);
        setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText,
                negativeButtonListener, null);
        setButton(DialogInterface.BUTTON_NEUTRAL, neutralButtonText,
                neutralButtonListener, null);
    }
    public final void setupListView() {
        if (listView == null) {
            // The list view is looked up and made visible only once. The item listeners are
            // applied only when non-null, so listeners set earlier stay in place.
            listView = (SuperListView) findViewById(ResIds5.dialogList);
            listView.setVisibility(View.VISIBLE);
        }

        if(itemClickListener != null){
            listView.setOnItemClickListener(itemClickListener);
        }

        if(itemLongClickListener != null){
            listView.setOnItemLongClickListener(itemLongClickListener);
        }
    }
    public void setAdapter(ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        this.adapter = adapter;
        this.itemClickListener = listener;
        // Clears any long-click listener, so a list set through this method only handles plain
        // clicks.
        this.itemLongClickListener = null;

    }


    public void setMessage(CharSequence str) {
        this.messageText = str;
    }



    /**
     * Returns AdapterView.INVALID_POSITION (-1) when there is no adapter or it does not track a
     * selection. Otherwise it asks the list to lay out again before reading the adapter's
     * position.
     */
    public int getSelectedPosition (){
        if(adapter != null && adapter instanceof SelectableAdapter){
            listView.requestLayout();
            int seletedPositon  = ((SelectableAdapter) adapter).getSelectedPosition();

            return seletedPositon;
        }

        return AdapterView.INVALID_POSITION;
    }

}
