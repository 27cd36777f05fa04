/*
 * Maps a url to its cached file's absolute path via CacheFileUtil, or an empty string when none.
 */
package unnamed

import android.content.Context
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.engine.CacheResourcesEngine

class CacheFileEngine : CacheResourcesEngine {
    override fun onCachePath(context: Context, url: String): String =
        CacheFileUtil.getCacheFile(context, url)?.absolutePath ?: ""
}
