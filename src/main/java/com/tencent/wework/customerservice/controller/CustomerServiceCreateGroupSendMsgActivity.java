/*
 * Runs a screen where a customer-service user writes a mass message to customers or customer
 * groups. The message is made of text in an edit box, attachments in
 * CustomerServiceCreateGroupSendMsgView2, a set of recipients and an optional scheduled send time.
 * initData reads the parcelable "param" extra that obtainIntent writes; initView then wires the
 * views, fills in content according to param.createFromType, and creates the date picker. A send
 * runs doSendMessage → buildRequest (text, recipient mode from buildGroupSendMode, attachments
 * from buildMsgList) → completeRequest → requestCreateGroupMsg, whose callback shows a toast and
 * closes the page. Many of these steps read shared state such as mParam, mSelectedCustomers,
 * mSendTimeStamps and the time checkbox, and abstract hooks leave recipient handling, preview and
 * the top-bar right button to subclasses.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.tencent.mail.calendar.view.CalendarScrollView;
import com.tencent.mail.calendar.view.DatePickerViewGroup;
import com.tencent.pb.emoji.ui.EmojiInputLayout;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.CommonConfigEntranceActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.base.PopupFrame;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Key;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_AppDataItem;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Msg;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param;
import com.tencent.wework.customerservice.model.CustomerContactHelper;
import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.customerservice.views.CustomerServiceCreateGroupSendMsgView2;
import com.tencent.wework.customerservice.views.CustomerServiceSelectCustomerView;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.IDynamicExpressionMessageItem;
import com.tencent.wework.msg.api.IFileMessageItem;
import com.tencent.wework.msg.api.IForwardMessageItem;
import com.tencent.wework.msg.api.IImageMessageItem;
import com.tencent.wework.msg.api.ILinkMessageItem;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.IRichTextMessageItem;
import com.tencent.wework.msg.api.IVideoMessageItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback2;
import com.tencent.weworklocal.foundation.callback.ICommonStringLongCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nonnull;

import unnamed.ActivityPresenter;
import unnamed.AttachItem;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ColorRes9;
import unnamed.CustomerSendUtils;
import unnamed.DatePickerHelper;
import unnamed.DateUtil2;
import unnamed.DimenRes7;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes6;
import unnamed.ImageUtils;
import unnamed.KeyboardHeight;
import unnamed.LocationMessageItem2;
import unnamed.Logger3;
import unnamed.LengthLimitTextWatcher;
import unnamed.MessageManager;
import unnamed.MsgAttachments;
import unnamed.ResourceIds13;
import unnamed.ResultCallback6;
import unnamed.SafeCastKt;
import unnamed.ScreenUtil;
import unnamed.StringRes8;
import unnamed.StringUtil;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;
import unnamed.ViewUtils;

/**
 * Abstract base: a subclass must supply onTopBarRightClicked, handleActivityResultData,
 * refreshMsgPreview and onSelectCustomerChanged. It may also override the empty or constant hooks,
 * such as getInnerMenuReportKey, onSendTypeSelected, isAtAllEnabled and getConversationType, to
 * change reporting, the at-all row and the request's conversationType.
 */
public abstract class CustomerServiceCreateGroupSendMsgActivity extends SuperActivity {
    /**
     * Compose view holding the content EditText and the attachment list. bindView binds it, and
     * most later steps read it. initData reads it too, to build the text watcher, so it must be
     * bound before initData runs.
     */
    public CustomerServiceCreateGroupSendMsgView2 mSendMsgView;

    public CustomerServiceCreateGroupSendMsgActivity() {
    }

    /**
     * Receives the outcome of buildRequest: either a filled request plus the attachment messages,
     * or a null request when buildMsgList fails. doSendMessage treats a null in either argument as
     * failure and only dismisses the progress.
     */
    public interface SendCallback {
        void onBuilt(WwCustomer.CreateGroupMsgReq request, List<Message> messages);
    }

    private static final String TAG = "CustomerServiceCreateGroupSendMsgActivity";
    /**
     * Equals 10 × 1024 × 1024 bytes.
     */
    public static final int IMAGE_MAX_SIZE = 10485760; // 10m
    public TopBarView mTopbarView;

    public CustomerServiceSelectCustomerView mSelectCustomerView;

    /**
     * Created in initData with a 4000-character limit; insertNickView detaches it and attaches it
     * again around its own edit.
     */
    private TextWatcher mTextWatcher;
    /**
     * When non-null, buildGroupSendMode copies it into mode.range.
     */
    public WwCustomer.KFMemInfo mSelectedKFMemInfo;
    private EmojiInputLayout mEmojiLayout;
    /**
     * EmojiListener writes both flags, and updatePanelLayout reads them together; the bottom panel
     * stays visible while either one is true.
     */
    private boolean mShowNormalKeyboard = false; // 是否显示普通的键盘
    private boolean mShowEmojiPanelKeyboard = false; // 是否显示表情的键盘
    private TextView mPanelFinishBtn;
    private ViewGroup mPanelLayout;
    public TextView mConfirmBtn;
    public TextView mTipsText;
    public TextView mSenderTips;
    public LinearLayout mSelectTimeView;
    public ImageView mTimeCheckBox;
    private TextView mTimeTitleText;
    private TextView mTimeContentText;
    public EmptyViewStub mEmptyView;
    public TextView mDeleteText;
    /**
     * Parcelable read from the "param" extra in initData. Most setup and send paths dereference it
     * without a null check; isPrivySendType is the exception and treats null as a private send.
     */
    public CustomerServiceCreateGroupSendMsgActivity_Param mParam;
    /**
     * Selected recipients. initData creates it empty, so hasSelectedCustomers and
     * updateConfirmBtnStatus report false until something is added.
     */
    public List<CustomerManageDefine_Customer> mSelectedCustomers;
    /**
     * When true, or when the send is private, buildGroupSendMode uses mode type 1 instead of an
     * explicit send list.
     */
    public boolean mIsSelectAll = false;


    private ViewGroup mAtAllContainer;
    private ImageView mAtAllBtn;


    /*
    选择发给客户还是客户群
    */
    public LinearLayout mSelectSendTypeLayout;
    public TextView mSelectSendTypeText;
    public TextView mSelectMaterialTips;
    public TextView mBottomTipText;
    public TextView mContactAdminTipText;
    /**
     * Values attached to the two options in showSendTypeDialog and handed back to
     * onSendTypeSelected.
     */
    public final int SELECT_TYPE_USER = 0;
    public final int SELECT_TYPE_GROUP = 1;



    /**
     * Message item used to fill the page. It is set in initData for createFromType 3 or in
     * setupGroupSendListContent, and rendered by setupMessageItemContent, which clears it once
     * rich text has been copied into the edit box.
     */
    public IMsgItem mMessageItem;


    /**
     * Touch listener installed in initUI. The edit box starts with a hidden cursor, and the first
     * ACTION_DOWN shows it. Returning false lets the EditText still handle the touch itself, so
     * focus and selection keep working.
     */
    private boolean onContentEditTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mSendMsgView.getContentEdit().setCursorVisible(true);
        }
        return false;
    }

    /**
     * Reads the "select_range" byte-array extra from a result intent, or returns null when the
     * intent itself is null.
     */
    public byte[] getSelectRangeExtra(Intent data) {
        return data != null ? data.getByteArrayExtra("select_range") : null;
    }

    /**
     * Collects each selected customer's key in selection order; a new list is built on every call.
     */
    public final ArrayList<CustomerManageDefine_Key> getSelectedCustomerKeys() {
        ArrayList<CustomerManageDefine_Key> keys = new ArrayList<>();

        for (CustomerManageDefine_Customer c : WwUtil.safeList(mSelectedCustomers)) {
            keys.add(c.getKey());
        }

        return keys;
    }

    /**
     * Forwards inner-menu clicks to a key-value report. The key comes from getInnerMenuReportKey,
     * and a blank key means nothing is reported; the base implementation returns an empty string,
     * so nothing is reported unless that method is overridden.
     */
    private static final class InnerMenuClickListener implements CustomerServiceCreateGroupSendMsgView2.InnerMenuClickListener {

        private final CustomerServiceCreateGroupSendMsgActivity mOwner;

        public InnerMenuClickListener(CustomerServiceCreateGroupSendMsgActivity owner) {
            mOwner = owner;
        }

        @Override
        public void onInnerMenuClick(int type) {
            String customKey = mOwner.getInnerMenuReportKey(type);
            if (!StringUtils3.isBlankString(customKey)) {
                Logger3.info(TAG, "onInnerMenuClick report", customKey);
                SS.reportKv(79506110, customKey, 1);
            }
        }
    }

    private static final class ActionListener implements CustomerServiceCreateGroupSendMsgView2.ActionListener {

        private final CustomerServiceCreateGroupSendMsgActivity mOwner;

        public ActionListener(CustomerServiceCreateGroupSendMsgActivity owner) {
            mOwner = owner;
        }

        @Override
        public void onAttachLayoutClick() {
        }
    }

    /**
     * Called last in initView to show the sender hint with a fixed string.
     */
    public void showSenderTips() {
        this.mSenderTips.setVisibility(View.VISIBLE);
        this.mSenderTips.setText(BaseStringUtil.getString(StringRes8.Df));
    }

    public String getInnerMenuReportKey(int pos) {
        return "";
    }

    /**
     * Opens the send-type chooser; initUI installs it on mSelectSendTypeLayout.
     */
    private final class SelectSendTypeClick implements View.OnClickListener {

        private final CustomerServiceCreateGroupSendMsgActivity mOwner;

        public SelectSendTypeClick(CustomerServiceCreateGroupSendMsgActivity owner) {
            mOwner = owner;
        }

        public void onClick(View v) {
            mOwner.showSendTypeDialog();
        }
    }

    /**
     * Shared by the time checkbox and its title. Checking the box opens the picker and marks it as
     * a first show, so a cancel in onPickCancle or a back press unchecks the box again. Unchecking
     * clears the chosen time through resetSendTime.
     */
    private final class SelectTimeClickListener implements View.OnClickListener {

        private final CustomerServiceCreateGroupSendMsgActivity mOwner;

        public SelectTimeClickListener(CustomerServiceCreateGroupSendMsgActivity owner) {
            mOwner = owner;
        }

        public void onClick(View v) {
            mOwner.mTimeCheckBox.setSelected(!mOwner.mTimeCheckBox.isSelected());
            if (mOwner.mTimeCheckBox.isSelected()) {
                mOwner.isFirstShowTimePicker = true;
                mOwner.setupDatePicker();
            } else {
                mOwner.resetSendTime();
            }
        }
    }

    /**
     * Needs mSelectedCustomers to be non-null, which initData ensures by creating an empty list.
     */
    public boolean hasSelectedCustomers() {
        return this.mSelectedCustomers.size() > 0;
    }

    /**
     * Launches CommonConfigEntranceActivity with two buttons whose values are SELECT_TYPE_USER and
     * SELECT_TYPE_GROUP. The picked value returns through the ResultCallback6 and goes to
     * onSendTypeSelected, which is empty in this class. The launch goes through
     * WwUtil.startActivitySafely.
     */
    public void showSendTypeDialog() {
        CommonConfigEntranceActivity.BtnData data1 = new CommonConfigEntranceActivity.BtnData(DrawableRes7.N3, BaseStringUtil.getString(StringRes8.Cz), "", this.SELECT_TYPE_USER);
        CommonConfigEntranceActivity.BtnData data2 = new CommonConfigEntranceActivity.BtnData(DrawableRes7.K3, BaseStringUtil.getString(StringRes8.Ax), "", this.SELECT_TYPE_GROUP);
        Intent intent = CommonConfigEntranceActivity.createIntent(this, new CommonConfigEntranceActivity.Param(data1, data2, new ResultCallback6<Integer>() {
            @Override
            public void onResult(Integer result) {
                onSendTypeSelected(result);
            }
        }));
        WwUtil.startActivitySafely(this, intent);
    }

    /**
     * 设置左边的title，没选择客户的默认title标题。
     */
    public String getLeftTitle() {
        return WwUtil.getString(StringRes8.Zf);
    }

    /**
     * An empty hint makes initSelectCustomerView fall back to a default string.
     */
    public String getRightTextHint() {
        return "";
    }

    /**
     * Hook run in requestCreateGroupMsg right after a zero error code, before the success toast
     * and finishWithResult.
     */
    public void onSendSuccess() {
    }

    public void onSendTypeSelected(int type) {

    }



    /**
     * Either tap on the customer row first marks the content as changed, which makes tryExitPage
     * ask before leaving in createFromType 5. It then calls onSelectCustomerChanged so the
     * subclass can react.
     */
    private final class SelectCustomerListener implements CustomerServiceSelectCustomerView.SelectCustomerListener {

        private final CustomerServiceCreateGroupSendMsgActivity mOwner;

        public SelectCustomerListener(CustomerServiceCreateGroupSendMsgActivity owner) {
            mOwner = owner;
        }


        @Override
        public void onRightTextClick() {
            mOwner.mEditMessageChangeContent = true;
            mOwner.onSelectCustomerChanged();
        }

        @Override
        public void onRightWrapClick() {
            mOwner.mEditMessageChangeContent = true;
            mOwner.onSelectCustomerChanged();
        }

    }

    /**
     * Static helpers that hand previewing to MessageManager.
     */
    public static void previewMessageItem(Context context, IMsgItem msgItem, boolean isExt) {
        MessageManager.getInstance().previewMessageItem_CustomerServiceCreateGroupSendMsgActivity(context, msgItem, isExt);
    }

    public static void previewWxApp(Context context, LinkMessageProto.LinkMessage linkMessage) {
        MessageManager.getInstance().previewWxApp_CustomerServiceCreateGroupSendMsgActivity(context, linkMessage);
    }

    /**
     * Tapping the shown time reopens the picker on the stored time. isFirstShowTimePicker is
     * cleared afterwards, so a cancel leaves the box checked and the earlier time kept.
     */
    private void onTimeContentClicked(View view) {
        setupDatePicker();
        isFirstShowTimePicker = false;
    }

    /**
     * Worked bound: 950399000 ms is 11 × 86 400 000 ms minus 1000 ms, so the latest accepted value
     * is one second before the midnight that ends the eleventh day, counting today as the first. A
     * time already past, or anything later than that bound, is rejected. With toast true the user
     * is told before true is returned.
     */
    public final boolean isInvalidSendTime(long timeStamps, boolean toast) {
        // 可选范围：不早于当前时间，且不晚于今天零点起第 11 天结束
        if (timeStamps > DateUtil2.todayMidnightMillis() + 950399000L || timeStamps < System.currentTimeMillis()) {
            if (toast) {
                ToastUtil2.show(WwUtil.getString(StringRes8.Vj), 0);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns today's midnight plus daysAfter whole days, in ms. The int is promoted to long
     * before multiplying, so for 10 it adds 864 000 000 ms with no int overflow. setupDatePicker
     * uses 0 and 10 as the picker's valid range.
     */
    public final long getTimeAfterDays(int daysAfter) {
        return DateUtil2.todayMidnightMillis() + daysAfter * 86400L * 1000L;
    }

    public final void setupDefaultContent() {
    }

    /**
     * Builds the intent that initData expects, with the parcelable stored under the same "param"
     * key it reads.
     */
    public static Intent obtainIntent(Context context, Class<?> klass, Parcelable param) {
        Intent intent = new Intent();
        intent.setClass(context, klass);
        intent.putExtra("param", param);
        return intent;
    }


    /**
     * A timed send needs both a selected checkbox and a positive stored time. resetSendTime sets
     * the time to 0, which turns this off even if the box stays checked.
     */
    public boolean isTimedSendEnabled() {
        return this.mTimeCheckBox.isSelected() && this.mSendTimeStamps > 0L;
    }

    /**
     * Picks a pattern by how far the target is from now. Today, tomorrow and the day after show
     * only the time, wrapped in a day-label string when addPrefix is set; later days show month,
     * day and time with no prefix. For example, a target tomorrow at 09:30 with addPrefix gives
     * the x6 string formatted with "09:30".
     */
    public static String formatSendTime(long timestamp, boolean full, boolean addPrefix) {
        String format;
        Time now = new Time();
        now.setToNow();

        Time target = new Time();
        target.set(timestamp);
        if (DateUtil2.isSameDayTime(now, target)) {
            format = DateFormat.format("kk:mm", target.toMillis(true)).toString();
            if (addPrefix) {
                format = WwUtil.formatString(StringRes8.s6, format);
            }
        } else if (DateUtil2.isNextDay(now, target)) {
            format = DateFormat.format("kk:mm", target.toMillis(true)).toString();
            if (addPrefix) {
                format = WwUtil.formatString(StringRes8.x6, format);
            }
        } else if (DateUtil2.isDayAfterNextDay(now, target)) {
            format = DateFormat.format("kk:mm", target.toMillis(true)).toString();
            if (addPrefix) {
                format = WwUtil.formatString(StringRes8.u6, format);
            }
        } else {
            format = DateFormat.format("M月dd日 HH:mm", target.toMillis(true)).toString();
        }

        return format;
    }

    /**
     * Looks up the view fields once, after super.bindView. Later methods use these references
     * without null checks, so the layout set in initLayout must contain each id.
     */
    @Override
    public void bindView() {
        super.bindView();
        this.mEmojiLayout = (EmojiInputLayout) findViewById(IdRes6.Ye);
        this.mTopbarView = (TopBarView) findViewById(IdRes6.hj);
        this.mSelectCustomerView = (CustomerServiceSelectCustomerView) findViewById(IdRes6.Af);
        this.mSendMsgView = (CustomerServiceCreateGroupSendMsgView2) findViewById(IdRes6.i3);
        this.mConfirmBtn = (TextView) findViewById(IdRes6.d2);
        this.mTipsText = (TextView) findViewById(IdRes6.Ii);

        this.mPanelFinishBtn = (TextView) findViewById(IdRes6.c7);
        this.mPanelLayout = (ViewGroup) findViewById(IdRes6.Pc);

        this.mSenderTips = (TextView) findViewById(IdRes6.sg);

        this.mSelectTimeView = (LinearLayout) findViewById(IdRes6.Vf);
        this.mTimeCheckBox = (ImageView) findViewById(IdRes6.U1);
        this.mTimeTitleText = (TextView) findViewById(IdRes6.Fi);
        this.mTimeContentText = (TextView) findViewById(IdRes6.Bi);

        this.mEmptyView = (EmptyViewStub) findViewById(IdRes6.N5);
        this.mDeleteText = (TextView) findViewById(IdRes6.c5);
        // Gives the empty-state stub its default layout before anything inflates it.
        this.mEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);

        this.mAtAllContainer = (ViewGroup) findViewById(IdRes6.dj);
        this.mAtAllBtn = (ImageView) findViewById(IdRes6.cj);

        this.mSelectSendTypeLayout = (LinearLayout) findViewById(IdRes6.Tf);
        this.mSelectMaterialTips = (TextView) findViewById(IdRes6.Qf);
        this.mBottomTipText = (TextView) findViewById(IdRes6.q1);
        this.mContactAdminTipText = (TextView) findViewById(IdRes6.g2);
        this.mSelectSendTypeText = (TextView) findViewById(IdRes6.Uf);

    }

    /**
     * Sets the content view directly and returns null instead of an inflated view.
     */
    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(ResourceIds13.S1);
        return null;
    }

    /**
     * Button 1 leads to tryExitPage, the same path the back key takes when no first-show picker is
     * open. Button 16 calls the abstract onTopBarRightClicked.
     */
    public void initTopBar() {
        mTopbarView.setButton(1, DrawableRes7.H4, 0);
        mTopbarView.setButton(16, DrawableRes7.D1, 0);
        mTopbarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int buttonId) {
                if (buttonId == 1) {
                    tryExitPage();
                } else if (buttonId == 16) {
                    onTopBarRightClicked();
                }
            }
        });
    }

    public abstract void onTopBarRightClicked();

    public void refreshConfirmBtn() {
        updateConfirmBtnStatus();
    }

    /**
     * Tracks the soft keyboard and the emoji panel separately and recomputes the bottom panel
     * after each change; initUI registers it on mEmojiLayout.
     */
    private final class EmojiListener implements EmojiInputLayout.OnInputStateChangeListener {

        private final CustomerServiceCreateGroupSendMsgActivity mOwner;

        public EmojiListener(CustomerServiceCreateGroupSendMsgActivity owner) {
            mOwner = owner;
        }

        @Override
        public void onSoftInputStateChange(boolean isOpen) {
            Logger3.info(TAG, "onSoftInputStateChange: ", isOpen);
            mOwner.mShowNormalKeyboard = isOpen;
            mOwner.updatePanelLayout();
        }

        @Override
        public void onEmojiInputStateChange(boolean isOpen) {
            Logger3.info(TAG, "onEmojiInputStateChange: ", isOpen);
            mOwner.mShowEmojiPanelKeyboard = isOpen;
            mOwner.updatePanelLayout();
        }
    }

    /**
     * When isAtAllEnabled returns true (it returns false in this class), shows the at-all row and
     * makes both the row and its button insert the nick span; otherwise it hides the row. Errors
     * are logged and swallowed, so a failure here does not stop initView.
     */
    public final void initAtAllContainer() {
        try {
            if (isAtAllEnabled()) {
                mAtAllContainer.setVisibility(View.VISIBLE);
                mAtAllContainer.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        insertNickView();
                    }
                });
                mAtAllBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        insertNickView();
                    }
                });
            } else {
                mAtAllContainer.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            Logger3.error(TAG, "initAtAllContainer err", e.getMessage());
        }

    }

    /**
     * Text watcher for the content box. The limit and EditText go to LengthLimitTextWatcher, and
     * each finished edit reruns updateConfirmBtnStatus so the button follows the text.
     */
    private final class ContentTextWatcher extends LengthLimitTextWatcher {

        private final CustomerServiceCreateGroupSendMsgActivity mOwner;

        public ContentTextWatcher(CustomerServiceCreateGroupSendMsgActivity owner, int maxLength, EditText editText) {
            super(maxLength, editText);
            mOwner = owner;
        }

        @Override
        public void afterTextChanged(Editable s) {
            mOwner.updateConfirmBtnStatus();
        }
    }

    /**
     * Creates the picker helper once per initView, and setupDatePicker does nothing while it is
     * missing. Choosing a date switches the helper to picker mode 1, and confirming a pick stores
     * the time through updateSendTime.
     */
    public final void initDatePicker() {
        this.mDatePickerHelper = new DatePickerHelper(this, new DatePickerViewGroup.OnPickListener() {
            @Override
            public void onTimeChanged(int hourOfDay, int minute, Calendar c) {
            }

            @Override
            public void onPickConfirm(Calendar d) {
                long newTime = d.getTimeInMillis();

                // An invalid pick shows a toast and returns before hidePopup, so the picker stays
                // open for another choice.
                if (isInvalidSendTime(newTime, true)) {
                    return;
                }

                mDatePickerHelper.hidePopup();

                updateSendTime(newTime);
            }

            @Override
            public void onPickCancle(Calendar c) {
                // Only a picker opened by checking the box reverts the checkbox on cancel; one
                // reopened from the time text keeps the earlier time.
                if (isFirstShowTimePicker) {
                    mTimeCheckBox.setSelected(false);
                }
            }

            @Override
            public void onSelectDate(int year, int month, int dayOfMonth, Calendar c) {
                mDatePickerHelper.setPickerMode(1);
            }
        }, new PopupFrame.TabListener() {
            @Override
            public void onDatePickerTabClicked(int tabIndex) {
                // Tab 2 destroys the popup, tab 0 only hides it, and other indices are ignored.
                switch (tabIndex) {
                    case 2:
                        mDatePickerHelper.destroyPopup();
                        break;
                    case 0:
                        mDatePickerHelper.hidePopup();
                        break;
                }
            }
        });
    }

    /**
     * The base confirm action just sends. The confirm button listener in initUI re-checks a
     * scheduled time before calling this.
     */
    public void onConfirmClicked() {
        doSendMessage();
    }

    //选择的是发给用户还是客户群
    public boolean isPrivySendType() {
        // A missing param counts as a private send; otherwise type 1 is private and any other
        // value is not.
        if (mParam == null) {
            return true;
        }
        return mParam.type == 1;
    }

    /**
     * Each createFromType from 2 to 8 selects one setup method, and any other value leaves the
     * compose area as initUI left it. Type 3 relies on the mMessageItem chosen in initData, and
     * type 5 also ends in setupMessageItemContent. mParam must be non-null here.
     */
    public void initContentByType() {
        if (mParam.createFromType == 2) {
            setupLinkMessageContent();
        }
        if (mParam.createFromType == 3) {
            setupMessageItemContent();
        }
        if (mParam.createFromType == 4) {
            setupWeAppLinkContent();
        }
        if (mParam.createFromType == 5) {
            setupGroupSendListContent();
        }
        if (mParam.createFromType == 6) {
            setupDefaultContent();
        }
        if (mParam.createFromType == 7) {
            setupFileMessageContent();
        }
        if (mParam.createFromType == 8) {
            setupMultiMsgContent();
        }
    }

    public final void setupImageContent(IMsgItem messageItem) {
    }

    /**
     * Checks the network first and stops with a toast if there is none. Otherwise it reports a
     * counter by send type, hides the keyboard, shows progress and builds the request through a
     * callback. Both outcomes of buildRequest lead to dismissProgress: this callback dismisses it
     * on failure, and requestCreateGroupMsg's callback dismisses it after the server replies.
     */
    public void doSendMessage() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil2.showById(StringRes8.t5, 0);
            return;
        }
        if (isPrivySendType()) {
            SS.reportCount(SS.EmCountReportItem.NOTIFY_CORP_GM, 1);
        } else {
            SS.reportCount(SS.EmCountReportItem.CLICK_SEND_PRIVY_GM, 1);
        }
        if (mParam.createFromType == 2) {
            SS.reportCount(SS.EmCountReportItem.SUCCESS_SEND_IN_H5, 1);
        }
        WwUtil.hideSoftInput(mSendMsgView.getContentEdit());
        showProgress("");
        buildRequest(new SendCallback() {
            @Override
            public void onBuilt(WwCustomer.CreateGroupMsgReq request, List<Message> messages) {
                if (request != null && messages != null) {
                    Logger3.debug(TAG, "doConfirm", request);
                    requestCreateGroupMsg(request, messages);
                } else {
                    dismissProgress();
                }
            }
        });
    }

    /**
     * Sends the request with the attachments as an array. A zero code runs onSendSuccess, shows a
     * success toast (a type-5 edit also publishes the change topic with msgId) and finishes with
     * RESULT_OK. 7701 and 7704 show a toast and finish without a result, and 7702 shows a dialog
     * and keeps the page. Any other code shows the server message, or a default string when that
     * is blank.
     */
    public void requestCreateGroupMsg(WwCustomer.CreateGroupMsgReq req, List<Message> messages) {
        EnterpriseCustomerManageEngine.createMassMessageNew(req, messages.toArray(new Message[messages.size()]), new ICommonStringLongCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, long msgId) {
                dismissProgress();
                Logger3.debug(TAG, "doConfirm onResult", errorCode, errorMsg, msgId);
                if (errorCode == 0) {
                    onSendSuccess();
                    if (mParam.createFromType == 5) {
                        WwUtil.getEventCenter().publish("topic_has_change_group_send_msg", 0, 0, 0, msgId);
                        ToastUtil2.showSuccess(WwUtil.getString(StringRes8.n6));
                    } else {
                        ToastUtil2.showSuccess(isPrivySendType() ? WwUtil.getString(StringRes8.uf) : WwUtil.getString(StringRes8.vf));
                    }
                    finishWithResult();
                } else if (errorCode == 7701) {
                    ToastUtil2.show(WwUtil.getString(StringRes8.De), 0);
                    finish();
                } else if (errorCode == 7702) {
                    BaseDialogUtil.showTipDialog(CustomerServiceCreateGroupSendMsgActivity.this, null, BaseStringUtil.getString(StringRes8.Ee), WwUtil.getString(StringRes8.J6), null, null);
                } else if (errorCode == 7704) {
                    String defaultMsg = WwUtil.getString(StringRes8.U6);
                    ToastUtil2.show(StringUtils3.isBlankString(errorMsg) ? defaultMsg : errorMsg, 0);
                    finish();
                } else if (!StringUtils3.isBlankString(errorMsg)) {
                    ToastUtil2.show(errorMsg, 0);
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes8.AC), 0);
                }
            }
        });
    }

    /**
     * Fills the remaining request fields and hands the request to the callback. groupsendtype is 0
     * for a private send and 1 otherwise, following isPrivySendType.
     */
    public final void completeRequest(WwCustomer.CreateGroupMsgReq req, List<Message> messages,
            ArrayList<WwCustomer.GroupSendData> contents, WwCustomer.GroupSendMode mode, SendCallback callback) {
        req.contentlist = contents.toArray(new WwCustomer.GroupSendData[contents.size()]);
        req.mode = mode;
        req.groupsendtype = !isPrivySendType() ? 1 : 0;
        callback.onBuilt(req, messages);
    }

    /**
     * Text and attachments travel separately: non-blank text becomes one GroupSendData with
     * contentType 0 in req.contentlist, while attachments become Message objects. laterTimestamp
     * is in seconds, so an mSendTimeStamps of 90 000 ms becomes 90. createFromType 5 copies the
     * list item's id, and personal-mode corps get businessType 2.
     */
    public final void buildRequest(SendCallback callback) {
        WwCustomer.CreateGroupMsgReq req = new WwCustomer.CreateGroupMsgReq();
        WwCustomer.GroupSendMode mode = buildGroupSendMode();
        if (isTimedSendEnabled()) {
            req.laterTimestamp = (int) (mSendTimeStamps / 1000L);
        }
        if (mParam.createFromType == 5) {
            req.id = mParam.listData.id;
        }
        req.conversationType = getConversationType();
        if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
            req.businessType = 2;
        }
        ArrayList<WwCustomer.GroupSendData> contents = new ArrayList<>();
        // Text made only of whitespace is skipped, so it adds no text part.
        if (!StringUtils3.isEmptyOrBlank(mSendMsgView.getContentEdit().getText().toString())) {
            WwRichmessageBase.RichMessage textMessage = MessageManager.getInstance()
                    .buildTextualMessage(MessageManager.getInstance().formatExpressionText(mSendMsgView.getContentEdit().getText()));
            WwCustomer.GroupSendData data = new WwCustomer.GroupSendData();
            data.contentType = 0;
            data.content = MessageNano.toByteArray(textMessage);
            contents.add(data);
        }
        // When buildMsgList fails, the callback gets a null request, which doSendMessage reads as
        // failure; buildMsgList has already shown the toast.
        Pair<Integer, List<Message>> result = buildMsgList();
        if (result.first.intValue() != 0) {
            Logger3.info(TAG, "buildMsgList error");
            callback.onBuilt(null, result.second);
            return;
        }
        completeRequest(req, result.second, contents, mode, callback);
    }

    /**
     * Type 0 with an explicit sendlist is used only for a non-private send without select-all.
     * Each non-null customer adds a pair of its id and follower vid, and null entries are skipped.
     * Every other case is type 1 with no list. A private send by an enterprise admin uses the corp
     * id as groupid; all other cases use the default owner admin group id.
     */
    public WwCustomer.GroupSendMode buildGroupSendMode() {
        WwCustomer.GroupSendMode mode = new WwCustomer.GroupSendMode();
        if (!mIsSelectAll && !isPrivySendType()) {
            mode.type = 0;
            ArrayList<WwCustomer.CustomerPair> pairs = new ArrayList<>();
            Logger3.verbose(TAG, "buildGroupSendMode mSelectedCustomers  ", mSelectedCustomers.size());
            for (CustomerManageDefine_Customer customer : WwUtil.safeList(mSelectedCustomers)) {
                if (customer != null) {
                    Logger3.verbose(TAG, "buildGroupSendMode mSelectedCustomers customer != null");
                    WwCustomer.CustomerPair pair = new WwCustomer.CustomerPair();
                    pair.customerId = customer.getId();
                    pair.vid = customer.getFollowerVid();
                    pairs.add(pair);
                    continue;
                }
                Logger3.verbose(TAG, "buildGroupSendMode mSelectedCustomers customer == null");
            }
            mode.sendlist = pairs.toArray(new WwCustomer.CustomerPair[pairs.size()]);
        } else {
            mode.type = 1;
        }
        if (mSelectedKFMemInfo != null) {
            mode.range = mSelectedKFMemInfo;
        }
        if (isPrivySendType() && MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
            mode.groupid = MK.service(IAccount.class).getCorpId();
        } else {
            mode.groupid = EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId();
        }
        return mode;
    }

    /**
     * Turns each attachment, in order, into a Message. A file or message-file attachment with a
     * blank id, or a link that cannot be built, aborts the whole list: a toast is shown and the
     * result is (1, empty list), discarding messages already built. Success returns (0, messages),
     * and attachment types not matched below are skipped silently, so an empty attachment list
     * gives (0, empty).
     */
    public Pair<Integer, List<Message>> buildMsgList() {
        List<AttachItem> attachItems = mSendMsgView.getMultiAttachList();
        List<Message> messages = new ArrayList<>();
        for (AttachItem item : attachItems) {
            if (item instanceof MsgAttachments.FileAttachment) {
                MsgAttachments.FileAttachment fileItem = (MsgAttachments.FileAttachment) item;
                if (StringUtils3.isBlankString(fileItem.fileId)) {
                    Logger3.info(TAG, "buildMsgList()", "FileItemData fileId isNullOrEmpty");
                    ToastUtil2.show(WwUtil.getString(StringRes8.AC), 0);
                    return new Pair<>(1, new ArrayList<>());
                }
                WwRichmessage.FileMessage fileMessage = new WwRichmessage.FileMessage();
                fileMessage.fileId = StringUtils3.toUtf8Bytes(fileItem.fileId);
                fileMessage.fileName = StringUtils3.toUtf8Bytes(fileItem.fileName);
                fileMessage.size = fileItem.size;
                byte[] aesKey = fileItem.aesKey;
                if (aesKey != null) {
                    fileMessage.aesKey = aesKey;
                }
                WwMessage.Message info = new WwMessage.Message();
                info.contentType = fileItem.contentType;
                info.content = MessageNano.toByteArray(fileMessage);
                // Files, images and videos get the fileSafePassType extension when that value is
                // positive; the ExtraContent is created on demand before the extension is set.
                if (mParam.fileSafePassType > 0) {
                    if (info.extraContent == null) {
                        info.extraContent = new WwMessage.ExtraContent();
                    }
                    info.extraContent.setExtension(WwMessage.fileSafePassType, mParam.fileSafePassType);
                }
                Message message = Message.NewMessage();
                message.setInfo(info);
                messages.add(message);
                continue;
            }
            if (item instanceof MsgAttachments.MessageFileAttachment) {
                MsgAttachments.MessageFileAttachment messageFileItem = (MsgAttachments.MessageFileAttachment) item;
                if (StringUtils3.isBlankString(messageFileItem.fileInfo.getFileId())) {
                    Logger3.info(TAG, "buildMsgList()", "MessageItemData fileId isNullOrEmpty");
                    ToastUtil2.show(WwUtil.getString(StringRes8.AC), 0);
                    return new Pair<>(1, new ArrayList<>());
                }
                WwRichmessage.FileMessage fileMessage = new WwRichmessage.FileMessage();
                fileMessage.fileId = StringUtils3.toUtf8Bytes(messageFileItem.fileInfo.getFileId());
                fileMessage.fileName = StringUtils3.toUtf8Bytes(messageFileItem.fileName);
                fileMessage.size = messageFileItem.size;
                // The key passes through a String and back to UTF-8 bytes, and it is set only when
                // this yields at least one byte.
                byte[] aesKey = StringUtils3.toUtf8Bytes(new String(messageFileItem.fileInfo.getmAesKey()));
                if (aesKey != null && aesKey.length > 0) {
                    fileMessage.aesKey = aesKey;
                }
                WwMessage.Message info = new WwMessage.Message();
                info.contentType = messageFileItem.fileInfo.getContentType();
                info.content = MessageNano.toByteArray(fileMessage);
                if (mParam.fileSafePassType > 0) {
                    if (info.extraContent == null) {
                        info.extraContent = new WwMessage.ExtraContent();
                    }
                    info.extraContent.setExtension(WwMessage.fileSafePassType, mParam.fileSafePassType);
                }
                Message message = Message.NewMessage();
                message.setInfo(info);
                messages.add(message);
                continue;
            }
            if (item instanceof MsgAttachments.LinkAttachment) {
                MsgAttachments.LinkAttachment linkItem = (MsgAttachments.LinkAttachment) item;
                LinkMessageProto.LinkMessage linkMessage = linkItem.linkMessage;
                if (linkMessage == null) {
                    // An attachment without a stored proto is rebuilt from its url, title,
                    // description and image fields; the list fails only if that also yields null.
                    linkMessage = MessageManager.getInstance().buildLinkMessage(linkItem.url, linkItem.title,
                            linkItem.description, linkItem.imageUrl, linkItem.imageData);
                }
                if (linkMessage == null) {
                    Logger3.info(TAG, "buildMsgList()", "LinkMessage isNull");
                    ToastUtil2.show(WwUtil.getString(StringRes8.AC), 0);
                    return new Pair<>(1, new ArrayList<>());
                }
                WwMessage.Message info = new WwMessage.Message();
                info.contentType = MessageManager.getInstance().getMsgContentType(linkMessage);
                info.content = MessageNano.toByteArray(linkMessage);
                Message message = Message.NewMessage();
                message.setInfo(info);
                messages.add(message);
                continue;
            }
            if (item instanceof MsgAttachments.ImageAttachment) {
                MsgAttachments.ImageAttachment imageItem = (MsgAttachments.ImageAttachment) item;
                // Size and name are first read from the local path, with any exception ignored.
                // Values stored on the attachment then override them when positive: a file
                // measured at 800×600 with item width and height 0 stays 800×600, while an item
                // width of 1024 makes the width 1024.
                Point point = ImageUtils.getImageSize(imageItem.path);
                WwRichmessage.FileMessage fileMessage = new WwRichmessage.FileMessage();
                try {
                    fileMessage.url = StringUtil3.toBytes(imageItem.path);
                    fileMessage.fileName = StringUtil3.toBytes(FileUtil.getFileName(imageItem.path));
                    fileMessage.size = FileUtil.getFileSize(imageItem.path);
                } catch (Throwable ignored) {
                }
                fileMessage.width = point.x;
                fileMessage.height = point.y;
                long size = imageItem.size;
                if (size > 0L) {
                    fileMessage.size = size;
                }
                int height = imageItem.height;
                if (height > 0) {
                    fileMessage.height = height;
                }
                int width = imageItem.width;
                if (width > 0) {
                    fileMessage.width = width;
                }
                fileMessage.aesKey = imageItem.aesKey;
                fileMessage.fileId = StringUtil3.toBytes(imageItem.fileId);
                fileMessage.md5 = StringUtil3.toBytes(imageItem.md5);
                fileMessage.isHd = imageItem.isHd;
                WwMessage.Message info = new WwMessage.Message();
                // sourceType 1 picks content type 14 and anything else 19; setupFileMessageContent
                // sets sourceType 1.
                if (imageItem.sourceType == 1) {
                    info.contentType = 14;
                } else {
                    info.contentType = 19;
                }
                info.content = MessageNano.toByteArray(fileMessage);
                if (mParam.fileSafePassType > 0) {
                    if (info.extraContent == null) {
                        info.extraContent = new WwMessage.ExtraContent();
                    }
                    info.extraContent.setExtension(WwMessage.fileSafePassType, mParam.fileSafePassType);
                }
                Message message = Message.NewMessage();
                message.setInfo(info);
                messages.add(message);
                continue;
            }
            if (item instanceof MsgAttachments.VideoAttachment) {
                MsgAttachments.VideoAttachment videoItem = (MsgAttachments.VideoAttachment) item;
                WwRichmessage.VideoMessage videoMessage = new WwRichmessage.VideoMessage();
                videoMessage.aesKey = videoItem.aesKey;
                // Size prefers the local file when localPath is not blank and otherwise uses the
                // stored size; encryptSize repeats the same value cast to int.
                videoMessage.size = StringUtils3.isBlankString(videoItem.localPath) ? videoItem.size : FileUtil.getFileSize(videoItem.localPath);
                videoMessage.url = StringUtil3.toBytes(videoItem.localPath);
                videoMessage.videoId = StringUtil3.toBytes(videoItem.videoId);
                videoMessage.videoDuration = videoItem.duration;
                videoMessage.previewImgUrl = StringUtil3.toBytes(videoItem.previewImgUrl);
                videoMessage.md5 = StringUtil3.toBytes(videoItem.md5);
                videoMessage.videoHeight = videoItem.height;
                videoMessage.videoWidth = videoItem.width;
                videoMessage.encryptSize = (int) (StringUtils3.isBlankString(videoItem.localPath) ? videoItem.size : FileUtil.getFileSize(videoItem.localPath));
                WwMessage.Message info = new WwMessage.Message();
                // Same sourceType rule as images: 1 picks 23 and anything else 22.
                if (videoItem.sourceType == 1) {
                    info.contentType = 23;
                } else {
                    info.contentType = 22;
                }
                info.content = MessageNano.toByteArray(videoMessage);
                if (mParam.fileSafePassType > 0) {
                    if (info.extraContent == null) {
                        info.extraContent = new WwMessage.ExtraContent();
                    }
                    info.extraContent.setExtension(WwMessage.fileSafePassType, mParam.fileSafePassType);
                }
                Message message = Message.NewMessage();
                message.setInfo(info);
                messages.add(message);
                continue;
            }
            // App attachments, which setupWeAppLinkContent creates, are sent as content type 78
            // with the stored link proto and no fileSafePassType extension.
            if (item instanceof MsgAttachments.AppMsgAttachment) {
                WwMessage.Message info = new WwMessage.Message();
                info.contentType = 78;
                info.content = MessageNano.toByteArray(((MsgAttachments.AppMsgAttachment) item).linkMessage);
                Message message = Message.NewMessage();
                message.setInfo(info);
                messages.add(message);
            }
        }
        return new Pair<>(0, messages);
    }

    public abstract void handleActivityResultData(@Nonnull Intent data);

    /**
     * Order matters here. initUI hides mDeleteText and sets the default confirm label, and
     * initContentByType may then show the delete text and relabel the button for createFromType 5.
     * The button state is computed only after the content has been filled in.
     */
    @Override
    public void initView() {
        super.initView();
        initTopBar();
        initUI();
        initContentByType();
        updateConfirmBtnStatus();
        initDatePicker();
        initAtAllContainer();
        MessageManager.getInstance().updateKeyWords_KeyWordsFilterHelper();
        showSenderTips();
    }

    /**
     * Skipped when the compose view is missing; otherwise gives it the report and action
     * listeners.
     */
    public final void initSendMsgListeners() {
        if (mSendMsgView != null) {
            mSendMsgView.setOnClickInnerMenuListener(new InnerMenuClickListener(this));
            mSendMsgView.setListener(new ActionListener(this));
        }

    }

    public final void setupLinkContent(String title, String description, Drawable icon, String imageUrl) {
    }

    public final void setupMediaContent(String title, String description, Drawable icon, String imageUrl, boolean canPreview) {
    }

    /**
     * Reads the WeApp extension of the passed link proto, and attaches nothing if either the proto
     * or the extension is missing. The single AppMsgAttachment keeps the whole link proto, which
     * buildMsgList later serializes unchanged; the attachment's description shows the app name.
     */
    public final void setupWeAppLinkContent() {
        ExtendableMessageNano msg = mParam.linkMessage;
        if (msg == null) {
            return;
        }

        WeAppMessageProto.WeAppMessage weApp = (WeAppMessageProto.WeAppMessage) msg.getExtension(LinkMessageProto.wEAPPMESSAGE);
        if (weApp == null) {
            return;
        }

        CustomerServiceCreateGroupSendMsgActivity_AppDataItem appItem = new CustomerServiceCreateGroupSendMsgActivity_AppDataItem();
        appItem.title = weApp.title;
        appItem.desc = weApp.appName;
        appItem.imageUrl = weApp.weappIconUrl;
        appItem.linkMessage = mParam.linkMessage;
        MsgAttachments.AppMsgAttachment attachment = new MsgAttachments.AppMsgAttachment(appItem, appItem.linkMessage);

        List<AttachItem> datas = new ArrayList<>();
        datas.add(attachment);
        mSendMsgView.setAttachData(datas);
        mSendMsgView.updateAttachLayout(this, mSendMsgView.getAttachSelectCount());
    }


    /**
     * Set only by setupGroupSendListContent, when it restores a scheduled time that is still
     * valid.
     */
    public boolean mEditMessageIsTimerMsg = false;
    /**
     * Fills the page from an existing list item. Its text becomes both the edit text and
     * mOriginalContent for tryExitPage's change check, its message item goes through
     * setupMessageItemContent and the subclass preview, and the delete action appears.
     * laterTimestamp is in seconds: an unscheduled item with 0 becomes 0 ms, which
     * isInvalidSendTime rejects as past, so the timer stays off without a toast.
     */
    public void setupGroupSendListContent() {
        WwCustomer.GroupMsgListData msgListPbData = mParam.listData;
        if (msgListPbData == null) {
            return;
        }
        CustomerManageDefine.GroupSendListCommonItem couponData = new CustomerManageDefine.GroupSendListCommonItem(msgListPbData,2);
        mOriginalContent = couponData.getContent();
        mSendMsgView.getContentEdit().setText(mOriginalContent);
        mMessageItem = couponData.getMsgItem();

        mConfirmBtn.setText(WwUtil.getString(StringRes8.T6));

        ViewUtil.setVisibleOrGone(mTipsText, false);

        setupMessageItemContent();
        refreshMsgPreview();


        ViewUtil.setVisibleOrGone(mDeleteText, true);
        if (isInvalidSendTime(mParam.listData.laterTimestamp * 1000L , false)) {
            return;
        }
        updateSendTime(mParam.listData.laterTimestamp * 1000L);
        mEditMessageIsTimerMsg = true;
        mTimeCheckBox.setSelected(true);
    }

    public abstract void refreshMsgPreview();

    /**
     * Baseline text for the unsaved-change check in tryExitPage; it stays empty unless
     * setupGroupSendListContent sets it.
     */
    public CharSequence mOriginalContent = "";

    /**
     * Null fields become empty strings and are trimmed for display. The original proto is kept on
     * the attachment, so buildMsgList sends it unchanged instead of rebuilding it from these
     * strings.
     */
    public final void setupLinkMessageContent() {
        if (mParam.linkMessage == null) {
            return;
        }

        String title = StringUtil.nullToEmpty(mParam.linkMessage.title).trim();
        String desc = StringUtil.nullToEmpty(mParam.linkMessage.description).trim();
        String icon = StringUtil.nullToEmpty(mParam.linkMessage.imageUrl).trim();
        String url = StringUtil.nullToEmpty(mParam.linkMessage.linkUrl).trim();
        byte[] imageData = mParam.linkMessage.imageData;

        MsgAttachments.LinkAttachment attachment = new MsgAttachments.LinkAttachment(title, url, icon, desc, imageData);
        attachment.linkMessage = mParam.linkMessage;
        List<AttachItem> datas = new ArrayList<>();
        datas.add(attachment);
        mSendMsgView.setAttachData(datas);
        mSendMsgView.updateAttachLayout(this, mSendMsgView.getAttachSelectCount());
    }

    /**
     * Dispatches on the item's interface type; the checks run in this order and the first match
     * wins. The rich-text case writes the parsed text into the edit box and then clears
     * mMessageItem, so later calls see no item.
     */
    public void setupMessageItemContent() {
        if (mMessageItem == null) {
            return;
        }

        if (mMessageItem instanceof IVideoMessageItem) {
            setupMediaContent("", "", null, StringUtil.nullToEmpty(mMessageItem.getVideoMessage().previewImgUrl), true);
        } else if (mMessageItem instanceof LocationMessageItem2) {
            WwRichmessage.LocationMessage location = mMessageItem.getLocationMessage();
            setupLinkContent(StringUtil.nullToEmpty(location.title), StringUtil.nullToEmpty(location.address), WwUtil.getDrawable(DrawableRes7.v4), "");
        } else if (mMessageItem instanceof IFileMessageItem) {
            String fileName = StringUtil.nullToEmpty(mMessageItem.getFileContent().fileName);
            Drawable icon = WwUtil.getDrawable(ActivityPresenter.getFileIconRes(fileName));
            setupLinkContent(fileName, "", icon, null);
        } else if (mMessageItem instanceof IRichTextMessageItem) {
            if (mMessageItem.getMessageEntity() instanceof WwRichmessageBase.RichMessage) {
                WwRichmessageBase.RichMessage rich = MessageManager.getInstance().normalizeMessage((WwRichmessageBase.RichMessage) mMessageItem.getMessageEntity());

                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (int i = 0; i < rich.messages.length; i++) {
                    WwRichmessageBase.Message msg = rich.messages[i];

                    // Content types 0 and 3 are appended as text and 5 as an at-mention; other
                    // parts are dropped. A failed parse leaves at null, which is still passed to
                    // parseAtMessage.
                    if (msg.contentType == 0
                            || msg.contentType == 3) {
                        builder.append(MessageManager.getInstance().parseAsTextMessageForMessageContent(msg));
                    } else if (msg.contentType == 5) {
                        WwRichmessage.AtMessage at = null;
                        try {
                            at = WwRichmessage.AtMessage.parseFrom(msg.data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        builder.append(MessageManager.getInstance().parseAtMessage(at, null));
                    }
                }
                mSendMsgView.getContentEdit().setText(builder);
                mMessageItem = null;
            }
        } else if (mMessageItem instanceof ILinkMessageItem) {

            // A link item whose entity is not a LinkMessage is left unrendered.
            LinkMessageProto.LinkMessage linkMessage = SafeCastKt.castSafely(mMessageItem.getMessageEntity(), LinkMessageProto.LinkMessage.class);
            if (linkMessage == null) {
                return;
            }

            if (MessageManager.getInstance().isWeiXinAppMsg(linkMessage)) {
                WeAppMessageProto.WeAppMessage weApp = MessageManager.getInstance().getWeAppMessage(linkMessage);
                if (weApp != null) {
                    setupLinkContent(weApp.appName, weApp.title, null, weApp.weappIconUrl);
                }
            } else {
                LinkMessageProto.LinkMessage link = mMessageItem.getLinkMessage();
                String title = StringUtil.nullToEmpty(link.title).trim();
                String desc = StringUtil.nullToEmpty(link.description).trim();
                String url = StringUtil.nullToEmpty(link.imageUrl).trim();

                Drawable iconDrawable = WwUtil.getDrawable(DrawableRes7.Z3);

                setupLinkContent(title, desc, iconDrawable, url);
            }
        } else if (mMessageItem instanceof IDynamicExpressionMessageItem) {
            setupMediaContent("", "", null, StringUtil.nullToEmpty(mMessageItem.getEmotionMsg().url), true);
        } else if (mMessageItem instanceof IForwardMessageItem) {
            Object messageEntity = mMessageItem.getMessageEntity();
            // checkNotNull runs before the cast; the title comes from getForwardMessageTitle with
            // the history-forward flag.
            WwUtil.checkNotNull(messageEntity);
            ForwardMessageProto.ForwardMessages forward = (ForwardMessageProto.ForwardMessages) messageEntity;
            setupLinkContent(MessageManager.getInstance().getForwardMessageTitle(WwUtil.getString(StringRes8.j6), forward.isHistoryForward), "", WwUtil.getDrawable(DrawableRes7.J), null);
        } else if (mMessageItem instanceof IImageMessageItem) {
            WwRichmessage.FileMessage file = mMessageItem.getFileContent();

            // A non-empty thumbnail path is previewed directly; otherwise the item goes to
            // setupImageContent.
            if (!WwUtil.isNullOrEmpty(file.thumbnailPath)) {
                setupMediaContent("", "", null, StringUtil.nullToEmpty(file.thumbnailPath), true);
            } else {
                setupImageContent(mMessageItem);
            }
        }
    }

    /**
     * Text entries (type 1 with String data) go to the edit box, and each replaces the one before,
     * so the last such entry wins. Every other entry is parsed by CustomerSendUtils and kept when
     * the parser returns non-null. Nothing happens for a null or empty list.
     */
    public final void setupMultiMsgContent() {
        if (!WwUtil.isEmptyCollection(mParam.multiMsg)) {
            List<AttachItem> datas = new ArrayList<>();
            for (CustomerServiceCreateGroupSendMsgActivity_Msg msg : mParam.multiMsg) {
                if (msg.type == 1 && msg.data instanceof String) {
                    mSendMsgView.getContentEdit().setText((CharSequence) msg.data);
                } else {
                    AttachItem attachItem = CustomerSendUtils.INSTANCE.parseMessage(msg);
                    if (attachItem != null) {
                        datas.add(attachItem);
                    }
                }
            }
            mSendMsgView.setAttachData(datas);
            mSendMsgView.updateAttachLayout(this, mSendMsgView.getAttachSelectCount());
        }
    }

    /**
     * Needs mParam.fileMessage to be non-null. A non-empty file id becomes one image attachment
     * marked sourceType 1, which buildMsgList maps to content type 14. The edit text is set from
     * mParam.content either way.
     */
    public final void setupFileMessageContent() {
        if (mParam.fileMessage.fileId.length > 0) {
            List<AttachItem> list = new ArrayList<>();
            MsgAttachments.ImageAttachment imageAttachment = new MsgAttachments.ImageAttachment(StringUtil.nullToEmpty(mParam.fileMessage.url), StringUtil.nullToEmpty(mParam.fileMessage.fileName), mParam.fileMessage.size, StringUtil.nullToEmpty(mParam.fileMessage.fileId), mParam.fileMessage.aesKey, StringUtil.nullToEmpty(mParam.fileMessage.md5));
            imageAttachment.width = mParam.fileMessage.width;
            imageAttachment.height = mParam.fileMessage.height;
            imageAttachment.sourceType = 1;
            list.add(imageAttachment);
            mSendMsgView.setAttachData(list);
            mSendMsgView.updateAttachLayout(this, mSendMsgView.getAttachSelectCount());
        }
        mSendMsgView.getContentEdit().setText(mParam.content);
    }

    /**
     * While either keyboard is open, shows the bottom panel and adds up the compose view's bottom
     * minus the button height, two fixed dimensions, the keyboard height and the status bar. When
     * that total exceeds the screen height, the edit box gets a 49 dp bottom padding. Hiding the
     * panel resets the padding to 0, and each branch then reports the new state.
     */
    public final void updatePanelLayout() {

        if (mShowEmojiPanelKeyboard || mShowNormalKeyboard) {
            ViewUtil.setVisible(mPanelLayout);

            int buttonHeight = WwUtil.getDimensionPixelSize(DimenRes7.g);
            int composeContentHeight = mSendMsgView.getBottom() - buttonHeight;
            int sendMsgLightBoxUI = WwUtil.getDimensionPixelSize(DimenRes7.k) + composeContentHeight;
            int sendMsgContentStatusBarHeight = sendMsgLightBoxUI + WwUtil.getDimensionPixelSize(DimenRes7.T);
            int totalHeight = KeyboardHeight.get() + sendMsgContentStatusBarHeight + WwUtil.getStatusBarHeight();
            if (totalHeight > WwUtil.getScreenHeight()) {
                mSendMsgView.getContentEdit().setPadding(0, 0, 0, WwUtil.dip2px(49));
            }

            onPanelVisibilityChanged(false);
        } else {
            ViewUtil.setGone(mPanelLayout);
            mSendMsgView.getContentEdit().setPadding(0, 0, 0, 0);

            onPanelVisibilityChanged(true);
        }
    }

    /**
     * Hook that receives true when the panel is hidden and false when it is shown; it is empty
     * here.
     */
    public void onPanelVisibilityChanged(boolean isHide) {

    }

    /**
     * Inserts the nick span at the cursor, or appends it when there is no selection or the cursor
     * is at the end. With 5 characters, cursor 5 appends and cursor 2 inserts at index 2. The text
     * watcher is removed during the edit, so its callbacks do not run for this insertion, and it
     * is added back afterwards. Errors are logged.
     */
    public final void insertNickView() {
        try {
            mSendMsgView.getContentEdit().removeTextChangedListener(mTextWatcher);
            EditText editText = mSendMsgView.getContentEdit();
            int selectedIndex = editText.getSelectionStart();
            CharSequence msg = CustomerContactHelper.Companion.getNickSpan(mSendMsgView.getContentEdit().getPaint(), WwUtil.getColor(ColorRes9.e1));
            Editable editable = editText.getEditableText();
            if (selectedIndex < 0 || selectedIndex >= editable.length()) {
                editable.append(msg);

            } else {
                editable.insert(selectedIndex, msg);

            }
            mSendMsgView.getContentEdit().addTextChangedListener(mTextWatcher);


        } catch (Throwable th) {
            Logger3.error(TAG, "insertNickView", th.getMessage());
        }
    }

    /**
     * Reads mParam from the launching intent and starts with no selected customers. The text
     * watcher is built here with a 4000 limit, which needs mSendMsgView bound already. For
     * createFromType 3, more than one forwarded item is merged into one forward message and turned
     * into a temporary item, and a failure there leaves mMessageItem null; otherwise the first
     * item is used.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        if (getIntent() != null) {
            mParam = (CustomerServiceCreateGroupSendMsgActivity_Param) getIntent().getParcelableExtra("param");
        }
        mSelectedCustomers = new ArrayList<>();

        mTextWatcher = new ContentTextWatcher(this, 4000, mSendMsgView.getContentEdit());
        if (mParam.createFromType == 3) {
            List<IMsgItem> messageItems = MessageManager.getInstance().getForwardMessageItemList();
            if (WwUtil.sizeOf(messageItems) > 1) {
                Message message = MessageManager.getInstance().buildForwardMessageItem(messageItems, "", true, false);
                try {
                    mMessageItem = MessageManager.getInstance().buildTemp(null, message.getInfo());
                } catch (Exception ignored) {
                }
            } else {
                mMessageItem = messageItems.get(0);
            }
        }
    }

    /**
     * Set when the recipient selection changes; it makes tryExitPage ask before leaving in
     * createFromType 5 even if the text is unchanged.
     */
    private boolean mEditMessageChangeContent = false;

    /**
     * A non-blank result from getRightTextHint becomes the right-hand hint. Otherwise a default
     * string is used, replaced by a different one for education-industry corps.
     */
    public void initSelectCustomerView() {
        mSelectCustomerView.setLeftText(getLeftTitle());

        String defaultCustomText = BaseStringUtil.getString(StringRes8.we);
        if(EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()){
            defaultCustomText = WwUtil.getString(StringRes8.Nu);
        }

        String customText = getRightTextHint();
        customText = StringUtils3.isBlankString(customText) ? defaultCustomText : customText;

        mSelectCustomerView.setRightTextHint(customText);

        mSelectCustomerView.setListener(new SelectCustomerListener(this));
        mSelectCustomerView.setArrowVisible(true);
    }

    public abstract void onSelectCustomerChanged();


    /**
     * When true, initAtAllContainer shows the at-all row.
     */
    public boolean isAtAllEnabled() {
        return false;
    }

    /**
     * Copied into req.conversationType by buildRequest; it returns 0 here.
     */
    public int getConversationType() {
        return 0;
    }



    /**
     * Wires the compose view so that attachment changes and text edits both refresh the confirm
     * button, and taps on the edit box report an input counter chosen by send type. Errors thrown
     * anywhere in here are logged and swallowed.
     */
    public void initUI() {
        try {
            initSelectCustomerView();
            mSendMsgView.setAttachMode(this, true, true, new CustomerServiceCreateGroupSendMsgView2.OnChangeListener() {
                @Override
                public void onChange() {
                    updateConfirmBtnStatus();
                }
            });

            mSendMsgView.getContentEdit().addTextChangedListener(mTextWatcher);
            mSendMsgView.getContentEdit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isPrivySendType()) {
                        SS.reportCount(SS.EmCountReportItem.INPUT_TEXT, 1);
                    } else {
                        SS.reportCount(SS.EmCountReportItem.INPUT_TEXT_PRIVY_GM, 1);
                    }
                }
            });
            mSendMsgView.getContentEdit().setCursorVisible(false);
            mSendMsgView.getContentEdit().setOnTouchListener((v, event) -> onContentEditTouch(v, event));

            // Max height for the edit box: screen height minus the navigation bar, the action bar
            // and a chain of fixed dimensions and dp gaps. Private sends also subtract dimension p
            // plus 32 dp, and subtract dimension g where other sends subtract h.
            int keyboardHeight = WwUtil.getScreenHeight() - ScreenUtil.getNavigationBarHeight(this) - WwUtil.getActionBarHeight(this) - WwUtil.getDimensionPixelSize(DimenRes7.T) - WwUtil.getDimensionPixelSize(DimenRes7.n) - WwUtil.getDimensionPixelSize(DimenRes7.l) - WwUtil.getDimensionPixelSize(DimenRes7.m) - (isPrivySendType() ? WwUtil.getDimensionPixelSize(DimenRes7.p) + WwUtil.dip2px(32) : 0) - WwUtil.getDimensionPixelSize(DimenRes7.o) - WwUtil.getDimensionPixelSize(DimenRes7.j) - WwUtil.getDimensionPixelSize(DimenRes7.i) - (isPrivySendType() ? WwUtil.getDimensionPixelSize(DimenRes7.g) : WwUtil.getDimensionPixelSize(DimenRes7.h)) - WwUtil.getDimensionPixelSize(DimenRes7.n) - WwUtil.getDimensionPixelSize(DimenRes7.q) - WwUtil.dip2px(32) - WwUtil.dip2px(32) * 2;

            mSendMsgView.getContentEdit().setMaxHeight(keyboardHeight);
            initSendMsgListeners();

            refreshConfirmBtn();

            mConfirmBtn.setText(WwUtil.getString(StringRes8.b7));
            mConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored time can pass while the page is open, so a scheduled send is
                    // checked again here and blocked with a toast.
                    if (isTimedSendEnabled() && isInvalidSendTime(mSendTimeStamps, true)) {
                        return;
                    }

                    onConfirmClicked();
                }
            });

            mPanelFinishBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mEmojiLayout.hidePanel();
                    WwUtil.hideSoftInput(mSendMsgView.getContentEdit());
                }
            });

            // Binds the emoji panel to the content box and to EmojiListener, which drives
            // updatePanelLayout.
            mEmojiLayout.setInputText(mSendMsgView.getContentEdit());
            mEmojiLayout.setKeyBordListener(new EmojiListener(this));

            // The time row and the delete text start hidden; setupGroupSendListContent may show
            // the delete text later.
            ViewUtil.setVisibleOrGone(mSelectTimeView, false);
            final View.OnClickListener timeCheckListener = new SelectTimeClickListener(this);
            ViewUtil.setVisibleOrGone(mDeleteText, false);
            mDeleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCancelSendDialog();
                }
            });

            mTimeCheckBox.setOnClickListener(timeCheckListener);

            mTimeTitleText.setOnClickListener(timeCheckListener);

            ViewUtils viewUtils = ViewUtils.INSTANCE;
            // Enlarges the checkbox's touch target by 10 dp.
            ViewUtils.expandTouchArea(mTimeCheckBox, WwUtil.dip2px(10));
            mSelectSendTypeLayout.setOnClickListener(new SelectSendTypeClick(this));

        } catch (Throwable th) {
            Logger3.error(TAG, "initUi err", th.getMessage());
        }
    }

    /**
     * The message text differs for createFromType 5. Only the positive button finishes the page,
     * so cancelling keeps the draft.
     */
    public void showLeaveConfirmDialog() {

        BaseDialogUtil.showConfirmDialog(this,
                null, mParam.createFromType == 5 ? WwUtil.getString(StringRes8.Ze) : WwUtil.getString(StringRes8.Ye),
                WwUtil.getString(StringRes8.J6),
                WwUtil.getString(StringRes8.D5),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Hides the time text and restores the title, and for any type but 5 also restores the plain
     * confirm label. Zeroing mSendTimeStamps turns isTimedSendEnabled off.
     */
    public final void resetSendTime() {
        ViewUtil.setVisibleOrGone(mTimeContentText, false);
        mTimeTitleText.setText(WwUtil.getString(StringRes8.Wj));
        if(mParam.createFromType != 5){
            mConfirmBtn.setText(WwUtil.getString(StringRes8.b7));
        }
        mSendTimeStamps = 0L;
    }
    /**
     * True while the picker was opened by checking the box; it decides whether a cancel or a back
     * press unchecks the box.
     */
    private boolean isFirstShowTimePicker = false;

    /**
     * Without a stored time, the default is the next quarter hour: minute 7 gives 15, and minute
     * 52 gives 60, which becomes minute 0 of the next hour. Days before today and after
     * getTimeAfterDays(10) are marked invalid, and taps on them show a too-early or too-late
     * toast. Nothing is shown if initDatePicker has not run.
     */
    public final void setupDatePicker() {
        if (mDatePickerHelper != null) {
            long defaultTime;

            if (mSendTimeStamps > 0) {
                defaultTime = mSendTimeStamps;
            } else {
                // 默认取下一个 15 分钟整点
                final Time now = new Time();
                now.setToNow();
                int minute = (now.minute / 15 + 1) * 15;
                now.minute = minute;
                if (minute == 60) {
                    ++now.hour;
                    now.minute = 0;
                } else if (minute == 75) {
                    ++now.hour;
                    now.minute = 15;
                }

                defaultTime = now.toMillis(false);
            }

            mDatePickerHelper.showWithType(2, defaultTime, 0, false, 0, 0, 0, false);
            mDatePickerHelper.setInvalidStartTimeStamp(getTimeAfterDays(0));
            mDatePickerHelper.setInvalidEndTimeStamp(getTimeAfterDays(10));
            mDatePickerHelper.setEnableInvalidDateSelect(true);
            mDatePickerHelper.setInvalidDateClickListener(new CalendarScrollView.OnInvalidDateClickListener() {
                @Override
                public void onInvalidDateClick(long time) {
                    if (time < DateUtil2.todayMidnightMillis()) {
                        ToastUtil2.show(WwUtil.getString(StringRes8.Uj), 0);
                    } else if (time > getTimeAfterDays(10)) {
                        ToastUtil2.show(WwUtil.getString(StringRes8.Tj), 0);
                    }

                }
            });
        }
    }

    /**
     * Shows the time text, registers the listener that reopens the picker, and shows the time with
     * a day prefix. For any type but 5, the same text also goes before the confirm label. The
     * stored ms value feeds isTimedSendEnabled and buildRequest.
     */
    public final void updateSendTime(long timeStamps) {
        ViewUtil.setVisibleOrGone(mTimeContentText, true);
        mTimeContentText.setOnClickListener(v -> onTimeContentClicked(v));

        mTimeTitleText.setText(WwUtil.getString(StringRes8.Wj) + ": ");
        String content = formatSendTime(timeStamps, true, true);
        mTimeContentText.setText(content);

        if(mParam.createFromType != 5){
            mConfirmBtn.setText(content.concat(" ").concat(WwUtil.getString(StringRes8.b7)));
        }
        mSendTimeStamps = timeStamps;
    }

    /**
     * Confirmation dialog; only the positive button calls cancelMassSend.
     */
    public final void showCancelSendDialog() {
        BaseDialogUtil.showConfirmDialog(this, null, WwUtil.getString(StringRes8.Re), WwUtil.getString(StringRes8.x7), WwUtil.getString(StringRes8.G6), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    cancelMassSend();
                }
            }
        });
    }

    /**
     * Uses the id and send type of the edited list item, so it needs mParam.listData. Success
     * needs both a zero result and a true status; it publishes the cancel topic and closes the
     * page. A nonzero result and a false status each show their own toast and keep the page.
     */
    public final void cancelMassSend() {
        CustomerServiceToolService.getService().CancelMassSend(mParam.listData.id, mParam.listData.sendtype, new ICommonBooleanCallback2() {

            public void onResult(int result, boolean status) {
                if (result == 0 && status) {
                    WwUtil.getEventCenter().publish("topic_has_cancel_msg", 0, 0, 0, null);
                    ToastUtil2.show(WwUtil.getString(StringRes8.F5), 0);
                    finish();
                } else if (result != 0) {
                    ToastUtil2.show(WwUtil.getString(StringRes8.f6), 0);
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes8.G5), 0);
                }
            }

        });
    }

    /**
     * Chosen send time in ms; 0 means none.
     */
    public long mSendTimeStamps = 0L;

    private DatePickerHelper mDatePickerHelper = null;

    /**
     * Handles only request code 5 with RESULT_OK (-1). The subclass applies the returned data, and
     * then the confirm button state is recomputed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger3.debug(TAG, requestCode, resultCode);
        switch (requestCode) {
            case 5: {
                if (resultCode == -1) {
                    handleActivityResultData(data);
                    updateConfirmBtnStatus();
                }
            }
            break;
        }
    }

    /**
     * Back first closes a picker that was opened by checking the box, unchecking it; otherwise it
     * leaves through tryExitPage.
     */
    @Override
    public void onBackClick() {
        if (isFirstShowTimePicker && mDatePickerHelper.isPopupShowing()) {
            mTimeCheckBox.setSelected(false);
            mDatePickerHelper.hidePopup();
        } else {
            tryExitPage();
        }
    }

    /**
     * Reports RESULT_OK to the caller; used after a successful send.
     */
    public void finishWithResult() {
        setResult(-1);
        finish();
    }

    /**
     * For createFromType 5, leaving is silent only when the recipients were not touched and the
     * text still equals mOriginalContent. For other types a dialog appears when there is text or
     * an attachment, except for createFromType 2 or 4, which finish directly.
     */
    public void tryExitPage() {
        WwUtil.hideSoftInput(mSendMsgView.getContentEdit());
        if (mParam.createFromType == 5) {
            if (!mEditMessageChangeContent && StringUtils3.equalsNullable(mOriginalContent.toString(), mSendMsgView.getContentEdit().getText().toString())) {
                finish();
            } else {
                showLeaveConfirmDialog();
            }
        } else {
            boolean inputnoEmpty = !StringUtils3.isEmptyOrBlank(mSendMsgView.getContentEdit().getText().toString());
            boolean isAttachSelected = mSendMsgView.getAttachSelectCount() > 0;

            int sendType = mParam.createFromType;
            boolean isOriginNeedConfirm = false;
            if (sendType == 2
                    || sendType == 4) {
                isOriginNeedConfirm = true;
            }

            if ((inputnoEmpty || isAttachSelected) && !isOriginNeedConfirm) {
                showLeaveConfirmDialog();
            } else {
                finish();
            }
        }
    }

    /**
     * Enabled when there is something to send and at least one recipient. For example, one
     * attachment and one customer enables it, while text with no customer does not.
     */
    public void updateConfirmBtnStatus() {
        boolean msgNoEmpty = !StringUtils3.isEmptyOrBlank(mSendMsgView.getContentEdit().getText().toString());
        boolean isAttachSelected = mSendMsgView.getAttachSelectCount() > 0;
        boolean hasSelectCustomer = hasSelectedCustomers();

        mConfirmBtn.setEnabled((msgNoEmpty || isAttachSelected) && hasSelectCustomer);
    }

}
