/*
 * Message item contract layered on IMsgItem. It adds the summaries used for forwarding, quoting,
 * receipts and search, @-mention counts, clock and announcement fields, forward-capability flags,
 * and the H5, input and preview text.
 */
package com.tencent.wework.msg.model;

import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.msg.api.IMsgItem;

import unnamed.H5Context;

public interface IMessageItem extends IMsgItem {
    ResourceKey getForwardSummary();

    int getSourceConversationType();

    @Override
    CharSequence getQuoteSummary();

    CharSequence getReceiptDetailSummary();

    @Override
    CharSequence getSearchSummary();

    //计算下发消息有多少是@我的
    int getAtMeCount();

    //计算下发消息和是否有@所有人
    int getAtAllCount();

    int getClockState();

    CharSequence getClockDesc();

    String getAnnouncementTitle();

    String getAnnouncementID();

    String getAnnouncementAbstract();

    String getAnnouncementFinalUrl();

    String getAnnouncementNewUrl();

    String getAnnouncementPicUrl();

    String getAnnouncementSenderName();

    boolean isAnnouncementSecurity();

    int getAnnouncementAttachmentCount();

    @Override
    boolean isSupportOriginalForward();

    boolean isSupportMergeForward();

    public abstract CharSequence getH5RepresentString(H5Context mContext, int index);

    public abstract CharSequence getInputContent();

    public abstract CharSequence getPreviewContent();

}
