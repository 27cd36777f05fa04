/*
 * Declares how a paged video list gets its page layout manager and its video list builder, which
 * also receives a coroutine scope.
 */
package unnamed

import com.tencent.wemeet.module.video.view.VideoListBuilder
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import kotlinx.coroutines.CoroutineScope

interface VideoListFactory {
    fun createLayoutManager(host: VariantListHost) : PageLayoutManager
    fun createVideoListBuilder(host: VariantListHost, lifecycleScope: CoroutineScope): VideoListBuilder
}
