/*
 * Shows a meeting card message, whose card lives in an extension of the meeting message.
 * doRefreshContent formats the card's topic into the item summary through setSummary and returns a
 * ContentResult with no summary of its own. The quote summary reads the topic directly, the search
 * summary reuses the stored summary, and the H5 form is fixed text.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;

import unnamed.StringUtil3;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.H5Context;
import unnamed.ContentResult;

public class MeetingCardMessageItem extends MessageItem<RTXReplaceProtocol.WWMeetingMsg> {

    @Override
    public ContentResult doRefreshContent() {
        ContentResult contentResult = new ContentResult();
        if(this.getMessageEntity() == null) {
            Logger3.E("MeetingCardMessageItem", new Object[]{"message is null"});
        } else {
            // When the card or its info is missing, the summary is left unchanged.
            RTXReplaceProtocol.WWMeetingCardMsg cardMsg = this.getMessageEntity().getExtension(RTXReplaceProtocol.card);
            if(cardMsg != null && cardMsg.info != null) {
                this.setSummary("" + WwUtil.getFormatString(ResourceIds11.meeting_summary_format, StringUtil3.fromBytes(cardMsg.info.topic)));
            }
        }

        return contentResult;
    }

    public RTXReplaceProtocol.WWMeetingCardMsg getMeetingCardMsg() {
        return this.getMessageEntity().getExtension(RTXReplaceProtocol.card);
    }

    @Override
    public CharSequence getQuoteSummary() {
        if(this.getMessageEntity() == null) {
            Logger3.E("MeetingCardMessageItem", new Object[]{"message is null"});
            return "";
        } else {
            RTXReplaceProtocol.WWMeetingCardMsg cardMsg = this.getMeetingCardMsg();
            return cardMsg != null && cardMsg.info != null?StringUtil3.fromBytes(cardMsg.info.topic):"";
        }
    }

    @Override
    public CharSequence getSearchSummary() {
        return this.getSummary();
    }

    @Override
    public MessageNano parseMessage(byte[] bytes) {
        RTXReplaceProtocol.WWMeetingMsg meetingMsg = null;

        try {
            meetingMsg = RTXReplaceProtocol.WWMeetingMsg.parseFrom(bytes);
        } catch (Exception e) {
            // A parse failure is logged and null is returned instead of an exception.
            Logger3.E("MeetingCardMessageItem", new Object[]{"parseMessage", e});
        }

        return meetingMsg;
    }

    @Override
    public String getH5RepresentString(H5Context h5Context, int n) {
        // The H5 text is the same fixed resource string for every meeting card, whatever its
        // content.
        return String.format("<div style=\"color:#262626;\">%s</div>", new Object[]{WwUtil.getString(ResourceIds11.meeting_h5_text)});
    }

    @Override
    public int getViewType(boolean isOutgoing) {
        return isOutgoing?150:151;
    }
}
