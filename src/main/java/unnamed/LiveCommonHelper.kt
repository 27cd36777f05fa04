/*
 * Provides shared live-stream logic: one function picks a status icon from the anchor's or the
 * audience's living config, and the other merges the fetched watcher list with a watcher-change
 * push. getWatchers parses the push payload and then either prepends the pushed watchers (type 2)
 * or removes them by id (type 3). It always builds a new array and never changes the response's
 * own watcher array.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Gap
import com.tencent.wework.foundation.model.pb.GroupliveCgi

/**
 * 直播通用逻辑
 */
object LiveCommonHelper {

    private const val TAG = "LiveCommonHelper"

    /**
     * The hardware check runs before the ability check, so a config that passes both yields
     * HARDWARE_ICON; DEFAULT_ICON is chosen only when neither passes.
     */
    fun getStatusTextRes(isAnchor: Boolean): Int {
        val livingConfig = if (isAnchor) {
            LiveVideoEngine.getInstance().livingConfig
        } else {
            LiveAudienceEngine.getInstance().livingConfig
        }

        return when {
            HardwareDeviceHelper.supports(livingConfig) -> DrawableRes5.HARDWARE_ICON
            AbilityUtil.supports(isAnchor) -> DrawableRes5.ABILITY_ICON
        else -> DrawableRes5.DEFAULT_ICON
        }
    }

    /**
     * @param resp 观众列表请求的响应
     * @param message 观众变化的推送
     * @return 合并后的观众列表, 其他推送类型返回 null
     */
    fun getWatchers(resp: GroupliveCgi.GetLivingOnlineRsp, message: Gap.LiveNotifyMessage): Array<GroupliveCgi.Watcher>? {
        val originWatchers = mutableListOf<GroupliveCgi.Watcher>().apply {
            addAll(resp.watchers)
        }

        val pushWatchers = mutableListOf<GroupliveCgi.Watcher>()
        // A payload that fails to parse is only printed and pushWatchers stays empty, so type 2
        // and type 3 then return the original list unchanged.
        try {
            val liveWatchers: GroupliveCgi.LiveWatcherList = GroupliveCgi.LiveWatcherList.parseFrom(message.data)
            pushWatchers.addAll(liveWatchers.watchers)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The last argument is the first pushed watcher's id, or null when the push held no
        // watchers.
        Logger2.a(
            TAG,
            "getWatchers",
            message.notifyType,
            WwUtil.arrayToString(resp.watchers),
            pushWatchers.size,
            pushWatchers.takeIf { it.size > 0 }?.get(0)?.id
        )

        when (message.notifyType) {
            // Example: original [A, B] with push [C] gives [C, A, B]; there is no de-duplication,
            // so a pushed watcher already in the list appears twice.
            2 -> {
                // 推送的观众加到列表前面
                originWatchers.addAll(0, pushWatchers)
                return originWatchers.toTypedArray()
            }
            // Example: original ids [1, 2, 3] with pushed ids [2] gives [1, 3]; the remaining
            // watchers keep their order.
            3 -> {
                // 从列表中移除推送的观众
                val pushIds = mutableListOf<Long>()
                pushWatchers.forEach {
                    pushIds.add(it.id)
                }

                val result = mutableListOf<GroupliveCgi.Watcher>()
                originWatchers.forEach {
                    if (pushIds.contains(it.id).not()) {
                        result.add(it)
                    }
                }
                return result.toTypedArray()
            }
            else -> return null
        }
    }
}
