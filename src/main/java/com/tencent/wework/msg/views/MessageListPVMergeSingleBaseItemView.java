package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.voip.api.VoipUtil_EmRemoteCtrl;

import unnamed.ViewIds4;

/**
 * Base row for a single merged call record. Subclasses supply the type code, and bindData fills
 * the text and fields.
 */
public abstract class MessageListPVMergeSingleBaseItemView extends MessageListBaseItemView implements View.OnLongClickListener {
    /**
     * Ids read by the lazy getters below.
     */
    public interface ViewIds extends ResourceIds {
        int messageContentViewId = ViewIds4.msg_merge_single_item_pv_msg_content;
        int messageIconViewId = ViewIds4.msg_merge_single_item_pv_icon_layout;
    }

    public TextView messageContentView = null;
    public ImageView messageIconView = null;

    /**
     * Set only by setPVMergeSingleMessageContent, and read by getRemoteCtrl.
     */
    public int inviteType = 0;// 邀请类型
    public int recordType = 0;// 记录类型
    public CharSequence recordWording = null;// 文案

    public MessageListPVMergeSingleBaseItemView(Context context) {
        super(context);
    }

    @Override
    public abstract int getType();

    public TextView getMessageContentTV() {
        if (this.messageContentView == null) {
            this.messageContentView = (TextView) findViewById(ViewIds.messageContentViewId);
        }
        return this.messageContentView;
    }

    public ImageView getMessageIconView() {
        if (this.messageIconView == null) {
            this.messageIconView = (ImageView) findViewById(ViewIds.messageIconViewId);
        }
        return this.messageIconView;
    }

    @Override
    public void bindData(ConversationItem convItem, MessageItem msgItem) {
        super.bindData(convItem, msgItem);
        setPVMergeSingleMessageContent(msgItem.getPVMergeSingleConvInviteType(), msgItem.getPVMergeSingleConvRecordType(), msgItem.getPVMergeSingleConvRecordWording(),
                msgItem.getPVMergeSingleConvPlatform(), msgItem.getPVMergeSingleConvImei());
    }

    public VoipUtil_EmRemoteCtrl getRemoteCtrl(boolean status) {
        // Invite types 5 and 6 both map to OFFER_HELP. Every other value, including the default 0,
        // gives NO.
        return inviteType == 5 ? VoipUtil_EmRemoteCtrl.OFFER_HELP
                : (inviteType == 6 ? VoipUtil_EmRemoteCtrl.OFFER_HELP : VoipUtil_EmRemoteCtrl.NO);
    }

    /**
     * The fields are stored before the text is set, so getRemoteCtrl sees the invite type of the
     * latest bind.
     */
    public void setPVMergeSingleMessageContent(int inviteType, int recordType, CharSequence recordWording, int platform, String imei) {
        this.inviteType = inviteType;
        this.recordType = recordType;
        this.recordWording = recordWording;
        this.getMessageContentTV().setText(this.recordWording);
    }

    /** The record's content in the bubble: its icon, its wording and the voice-unread mark. */
    @Override
    public int getContentLayoutId() {
        return unnamed.R.layout.msg_merge_single_item_pv;
    }

    /** The icon the row shows until a record sets its own (the side's voice call icon). */
    public int getIconResId() {
        return 0;
    }

    /** Whether the row keeps a record's voice-unread state; the row of a received call does. */
    public boolean isVoiceUnreadEnabled() {
        return false;
    }

    /** A tap on the record calls the peer again; each side's row checks and starts the call. */
    public void startVoipCall() {
    }

    @Override
    public void onItemClick() {
        startVoipCall();
    }

    @Override
    public boolean hasBubbleBackground() {
        return true;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Looks up the content view before refreshLayout runs.
        getMessageContentTV();
        refreshLayout();
    }

    /** Shows the side's call icon and lays the row out again. */
    public void refreshLayout() {
        getMessageIconView().setImageResource(getIconResId());
        requestLayout();
    }
}
