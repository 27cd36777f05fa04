/*
 * Process-wide registry of channel subscriptions grouped by window. subscribe appends to the list
 * for its window and channel, unsubscribeWindow drops everything a window registered, and
 * getSubscribers gathers a channel's subscribers across all windows.
 */
package com.tencent.wework.common.web.multiWindows

import unnamed.ActivityHost

/**
 * MultiWindowsEvent 多窗口事件通信
 * 结构为：windowId -> channelId -> 订阅列表
 */
object MultiWindowsEvent {
    data class SubscribeData(
        val windowId: String,
        val channelId: String,
        val callbackId: String,
        val api: ActivityHost,
    )

    private val subscribeMap: HashMap<String, HashMap<String, ArrayList<SubscribeData>>> by lazy { hashMapOf() }

    fun subscribe(
        subscribeData: SubscribeData,
    ) {
        val windowId = subscribeData.windowId
        val channelId = subscribeData.channelId

        subscribeMap[windowId]?.let {
            if (it[channelId] == null) {
                it[channelId] = arrayListOf(subscribeData)
            } else {
                // Duplicates are not filtered, so subscribing equal data twice gives two entries
                // and two deliveries.
                it[channelId]!!.add(subscribeData)
            }
        } ?: let {
            subscribeMap[windowId] = hashMapOf(channelId to arrayListOf(subscribeData))
        }
    }

    fun unsubscribeWindow(windowId: String) {
        subscribeMap.remove(windowId)
    }

    /**
     * Order across windows follows HashMap iteration and is unspecified; returns an empty list
     * when no window has the channel.
     */
    fun getSubscribers(channelId: String): List<SubscribeData> {
        val subscribes = arrayListOf<SubscribeData>()
        subscribeMap.forEach { (_, channels) ->
            channels[channelId]?.also { datas ->
                if (datas.isNotEmpty()) {
                    subscribes.addAll(datas)
                }
            }
        }
        return subscribes
    }
}
