/*
 * Builds the text of a RoomCreaterConfirmMsg tip. If the sponsor (the message's fromvid) is the
 * current user, the text is a fixed self tip. Otherwise it is a formatted line naming the sender
 * and counting the new members, followed by a share-on or share-off tip that a flag bit picks. The
 * getters read the parsed message entity and fall back to defaults when there is none.
 * doRefreshContent and getPrefixIcon both decide on getSponsorUserId, so they always agree on
 * whether the sponsor is the current user.
 */
package com.tencent.wework.msg.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ContentResult;
import unnamed.ConversationManager2;
import unnamed.DrawableRes2;
import unnamed.EnterpriseMgrProvider;
import unnamed.HtmlUtil;
import unnamed.ResourceIds11;
import unnamed.StringUtil3;
import unnamed.UserItem;
import unnamed.WeworkMember;

public class SystemAddMemberConfirmMessageItem extends MessageItem<WwRichmessage.RoomCreaterConfirmMsg> {

    @Override
    public ContentResult doRefreshContent() {
        final ContentResult result = new ContentResult();
        final SpannableStringBuilder spannable = new SpannableStringBuilder();

        // A self-sponsored tip skips the member lookup, the auto-link mask and the share tip; its
        // result holds the builder itself, not a String copy.
        if (UserItem.isCurrentUser(getSponsorUserId())) {
            spannable.append(WwUtil.getString(ResourceIds11.creatorSelfTip));
            result.setText(spannable);
        }else {
            addAutoLinkMask(256);
            final WeworkMember m = ConversationManager2.getInstance().getUser(getMessageEntity().fromvid,
                    getConversationId());
            // If the sender cannot be found, the builder stays empty: the content becomes empty
            // text and the result carries no text.
            if (m != null) {
                final CharSequence subTitle = m.getSubtitle();
                final boolean isGroup = m.isGuest();

                // A sender with a non-empty subtitle who is not a guest gets the format with the
                // external corp short name. Everyone else gets the plain format, and a guest's
                // name is given a prefix first.
                if (!TextUtils.isEmpty(subTitle) && !isGroup) {
                    spannable.append(WwUtil.formatString(ResourceIds11.addMemberWithCorpFormat,
                            EnterpriseMgrProvider.getInstance().getExternalCorpShortName(m.getUser(), m.getSubtitle()),
                            m.getConversationName(getConversationID(), false),
                            WwUtil.sizeOf(getMessageEntity().newmembers)));
                }else {
                    String name = m.getConversationName(getConversationID(), false);
                    if (isGroup)
                        name = WwUtil.getString(ResourceIds11.guestPrefix) + name;

                    spannable.append(WwUtil.formatString(ResourceIds11.addMemberFormat,
                            name, WwUtil.sizeOf(getMessageEntity().newmembers)));
                }

                // The result text is taken here, before the share tip is appended. So the result
                // holds only the member line, while the content set below also carries the tip.
                result.setText(spannable.toString());

                final int flags = getFlag();
                // Bit 1 << 2 (value 4) picks the tip. Flags 5 (binary 101) has the bit and shows
                // the share-on tip; flags 3 (binary 011) lacks it and shows the share-off tip.
                if (WwUtil.hasFlag(flags, 1 << 2)) {
                    spannable.append(HtmlUtil.fromHtml(WwUtil.getString(ResourceIds11.allowShareOnTip)));
                } else {
                    spannable.append(HtmlUtil.fromHtml(WwUtil.getString(ResourceIds11.allowShareOffTip)));
                }
            }
        }

        setContent(spannable);
        return result;
    }

    /**
     * Each getter falls back to a default when no entity is parsed: an empty array, empty text, or
     * sponsor id 0.
     */
    public long[] getInvitedUserIds() {
        if (null == getMessageEntity()) {
            return new long[0];
        }
        return getMessageEntity().newmembers;
    }

    public CharSequence getReason() {
        if (null == getMessageEntity()) {
            return "";
        }
        return StringUtil3.toDisplayString(getMessageEntity().reason);
    }

    public long getSponsorUserId() {
        if (null == getMessageEntity()) {
            return 0;
        }

        return getMessageEntity().fromvid;
    }

    @Override
    public com.google.protobuf.nano.MessageNano parseMessage(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return WwRichmessage.RoomCreaterConfirmMsg.parseFrom(data);
    }

    @Override
    public int getViewType(boolean isSender) {
        // The same view type is returned whether or not the current user sent the message.
        return 104;
    }

    /**
     * Returns the prefix icon only when someone other than the current user sponsored the add, and
     * 0 otherwise.
     */
    public int getPrefixIcon() {
        if (!UserItem.isCurrentUser(getSponsorUserId())) {
            return DrawableRes2.prefixIcon;
        } else {
            return 0;
        }
    }
}
