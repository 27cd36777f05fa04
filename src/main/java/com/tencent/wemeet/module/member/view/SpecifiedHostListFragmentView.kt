/*
 * Shows a panel for picking a specified host from a user list, driven by a view model property.
 * When the property map arrives, the view fills the title, count and button texts. It turns each
 * user entry into a map with an "index" and hands the list and its selection to the embedded
 * SpecifiedHostListView, then reports a new panel height to a registered listener. Taps on a row
 * and on the confirm text go back to the view model as actions carrying the user's stored index.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DisplayUtil
import kotlin.math.max
import unnamed.OnIndexChangedListener
import unnamed.SpecifiedHostListFragmentViewBinding

@WemeetModule("member")
class SpecifiedHostListFragmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Inflated with this view as parent at construction, so the panel's children exist before any
     * view model data arrives.
     */
    val binding = SpecifiedHostListFragmentViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Holds only one receiver of height updates, and setting a new one replaces the old. When none
     * is set, notifyHeightChanged computes a height but delivers it nowhere.
     */
    private var changeHeightListener: OnIndexChangedListener? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(277)

    @VMProperty(name = 241000)
    fun onShowSpecifiedHost(newValue: Variant.Map) {
        // Binding works on the result of copy() rather than on the map the view model passed in.
        val data = newValue.copy()
        bindHostList(data)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        vm.handle(1)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        binding.tvSpecified.setOnThrottleClickListener {
            reportSelectedHost()
        }
        binding.hostList.setOnItemClickCallback(object : SpecifiedHostListView.ItemClickCallback {
            override fun onItemClick(index: Int, item: Variant.Map?) {
                // Taps that come with no item are ignored. Otherwise the user's stored "index"
                // value, not the row position, is sent as select_user_index with action 3.
                item ?: return
                val d13n = Variant.ofMap()
                d13n.set("select_user_index", item.getInteger("index"))
                getViewModel().handle(3, d13n)
            }
        })
    }

    fun bindHostList(data: Variant.Map) {
        // When the map marks the panel as hidden, the close button's click handler runs instead,
        // and no text, list or height is updated.
        if (!data.get("visiable").asBoolean()) {
            binding.closeButton.performClick()
            return
        }
        binding.contentLayout.visibility = View.VISIBLE
        binding.tvTitle.text = data.get("title").asString()
        binding.tvCount.text = data.get("count").asString()
        binding.tvSpecified.text = data.get("btn_title").asString()
        // Entries of type 4 are wrapped into a map holding only "index", and all others are copied
        // as maps, so every row the list receives is a map that onBind can read "index" from.
        val dataList = mutableListOf<Variant.Map>()
        val originList = data.get("user_list").asList()
        for (i in 0 until originList.sizeDeprecated()) {
            val item = originList.get(i)
            // An integer entry carries only the user's index
            if (item.type() == 4) {
                val map = Variant.ofMap("index" to item.asInteger())
                dataList.add(map)
            } else {
                dataList.add(item.asMap().copy())
            }
        }
        // Passed together with the data so the list already knows the selected row when the new
        // rows bind.
        val selIndex = data.getInt("select_index")
        binding.hostList.setDataWithSelection(dataList, selIndex)
        // Recomputed after every bind because the height depends on the new item count.
        notifyHeightChanged()
    }

    fun setChangeHeightListener(listener: OnIndexChangedListener) {
        changeHeightListener = listener
    }

    fun notifyHeightChanged() {
        // Counts as zero when the list has no adapter yet.
        val count = binding.hostList.adapter?.itemCount ?: 0
        // Ten or more items take the full height (-1)
        val height = if (count < 10) {
            // For example, 3 rows give 210 + 52 × 3 = 366 dp, while 0 or 1 rows still reserve room
            // for 2, giving 314 dp; each part is converted to pixels separately.
            DisplayUtil.dip2px(210f) + DisplayUtil.dip2px(52f) * max(2, count)
        } else if (count >= 10) {
            -1
        } else {
            0
        }
        // Delivered through onIndexChanged, so the listener receives a pixel height or -1 rather
        // than an index.
        changeHeightListener?.onIndexChanged(height)
    }

    private fun reportSelectedHost() {
        val listView = binding.hostList
        // Nothing is reported when the selection lies at or past the last row, for instance when
        // the list is empty.
        val item = listView.selectItem ?: return
        val index = item.getInteger("index")
        // Action 2 carries the selected user's stored index value, not its row position.
        getViewModel().handle(2, Variant.ofInteger(index))
    }
}
