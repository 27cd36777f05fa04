/*
 * A system row for a denied room application; after the base update, its text is replaced by one
 * fixed string resource.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ResourceIds11;

public class MessageListRoomApplicationSystemDenyInfoItemView extends MessageListSystemInfoItemView {
    public MessageListRoomApplicationSystemDenyInfoItemView(Context context) {
        super(context);
    }

    public MessageListRoomApplicationSystemDenyInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getType() {
        return 132;
    }

    @Override
    public void updateSystemInfo() {
        // The base update runs first, and its content is then overwritten.
        super.updateSystemInfo();

        String sysStr = WwUtil.getString(ResourceIds11.room_application_deny_tip);
        getContentItemView().setContent(sysStr);
    }
}
