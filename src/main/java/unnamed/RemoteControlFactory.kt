/*
 * Picks the remote control for a MeetingDesktopActivity. It logs the
 * IssueSettings.isQualcommDevice flag, returns a LogicControl bound to the activity when that flag
 * is set, and returns null otherwise.
 */
package unnamed

import com.tencent.pb.adaptation.phone.IssueSettings
import com.tencent.wework.multitalk.controller.desktop.MeetingDesktopActivity
import com.tencent.wework.multitalk.controller.desktop.remotecontrol.LogicControl

class RemoteControlFactory {
    companion object {
        const val TAG = "RemoteControlFactory"
    }

    fun createRemoteControl(context: MeetingDesktopActivity): MeetingControl2? {
        Logger3.info(
            TAG,
            "RemoteControlFactory  manufaturer=",
            IssueSettings.isQualcommDevice
        )
        // Callers get null on every device where the flag is false and must handle that case.
        return if (IssueSettings.isQualcommDevice) {
            Logger3.info(TAG, "return LogicControl")
            LogicControl(context)
        } else {
            null
        }
    }

}
