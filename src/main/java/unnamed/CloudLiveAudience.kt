/*
 * Wraps one live-stream watcher record so that equality, hashing and the string form all come from
 * that record alone, making two wrappers of equal watchers the same audience member.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.GroupliveCgi

/**
 * 观看直播用户
 */
class CloudLiveAudience(var watcher: GroupliveCgi.Watcher) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloudLiveAudience) return false

        if (watcher != other.watcher) return false

        return true
    }

    override fun hashCode(): Int {
        return watcher.hashCode()
    }

    override fun toString(): String {
        return "CloudLiveAudience(watcher=$watcher)"
    }
}
