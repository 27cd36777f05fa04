/*
 * Supplies the expense-specific text lines for a workflow approval card, on top of the layout and
 * binding in MessageListWorkFlowApplyItemView. Each getter reads the applyMessage field set by
 * setApplyInfo. It returns text that updateViews places in the detail, reason or type view, so the
 * getters only work after binding.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;

public class MessageListWorkFlowApplyExpenseItemView extends MessageListWorkFlowApplyItemView {

    public MessageListWorkFlowApplyExpenseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListWorkFlowApplyExpenseItemView(Context context) {
        super(context);
    }

    @Override
    public CharSequence getApplyDetailInfo() {
        // sum is divided by 100 and shown with two decimals; for example, 12345 becomes "123.45".
        String moneyStr = String.format("%.2f", applyMessage.sum / 100.0d);
        String moneyKey = WwUtil.getString(ResourceIds11.expenseAmountLabel);
        String moneyInfo = String.format(WwUtil.getString(ResourceIds11.expenseAmountFormat), moneyKey, moneyStr);

        return moneyInfo;
    }

    @Override
    public CharSequence getApplyReason() {
        String reasonKey = WwUtil.getString(ResourceIds11.expenseReasonLabel);
        String reasonInfo = WwUtil.getString(ResourceIds11.expenseReasonFormat);
        String reason = new String(applyMessage.reason);
        // A blank reason yields an empty string, and updateViews treats that as the cue to hide
        // the reason view.
        if (!StringUtils3.isBlankString(reason)) {
            reasonInfo = String.format(reasonInfo, reasonKey, reason);
        } else {
            reasonInfo = "";
        }

        return reasonInfo;
    }

    @Override
    public CharSequence getApplyTypeInfo() {

        int typeRes = 0;
        int type = applyMessage.innerType;
        String typeStr = applyMessage.innerTypeName;
        switch (type) {
            case 1:
                typeRes = ResourceIds11.expenseInnerType1;
                break;
            case 2:
                typeRes = ResourceIds11.expenseInnerType2;
                break;
            case 3:
                typeRes = ResourceIds11.expenseInnerType3;
                break;
            case 4:
                typeRes = ResourceIds11.expenseInnerType4;
                break;
            default:
                break;
        }

        // innerType values 1 to 4 have fallback resource names, used only when the message's own
        // innerTypeName is blank. A non-blank name always takes precedence, and other types keep
        // the message's name as it is.
        if (typeRes > 0 && StringUtils3.isBlankString(typeStr)) {
            typeStr = WwUtil.getString(typeRes);
        }

        String typeKey = WwUtil.getString(ResourceIds11.expenseTypeLabel);
        String typeInfo = String.format(WwUtil.getString(ResourceIds11.expenseTypeFormat), typeKey, typeStr);

        return typeInfo;
    }

    @Override
    public int getLayoutResourceId() {
        return ResourceIds6.applyExpenseItemLayout;
    }

    @Override
    public int getType() {
        // Type 25 makes the base click listener check app 10019 before opening the link.
        return 25;
    }

}
