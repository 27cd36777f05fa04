/*
 * Shows a cloud disk helper message as a card with a title and a description, and runs a jump
 * strategy when the card is tapped. bindData passes the message's payload to
 * setCloudDiskHelperMsg. That method fills the card and asks the cloud disk provider for the
 * strategy. applyClipType registers this view as the card's click listener, and onClick runs the
 * stored strategy.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.JumpStrategy;
import unnamed.CloudDiskProvider;
import unnamed.Logger;
import unnamed.RecordPayload;
import com.tencent.wework.msg.views.ResourceIds;
import unnamed.StringUtils;
import unnamed.ViewIds;
import unnamed.ViewUtil;

public class MessageListCloudDiskBaseItemView extends MessageListBaseItemView {

    public MessageListCloudDiskView cloudDiskView = null;
    public JumpStrategy jumpStrategy = null;


    public MessageListCloudDiskBaseItemView(Context context) {
        super(context);
    }

    @Override
    public void onInit(Context context, AttributeSet attrs) {
        super.onInit(context, attrs);
    }

    @Override
    public void applyClipType() {
        super.applyClipType();
        getCloudDiskHelperView().setOnClickListener(this);
    }

    @Override
    public int getContentId() {
        return ResourceIds.q3;
    }

    @Override
    public int getLayoutRes() {
        return ResourceIds.k2;
    }

    @Override
    public int getType() {
        return 48;
    }

    /**
     * findViewByIdOrNull may return null. In that case nothing is cached and the next call tries
     * again.
     */
    public MessageListCloudDiskView getCloudDiskHelperView() {
        if (cloudDiskView == null) {
            cloudDiskView = (MessageListCloudDiskView) ViewUtil.findViewByIdOrNull(this, ViewIds.Eb);
        }
        return cloudDiskView;
    }

    @Override
    public void bindData(ConversationItem conv, MessageItem msg) {
        super.bindData(conv, msg);
        setCloudDiskHelperMsg(msg.getCloudDiskHelperMsg());
    }

    @Override
    public void onClick(View view) {
        // Reacts only when the clicked view is the card itself. The base click handling is not
        // called.
        if (view instanceof MessageListCloudDiskView) {
            if (jumpStrategy != null) {
                jumpStrategy.execute();
            }
        }
    }

    public void setCloudDiskHelperMsg(RecordPayload data) {
        // A null payload is logged and skipped, leaving the card's texts and jumpStrategy as the
        // previous bind set them.
        if (data == null) {
            Logger.w("MessageListBaseItemView", "setCloudDiskHelperMsg null");
            return;
        }
        // The title comes from extraData and the description from iconData, both decoded with
        // StringUtils.bytesToString.
        getCloudDiskHelperView().getTitleTv().setText(StringUtils.bytesToString(data.extraData));
        getCloudDiskHelperView().getDespTv().setText(StringUtils.bytesToString(data.iconData));
        jumpStrategy = CloudDiskProvider.getInstance().generateJumpStrategy(getContext(), data);
    }
}
