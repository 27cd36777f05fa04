/*
 * Selection screen for starting a conversation. It marks its params with createConversation and
 * adds a group-limit check. When WeChat groups are requested and either support flag is on, the
 * selection must include at least one WeChat (xid) user; otherwise a toast is shown and creation
 * is refused. When that passes, or does not apply, the final answer comes from
 * ConversationManager2's user check on a copy of the selected list.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.model.ContactItem;

import java.util.Iterator;

import unnamed.ConversationManager2;
import unnamed.MessageManager;
import unnamed.StringRes;
import unnamed.ToastUtil;

public class CreateConversationSelectActivity extends CommonSelectActivity {
    private static final String TAG = "CreateConversationSelectActivity";

    @Override
    public CommonSelectFragment createFragment(CommonSelectFragment_CommonSelectParams params) {
        return new CreateConversationSelectFragment(this, params);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        // Set after super.initData, so it holds whatever the base class filled into mSelectParams.
        this.mSelectParams.createConversation = true;
    }

    @Override
    public boolean checkExternalGroupLimit() {
        boolean canCreate = true;
        if (this.mSelectParams.needCheckWechatGroup && (MessageManager.getInstance().isWechatGroupSupported() || MessageManager.getInstance().isSpecialWechatGroupSupported())) {
            // A WeChat group needs at least one selected WeChat user
            Iterator<ContactItem> it = getSelectedListCopy().iterator();
            // Scans until it finds one item whose user is a WeChat xid user, leaving canCreate
            // true. Reaching the end without one, an empty selection included, sets canCreate
            // false.
            while (true) {
                if (!it.hasNext()) {
                    canCreate = false;
                    break;
                } else {
                    ContactItem item = it.next();
                    if (item != null && item.getUser() != null && item.getUser().isWeixinXidUser()) {
                        break;
                    }
                }
            }
            if (!canCreate) {
                ToastUtil.showToast(WwUtil.getString(StringRes.wechat_group_need_wechat_user));
            }
        }
        if (canCreate) {
            // Works on a fresh copy of the selection; the third argument is passed as null.
            return ConversationManager2.getInstance().checkUserForCreateConversation(this, getSelectedListCopy(), null);
        }
        return false;
    }
}
