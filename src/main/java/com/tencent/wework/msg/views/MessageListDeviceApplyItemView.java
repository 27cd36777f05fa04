/*
 * Renders a card that asks an admin to approve or refuse a device login, and sends the admin's
 * verdict. findViews collects the detail, status and button views and makes this row their click
 * listener. bindData stores the title and passes the message's device check record to setMessage,
 * which fills the details, fetches the user's display name asynchronously and lets setDeviceStatus
 * choose between the action buttons and a status line. Pass and reject go through
 * operationCallback to submitCheck, which shows progress, calls the account's admin check and
 * posts the answer to the UI thread. There showCheckResult closes the progress and shows a toast.
 * The title bar opens the applicant list and the avatar opens the user's contact page.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.User;

import org.wwchromium.base.ThreadUtils;

import unnamed.ColorRes3;
import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.ResourceIds11;
import unnamed.ContactNavigator;
import unnamed.EnterpriseMgrProvider;
import unnamed.ToastUtil2;
import unnamed.AccountProvider;
import unnamed.Logger7;

public class MessageListDeviceApplyItemView extends MessageListBaseItemView
        implements View.OnClickListener {

    /**
     * Kept from the constructor for the member-list and contact-detail navigation.
     */
    public Context context;
    /**
     * Label views beside the values; only their colours change, through applyActiveTextColor and
     * applyInactiveTextColor.
     */
    public TextView userLabelView;
    public TextView deviceNameLabelView;
    public TextView osVersionLabelView;
    public TextView reasonLabelView;
    /**
     * Value views that setMessage fills from the device check record.
     */
    public TextView deviceNameView;
    public TextView deviceOsView;
    public TextView deviceReasonView;
    public TextView userNameView;
    public ConfigurableTextView titleTextView;
    public View titleBarView;
    public View avatarView;
    /**
     * setDeviceStatus shows this container for every state, known or unknown; inside it,
     * statusText and the three action views take turns.
     */
    public View statusContainer;
    public TextView statusText;
    public View rejectButton;
    public View passButton;
    public View extraButton;


    /**
     * The last message passed to setMessage, null included.
     */
    public WwRichmessage.RTXNotifyMessage notifyMessage;
    /**
     * The record that the buttons and the avatar act on. submitCheck and openContactDetail read it
     * at click time, so they use whatever message was bound last.
     */
    public WwRichmessage.DeviceCheckInfo checkInfo;
    /**
     * bindData fills this just before setMessage, which puts it on the title view.
     */
    public String titleString;

    public MessageListDeviceApplyItemView(Context context) {
        super(context);
        this.context = context;
    }

    public MessageListDeviceApplyItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    @Override
    public int getType() {
        return 135;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.device_apply_content_layout;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds6.device_apply_container_layout;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // The title must be stored before setMessage runs, because setMessage writes it to the
        // title view.
        titleString = messageItem.getTitle().toString();
        setMessage(messageItem.getRtxMessage());
    }

    @Override
    public void findViews() {
        // setMessage writes to all of these views, so they must be found before any data is bound.
        titleBarView = getContentView().findViewById(ViewIds4.device_apply_title_bar);
        this.titleTextView = (ConfigurableTextView) getContentView().findViewById(ViewIds4.device_apply_title);
        this.userNameView = (TextView) getContentView().findViewById(ViewIds4.device_apply_user_name);

        this.deviceNameView = (TextView) getContentView().findViewById(ViewIds4.device_apply_device_name);
        this.deviceOsView = (TextView) getContentView().findViewById(ViewIds4.device_apply_os_version);
        this.deviceReasonView = (TextView) getContentView().findViewById(ViewIds4.device_apply_reason);
        this.avatarView = getContentView().findViewById(ViewIds4.device_apply_avatar);

        this.userLabelView = (TextView) getContentView().findViewById(ViewIds4.device_apply_user_label);
        this.deviceNameLabelView = (TextView) getContentView().findViewById(ViewIds4.device_apply_device_name_label);
        this.osVersionLabelView = (TextView) getContentView().findViewById(ViewIds4.device_apply_os_version_label);
        this.reasonLabelView = (TextView) getContentView().findViewById(ViewIds4.device_apply_reason_label);

        this.statusContainer = getContentView().findViewById(ViewIds4.device_apply_status_layout);
        this.statusText = (TextView) getContentView().findViewById(ViewIds4.device_apply_status_text);
        this.rejectButton = getContentView().findViewById(ViewIds4.device_apply_reject_btn);
        this.passButton = getContentView().findViewById(ViewIds4.device_apply_pass_btn);
        this.extraButton = getContentView().findViewById(ViewIds4.device_apply_extra_view);

        // Four views share this row as their listener, and onClick tells them apart by id.
        rejectButton.setOnClickListener(this);
        passButton.setOnClickListener(this);
        titleBarView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Button clicks go through operationCallback rather than straight to submitCheck, so each
        // path logs a line before it acts.
        int id = view.getId();
        if (id == ViewIds4.device_apply_reject_btn) {
            operationCallback.onRefuseClick(view);
        } else if (id == ViewIds4.device_apply_pass_btn) {
            operationCallback.onAgreeClick(view);
        } else if (id == ViewIds4.device_apply_title_bar) {
            operationCallback.onJoinListClick(view);
        } else if (id == ViewIds4.device_apply_avatar) {
            openContactDetail();
        }
    }

    /**
     * Refuse and agree both end in submitCheck with the matching verdict; the title bar opens the
     * list of device-login applicants.
     */
    public MessageListAppAdminIncomingItemView.ApplyActionListener operationCallback = new MessageListAppAdminIncomingItemView.ApplyActionListener() {

        @Override
        public void onRefuseClick(View v) {
            Logger7.log(6, "MessageListDeviceApplyItemView", "-----onRejectBtnClick------");
            submitCheck(false);
        }

        @Override
        public void onJoinListClick(View v) {
            Logger7.log(6, "MessageListDeviceApplyItemView", "-----onTopTitleClick------");
            EnterpriseMgrProvider.getInstance().start_ApplyForDeviceLoginMemberListActivity(context);
        }

        @Override
        public void onAgreeClick(View v) {
            Logger7.log(6, "MessageListDeviceApplyItemView", "-----onPassBtnClick------");
            submitCheck(true);
        }
    };

    public final void openContactDetail() {
        // Uses the vid of the bound record; the numbers 11 and 0 are passed as they stand.
        ContactNavigator.getInstance().startContactDetailActivity(context, 11, 0,
                checkInfo.vid);
    }


    /**
     * showProgress here is balanced only by dismissProgress in showCheckResult. The result is posted
     * to the UI thread because showCheckResult hides the progress indicator and shows toasts.
     */
    public final void submitCheck(boolean isOk) {
        showProgress(null);
        // The verdict, the record id and the vid go to the current account's admin check.
        AccountProvider.getAccount().adminCheckDevice(isOk, checkInfo.id, checkInfo.vid, new ICommonResultWithMessageCallback() {

            @Override
            public void onResult(int errorCode, final String errorMessage) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCheckResult(errorCode, errorMessage);
                    }
                });
            }
        });
    }

    public final void setTextColorOf(final TextView v, final int color) {
        v.setTextColor(color);
    }

    /**
     * Greys all four labels and all four values; the refused and waiting states use it.
     */
    public final void applyInactiveTextColor() {
        int color = WwUtil.getColor(ColorRes3.common_color_inactive_font);
        setTextColorOf(this.userLabelView, color);
        setTextColorOf(this.deviceNameLabelView, color);
        setTextColorOf(this.osVersionLabelView, color);
        setTextColorOf(this.reasonLabelView, color);
        setTextColorOf(this.userNameView, color);
        setTextColorOf(this.deviceNameView, color);
        setTextColorOf(this.deviceOsView, color);
        setTextColorOf(this.deviceReasonView, color);
    }

    /**
     * Sets the primary text colour on the same eight views; the pending and accepted states use
     * it.
     */
    public final void applyActiveTextColor() {
        int color = WwUtil.getColor(ColorRes3.common_color_primary_font);
        setTextColorOf(this.userLabelView, color);
        setTextColorOf(this.deviceNameLabelView, color);
        setTextColorOf(this.osVersionLabelView, color);
        setTextColorOf(this.reasonLabelView, color);
        setTextColorOf(this.userNameView, color);
        setTextColorOf(this.deviceNameView, color);
        setTextColorOf(this.deviceOsView, color);
        setTextColorOf(this.deviceReasonView, color);
    }

    /**
     * The status text and the three action views are never visible together: showing the buttons
     * hides the text, and hiding them shows it.
     */
    private void setOperationBtnVisible(boolean visible) {
        if (visible) {
            ViewUtil.setGone(this.statusText);
            ViewUtil.setVisible(passButton);
            ViewUtil.setVisible(rejectButton);
            ViewUtil.setVisible(extraButton);
        } else {
            ViewUtil.setGone(passButton);
            ViewUtil.setGone(rejectButton);
            ViewUtil.setGone(extraButton);
            ViewUtil.setVisible(this.statusText);
        }

    }

    /**
     * Each known state sets its text, icon and colour before toggling the buttons. For example,
     * state 2 shows the refused text and icon, hides the pass, reject and extra views, and greys
     * the details.
     */
    public void setDeviceStatus(int status) {
        // The container is shown before the switch, so even an unknown state leaves it visible.
        ViewUtil.setVisibleOrGone(statusContainer, true);
        switch (status) {
            case 0:
                setOperationBtnVisible(true);
                applyActiveTextColor();
                break;
            case 1:
                this.statusText.setText(ResourceIds11.scanDeviceStatusAccepted);
                this.statusText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.icon_device_status_accepted, 0, 0, 0);
                this.statusText.setTextColor(WwUtil.getColor(ColorRes3.common_color_green_font));
                setOperationBtnVisible(false);
                applyActiveTextColor();
                break;
            case 2:
                this.statusText.setText(ResourceIds11.scanDeviceStatusRefused);
                this.statusText.setTextColor(WwUtil.getColor(ColorRes3.status_refused_color));
                this.statusText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.icon_device_status_refused, 0, 0, 0);
                setOperationBtnVisible(false);
                applyInactiveTextColor();
                break;
            case 4:
                this.statusText.setText(ResourceIds11.scanDeviceStatusWatingOther);
                this.statusText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.icon_device_status_waiting, 0, 0, 0);
                this.statusText.setTextColor(WwUtil.getColor(ColorRes3.common_color_orange));
                setOperationBtnVisible(false);
                applyInactiveTextColor();
                break;
            // Any other state is only logged, so statusText, the buttons and the colours keep
            // their previous values.
            default:
                Logger7.info("MessageListDeviceApplyItemView", "unknown state:", status);
                break;
        }
    }

    public void setMessage(WwRichmessage.RTXNotifyMessage msg) {
        notifyMessage = msg;
        // A null message returns early, so checkInfo and the views keep the values from the
        // previous binding.
        if (null == msg) {
            Logger7.info("MessageListDeviceApplyItemView", "notify message is null. ");
            return;
        }

        checkInfo = msg.devCheckInfo;
        titleTextView.setText(titleString);

        // The user name fills in asynchronously. It is cleared first, and a reply for an earlier
        // binding is ignored.
        userNameView.setText("");
        final WwRichmessage.DeviceCheckInfo requestedInfo = checkInfo;
        UserManagerProvider.getUserManager().getUserByIdWithScene(checkInfo.vid, 4, 0L, new IGetUserCallback() {
            @Override
            public void onResult(int errorCode, User user) {
                // The check compares by identity, so any rebinding, even to an equal record, makes
                // this reply stale.
                if (user != null && requestedInfo == checkInfo) {
                    userNameView.setText(user.getDisplayName());
                }
            }
        });

        deviceNameView.setText(StringUtil3.toDisplayString(checkInfo.deviceName));
        deviceOsView.setText(StringUtil3.toDisplayString(checkInfo.osVer));
        deviceReasonView.setText(StringUtil3.toDisplayString(checkInfo.reason));
        // The state is applied last, after all the detail text is in place.
        setDeviceStatus(checkInfo.state);
    }

    public final void showCheckResult(final int errorCode, final String errorMessage) {
        // This runs first on every outcome and closes the progress that submitCheck opened.
        dismissProgress();
        // Example: a non-zero code with an empty message shows the default failure text; with a
        // server message, that text is shown as it is.
        if (errorCode != 0) {
            Logger7.log(4, "MessageListDeviceApplyItemView",
                    "adminCheckDevice errorCode:" + errorCode + " errorMessage:" + errorMessage);
            String errorString = StringUtils3.isNullOrEmpty(errorMessage) ? WwUtil.getString(ResourceIds11.errorDeviceCheckDefault)
                    : errorMessage;
            ToastUtil2.show(errorString, 0);
        } else {
            ToastUtil2.showRes(ResourceIds11.resultDeviceCheckSuccess, 0);
        }
    }

}
