/*
 * Manages a tap target over a message list in edit mode that selects, in one step, every accepted
 * message from the row under it to the end of the list. refreshAnchorView decides visibility, and
 * getAnchorView inflates and caches the view on first need and installs the click handling. A tap
 * maps a point under the anchor to an adapter position, filters the later messages through filter
 * and checks their count against visibleLimit. It then replaces the adapter's selection and
 * reports 0 to callback. parentView and filter are mutable and are read at tap time.
 */
package unnamed

import android.view.View
import android.widget.ListView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback

class MessageListBatchSelectHelper(
    var parentView: View?,
    val listView: ListView?,
    val adapter: MessageListAdapter?,
    val callback: ICommonResultCallback?,
    var filter: MessageFilter4?
) {
    /**
     * Stays null until getAnchorView is called with true and inflation returns a view, then is
     * reused.
     */
    private var anchorView: View? = null
    /**
     * Int.MAX_VALUE means no limit until updateVisibleLimit sets one.
     */
    private var visibleLimit = Int.MAX_VALUE

    /**
     * An over-limit count also shows a dialog built from parentView's context, and callers then
     * select nothing.
     */
    fun checkWithinLimit(itemNum: Int): Boolean {
        val withinLimit = itemNum <= visibleLimit
        if (!withinLimit) {
            BaseDialogUtil.showSimpleMessageDialog(parentView?.context, null, WwUtil.getString(ResourceIds11.batchLimitMessage, visibleLimit), WwUtil.getString(ResourceIds11.batchLimitTitle), null)
        }
        return withinLimit
    }

    fun refreshLater() {
        ThreadUtil.postDelayed(Runnable {
            refreshAnchorView()
        }, 5)
    }

    fun refreshAnchorView() {
        // Outside edit mode, or with no list, the anchor is hidden.
        var isVisible = false
        if (adapter?.isEditMode == true) {
            isVisible = listView?.let {
                // Lists of 15 or more rows always show it; shorter ones show it only when the
                // visible row span, which counts every visible row including headers, does not
                // exceed adapter.count, e.g. 8 visible rows against 5 items hides it.
                if (it.count < 15) {
                    val lastVisiblePosition = it.lastVisiblePosition
                    Logger.info("MessageListBatchSelectHelper", "refreshHistoryMessageAnchorView lastVisiblePosition", lastVisiblePosition)
                    val firstVisiblePosition = it.firstVisiblePosition
                    Logger.info("MessageListBatchSelectHelper", "refreshHistoryMessageAnchorView firstVisiblePosition", firstVisiblePosition)
                    val itemCount = adapter.count
                    Logger.info("MessageListBatchSelectHelper", "refreshHistoryMessageAnchorView adapter count", itemCount)
                    (lastVisiblePosition - firstVisiblePosition + 1) <= itemCount
                } else {
                    true
                }
            } ?: false
        }
        // With isVisible false getAnchorView never inflates, so a view that was never created is
        // still null here.
        ViewUtil.setVisibleOrGone(getAnchorView(isVisible), isVisible)
    }

    fun getAnchorView(isVisible: Boolean): View? {
        if (isVisible) {
            return if (anchorView != null) {
                anchorView
            } else {
                // Starting GONE leaves the final state to setVisibleOrGone in refreshAnchorView.
                ViewUtil.findOrInflateWithLayout(
                    parentView,
                    ViewIds.anchorContainerId,
                    ViewIds.anchorViewId,
                    ResourceIds.anchorLayoutId
                )?.let {
                    anchorView = it
                    it.visibility = View.GONE
                    // The click listener is installed anew on each layout pass, so the anchor does
                    // nothing on tap until it has been laid out once.
                    it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            it.setOnClickListener {
                                listView?.let {
                                    // The probe point is the list's horizontal centre and,
                                    // vertically, the anchor's margin from ViewUtil plus half its
                                    // height plus a fixed dimension offset.
                                    val x: Int = it.measuredWidth / 2
                                    val y: Int = ViewUtil.getMargin(v, 1) + v.measuredHeight / 2 + WwUtil.getDimensionPixelSize(DimenRes.dimenAnchorOffset)
                                    // Header rows are subtracted to get an adapter index; a miss
                                    // (-1) or a header row gives a negative value that the range
                                    // check below rejects.
                                    val pointToPosition = it.pointToPosition(x, y) - it.headerViewsCount
                                    LogHelper.debug("MessageListBatchSelectHelper", "getHistoryMessageAnchorView onClick pointToPosition", pointToPosition)
                                    val currentPosition = if (pointToPosition > -1 && pointToPosition < (adapter?.count ?: 0)) pointToPosition else null
                                    currentPosition?.let {
                                        LogHelper.debug("MessageListBatchSelectHelper", "getHistoryMessageAnchorView onClick curPos", it)
                                        adapter?.messageList?.let { messageList ->
                                            val laterMessages = messageList.subList(it, messageList.count())
                                            val filteredMessages = arrayListOf<MessageItem<*>>().apply {
                                                laterMessages.forEach { msg ->
                                                    if (filter?.accept(msg) == true) {
                                                        add(msg)
                                                    }
                                                }
                                            }
                                            // Over the limit, the dialog shows and the current
                                            // selection is left unchanged.
                                            val acceptedMessages = filteredMessages.takeIf { checkWithinLimit(it.size) }
                                            acceptedMessages?.let {
                                                adapter.setSelectedMessages(it)
                                                adapter.notifyDataSetChanged()
                                                callback?.onResult(0)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
                    it
                }
            }
        }
        return anchorView
    }

    fun updateVisibleLimit(limit: Int) {
        visibleLimit = limit
    }
}
