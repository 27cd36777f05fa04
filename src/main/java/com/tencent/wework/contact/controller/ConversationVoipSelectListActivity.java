/*
 * Selection screen that uses ConversationVoipSelectListFragment as its fragment, built from this
 * activity and the given params.
 */
package com.tencent.wework.contact.controller;

import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;

public class ConversationVoipSelectListActivity extends CommonSelectActivity {
    @Override
    public CommonSelectFragment createFragment(CommonSelectFragment_CommonSelectParams params) {
        return new ConversationVoipSelectListFragment(this, params);
    }
}
