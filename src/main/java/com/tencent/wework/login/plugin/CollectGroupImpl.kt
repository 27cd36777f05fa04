/*
 * Holds one pending callback and decides, each time waitForCollectGroupDone is polled, whether to
 * run it. It runs at once when the profile has no SaaS collected conversations, once 10 seconds
 * have passed since the first poll, or 3 seconds after a poll finds a non-empty collection list.
 * addWaitForCollectGroupListener resets all state, so the listener must be registered before
 * polling starts. The timer starts on the first poll, not at registration. lastCheckTime limits
 * list queries to one every 600 ms, and done makes later polls return early once the outcome is
 * settled.
 */
package com.tencent.wework.login.plugin

import com.tencent.wework.login.api.ICollectGroup
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.ProfileSettings
import unnamed.Logger7
import unnamed.ThreadUtil

class CollectGroupImpl : ICollectGroup {
    /**
     * Single slot; registering again replaces any listener that has not yet run.
     */
    private var waitCallback: Function0<Unit>? = null
    private var startTime = 0L
    private var lastCheckTime = 0L
    /**
     * Set as soon as the outcome is decided, which may be before the callback actually runs.
     */
    private var done = false

    override fun addWaitForCollectGroupListener(listener: Function0<Unit>) {
        this.done = false
        // Zero marks the timer as not started, so the next poll sets it.
        this.startTime = 0L
        this.lastCheckTime = 0L
        this.waitCallback = listener
        Logger7.info("CollectGroupImpl", "addWaitForCollectGroupListener")
    }

    private fun callBackResult() {
        waitCallback?.invoke()
        Logger7.info("CollectGroupImpl", "waitForCollectGroupDone wait done")
        // Cleared after the call, so later runs of callBackResult do nothing until a new listener
        // is registered.
        waitCallback = null
    }

    override fun waitForCollectGroupDone() {
        Logger7.info("CollectGroupImpl", "waitForCollectGroupDone start")
        // With no listener, or once the outcome is settled, a poll only logs and returns.
        if (waitCallback == null || done) {
            Logger7.verbose(
                "CollectGroupImpl", "waitForCollectGroupDone no callback",
                waitCallback, done
            )
            return
        }

        if (!ProfileSettings.getService().hasSaasCollectConversation()) {
            done = true
            callBackResult()
            return
        }

        // True only on the first poll after a reset; both fields then take the current time.
        if (startTime == 0L || lastCheckTime == 0L) {
            startTime = System.currentTimeMillis()
            lastCheckTime = startTime
        }

        // Stop waiting after 10 seconds
        if (System.currentTimeMillis() - startTime > 10000) {
            // The timeout runs the callback even though no collected conversation was seen.
            done = true
            callBackResult()
            return
        }

        // Query the collected conversations at most every 600 ms
        if (System.currentTimeMillis() - lastCheckTime > 600) {
            // lastCheckTime starts equal to startTime, so polls at 0, 300 and 700 ms query the
            // list only at 700.
            lastCheckTime = System.currentTimeMillis()
            var conversations =
                ConversationService.getService().GetCollectionConvList()
            Logger7.info("CollectGroupImpl", "waitForCollectGroupDone GetCollectionConvList")
            // A null or empty list leaves done false, so waiting continues and the next query
            // comes at least 600 ms later.
            if (conversations != null && conversations.isNotEmpty()) {
                // done is set now so polls during the 3000 ms delay return early, and the posted
                // task runs the callback afterwards.
                done = true
                ThreadUtil.postDelayed(
                    {
                        callBackResult()
                    },
                    3000
                )
            }
        }
    }
}
