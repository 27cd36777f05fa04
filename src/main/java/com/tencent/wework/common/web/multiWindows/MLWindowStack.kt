/*
 * Keeps window fragments grouped by agent id. Each group is a LinkedHashMap from window id to
 * fragment, so insertion order gives the stack order and the last entry is the top window.
 * addWindow creates groups lazily, and only removeAgent deletes them, so removeWindow can leave an
 * empty group behind.
 */
package com.tencent.wework.common.web.multiWindows

import androidx.fragment.app.Fragment

class MLWindowStack {
    data class MLWindow(
        val agentId: String,
        val windowId: String,
        val fragment: Fragment,
    )

    private val windowMap: HashMap<String, LinkedHashMap<String, Fragment>> by lazy { hashMapOf() }

    fun hasWindow(agentId: String, windowId: String): Boolean {
        return getWindow(agentId, windowId) != null
    }

    fun getWindow(agentId: String, windowId: String): Fragment? {
        return windowMap[agentId]?.get(windowId)
    }

    fun getWindows(agentId: String): LinkedHashMap<String, Fragment>? {
        return windowMap[agentId]
    }

    fun getWindowCount(agentId: String): Int {
        return (getWindows(agentId)?.size ?: 0)
    }

    /**
     * Builds an MLWindow from the most recently inserted entry; re-adding an existing window id
     * replaces the fragment but keeps its original position.
     */
    fun getLastWindow(agentId: String): MLWindow? {
        val windows = getWindows(agentId)
        if (null == windows || windows.isEmpty()) {
            return null
        }
        val windowId = windows.keys.last()
        val fragment = windows.values.last()
        val window = MLWindow(
            agentId,
            windowId,
            fragment,
        )
        return window
    }

    /**
     * Reuses the agent's map when there is one; otherwise creates a map holding just this entry.
     */
    fun addWindow(agentId: String, windowId: String, fragment: Fragment) {
        windowMap[agentId]?.let {
            it[windowId] = fragment
        }?:let{
           windowMap[agentId] = linkedMapOf(windowId to fragment)
        }
    }

    fun removeWindow(agentId: String, windowId: String) {
        windowMap[agentId]?.remove(windowId)
    }

    fun removeAgent(agentId: String) {
        windowMap.remove(agentId)
    }
}
