/*
 * Callbacks for voice-to-text updates and completion, keyed by message id.
 */
package com.tencent.weworklocal.foundation.observer;

public interface IVoiceServiceObserver {
    void OnVoiceToTextComplete(int errCode, String msgId, String textResult);
    void OnVoiceToTextUpdate(String msgId, String textResult);
}
