package com.tencent.wework.common.list.datalist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import com.tencent.wework.common.list.datalist.celldata.NoMoreCellData
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import unnamed.BaseListViewModel
import unnamed.CellWrapper

abstract class CommonDataListViewModel : BaseListViewModel(), DefaultLifecycleObserver {

    private var attachedState = true

    var attached: Boolean
        get() = attachedState
        @JvmName("assignAttached")
        set(value) {
            attachedState = value
        }

    fun setAttached(attached: Boolean) {
        attachedState = attached
    }

    open lateinit var fragmentStyle: ListFragmentStyle

    /**
     * Fragment上下文
     */
    lateinit var viewLifecycleOwner: LifecycleOwner

    /**
     * 额外数据。
     */
    var extras = Bundle()

    private var hasMore = false

    /**
     * Keyed by the exact cell data class; LinkedHashMap keeps registration order.
     */
    val cellTypeMap: MutableMap<Class<out CellWrapper>, CellWrapper.() -> BaseDataCell<out CellWrapper>> = LinkedHashMap()

    private var stickyHeader = false
    /**
     * Each list is built once, on first access, from its open provider. Later provider changes
     * show only after an explicit refresh such as refreshBottomView.
     */
    val headerViewDataList: MutableList<CellWrapper> by lazy { headerViewData().toMutableList() }
    val bottomViewDataList: MutableList<CellWrapper> by lazy { bottomViewData().toMutableList() }
    val headerCellDataList: MutableList<CellWrapper> by lazy { headerCellData().toMutableList() }

    /** The page's top bar: a back button and the title. Needs fragmentStyle, as below. */
    fun setTitle(title: String) {
        fragmentStyle.topBarData = ListTopBarData.create(title)
    }

    /**
     * Needs fragmentStyle, which is only assigned by setupView.
     */
    fun finishActivity() {
        // "this" is the ListTopBarData receiver, so its own finishActivity is called
        fragmentStyle.topBarData.update { this.finishActivity() }
    }

    /** The shown cells, as itemsLiveData holds them. */
    val dataListLiveData: LiveData<List<CellWrapper>>
        get() = itemsLiveData

    var isHasMore: Boolean
        get() = hasMore
        set(value) {
            hasMore = value
        }

    val isStickyHeader: Boolean
        get() = stickyHeader

    //region setup view

    open fun onViewReady() {
        onInit()
    }

    /** The page's setup from its extras (top bar, style); runs as onViewReady, before the view. */
    open fun onInit() {}

    open fun onViewDisposed() {
        onViewInit()
    }

    /** Styles the made view (fragmentStyle's views); runs as onViewDisposed, once the view is laid out. */
    open fun onViewInit() {}

    open fun onViewHidden() {
        scrollRecycleViewToPosition()
    }

    /** Scrolls the list where the page wants it; runs as onViewHidden, after each shown list. */
    open fun scrollRecycleViewToPosition() {}
    //endregion

    //region Life Cycle callback

    open fun onRestoreState(bundle: Bundle?): Boolean {
        return false
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    open fun handleActivityBack(activity: Activity): Boolean {
        return false
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
    }

    /** The page's resume, as the view lifecycle that this model observes reports it. */
    open fun onActivityResume(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        onActivityResume(owner)
    }
    //endregion

    //region Data Handler

    open fun headerCellData(): List<CellWrapper> = emptyList()

    open fun headerViewData(): List<CellWrapper> = emptyList()

    open fun bottomViewData(): List<CellWrapper> = emptyList()

    open fun createNoMoreCell(): CellWrapper = NoMoreCellData()

    //endregion

    //region Operation

    fun setupView() {
        // Must run before anything reads fragmentStyle, and viewLifecycleOwner must already be
        // set, or lateinit access throws.
        fragmentStyle = ListFragmentStyle.create()
        viewLifecycleOwner.lifecycle.addObserver(this)
        onViewReady()
    }

    fun refreshBottomView() {
        bottomViewDataList.run {
            // Refilled in place, so callers holding the list from bottomViewDataList see the
            // new items before the change is posted.
            clear()
            addAll(bottomViewData())
        }
        fragmentStyle.viewChangeLiveData.postValue(ListFragmentStyle.ViewChange.BOTTOM_VIEW)
    }
    //endregion
}
