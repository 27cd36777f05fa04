/*
 * Abstract base for message-list fragments that routes onTPFEvent to
 * TpfEventHandler.$default$onTPFEvent, passing itself as the target.
 */
package com.tencent.wework.msg.controller;

import com.tencent.wework.common.controller.BaseFragment;

import unnamed.TpfEventHandler;
import unnamed.TPFEvent;

public abstract class MessageListFragmentDefine extends BaseFragment {
    @Override
    public void onTPFEvent(TPFEvent event) {
        TpfEventHandler.$default$onTPFEvent(this, event);
    }
}
