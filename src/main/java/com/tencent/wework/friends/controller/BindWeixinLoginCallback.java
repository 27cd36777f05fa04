/*
 * Receives the result of the Weixin binding started by BindWeixinClickListener. A first code of
 * zero resumes sharing with the listener's activity and card id, and any other code shows a
 * bind-failure toast.
 */
package com.tencent.wework.friends.controller;

import com.tencent.weworklocal.foundation.callback.ILoginCallback;

import unnamed.ResourceIds28;
import unnamed.ToastUtil2;

public class BindWeixinLoginCallback implements ILoginCallback {
    public final BindWeixinClickListener listener;

    public BindWeixinLoginCallback(BindWeixinClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLogin(int p0, int p1, int p2) {
        if (p0 == 0) {
            BindWeixinClickListener l = this.listener;
            OutFriendAddMenuV3Fragment.shareMyCard(l.activity, l.cardId);
        } else {
            ToastUtil2.show(ResourceIds28.bind_weixin_failed, 2);
        }
    }
}
