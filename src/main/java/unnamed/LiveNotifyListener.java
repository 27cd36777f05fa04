/*
 * Single-method callback that is handed a Gap.LiveNotifyMessage.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.Gap;

public interface LiveNotifyListener {

    void onLiveNotify(Gap.LiveNotifyMessage liveNotifyMessage);
}
