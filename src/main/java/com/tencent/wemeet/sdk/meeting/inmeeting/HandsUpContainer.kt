/*
 * A LinearLayout for the hands-up list that binds to view model type 281. After inflation it binds
 * the layout and wires up three parts: the header, a reject-all button that sends action 3 to the
 * view model, and a list backed by a HandsupListAdapter. When the view model is attached, the
 * adapter receives it as well. VMProperty callbacks then push updates. The list callback hands a
 * copy of each entry to the adapter. The message callback sets the header's middle text. The tips
 * callback shows or hides the placeholder.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.databinding.WmActivityInmeetingHandsupListBinding
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.HandsupListAdapter

@WemeetModule(name = "app")
class HandsUpContainer : LinearLayout, MVVMView<StatefulViewModel> {
    /**
     * Assigned in onFinishInflate; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmActivityInmeetingHandsupListBinding

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
    }

    override val viewModelType: Int
        get() = 281

    fun initView() {
        // header
        binding.headerView.run {
            setDefaultAction(this@HandsUpContainer.getActivity())
            setMiddleTextMaxWidth(Int.MAX_VALUE)
        }

        // reject all handsups
        binding.btnRejectAll.setOnClickListener {
            getViewModel().handle(3)
        }

        // initalize handsup list
        binding.handsupList.run {
            layoutManager = LinearLayoutManager(this@HandsUpContainer.getActivity())
            adapter = HandsupListAdapter()
        }
    }

    fun initViewWithViewModel() {
        val adapter = binding.handsupList.adapter as? HandsupListAdapter
        adapter?.setHandsupVm(getViewModel())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmActivityInmeetingHandsupListBinding.bind(this)
        initView()
    }

    @VMProperty(name = 240701)
    fun onHandsupListChanged(list: Variant.List) {
        val adapter = binding.handsupList.adapter as? HandsupListAdapter
        if (adapter != null) {
            val newList = mutableListOf<Variant.Map>()
            for (value in list) {
                newList.add(value.asMap().copy())
            }
            adapter.setHandsupList(newList)
        }
        // This runs even when the adapter is missing, so reject-all is enabled only while the list
        // has entries, e.g. disabled for an empty list.
        binding.btnRejectAll.isEnabled = list.isNotEmpty()
    }

    @VMProperty(name = 240704)
    fun onHandsupChange(message: String) {
        binding.headerView.setMiddleText(message)
    }

    @VMProperty(name = 240706)
    fun onNobodyHandsupTips(tips: Variant) {
        val text = tips.asString()
        // An empty tips string hides the placeholder. Text is set only when it is shown, so a
        // hidden placeholder keeps its previous text.
        binding.listPlaceholder.visibility =
                if (TextUtils.isEmpty(text)) GONE else VISIBLE
        if (binding.listPlaceholder.visibility == View.VISIBLE) {
            binding.listPlaceholder.text = text
        }

    }

    companion object {
        private const val TAG = "HandsUpContainer"
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        initViewWithViewModel()
    }
}
