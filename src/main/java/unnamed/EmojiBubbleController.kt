/*
 * Builds and shows an emoji bubble popup anchored to a view. The constructor inflates the layout,
 * repositions the arrow for bottom gravity and sizes the emoji list by its count. More than 20
 * emojis get a paged layout with a scroll helper and a page indicator, more than 8 get a single
 * page with just enough rows, and fewer keep the layout defaults. Item clicks go to the listener
 * given to setItemClickListener. Dismiss cancels any pending auto-dismiss, runs the cleanup
 * callback and closes the popup.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.chat.view.EmojiBubbleListView
import com.tencent.wemeet.module.chat.view.EmojiBubblePopupWindow
import com.tencent.wemeet.module.chat.view.EmojiListView
import com.tencent.wemeet.sdk.base.widget.IndicatorData
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.RecyclerViewPagingScrollHelper
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class EmojiBubbleController(
    context: Context,
    private val dismissCallback: CleanupCallback? = null,
    private val gravity: Int = Gravity.TOP,
) : EmojiListView.OnItemClickListener {
    private var autoDismissDelay: Long = 0L


    fun setItemClickListener(listener: EmojiListView.OnItemClickListener?) {
        itemClickListener = listener
    }

    private var itemClickListener: EmojiListView.OnItemClickListener? = null

    private val popupWindow = EmojiBubblePopupWindow(context)
    private val contentView = View.inflate(popupWindow.context, R.layout.layout_emoji_bubble, null) as LinearLayout
    private val binding = EmojiBubbleBinding.bind(contentView)
    private val dismissRunnable = Runnable { dismiss() }
    private val handler = Handler(Looper.getMainLooper())
    private val pageIndicator = binding.emojiPageIndicator

    // recycler view
    private var listView: EmojiBubbleListView? = null
    private var emojiCount = 0
    private var scrollHelper: RecyclerViewPagingScrollHelper? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        // Any gravity other than TOP or BOTTOM makes the constructor throw
        // IllegalArgumentException.
        require(gravity in listOf(Gravity.TOP, Gravity.BOTTOM))
        require(autoDismissDelay >= 0)

        // For bottom gravity the arrow is moved to be the first child of the content and rotated
        // 180 degrees, reversing both its position and its direction.
        if (gravity == Gravity.BOTTOM) {
            binding.arrow.apply {
                contentView.removeView(this)
                contentView.addView(this, 0)
                setRotation(180f)
            }
        }

        popupWindow.setContentViewWithArrow(contentView, R.id.bubbleContainer)


        listView = contentView.findViewById(R.id.bubbleList)
        emojiCount = listView!!.itemCount
        LoggerHolder.log(6, LogTag.DEFAULT.name, "emoji count = $emojiCount", null, "unknown_file", "unknown_method", 0)
        if (emojiCount > 20) {
            val layoutManager = listView!!.recyclerPageViewLayoutManager!!
            listView!!.layoutManager = layoutManager
            listView!!.setPadding(0, 0, 0, DimenUtil.dp2px(5f))

            listView!!.layoutParams = listView!!.layoutParams.apply {
                // Height is the rows of 44dp cells, plus 22dp, plus a 1dp gap between rows; for 3
                // rows that is 3×44 + 22 + 2×1 = 156dp.
                this.height =
                    layoutManager.rows * DimenUtil.dp2px(44f) + DimenUtil.dp2px(22f) + DimenUtil.dp2px(1f) * (layoutManager.rows - 1)
                this.width = DimenUtil.dp2px(300f)
            }


            // 创建RecyclerViewPagingScrollHelper
            scrollHelper = RecyclerViewPagingScrollHelper(listView!!)
            scrollHelper!!.scrollToPosition(0)
            // The listener reports settled pages back to updateIndicator. It is attached only
            // after the indicator has its drawables and its first state.
            scrollListener = PageScrollListener(layoutManager, this)
            listView!!.layoutManager = layoutManager

            // indicator
            pageIndicator.setCurrentPageDrawable(ChatDrawables.pageCurrentDrawable)
            pageIndicator.setOtherPageDrawable(ChatDrawables.pageOtherDrawable)
            updateIndicator(0, layoutManager.pageCount)

            listView!!.addOnScrollListener(scrollListener!!)

        } else if (emojiCount > 8) { // 单页，按数量计算行数
            val layoutManager = listView!!.recyclerPageViewLayoutManager!!.apply {
                // Rows is the count divided by columns, rounded up; 12 emojis in 8 columns give
                // (12 - 1) / 8 + 1 = 2 rows.
                this.rows = ((emojiCount - 1) / this.columns) + 1
            }
            listView!!.layoutManager = layoutManager
            listView!!.layoutParams = listView!!.layoutParams.apply {
                this.height =
                    layoutManager.rows * DimenUtil.dp2px(44f) + DimenUtil.dp2px(22f) + DimenUtil.dp2px(1f) * (layoutManager.rows - 1)
                this.width = DimenUtil.dp2px(300f)
            }
        }

        listView!!.setOnItemClickListener(this)

        val itemDecoration = hashMapOf<String, Int>(
            "top_space" to DimenUtil.dp2px(2f),
            "bottom_space" to 0,
            "left_space" to DimenUtil.dp2px(1f),
            "right_space" to DimenUtil.dp2px(1f)
        )
        listView!!.addItemDecoration(
            SpaceItemDecoration(
                if (listView!!.layoutManager is GridLayoutManager) 4 else 6,
                itemDecoration,
                false
            )
        )


    }

    override fun onItemClick(index: Int) {
        itemClickListener?.onItemClick(index)
    }

    fun dismiss() {
        handler.removeCallbacks(dismissRunnable)
        dismissCallback?.onCleanup()
        popupWindow.dismiss()
    }

    /**
     * Returns this controller for chaining. It restores the earlier page before showing and, when
     * the delay is non-zero, schedules dismiss on the main looper.
     */
    fun show(anchor: View) = apply {
        restoreScrollPosition()
        popupWindow.showAnchored(anchor, gravity)

        if (autoDismissDelay != 0L) {
            handler.postDelayed(dismissRunnable, autoDismissDelay)
        }
    }

    fun updateIndicator(page: Int, count: Int) {
        // A count of one page or fewer hides the indicator instead of updating it.
        if (count > 1) {
            pageIndicator.update(IndicatorData(count, page))
        } else {
            pageIndicator.visibility = View.GONE
        }
    }

    private fun restoreScrollPosition() {
        (listView?.layoutManager as? PageLayoutManager)?.let {
            // Only a paged layout that has left page 0 is scrolled back. In the single-page branch
            // scrollHelper is null, so nothing happens.
            if (it.currentPage != 0) {
                scrollHelper?.scrollToLastClickPosition()
            }
        }
    }

    class PageScrollListener(
        private val pageLayoutManager: PageLayoutManager,
        private val controller: EmojiBubbleController
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The page is read only once scrolling settles, so the indicator skips the pages
            // passed through mid-scroll.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val currentPage = pageLayoutManager.currentPage
                controller.updateIndicator(currentPage, pageLayoutManager.pageCount)
            }
        }
    }

}
