/*
 * Drives a scrolling conversation list. It takes scroll, over-scroll and adapter callbacks from
 * the list view, decides when to fetch another page of conversations, and preloads history and top
 * messages for the conversations on screen. Paging is guarded by handler message 100: it is
 * scheduled with a delay before each fetch and removed when the fetch result arrives, so a new
 * page request starts only when none is pending. History preloading runs as a chain of idle steps,
 * one conversation per step, and isPreloading keeps a second chain from starting. onViewCreated
 * and onNewIntent must run before scrolling begins, because they assign the lateinit fields that
 * paging reads.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.os.MessageQueue
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.SuperRecyclerView
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.KTConversationEngine
import com.tencent.wework.msg.views.ConversationGroupLabelView
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.callback.IFetchSessionListCallback
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.ForbidUrlService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import java.util.LinkedHashSet

class ConversationListFragment4 : ConversationListBarController(),
    ConversationCallback, SuperRecyclerView.ScrollStateListener,
    SuperRecyclerView.OverScrollListener {
    /**
     * Assigned only in onViewCreated, and only when the fragment has a view. Any earlier read
     * throws.
     */
    private lateinit var conversationListView: SuperRecyclerView
    /**
     * Holds the open folder's converge type and whether that folder has more pages. A null first
     * means no folder is open and the label list is shown. Only onNewIntent assigns it.
     */
    private lateinit var folderConversationsInfo: MutableLiveData<Pair3<KTConversationEngine.ConvergeType, Boolean>>
    private var waterMaskView: PhotoImageView? = null
    /**
     * The number of trailing items that still count as reaching the end of the list.
     * isLastItemVisible uses it so the next page is requested before the last row appears.
     */
    private val loadMoreThreshold : Int = 5
    private var groupLabelView2: ConversationGroupLabelView? = null
    private var isPreloading = false
    /**
     * Lifetime of message 100. If no result removes the message first, paging unblocks after this
     * many milliseconds.
     */
    private val preloadDelayMs : Int = 8000
    /**
     * Pixel offsets compared with posAbsY in updateWaterMaskVisibility. The first one decides
     * visibility, and the second one decides whether delayed message 103 is queued.
     */
    private val waterMaskShowThreshold : Int = WwUtil.getDimensionPixelSize(DimenRes2.water_mask_show_offset)
    private val waterMaskDelayThreshold :Int = WwUtil.getDimensionPixelSize(DimenRes2.water_mask_delay_offset)
    /**
     * Conversation ids that have already had one top-message attempt. Each id is tried at most
     * once while this fragment lives.
     */
    private val preloadTopMessageSet: MutableSet<Long> = LinkedHashSet()

    /**
     * Runs when one conversation's history fetch ends. It clears isPreloading and schedules the
     * next idle step, which continues the chain. If fragment is null, the chain stops here.
     */
    private val historyMessageCallback =
        IGetHistoryMessageCallback { errCode: Int, result: Array<Message?>? ->
            if (fragment == null) return@IGetHistoryMessageCallback

            Logger3.logDetail(
                logTag, "preloadHistoryMessage",
                "onResult", errCode, WwUtil.sizeOf(result)
            )
            isPreloading = false
            preloadHistoryMessage()
        }

    /**
     * Idle handler that preloads top messages for the ids in the set it was given. It reads that
     * set when the queue goes idle, not when the handler is queued.
     */
    private class PreloadVisibleIdleHandler(
        private val set: Set<Long>,
        private val fragment: ConversationListFragment4
    ) : MessageQueue.IdleHandler {
        override fun queueIdle(): Boolean {
            var conversationIds: Set<Long>? = set
            // The switch and the login state are checked at idle time. Either condition skips
            // every id.
            if (!FeatureSwitch.isTopMessageEnabled()
                || AccountProvider.get().isEnterpriseStartLogin
            ) {
                conversationIds = null
            }
            if (conversationIds != null) {
                Logger3.logImportant(
                    fragment.logTag,
                    "preloadVisibleConversations size",
                    conversationIds.size
                )
                for (id in conversationIds) {
                    fragment.preloadTopMessage(id)
                }
            }
            // Returning false removes the handler after this single run.
            return false
        }
    }

    /**
     * Example: with 30 items and a threshold of 5, this turns true once the last visible position
     * is at least 24. A layout manager other than LinearLayoutManager always yields false.
     */
    fun isLastItemVisible(): Boolean {
        val layoutManager = conversationListView.layoutManager
        val itemCount = if (viewModelManager.viewModel.itemsLiveData.value == null) {
            0
        } else {
            (viewModelManager.viewModel.itemsLiveData.value as List<ListItem5>).size
        }
        if (itemCount <= 0) // 当前的数据为空；
            return false

        // 判断是否最后一个 item 可见；
        return (layoutManager is LinearLayoutManager && layoutManager.findLastVisibleItemPosition() >= itemCount - 1 - loadMoreThreshold)
    }

    /**
     * Chooses one of three fetch paths. Every path's result removes message 100, which lets
     * loadMoreConversationIfNeeded start the next fetch.
     */
    fun loadMoreConversation() {
        Logger3.log(logTag, "doloadMoreConversation")
        if (isType11002Conversation) {
            ConversationEngine.getInstance()
                .fetchSaasSessionList(object : IFetchSessionListCallback {
                    override fun onResult() {
                        Logger3.log(logTag, "getMoreSaasConversaiton")
                        handlerManager.removeMessages(100)
                    }
                })
        } else {
            // No folder is open here, so the next page is fetched for the checked label.
            if (folderConversationsInfo.value!!.first == null) {
                ConversationEngine.getInstance().fetchSessionListByLabel(
                    mCheckedLabel.value!!.toInt(),
                    object : IFetchSessionListCallback {
                        override fun onResult() {
                            Logger3.log(logTag, "getMoreConversaiton")
                            handlerManager.removeMessages(100)
                        }
                    })
            } else {
                // Inside a folder, the result records whether more pages exist. An error or an
                // empty result sets second to false, which stops further folder paging.
                ConversationEngine.getInstance().loadConvergeConversations(
                    folderConversationsInfo.value!!.first,
                    ConversationFlagsHelper.getConvergePageSize(),
                    object : IConversationListCallback {
                        override fun onResult(errCode: Int, items: Array<Conversation?>?) {
                            val pair = folderConversationsInfo.value!!
                            if (errCode != 0) {
                                pair.second = false
                            } else {
                                pair.second = !WwUtil.isEmpty(items)
                            }
                            handlerManager.removeMessages(100)
                            Logger3.log(
                                logTag, "doloadMoreConversation", errCode,
                                items?.size
                            )
                        }
                    })
            }
        }
    }

    /**
     * Applies the watermark only when the enterprise enables the chat watermark. onResume applies
     * it without this check.
     */
    fun initWaterMask() {
        Logger7.debug(
            logTag, "initBackgroundWaterMask", "hasWaterMask",
            EnterpriseMgrProvider.get().isChatWatermarkEnabled
        )
        if (EnterpriseMgrProvider.get().isChatWatermarkEnabled) {
            applyWaterMask(conversationListView)
        }
    }

    /**
     * Registers this object as the adapter-state, scroll-state and over-scroll listener. It also
     * adds a scroll listener that starts load-more checks.
     */
    fun initConversationList() {
        conversationListView.setAdapterViewStateListener(this)
        conversationListView.addScrollStateListener(this)
        conversationListView.setOnOverScrolledListener(this)
        conversationListView.setHasFixedSize(true)
        // Keeps up to 20 recycled views of view type 0 for reuse.
        conversationListView.recycledViewPool.setMaxRecycledViews(0, 20)

        val listHelper = recyclerViewManager.adapter
        if (listHelper != null) {
            // Starts without the load-more footer. checkLoadMore shows it again once a fetch has
            // begun.
            listHelper.removeLoadMoreCell()
        }
        // Both the start of a drag and any nonzero scroll delta trigger a load-more check. No
        // check runs while a refresh is in progress.
        conversationListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerViewManager.isRefreshing() && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    checkLoadMore()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerViewManager.isRefreshing() && (dy != 0 || dx != 0)) {
                    checkLoadMore()
                }
            }
        })
    }

    fun initWaterMaskImage() {
        waterMaskView!!.setImageResource(DrawableRes2.water_mask_image)
    }

    fun hasAdapterView(): Boolean {
        return recyclerViewManager.adapter != null
    }

    /**
     * Returns true only when it started a fetch. A fetch needs three things: no enterprise-start
     * login, no pending message 100, and more data. More data comes from the engine for the label
     * list, or from the folder's stored flag.
     */
    fun loadMoreConversationIfNeeded(): Boolean {
        Logger3.logImportant(
            logTag, "loadMoreConversation",
            !AccountProvider.get().isEnterpriseStartLogin,
            !handlerManager.hasMessages(100),
            folderConversationsInfo.value!!.first == null,
            ConversationEngine.getInstance().hasMoreConversations(
                isType11002Conversation,
                mCheckedLabel.value!!.toInt()
            ),
            folderConversationsInfo.value!!.second
        )
        if (!AccountProvider.get().isEnterpriseStartLogin
            && !handlerManager.hasMessages(100)
            && if (folderConversationsInfo.value!!.first == null) ConversationEngine.getInstance()
                .hasMoreConversations(isType11002Conversation, mCheckedLabel.value!!.toInt())
            else folderConversationsInfo.value!!.second
        ) {
            // Message 100 is queued before the fetch begins. Scroll events that arrive while the
            // fetch runs then see it and do not fetch again.
            handlerManager.sendMessageDelayed(100, preloadDelayMs.toLong())
            Logger3.log(logTag, "sendEmptyMessageDelayed", 100)
            loadMoreConversation()
            return true
        }
        return false
    }

    /**
     * Receives the scroll offset from onScrollUpdated. Any offset of 1 or more shows the floating
     * label bar with the inline bar's checked label. An offset of 0 hides it and copies its label
     * back to the inline bar.
     */
    fun updateGroupLabelVisibility(newScrollState: Int) {
        if (groupLabelView2 == null || mListGroupLabelView == null)
            return

        // Special-category items leave the floating bar as it is.
        if (currentConversationItem != null && currentConversationItem!!.isSpecialCategory)
            return
        if (newScrollState >= 1) {
            // The early returns keep labels from being copied again on every scroll event once the
            // bar's state already matches.
            if (groupLabelView2 != null && groupLabelView2!!.getVisibility() == View.VISIBLE) return
            groupLabelView2?.visibility = View.VISIBLE
            groupLabelView2?.checkLabel(mListGroupLabelView!!.checkedLabel)
        } else {
            if (groupLabelView2 != null && groupLabelView2!!.getVisibility() == View.GONE) return
            groupLabelView2?.visibility = View.GONE
            mListGroupLabelView!!.checkLabel(groupLabelView2!!.checkedLabel)
        }
    }

    /**
     * Queues one idle step that fetches history for one id taken from the visible set.
     * historyMessageCallback then calls this method again. While isPreloading is true, the call
     * does nothing.
     */
    private fun preloadHistoryMessage() {
        if (isPreloading) return
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                if (AccountProvider.get().isEnterpriseStartLogin) {
                    // 企业启动中
                    if (mVisibleConversationIdSet != null) {
                        Logger3.log(
                            logTag, "preloadHistoryMessage isLockUpdate",
                            this@ConversationListFragment4.hashCode()
                        )
                        // Empties the pending ids, so nothing is fetched for them once login
                        // finishes.
                        mVisibleConversationIdSet.value!!.clear()
                    }
                    return false
                }
                // An empty set leaves isPreloading clear, so a later call can start the chain
                // again.
                val fetchOneElement =
                    WwUtil.fetchOneElement(mVisibleConversationIdSet.value!!) as Long?
                if (fetchOneElement == null) {
                    Logger3.log(
                        logTag, "preloadHistoryMessage", "fetchOneElement",
                        fetchOneElement
                    )
                    isPreloading = false
                    return false
                }
                // Set before the fetch, so scroll-idle calls made while it runs return at the
                // first check.
                isPreloading = true
                Logger3.log(
                    logTag, "preloadHistoryMessage", "GetHistoryMessage",
                    fetchOneElement, mVisibleConversationIdSet.value!!.size
                )
                ConversationEngine.getInstance()
                    .fetchHistoryMessages(fetchOneElement, historyMessageCallback)
                return false
            }
        })
    }

    /**
     * Each id goes into preloadTopMessageSet after its first pass, even when the item is missing
     * or the switch is off. The id is never retried.
     */
    private fun preloadTopMessage(conversationId: Long) {
        if (!preloadTopMessageSet.contains(conversationId)) {
            val item = ConversationEngine.getInstance()
                .findItemByRemoteId(conversationId)

            if (FeatureSwitch.isTopMessageEnabled()
                && item != null && item.conversation != null
            ) {
                val conversation = item.conversation
                val service = ConversationService.getService()
                if (service != null && service.HasTopMessage(conversation)) {
                    Logger3.log(
                        logTag, "preloadTopMessage", item.id,
                        "mPreloadTopMessageSet size", preloadTopMessageSet.size
                    )
                    // Passes no callback, so the result is not seen here.
                    service.GetTopMessage(conversation, null)
                }
            }
            preloadTopMessageSet.add(conversationId)
        }
    }

    /**
     * A null or empty visible set queues nothing.
     */
    fun preloadVisibleConversations() {
        val conversationIdSet: Set<Long>? = mCurrentVisibleConversationIdSet.value
        if (conversationIdSet != null && conversationIdSet.isNotEmpty()) {
            Looper.myQueue().addIdleHandler(PreloadVisibleIdleHandler(conversationIdSet, this))
        }
    }

    /**
     * Requires both the end of the list in view and a fetch actually started. Posting runs the
     * footer update after the current scroll callback returns.
     */
    private fun checkLoadMore() {
        // 判断是否需要加载更多；
        if (isLastItemVisible() && loadMoreConversationIfNeeded()) {
            conversationListView.post(Runnable {
                val listHelper =
                    recyclerViewManager.adapter
                listHelper?.showLoadingMore()
            })
        }
    }

    /**
     * When scrolling settles, this recomputes the visible ids, reports them to the engine and
     * starts both preloads. onAdapterViewInitialized repeats the same order.
     */
    override fun onScrollIdle(recyclerView: RecyclerView?, newScrollState: Int) {
        if (newScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            updateVisibleConversationIdSet()
            ConversationEngine.getInstance().setVisibleConversations(
                ConversationManager2.get().convert(
                    mCurrentVisibleConversationIdSet.value!!
                )
            )
            preloadHistoryMessage()
            preloadVisibleConversations()
        }
    }

    /**
     * Reads the folder state again for each new intent. This is the only assignment of
     * folderConversationsInfo.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        folderConversationsInfo = getLiveData("folderConversationsInfo") as
                MutableLiveData<Pair3<KTConversationEngine.ConvergeType, Boolean>>
    }

    /**
     * An offset of 0 tells the drag layout that the list is at its top, provided the first child's
     * top is at least 0 or there is no child. Any other offset means it is not at the top.
     */
    override fun onScrollUpdated(
        recyclerView: RecyclerView?,
        offset: Int,
        newScrollState: Int,
        horizontalOffsetChanged: Int
    ) {
        if (offset == 0) {
            val child = recyclerView?.getChildAt(0)
            if (child != null) mDragLayout.setIsChild2ScrollTop(child.top >= 0) else mDragLayout.setIsChild2ScrollTop(
                true
            )
        } else {
            mDragLayout.setIsChild2ScrollTop(false)
        }
        updateGroupLabelVisibility(offset)
    }

    /**
     * Never takes over the scroll.
     */
    override fun shouldInterceptScroll(offset: Int, newScrollState: Int): Boolean {
        return false
    }

    /**
     * Runs the same visible-set and preload sequence as onScrollIdle. It also preloads emoji data
     * when no adapter exists, and loads the forbidden-URL list, whose result is only logged.
     */
    override fun onAdapterViewInitialized() {
        Logger3.log(logTag, "onAdapterViewInitialized")
        updateVisibleConversationIdSet()
        ConversationEngine.getInstance().setVisibleConversations(
            ConversationManager2.get().convert(
                mCurrentVisibleConversationIdSet.value!!
            )
        )
        preloadHistoryMessage()
        preloadVisibleConversations()
        if (!hasAdapterView()) {
            EmojiDbHelper.getInstance().preload()
        }

        val service = ForbidUrlService.getService()
        if (null != service) {
            service.loadForbidUrl(object : ICommonResultCallback {
                override fun onResult(errCode: Int) {
                    Logger7.print(4, logTag, "loadForbidUrl errorCode:", errCode)
                }
            })
        }
    }

    /**
     * Example with a show threshold of 100 and a delay threshold of 200: a posAbsY of 150 shows
     * the mask, and 250 also queues message 103. When showWaterMask is false, the mask is hidden
     * only below the show threshold.
     */
    override fun updateWaterMaskVisibility(showWaterMask: Boolean, posAbsY: Int) {
        if (showWaterMask) {
            if (posAbsY > waterMaskShowThreshold) {
                ViewUtil.setVisible(waterMaskView)
            } else {
                ViewUtil.setGone(waterMaskView)
            }
            // message 103 is queued only when none is pending
            if (posAbsY > waterMaskDelayThreshold && !handlerManager.hasMessages(103)) {
                handlerManager.sendMessageDelayed(103, 1500)
            }
        } else {
            if (posAbsY < waterMaskShowThreshold) ViewUtil.setGone(waterMaskView)
        }
    }

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean
    ) {
        // Only scrollDirection 2 triggers a page fetch here. The return value is ignored, so no
        // loading footer is posted from this path.
        if (2 == conversationListView.scrollDirection) {
            loadMoreConversationIfNeeded()
        }
    }

    /**
     * Both load hooks do nothing here.
     */
    override fun onLoadStarted() {}

    override fun onLoadCompleted() {}
    /**
     * Applies the watermark on every resume, whatever the enterprise watermark setting.
     */
    override fun onResume() {
        super.onResume()
        applyWaterMask(conversationListView)
    }

    /**
     * The init calls below read the views found here. conversationListView is lateinit, so they
     * need the fragment view to exist.
     */
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        val fragmentView = fragment.view
        if (fragmentView != null) {
            conversationListView = fragmentView.findViewById(ViewIds4.conversation_list)!!
            waterMaskView =
                fragmentView.findViewById(ViewIds4.water_mask)
            groupLabelView2 =
                fragmentView.findViewById(ViewIds4.group_label_float)
        }
        initConversationList()
        // Requires the water_mask view, because waterMaskView is dereferenced with !!.
        initWaterMaskImage()
        initWaterMask()
    }
}
