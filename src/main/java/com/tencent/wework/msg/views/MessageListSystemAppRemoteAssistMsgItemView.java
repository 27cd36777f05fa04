/*
 * Shows a remote-assist system row of type 149. bindData first reads the platform name and record
 * type from the message, then lets the parent bind it. When the parent sets the content,
 * setContent rewrites it. A supported platform keeps the text as given. Record type 5 becomes a
 * formatted string with the platform and a duration taken from the text; any other type becomes a
 * formatted string with the platform and the raw text.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Logger3;
import unnamed.RemoteAssistUtil;
import unnamed.ResourceIds11;

/**
 * 远程协助消息
 */
public class MessageListSystemAppRemoteAssistMsgItemView extends MessageListSystemInfoItemView {
    /**
     * Set in setPVMergeMessageContent before each bind and read in setContent; content holds the
     * last text passed to the parent.
     */
    public int recordType;
    public String platformName;
    public String content;

    public MessageListSystemAppRemoteAssistMsgItemView(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 149;
    }

    private void setPVMergeMessageContent(MessageItem messageItem) {
        int pvMergeValidPlatform = messageItem.getPVMergeValidPlatform();
        // Platform 8 maps to Android, 4 to iOS and 2 to MacOS; any other value, including 0, maps
        // to Windows.
        switch (pvMergeValidPlatform) {
            case 8:
                platformName = "Android";
                break;
            case 4:
                platformName = "iOS";
                break;
            case 2:
                platformName = "MacOS";
                break;
            default:
                platformName = "Windows";
                break;
        }
        messageItem.getPVMergeSingleConvInviteType();
        recordType = messageItem.getPVMergeSingleConvRecordType();
    }

    /**
     * Platform and record type are read before super.bindData, so they are set if the bind calls
     * setContent.
     */
    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        setPVMergeMessageContent(messageItem);
        super.bindData(conversationItem, messageItem);
    }

    @Override
    public void setContent(CharSequence content) {
        Logger3.info("MessageListSystemAppRemoteAssistMsgItemView", "setContent", "RecordType", recordType, "Content", content);
        try {
            // If this check throws, for example because there is no bound item, the code falls
            // through to the formatting below.
            if (RemoteAssistUtil.isSupportedPlatform(getMessageItem().getPVMergeValidPlatform())) {
                this.content = content.toString();
                super.setContent(this.content);
                return;
            }
        } catch (Exception e) {
        }
        if (recordType == 5) {
            final String defaultDuration = "00:00";
            String duration = defaultDuration;
            try {
                // 异常情况只显示默认值
                Pattern pattern = Pattern.compile("([0-9]+\\:)?[0-9]{2}\\:[0-9]{2}");
                Matcher matcher = pattern.matcher(content);
                if (matcher.find()) {
                    duration = matcher.group();
                }
            } catch (Exception e) {
                Logger3.exception("MessageListSystemAppRemoteAssistMsgItemView", e);
            }
            this.content = WwUtil.getFormattedString(ResourceIds11.remoteAssistDurationFormat, platformName, duration);
        } else {
            // Other record types put the platform name and the unchanged content into the record
            // format string.
            this.content = WwUtil.getFormattedString(ResourceIds11.remoteAssistRecordFormat, platformName, content);
        }
        super.setContent(this.content);
    }
}
