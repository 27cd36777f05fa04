/*
 * Shows one remind: its content, its time and, when it points at a chat message, a row that opens
 * that conversation. The remind comes in as a Parcelable extra from newRemindIntent, and its id is
 * kept for reloading. Each onResume calls updateData, which fetches the remind by that id and
 * redraws on success. loadRemindMessage then picks the linked message and its sender to fill the
 * conversation row. The top bar offers back, plus an edit button that opens RemindEditActivity
 * with the current remind.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.WwRemind;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.IGetRemindByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.Remind;
import com.tencent.weworklocal.foundation.model.User;

import java.util.Calendar;

import unnamed.ConversationItem2;
import unnamed.ConversationManager;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.MessageManager;
import unnamed.StringRes7;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;

public class RemindDetailActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {

    /**
     * The only extra key. The remind is written and read as a Parcelable, so the cast in
     * newRemindIntent relies on Remind implementing Parcelable.
     */
    private static final String EXTRA_KEY_REMIND_ITEM = "extra_key_remind_item";

    private TopBarView mTopbar;
    private TextView mRemindContentTv;
    private TextView mRemindTimeTv;
    private CommonItemView mRemindConverItem;

    /**
     * Replaced by each successful GetRemindById result, while mRemindId keeps the id taken from
     * the intent.
     */
    private Remind mRemind;
    /**
     * Set from every PickMessage result, null or not. onClick needs it non-null to open the
     * message.
     */
    private Message mConvMsg = null;

    private long mRemindId;

    public static Intent newRemindIntent(Remind remind) {
        // Built on the application context with no flags, and started from whatever context
        // startRemindDetail is given.
        Intent intent = new Intent(WwUtil.appContext, RemindDetailActivity.class);
        intent.putExtra(EXTRA_KEY_REMIND_ITEM, (Parcelable) remind);
        return intent;
    }

    public static void startRemindDetail(Context context, Remind remind) {
        context.startActivity(RemindDetailActivity.newRemindIntent(remind));
    }

    /** Opens the remind with this id: the page loads it by the id each time it shows (updateData). */
    public static void startRemindDetail(Context context, long remindId) {
        WwRemind.Remind info = new WwRemind.Remind();
        info.remindId = remindId;
        Remind remind = Remind.NewRemind();
        remind.setInfo(info);
        startRemindDetail(context, remind);
    }

    public final void loadRemindMessage() {
        // Both ids must be positive; otherwise nothing is picked and the conversation row keeps
        // its state. It stays hidden from bindView unless an earlier load showed it.
        if (mRemind.getInfo().messageid > 0 && mRemind.getInfo().conversationid > 0) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                    .GetConversationService().PickMessage(mRemind.getInfo().messageid, new IPickMessageCallback() {

                        @Override
                        public void onResult(final int errorCode, final Message msg) {
                            // Stored before the error check, so a failed pick clears any message
                            // kept from an earlier load.
                            mConvMsg = msg;
                            if (errorCode == 0 && msg != null) {
                                // Looks the sender up within the message's own conversation type
                                // and id, passing a one-element id array.
                                UserManagerProvider.getUserManager()
                                        .getUserByIdWithConversation(new long[] {msg.getInfo().sender}, msg.getInfo().convType,
                                                msg.getInfo().conversationId, new IGetUserByIdCallback() {

                                            @Override
                                            public void onResult(final int errorCode, final User[] user) {
                                                if (errorCode == 0 && user != null && user.length > 0) {
                                                    UserInfo senderInfo = UserInfo.createBasicUserInfo(user[0]);

                                                    String goConver = WwUtil.getString(StringRes7.remind_go_conversation);

                                                    // Only the first returned user is used; its default
                                                    // display name fills the sender format.
                                                    String senderName = WwUtil
                                                            .formatString(StringRes7.remind_sender_format,
                                                                    senderInfo.getDisplayNameDefault(false));

                                                    // The row appears only after both the message pick
                                                    // and the sender lookup succeed.
                                                    mRemindConverItem.setVisibility(View.VISIBLE);

                                                    mRemindConverItem.setContentInfo(goConver);
                                                    mRemindConverItem.setButtonOne(WwUtil.getDrawable(DrawableRes6.remind_conversation_icon));
                                                    mRemindConverItem.setButtonTwo(senderName);
                                                }

                                            }
                                        });
                            }
                        }
                    }, false);
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopbar = (TopBarView) findViewById(IdRes5.top_bar);
        mRemindContentTv = (TextView) findViewById(IdRes5.remind_content);
        mRemindTimeTv = (TextView) findViewById(IdRes5.remind_time);
        mRemindConverItem = (CommonItemView) findViewById(IdRes5.remind_conversation_item);

        // Hidden until loadRemindMessage finds the linked message and its sender.
        mRemindConverItem.setVisibility(View.GONE);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        Intent intent = getIntent();
        // Any extra that is not a Remind leaves mRemind unset and mRemindId at 0.
        Parcelable remindExtra = intent.getParcelableExtra(EXTRA_KEY_REMIND_ITEM);
        if (remindExtra instanceof Remind) {
            mRemind = (Remind) remindExtra;
            mRemindId = mRemind.getInfo().remindId;
        }

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the content view itself and returns null instead of an inflated view.
        setContentView(LayoutRes6.remind_detail_activity);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        mTopbar.setOnButtonClickedListener(this);
        // Positions 1 and 8 are the ids matched in onTopBarViewButtonClicked, and 2 is the title.
        mTopbar.setButton(1, DrawableRes6.top_bar_back, -1);
        mTopbar.setButton(2, -1, StringRes7.remind_detail_title);
        mTopbar.setButton(8, DrawableRes6.top_bar_edit, -1);

        mRemindConverItem.setOnClickListener(this);

        // Needs bindView's views and initData's mRemind. It draws whatever the intent's remind
        // holds until updateData replaces it.
        refreshView();
    }

    @Override
    public void onClick(View v) {
        if (v == mRemindConverItem) {
            // The conversation is found by the remind's remote conversation id. If it is not found
            // or no message was picked, a failure toast is shown instead.
            ConversationItem2 conv = ConversationManager.getInstance().getConversationItemByRemoteId(mRemind.getInfo().conversationid);
            if (conv != null && mConvMsg != null) {
                MessageManager.getInstance().startActivityById_MessageListActivity(RemindDetailActivity.this,
                        mConvMsg.getInfo().id, conv.getId(), null, false);
            }else {
                ToastUtil2.showIconToast(WwUtil.getString(StringRes7.remind_conversation_not_found), DrawableRes6.toast_fail_icon);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including when returning from the edit page.
        updateData();
    }

    @Override
    public void onTopBarViewButtonClicked(View button, int buttonId) {
        switch (buttonId) {
        case 8:
            // Passes mRemind as last loaded, without fetching it again.
            RemindEditActivity.startForEdit(this, mRemind);
            break;
        case 1:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();

        mRemindContentTv.setText(StringUtils3.bytesToString(mRemind.getInfo().content));

        Time time = new Time();
        long convTimeL = mRemind.getInfo().remindStamp;
        // remindStamp is read as seconds and scaled to the milliseconds Time expects; a stamp of
        // 90 becomes 90000 ms.
        time.set(convTimeL * 1000);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(convTimeL);
        int year = time.year;
        // Time.month counts from 0, so 1 is added: month 0 is shown as 1.
        int month = time.month + 1;
        int day = time.monthDay;

        int hour = time.hour;
        int minute = time.minute;

        // Five values fill the format in the order year, month, day, hour, minute.
        mRemindTimeTv.setText(WwUtil.formatString(StringRes7.remind_time_format, year, month, day, hour, minute));

    }

    @Override
    public void updateData() {
        super.updateData();
        // Always loads by mRemindId, so the id from the intent decides what is shown, not the
        // current mRemind.
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetRemindService()
                .GetRemindById(mRemindId, new IGetRemindByIdCallback() {

                    @Override
                    public void onResult(int errorCode, Remind remind) {
                        // On a failed load the previous mRemind and its display stay as they were.
                        if (errorCode == 0) {
                            mRemind = remind;
                            refreshView();
                        }
                        // Runs after the GetRemindById result, with whatever mRemind then holds.
                        loadRemindMessage();
                    }
                });
    }
}
