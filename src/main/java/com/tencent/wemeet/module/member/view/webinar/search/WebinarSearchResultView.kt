/*
 * Serves as the search engine behind the member search box and shows its results. search forwards
 * the key to the view model, and results come back through the VMProperty methods. setResults
 * flattens those results into headers and member rows for WebinarSearchResultRecyclerView, then
 * reports the row count to the callback. Header button clicks and load-more requests from the list
 * go back to the view model. setCallback must run before any result arrives, because setResults
 * reads the lateinit callback without checking it.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseSearchInputView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.setVisible

import unnamed.ResultBinding

@WemeetModule(name = "member")
class WebinarSearchResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    BaseSearchInputView.SearchEngine {

    override val viewModelType: Int
        get() = 260706172

    /**
     * Inflates the layout into this view at construction; userSearchResultList and
     * userSearchResultNone come from it.
     */
    val binding: ResultBinding = ResultBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var mCallback: BaseSearchInputView.SearchCallback
    private fun setResults(results: List<Variant>) {
        val list = Variant.CREATOR.newList()
        // view_type is set on copies made here rather than on the incoming groups.
        val data = results.map { it.copy().asMap() }
        // Each group header is followed by its own result rows
        data.forEach {
            it.set("view_type", 2)
            list.add(it.variant)
            // Group type 0 gives its rows view type 0, and any other type gives 1.
            val viewType = if (it.getInt("type") == 0) {
                0
            } else {
                1
            }
            // Each entry of result_list becomes a row holding only its integer index and view
            // type. Example: a type-0 group with result_list [4, 7] adds a header with view_type
            // 2, then rows {index 4, view_type 0} and {index 7, view_type 0}.
            for (index in it.get("result_list").asList()) {
                list.add(
                    Variant.CREATOR.ofMap(
                        Pair("index", index.asInteger()),
                        Pair("view_type", viewType)
                    ).variant
                )
            }
        }
        binding.userSearchResultList.updateList(list)
        // The count includes header rows, so the example above reports 3, not 2.
        mCallback.onSearchEnd(list.sizeDeprecated())
    }


    @VMProperty(name = 723046)
    fun onReceiveAllResults(results: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$results", null, "unknown_file", "unknown_method", 0)
        // Replaces the whole list with every group received.
        setResults(results)
    }

    @VMProperty(name = 232242)
    fun onReceiveSingleResults(result: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$result", null, "unknown_file", "unknown_method", 0)
        // A single group also replaces the list, so earlier groups are dropped rather than kept.
        setResults(listOf(result))
    }

    @VMProperty(name = 634670)
    fun onNoResults(isVisible: Boolean) {
        binding.userSearchResultNone.setVisible(isVisible)
    }

    @VMProperty(name = 780830)
    fun onUIUpdate(info: Variant.Map) {
        binding.userSearchResultNone.text =
            info.getString("WebinarMembersSearchUiDataFields_kStringNoResultText")
        // The lambda passed to AppGlobals.post works on a copy of the map. It skips initInputUI
        // when no callback has been set yet.
        val tmp = info.copy()
        AppGlobals.post {
            if (this::mCallback.isInitialized) {
                mCallback.initInputUI(tmp.variant)
            }
        }
    }

    @VMProperty(name = 695904)
    fun onSearchResultVisible(isVisible: Boolean) {
        // The no-results text is hidden on every visibility change, whether shown or hidden, until
        // onNoResults shows it again.
        binding.userSearchResultNone.gone()
        setVisible(isVisible)
    }

    override fun setCallback(callback: BaseSearchInputView.SearchCallback) {
        mCallback = callback
    }


    init {
        binding.userSearchResultList.setSearchVMInterface(object: WebinarSearchResultRecyclerView.SearchVMInterface {
            override fun onLoadMore() {
                // Load-more sends the bare command with no argument.
                getViewModel().handle(389567)
            }

            override fun onItemAction(params: Variant.Map) {
                // The header's btn_action value is itself the command sent to the view model, with
                // the header's type as its argument.
                val type = params.getInt("btn_action")
                getViewModel().handle(type, params.get("type"))
            }
        })
        // A clickable view consumes taps, so taps on the no-results text do not reach views behind
        // it.
        binding.userSearchResultNone.isClickable = true
    }

    override fun search(key: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "search $key", null, "unknown_file", "unknown_method", 0)
        // The key is wrapped in a map under the search-key field before it is handed to the view
        // model.
        getViewModel().handle(494037, Variant.CREATOR.ofMap(Pair("WebinarMembersSearchSearchFields_kStringSearchKey", key)))
    }
}
