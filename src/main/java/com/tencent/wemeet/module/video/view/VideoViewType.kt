/*
 * Defines the video list layout modes and the per-mode rules that an item layout and a list differ
 * need. Each constant places an item into an output Rect, collects the video entries currently
 * visible, and answers item identity and content equality. A mode is stored in a Variant.Map as
 * its ordinal under "video_view_type" by putType and read back by ofMap, so the order of the
 * constants is part of the data format. Tile and TileInCall read their gap sizes from application
 * resources when the enum class is first initialized, so the application must already be available
 * then.
 */
package com.tencent.wemeet.module.video.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.Size
import kotlin.math.min
import unnamed.DimenRes
import unnamed.VariantList

internal enum class VideoViewType {
    BigSmall {
        override fun layout(
            parent: ViewGroup,
            videoList: VariantList<Variant>,
            rtl: Boolean,
            position: Int,
            itemSize: Size,
            outRect: Rect
        ) {
            // The one item fills the whole parent, so itemSize and the list are ignored.
            outRect.set(0, 0, parent.width, parent.height)
        }

        override fun collectVisibleVideo(
            result: Variant.List,
            data: Variant,
            view: View
        ) {
            data.asMap().let {
                // The big view is added first, followed by every entry of small_view, in that
                // order.
                result.add(it["big_view"])
                result.addAll(it["small_view"].asList())
            }
        }

        // The single item is always treated as the same item, so changes show up only as content
        // changes.
        override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean = true

        override fun areContentsTheSame(
            oldItem: Variant,
            newItem: Variant
        ): Boolean = oldItem == newItem
    },
    SecondBigSmall {
        override fun layout(
            parent: ViewGroup,
            videoList: VariantList<Variant>,
            rtl: Boolean,
            position: Int,
            itemSize: Size,
            outRect: Rect
        ) {
            outRect.set(0, 0, parent.width, parent.height)
        }

        override fun collectVisibleVideo(
            result: Variant.List,
            data: Variant,
            view: View
        ) {
            (view as InMeetingTwoMemberLayout).appendBigView(result)
        }

        override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean = true

        override fun areContentsTheSame(
            oldItem: Variant,
            newItem: Variant
        ): Boolean = oldItem == newItem
    },
    Tile {

        private val titlesGapH: Int
        private val titlesGapV: Int

        init {
            titlesGapH = AppGlobals.application.resources.getDimensionPixelSize(DimenRes.tileGapHorizontal)
            titlesGapV = AppGlobals.application.resources.getDimensionPixelSize(DimenRes.tileGapVertical)
        }

        override fun layout(
            parent: ViewGroup,
            videoList: VariantList<Variant>,
            rtl: Boolean,
            position: Int,
            itemSize: Size,
            outRect: Rect
        ) {
            val width = videoList.count()
            // The item's index within the current page is its adapter position minus the page
            // offset. Example: offset 4, position 6 and 3 columns give i = 2, placed in column 2 %
            // 3 = 2.
            val i = position - videoList.offset()
            ItemViewLayoutPolicy.of(i, width, videoList.columns()).layout(
                min(videoList.columns(), width),
                i % videoList.columns(),
                rtl,
                parent.width,
                parent.height,
                titlesGapH,
                titlesGapV,
                outRect
            )
        }

        override fun collectVisibleVideo(
            result: Variant.List,
            data: Variant,
            view: View
        ) {
            result.add(data)
        }

        override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean =
                oldItem.asMap().getString("user_id") == newItem.asMap().getString("user_id")

        override fun areContentsTheSame(
            oldItem: Variant,
            newItem: Variant
        ): Boolean = oldItem == newItem
    },
    TileInCall {
        override fun layout(
            parent: ViewGroup,
            videoList: VariantList<Variant>,
            rtl: Boolean,
            position: Int,
            itemSize: Size,
            outRect: Rect
        ) {
            val width = videoList.count()
            val i = position - videoList.offset()
            // Same page-relative placement as Tile: the index is position minus offset, and the
            // column is the index modulo the column count.
            ItemViewLayoutPolicy.of(i, width, videoList.columns()).layout(
                min(videoList.columns(), width),
                i % videoList.columns(),
                rtl,
                parent.width,
                parent.height,
                titlesGapH,
                titlesGapV,
                outRect
            )
        }

        override fun collectVisibleVideo(
            result: Variant.List,
            data: Variant,
            view: View
        ) {
            result.add(data)
        }

        override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean =
                oldItem.asMap().getString("user_id") == newItem.asMap().getString("user_id")

        override fun areContentsTheSame(
            oldItem: Variant,
            newItem: Variant
        ): Boolean = oldItem == newItem

        // These fields are declared after the methods but are initialized when the constant is
        // built, before any layout call can run.
        private val titlesGapH: Int
        private val titlesGapV: Int

        init {
            titlesGapH = AppGlobals.application.resources.getDimensionPixelSize(DimenRes.tileGapHorizontal)
            titlesGapV = AppGlobals.application.resources.getDimensionPixelSize(DimenRes.tileGapVertical)
        }
    };

    abstract fun layout(
        parent: ViewGroup,
        videoList: VariantList<Variant>,
        rtl: Boolean,
        position: Int,
        itemSize: Size,
        outRect: Rect
    )

    abstract fun collectVisibleVideo(result: Variant.List, data: Variant, view: View)
    abstract fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean
    abstract fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean

    companion object {
        /**
         * Cached once, because values() returns a new array on every call.
         */
        private val VALUES_CACHE = VideoViewType.values()
        private const val VIEW_TYPE_KEY = "video_view_type"

        /**
         * An ordinal outside 0 until 4 throws an index exception.
         */
        fun ofOrdinal(ordinal: Int) = VALUES_CACHE[ordinal]
        fun ofMap(map: Variant.Map) =
                if (map.has(VIEW_TYPE_KEY)) ofOrdinal(map.getInt(VIEW_TYPE_KEY)) else Tile

        /**
         * Writes the type's ordinal into this map and returns the same map, so calls can be
         * chained.
         */
        fun Variant.Map.putType(type: VideoViewType) = this.also {
            set(
                VIEW_TYPE_KEY,
                type.ordinal
            )
        }
    }
}
