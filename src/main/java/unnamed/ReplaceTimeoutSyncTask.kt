/*
 * Runnable publishing TOPIC_MEETING_TIME_SYNC with zero arguments; TimeoutMaps.replaceShortTimeout
 * posts its instance when a key gets its first deadline.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

class ReplaceTimeoutSyncTask : Runnable {
    override fun run() {
        WwUtil.getTopicCenter().publish("TOPIC_MEETING_TIME_SYNC", 0, 0, 0, null);
    }

    companion object {
        val instance = ReplaceTimeoutSyncTask()
    }
}
