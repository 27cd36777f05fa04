/*
 * Implements IVoiceMsgLocal by delegation: the record file path comes from a static VoiceMsgEngine
 * call, and recording starts on the object returned by VoiceEngine.getInstance3().
 */
package com.tencent.weworklocal.voip;

import com.tencent.weworklocal.voip.api.IVoiceMsgLocal;

import unnamed.VoiceMsgEngine;
import unnamed.RecordParams;
import unnamed.VoiceEngine;

public class VoiceMsgLocalApiImpl implements IVoiceMsgLocal {

    @Override
    public String getVoiceMsgFilePath(String expectPath) {
        return VoiceMsgEngine.getRecordFilePath(expectPath);
    }

    @Override
    public void startRecord(RecordParams recordParams) {
        VoiceEngine.getInstance3().startRecord(recordParams);
    }
}
