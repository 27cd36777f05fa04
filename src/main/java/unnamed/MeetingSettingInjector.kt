/*
 * Implements ISettingInjector by forwarding each meeting flag query to the AppServiceProvider
 * singleton, fetched again on every call rather than stored.
 */
package unnamed

import com.tencent.weworklocal.foundation.utils.ISettingInjector

class MeetingSettingInjector : ISettingInjector{
    /**
     * Reads a property, unlike the other three overrides, which call methods.
     */
    override fun isMeetingCalBookEnable(): Boolean {
        return AppServiceProvider.getInstance().isMeetingCalBookEnable
    }

    override fun localTencentMeetingEnable(): Boolean {
        return AppServiceProvider.getInstance().localTencentMeetingEnable()
    }

    override fun meetingEnabled(): Boolean {
        return AppServiceProvider.getInstance().meetingEnabled()
    }

    override fun tencentMeetingEnable(): Boolean {
        return AppServiceProvider.getInstance().tencentMeetingEnable()
    }
}
