/*
 * A system row listing members whose room application is pending or blocked. It merges both id
 * arrays, resolves each id to a display name, and hands ids, names and a flag for whether any are
 * blocked to a spannable builder.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.tencent.wework.msg.model.ConversationEngine;

import unnamed.MessageManager2;
import unnamed.ChatPermissionChecker;

public class MessageListRoomApplicationSystemInfoItemView extends MessageListSystemInfoItemView {
    public MessageListRoomApplicationSystemInfoItemView(Context context) {
        super(context);
    }

    public MessageListRoomApplicationSystemInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getType() {
        return 131;
    }

    @Override
    public void updateSystemInfo() {
        super.updateSystemInfo();

        long[] needAppluVids = getMessageItem().getSystemNeedAppluVids();
        long[] needForbidVids = getMessageItem().getSystemNeedForbidVids();
        // The update is skipped only when both arrays are null; if just one is null, it still goes
        // to conactVids.
        if ((needAppluVids == null) && (needForbidVids == null)) {
            return;
        }

        long[] needAppluAndForbidVids = ChatPermissionChecker.getInstance().conactVids(needAppluVids, needForbidVids);
        // names[i] matches ids[i], so the builder can pair each id with its name.
        String[] needAppluAndForbidNames = new String[needAppluAndForbidVids.length];
        //获取邀请申请的vid序列对应的名字
        for (int i = 0; i < needAppluAndForbidVids.length; i++) {
            needAppluAndForbidNames[i] = ConversationEngine.getInstance().getConversationTitleByRemoteId(needAppluAndForbidVids[i], false);
        }

        //是否存在被禁止的成员
        boolean isNeedApplu = false;
        // True only for a non-null, non-empty forbid array.
        if (needForbidVids != null) {
            if (needForbidVids.length > 0) {
                isNeedApplu = true;
            }
        }

        SpannableStringBuilder ssb = MessageManager2.getInstance().buildNamesSpannable(getContext(), needAppluAndForbidVids, needAppluAndForbidNames, isNeedApplu);
        getContentItemView().setContent(ssb);
    }
}
