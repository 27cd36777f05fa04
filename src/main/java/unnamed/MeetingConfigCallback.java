/*
 * Adapts the generic ActivityCallback into a typed onMeetingConfig call that takes a
 * TencentMeetingConfigParam from the first callback argument.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.meeting.api.TencentMeetingConfigParam;

public abstract class MeetingConfigCallback implements ActivityCallback {

    public abstract void onMeetingConfig(TencentMeetingConfigParam tencentMeetingConfigParam);

    @Override
    public void onCallback(Activity activity, Object[] objArr) {
        try {
            // Empty arguments still produce a call, with a freshly constructed default param.
            if (WwUtil.isEmpty(objArr)) {
                onMeetingConfig(new TencentMeetingConfigParam());
            } else {
                onMeetingConfig((TencentMeetingConfigParam) objArr[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
