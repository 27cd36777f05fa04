/*
 * Works out which external members of a meeting appointment are hardware devices, and whether the
 * current corp has meeting hardware. memberDevices maps a member vid to a DeviceInfo2 and is
 * filled only by cacheUsers from user lookups. Each member query first answers from that map; when
 * any member is missing, it looks the users up, caches them, and reruns the same builder through a
 * Runnable, so the callback can fire twice. hardwareCache keeps the hardware count from the last
 * fetchHardwareList result, where -1 means unknown, and resetHardwareCache returns it to that
 * state.
 */
package unnamed

import android.os.Looper

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.ICommonBooleanCallback
import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback
import com.tencent.wework.foundation.callback.ICommonStringIntCallback
import com.tencent.wework.foundation.logic.AppStoreService
import com.tencent.wework.foundation.model.pb.VoipConference.MeetingAppoint
import com.tencent.wework.foundation.model.pb.VoipConference.MeetingMember
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

object MeetingHardwareHelper {
    /**
     * Keyed by member vid. Entries are added or overwritten by cacheUsers and never removed here,
     * so a member keeps its entry once it has been looked up.
     */
    val memberDevices = HashMap<Long, DeviceInfo2>()
    /**
     * resetHardwareCache replaces the whole object, so count goes back to its initial -1.
     */
    private var hardwareCache = HardwareCache()

    fun resetHardwareCache() {
        hardwareCache = HardwareCache()
    }

    /**
     * Looks up every given vid, not only the ones missing from memberDevices. UserByIdCallback
     * caches the result before running runnable, so the rerun sees the refreshed map.
     */
    fun fetchUsersByIds(runnable: Runnable, externalMemberVids: List<Long>) {
        UserManagerProvider.getUserManager().getUserByIdWithScene(externalMemberVids.toLongArray(), 13, 0, UserByIdCallback(runnable))
    }

    /**
     * Returns true when at least one external member has no cached device, which tells the caller
     * that a lookup is needed. Example: three members with two cached gives code 0 with two
     * devices, and the method returns true.
     */
    private fun transformMembersToDevices(appoint: MeetingAppoint?, callback: MemberDeviceCallback?): Boolean {
        val externalMembers = MeetingAppointHelper.getExternalMembers(appoint)
        val devices = ArrayList<DeviceInfo2>()
        if (WwUtil.isCollectionEmpty(externalMembers)) {
            // 没有配置外部成员,hasmore=false不需要外部处理
            callback?.onResult(1, devices)
            return false
        }
        var hasmore = false
        // Devices keep the order of the external members. Uncached members are skipped, not filled
        // with placeholders.
        for (member in externalMembers) {
            val hardwareDevice = memberDevices[member.memberVid]
            if (hardwareDevice != null) {
                devices.add(hardwareDevice)
            } else {
                hasmore = true
            }
        }
        // Code 2 is used only when there are members but none of them is cached; any partial match
        // reports 0.
        if (WwUtil.isCollectionEmpty(devices)) {
            // 配置了外部成员,但是并没有硬件
            callback?.onResult(2, devices)
        } else {
            callback?.onResult(0, devices)
        }
        return hasmore
    }

    /**
     * Uses the same scheme as transformMembersToDevices, but joins the cached device names with
     * the localized separator. The int sent with code 0 is the count of all external members, not
     * of the named ones. Example: for A, B and C with only A and C cached, it sends
     * "nameA<sep>nameC" and 3, then returns true.
     */
    private fun buildMemberNameString(appoint: MeetingAppoint?, callback: ICommonStringIntCallback?): Boolean {
        val members = MeetingAppointHelper.getExternalMembers(appoint)
        if (WwUtil.isCollectionEmpty(members)) {
            // 没有配置外部成员
            callback?.onResult(1, "", 0)
            return false
        }
        var hasmore = false
        val builder = StringBuilder()
        for (member in members) {
            val hardwareDevice = memberDevices[member.memberVid]
            if (hardwareDevice != null) {
                if (builder.isNotEmpty()) {
                    builder.append(WwUtil.getString(StringIds.nameSeparator))
                }
                // cacheUsers stores names as UTF-8 bytes, so they are converted back here.
                val rname =
                    hardwareDevice.name.toUtf8StringAlt()
                builder.append(rname)
            } else {
                hasmore = true
            }
        }
        if (builder.isNotEmpty()) {
            // 有硬件
            callback?.onResult(0, builder.toString(), members.size)
        } else {
            // 配置了外部成员,但是并没有硬件
            callback?.onResult(2, "", 0)
        }
        return hasmore
    }

    /**
     * 获取会议中的成员中所有硬件数据
     * 成功:0,2
     */
    fun getMeetingDeviceData(appoint: MeetingAppoint?, callback: ICommonStringIntCallback?) {
        // The callback gets cached names at once and, if any member was missing, again after the
        // lookup. Its return value is ignored on the second run, so only one lookup happens.
        val members = MeetingAppointHelper.getExternalMembers(appoint)
        Logger3.log(tag, "getMeetingDeviceData", members.size, memberDevices.size)
        val notFull = buildMemberNameString(appoint, callback)
        if (notFull) {
            fetchUsersByIds(BuildNamesRunnable(appoint, callback), members.map { it.memberVid })
        }
    }

    /**
     * 获取会议中的外部成员列表
     * 成功:0
     */
    fun queryMeetingDeviceData(appoint: MeetingAppoint?, callback: MeetingDeviceListCallback?) {
        var members = MeetingAppointHelper.getExternalMembers(appoint)
        Logger3.log(tag, "getMeetingDeviceData", members.size, memberDevices.size)
        // This path always queries users when there are members, whatever is cached. The callback
        // then receives the member list re-read from the appointment, always with code 0, whatever
        // errCode the lookup returned.
        val notFull = members.isNotEmpty()
        if (notFull) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(members.map { it.memberVid }.toLongArray(), 13, 0, QueryDevicesCallback(members, appoint, callback))
        } else {
            // With no external members, the empty list is returned at once with code 0.
            callback?.onResult(0, "", members)
        }
    }

    /**
     * 是否有会议硬件
     */
    fun hasMeetingHardware(callback: ICommonBooleanCallback?): Boolean {
        // Off the main thread only the cached count is read, with no corp check and no fetch. An
        // unknown count (-1) reads as false.
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        if (!isMainThread) {
            return hardwareCache.count > 0
        }
        val enterpriseMgr = EnterpriseMgrProvider.get()
        // Corps without hardware return false before any list is read, and the callback is not
        // called.
        if (!enterpriseMgr.isCurrentCorpHasHardware()) {
            Logger3.log(tag, "hasMeetingHardware noHardware")
            return false
        }
        val appStoreService: AppStoreService = AppStoreService.getService()
        val hardwareList: Array<ByteArray?>? = appStoreService.getCachedHardwareList()
        val length = hardwareList?.size ?: 0
        Logger3.log(tag, "hasMeetingHardware", length, hardwareCache.count)
        // A fetch starts only when a callback was given and the count is still -1. The return
        // value then comes from the cached list, and the callback gets the fetched answer later.
        // Otherwise the callback receives the cached-list answer at once.
        if (callback != null && hardwareCache.count <= -1) {
            // 没有可以使用的缓存，需要刷新会议硬件数据
            AppStoreService.getService().fetchHardwareList(HardwareListCallback(callback))
            return length > 0
        }
        callback?.onResult(length > 0)
        return length > 0
    }

    /**
     * 返回成员对应的Device列表,需要时刷新后再次返回 成功:0,2 异常:1
     */
    fun transformMembersAsync(appoint: MeetingAppoint?, callback2: MemberDeviceCallback?) {
        val externalMembers = MeetingAppointHelper.getExternalMembers(appoint)
        Logger3.log(tag, "transformMemberToHwDevice", externalMembers.size, memberDevices.size)
        // If some members are uncached, callback2 fires twice: first with the partial list, then
        // after the lookup.
        val notFull = transformMembersToDevices(appoint, callback2)
        if (notFull) {
            // 需要刷新配了硬件的成员信息
            fetchUsersByIds(TransformRunnable(appoint, callback2), externalMembers.map { it.memberVid })
        }
    }

    /**
     * 更新硬件信息
     */
    private fun cacheUsers(users: Array<User>?) {
        // A null or empty array leaves memberDevices unchanged.
        if (users == null || WwUtil.isArrayEmpty(users)) {
            return
        }
        // An exception stops the loop. Users before the failing one stay cached; the failing user
        // and those after it are not stored.
        try {
            for (user in users) {
                val deviceInfo = DeviceInfo2()
                deviceInfo.remoteId = user.getRemoteId()
                deviceInfo.name = user.getDisplayName().toUtf8BytesAlt()
                deviceInfo.headUrl = user.getHeadUrl().toUtf8BytesAlt()
                // The lookups read this map by memberVid, so an entry is found only where remoteId
                // equals the member's vid.
                memberDevices[deviceInfo.remoteId] = deviceInfo
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface MeetingDeviceListCallback {
        /**
         * @param errorCode 0: 无错误
         */
        fun onResult(errorCode: Int, result: String?, meetingDeviceMemberList: List<MeetingMember>)
    }

    interface MemberDeviceCallback {
        /**
         * @param errorCode 0: 无错误;
         * 1: 没有会议成员;
         * 2: 会议成员中没有硬件设备
         */
        fun onResult(errorCode: Int, result: ArrayList<DeviceInfo2>)
    }

    /**
     * Captures the arguments so buildMemberNameString can be rerun after the user lookup.
     */
    private class BuildNamesRunnable constructor(appoint: MeetingAppoint?, callback: ICommonStringIntCallback?) : Runnable {
        private val appoint: MeetingAppoint?
        private val callback: ICommonStringIntCallback?

        init {
            this.appoint = appoint
            this.callback = callback
        }

        override fun run() {
            buildMemberNameString(appoint, callback)
        }
    }

    /**
     * 查询用户数据回调,会先存储数据
     */
    private class UserByIdCallback constructor(private val runnable: Runnable) : IGetUserByIdCallback {
        override fun onResult(errCode: Int, users: Array<User>?) {
            Logger3.log(tag, "getUserByIdWithScene", errCode, users?.size)
            // Caches the users and then runs the runnable whatever errCode is. On failure the
            // rerun works with whatever was already cached.
            cacheUsers(users)
            runnable.run()
        }
    }

    private class HardwareListCallback constructor(private val callback: ICommonBooleanCallback) : ICommonResultArrayDataCallback {
        override fun onResult(errCode: Int, hardwareList: Array<ByteArray?>?) {
            Logger3.log(tag, "hasMeetingHardware", "fetchHardwareList", errCode, hardwareList?.size)
            // A successful but empty list is handled like a failure. count returns to -1, so the
            // next main-thread call with a callback fetches again.
            if (errCode == 0 && !WwUtil.isArrayEmpty(hardwareList)) {
                val length = hardwareList?.size ?: 0
                // Background-thread calls to hasMeetingHardware answer from this stored count.
                hardwareCache.count = length
                callback.onResult(
                    length > 0
                )
            } else {
                hardwareCache.count = -1
                callback.onResult(false)
            }
        }
    }

    /**
     * 查询用户后重新获取成员列表并返回
     */
    private class QueryDevicesCallback constructor(
        private var members: List<MeetingMember>,
        private val appoint: MeetingAppoint?,
        private val callback: MeetingDeviceListCallback?
    ) : IGetUserByIdCallback {
        override fun onResult(errCode: Int, users: Array<User>?) {
            Logger3.log(tag, "getUserByIdWithScene", errCode, users?.size)
            cacheUsers(users)
            // Re-reads the members from the appointment, replacing the list given to the
            // constructor.
            members = MeetingAppointHelper.getExternalMembers(appoint)
            callback?.onResult(0, "", members)
        }
    }

    private class TransformRunnable constructor(appoint: MeetingAppoint?, callback: MemberDeviceCallback?) : Runnable {
        private val appoint: MeetingAppoint?
        private val callback: MemberDeviceCallback?

        init {
            this.appoint = appoint
            this.callback = callback
        }

        override fun run() {
            // The return value is ignored, so this rerun never starts another lookup.
            transformMembersToDevices(appoint, callback)
        }
    }

    class HardwareCache {
        /**
         * HardwareListCallback only ever sets a positive length or -1.
         */
        var count = -1
    }

    private val tag: String = "MeetingHardwareHelper"
}
