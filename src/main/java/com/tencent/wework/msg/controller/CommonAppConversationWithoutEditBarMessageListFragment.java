/*
 * List fragment that reports its messages as editable and inherits everything else.
 */
package com.tencent.wework.msg.controller;

public class CommonAppConversationWithoutEditBarMessageListFragment extends CommonAppConversationMessageListFragment {
    @Override
    public boolean isMessageEditable() {
        return true;
    }
}
