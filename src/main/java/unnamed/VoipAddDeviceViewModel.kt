/*
 * Call-screen button model that opens a device picker and adds the chosen devices to the current
 * room as members. It is hidden when the session is restricted or no meeting hardware is found.
 * loadDevices, also run on each SDK change, marks external-prefixed members as unselectable, asks
 * BoxNavigator for a selection and adds new devices through session.
 */
package unnamed

import android.content.Context
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.FlutterHardware
import com.tencent.wework.multitalk.controller.VoipCallActivity
import com.tencent.wework.multitalk.data.VoipEvent
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import com.tencent.weworklocal.foundation.model.BaseUser

class VoipAddDeviceViewModel(context: Context, api: AbstractVoipSdkApi) : BaseCallButtonModel<View>(api) {

    /**
     * The context must be a VoipCallActivity; any other context makes this cast throw during
     * construction.
     */
    private val activity: VoipCallActivity = context as VoipCallActivity

    init {
        session = api
    }

    public override fun getVisibility(): Int {
        return if (session.isRestricted() || !MeetingHardwareHelper.hasMeetingHardware(null)) {
            8
        } else {
            0
        }
    }

    public override fun handleEvent(event: VoipEvent?): Boolean {
        return false
    }

    /**
     * The new api is passed to loadDevices only for the meeting id; session is not reassigned
     * here.
     */
    public override fun onSdkApiChanged(api: AbstractVoipSdkApi?) {
        loadDevices(api)
    }

    /**
     * The api argument only supplies the meeting id for the report. Members are read from and
     * added through session.
     */
    public fun loadDevices(api: AbstractVoipSdkApi?) {
        val vidArray = session.memberVidArray
        val unSelectableDevices = ArrayList<DeviceInfo2>()
        val vids = ArrayList<Long>()
        // Each member vid with an external prefix is sent to the picker as unselectable and kept
        // in vids so the reply can skip it. For example, with members 1, 2 and 3 where only 2 has
        // the prefix, the picker sees 2 as unselectable, and a reply of 2 and 4 adds only 4.
        for (i in vidArray) {
            if (MeetingUtil.hasExternalPrefix(i)) {
                val deviceInfo2 = DeviceInfo2()
                deviceInfo2.vid = i
                unSelectableDevices.add(deviceInfo2)
                vids.add(i)
            }
        }
        val deviceListRouterReq = FlutterHardware.DeviceListRouterReq()
        deviceListRouterReq.type = 2
        deviceListRouterReq.unSelectableDevices = unSelectableDevices.toTypedArray()
        deviceListRouterReq.alwaysShowBotoomBar = false
        val commonCallback = object : ICommonCallback {
            public override fun call(errorcode: Int, arg1: Long, arg2: Long, obj: ByteArray?) {
                Logger3.log("VoipAddDeviceViewModel", "doSelectDevice", errorcode, arg1, arg2)
                // A nonzero error code ends the callback without adding anyone; parse failures are
                // printed and likewise add no one.
                if (errorcode != 0) {
                    return
                }
                try {
                    val parseFrom = FlutterHardware.SelectDeviceRsp.parseFrom(obj)
                    val selectedUserList = ArrayList<SelectedUserInfo2>()
                    // Devices already in the call are skipped
                    for (device in parseFrom.selectedDevices) {
                        if (!vids.contains(device.vid)) {
                            val user = BaseUser.getTemp(device.vid)
                            selectedUserList.add(SelectedUserInfo2(user, session.getRoomVidLong(), 0L))
                        }
                    }
                    // The report is sent whenever the reply lists devices, even if all were
                    // skipped; with a null api the meeting id text becomes "null". addMembers
                    // below runs even with an empty list.
                    if (!WwUtil.isEmpty(parseFrom.selectedDevices)) {
                        SS.instance.reportEvent("meeting_hardware_add", ((api?.getMeetingId())).toString())
                    }
                    session.addMembers(session.getRoomVidLong(), selectedUserList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The selection result is handled only in commonCallback.
        BoxNavigator.getInstance().doSelectDevice(activity, deviceListRouterReq, commonCallback)
    }
}
