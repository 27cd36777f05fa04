/*
 * Selection fragment that lists contacts through ConversationVoipAdapter. It refuses any item
 * whose user's remote id BaseUser.isInnerCustomerServer flags, and otherwise leaves the choice to
 * the base class rules.
 */
package com.tencent.wework.contact.controller;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.weworklocal.foundation.model.BaseUser;

import unnamed.CommonSelectAdapter;
import unnamed.ConversationVoipAdapter;

public class ConversationVoipSelectListFragment extends CommonSelectFragment {
    public ConversationVoipSelectListFragment() {}

    @Override
    public CommonSelectAdapter createAdapter() {
        return new ConversationVoipAdapter(getActivity());
    }

    @Override
    public CommonSelectFragment cloneFragment() {
        // The copy shares this fragment's activity and params rather than building new ones.
        return new ConversationVoipSelectListFragment(this.activity, this.params);
    }

    @Override
    public boolean isItemSelectable(ContactItem item, boolean isNeedAlert) {
        boolean canClick = true;
        // Items with no user skip the customer-service test and are judged only by the base class.
        if (item != null && item.getUser() != null) {
            canClick = !BaseUser.isInnerCustomerServer(item.getUser().getRemoteId());
        }
        // Both conditions must hold, so the base check can still refuse a user that passed the
        // test above.
        return canClick && super.isItemSelectable(item, isNeedAlert);
    }

    public ConversationVoipSelectListFragment(SuperActivity activity, CommonSelectFragment_CommonSelectParams params) {
        super(activity, params);
    }
}
