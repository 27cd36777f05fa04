/*
 * Message-list activity that hands a chosen set of messages between screens through one static
 * list. setSelectedMessages replaces the list's contents with a copy of its argument.
 * takeSelectedMessages returns an unmodifiable copy and then empties the list. A second take
 * therefore returns an empty list until the next set. The list belongs to the class, so every
 * instance shares it.
 */
package com.tencent.wework.msg.controller;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.MessageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.TpfEventHandler;
import unnamed.TPFEvent;

public class MessageListSelectActivity extends MessageListActivity {
    private static final String TAG = "MessageListActivity";

    private static List<MessageItem> sSelectMessageItemList = new ArrayList<MessageItem>();

    public static void setSelectedMessages(final List<MessageItem> aList) {
        sSelectMessageItemList.clear();
        sSelectMessageItemList.addAll(WwUtil.copyList(aList));
    }

    public static List<MessageItem> takeSelectedMessages() {
        // The copy is taken before clear, so the returned list keeps its items after the shared
        // list is emptied.
        List<MessageItem> ret = Collections.unmodifiableList(WwUtil.copyList(sSelectMessageItemList));
        sSelectMessageItemList.clear();
        return ret;
    }

    public static int getSelectedCount() {
        return WwUtil.sizeOf(sSelectMessageItemList);
    }

    @Override
    public MessageListFragment createFragment() {
        // Reuses an existing mFragment, and otherwise creates the selection fragment in place of
        // the normal list fragment.
        return mFragment == null ? new MessageListSelectFragment() : mFragment;
    }

    @Override
    public void onTPFEvent(TPFEvent event) {
        TpfEventHandler.$default$onTPFEvent(this, event);
    }
}
