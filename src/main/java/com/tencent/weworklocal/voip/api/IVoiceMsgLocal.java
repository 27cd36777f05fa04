/*
 * API contract for voice-message recording; @ImplApi names VoiceMsgLocalApiImpl as its
 * implementing class.
 */
package com.tencent.weworklocal.voip.api;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;

import unnamed.RecordParams;

@ImplApi(name = "com.tencent.weworklocal.voip.VoiceMsgLocalApiImpl")
public interface IVoiceMsgLocal extends IApi {

    String getVoiceMsgFilePath(String expectPath);

    void startRecord(RecordParams recordParams);
}
