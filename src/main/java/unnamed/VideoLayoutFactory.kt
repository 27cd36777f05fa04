/*
 * Builds a video layout provider whose layout manager and list builder both follow a single
 * isDoubleWindow flag captured at creation.
 */
package unnamed

import com.tencent.wemeet.module.video.view.VideoListBuilder
import com.tencent.wemeet.module.video.view.VideoPageLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import kotlinx.coroutines.CoroutineScope

object VideoLayoutFactory {
    @JvmStatic
    fun createProvider(isDoubleWindow: Boolean): VideoLayoutProvider {
        return object : VideoLayoutProvider {
            override fun createLayoutManager(holder: VideoListHolder): PageLayoutManager {
                // In each mode, the two numbers given to the layout manager multiply to the count
                // given to the list builder: 3×3=9 for double window and 2×2=4 otherwise.
                return if (isDoubleWindow) VideoPageLayoutManager(3, 3, holder) else VideoPageLayoutManager(
                    2,
                    2,
                    holder
                )
            }

            override fun createVideoListBuilder(
                holder: VideoListHolder,
                scope: CoroutineScope
            ): VideoListBuilder {
                // The boolean argument passed to the builder always matches isDoubleWindow.
                return if (isDoubleWindow) VideoListBuilder(
                    9,
                    holder,
                    true,
                    scope
                ) else VideoListBuilder(
                    4,
                    holder,
                    false,
                    scope
                )
            }
        }
    }
}
