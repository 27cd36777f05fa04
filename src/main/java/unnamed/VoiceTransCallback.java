/*
 * Single-method callback that delivers an int code with a WwMessage.VoiceTransInfo.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.WwMessage;

public interface VoiceTransCallback {
   void onResult(int code, WwMessage.VoiceTransInfo info);
}
