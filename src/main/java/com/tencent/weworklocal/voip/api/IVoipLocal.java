/*
 * API contract for local voip helpers: the interior-user check, registration and ringing; @ImplApi
 * names VoipLocalApiImpl as the implementing class.
 */
package com.tencent.weworklocal.voip.api;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.StateListener;

@ImplApi(name = "com.tencent.weworklocal.voip.VoipLocalApiImpl")
public interface IVoipLocal extends IApi {

    boolean isLocalInterior(User[] userList);

    void registerVoipInjectInterface();

    void startRing(StateListener listener, int tone);
}
