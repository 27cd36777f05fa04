/*
 * Runnable publishing TOPIC_MEETING_TIME_SYNC with zero arguments; TimeoutMaps.addTimeout posts
 * its shared instance to run once the timeout elapses.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

class AddTimeoutSyncTask : Runnable {
    override fun run() {
        WwUtil.getTopicCenter().publish("TOPIC_MEETING_TIME_SYNC", 0, 0, 0, null);
    }
    companion object {
        val instance = AddTimeoutSyncTask()
    }
}
