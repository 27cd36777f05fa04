/*
 * Abstract base for invite-new-member rows: it gives subclasses a stub/inflated id pair and leaves
 * the row type to them.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;

public abstract class MessageListVirtualInviteNewMemberBaseItemView extends MessageListBaseItemView {

    /**
     * Aliases for ids from ResourceIds: the first is the stub id and the second the inflated id,
     * used together when the card is found or inflated.
     */
    public static interface InviteMemberIds extends ResourceIds {
            int firstViewType = contentStubId;
            int secondViewType = contentInflatedId;
    }

    public MessageListVirtualInviteNewMemberBaseItemView(Context context) {
        super(context);
    }

    public MessageListVirtualInviteNewMemberBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The body is empty, so on this class the call has no effect unless a subclass overrides it.
     */
    public void setInviteMemberInfo(String topTitle, String title, String iconUrl, String name, long vid) {

    }

    @Override
    public abstract int getType();

}
