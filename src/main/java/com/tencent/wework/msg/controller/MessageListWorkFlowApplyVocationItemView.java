/*
 * Supplies the leave-request text lines for a workflow approval card, on top of
 * MessageListWorkFlowApplyItemView. The start and end lines are formatted from applyMessage time
 * fields. The type line combines the leave type name with a day count derived from the duration.
 * All getters read applyMessage, so they only work after setApplyInfo.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.DateUtil2;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;

public class MessageListWorkFlowApplyVocationItemView extends MessageListWorkFlowApplyItemView {

    public MessageListWorkFlowApplyVocationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListWorkFlowApplyVocationItemView(Context context) {
        super(context);
    }

    @Override
    public CharSequence getApplyDetailInfo() {
        // The stored time is multiplied by 1000 before formatting, and the L suffix makes the
        // product a long so large values cannot overflow an int.
        String endTime = DateUtil2.formatDateAmPm(applyMessage.endTime * 1000L);
        String endTimeKey = WwUtil.getString(ResourceIds11.endTimeLabel);
        String endTimeInfo = WwUtil.getString(ResourceIds11.endTimeFormat);
        endTimeInfo = String.format(endTimeInfo, endTimeKey, endTime);

        return new SpannableString(endTimeInfo);
    }

    @Override
    public CharSequence getApplyStartTime() {
        String startTime = DateUtil2.formatDateAmPm(applyMessage.startTime * 1000L);
        String startTimeKey = WwUtil.getString(ResourceIds11.startTimeLabel);
        String startTimeInfo = WwUtil.getString(ResourceIds11.startTimeFormat);
        startTimeInfo = String.format(startTimeInfo, startTimeKey, startTime);

        return new SpannableString(startTimeInfo);
    }

    @Override
    public CharSequence getApplyTypeInfo() {

        DateUtil2.formatDateAmPm(applyMessage.startTime * 1000L);
        DateUtil2.formatDateAmPm(applyMessage.endTime * 1000L);
        // The duration is divided by 24 to get days; for example, 36 gives 1.5, which is later
        // shown as "1.5".
        float dayCount = applyMessage.duration / 24.0f;

        int typeRes = 0;
        int type = applyMessage.innerType;
        String typeStr = applyMessage.innerTypeName;
        switch (type) {
            case 1:
                typeRes = ResourceIds11.vocationInnerType1;
                break;
            case 2:
                typeRes = ResourceIds11.vocationInnerType2;
                break;
            case 3:
                typeRes = ResourceIds11.vocationInnerType3;
                break;
            default:
                break;
        }

        // innerType values 1 to 3 have fallback names, used only when innerTypeName is blank.
        if (typeRes > 0 && StringUtils3.isBlankString(typeStr)) {
            typeStr = WwUtil.getString(typeRes);
        }

        String typeKey = WwUtil.getString(ResourceIds11.vocationTypeFormat);
        // The format receives the type name first and the day count, with one decimal, second.
        String typeInfo = String.format(typeKey, typeStr, String.format("%.1f", dayCount));

        return new SpannableString(typeInfo);
    }

    @Override
    public int getLayoutResourceId() {
        return ResourceIds6.applyVocationItemLayout;
    }

    @Override
    public int getType() {
        // Type 24 makes the base click listener check app 10018.
        return 24;
    }
}
