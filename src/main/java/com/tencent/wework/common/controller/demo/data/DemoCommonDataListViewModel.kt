/*
 * Demo list view model that publishes the shared CommonCellData list and lets the user switch to a
 * rounded-section look. load gives every cell an empty click listener and picks a style from the
 * companion flag enabled, then posts the list. onViewReady installs a top bar whose right button
 * flips that flag and recreates the activity, so the page is rebuilt with the other style.
 */
package com.tencent.wework.common.controller.demo.data

import androidx.lifecycle.MutableLiveData
import android.app.Activity
import android.view.View
import com.tencent.wework.common.list.datalist.CommonCellDataMap
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.common.list.datalist.data.AdapterUpdateMode
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.views.TopBarView
import unnamed.ColorIds
import unnamed.ListItem5
import unnamed.DivideConfig2
import unnamed.SectionRoundDecoration
import unnamed.TopBarBackHandler

class DemoCommonDataListViewModel : CommonDataListViewModel() {

    init {
        // Set in init so the mode is already in effect before load posts any data.
        updateMode = AdapterUpdateMode.NOTIFY
    }

    private val _itemsLiveData: MutableLiveData<List<ListItem5>> = MutableLiveData()

    override val itemsLiveData: MutableLiveData<List<ListItem5>>
        get() = _itemsLiveData

    override fun load() {
        val data = _itemsLiveData
        val list = CommonCellDataMap.getCellDataList()
        list.forEach { it ->
            it.contentView.setOnClickListener { }
            // Example: with enabled true, a cell gets SectionRoundDecoration and its bgColor is
            // cleared; with enabled false, it gets the cell background color and a DivideConfig2.
            it.owner = if (enabled) {
                it.contentView.bgColor = null
                SectionRoundDecoration()
            } else {
                it.contentView.setBackgroundColor(getColorRes(ColorIds.cellBackground))
                DivideConfig2()
            }
        }
        // postValue allows load to run off the main thread; observers receive the list on the main
        // thread afterwards.
        data.postValue(list)
    }

    object TopBarClickListener : TopBarView.OnButtonClickListener {
        override fun onTopBarViewButtonClicked(buttonView: View, clickId: Int) {

            when (clickId) {
                1 -> {
                    TopBarBackHandler.onBack(buttonView)
                }

                128 -> {
                    // 切换 RoundSection 样式并重建页面
                    enabled = !enabled
                    // If the button's context is not an Activity, this cast throws
                    // ClassCastException.
                    val activity: Activity = buttonView.getContext() as Activity
                    activity.recreate()
                }
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        val style = ListFragmentStyle.create()
        style.topBarData = ListTopBarData.createWithRightButton(
            "CommonCellData Demo",
            "RoundSection",
            ListTopBarData.DEFAULT_BAR_STYLE,
            TopBarClickListener
        )

        fragmentStyle = style
    }

    companion object {
        /**
         * Shared by every instance and by TopBarClickListener; it starts false, so the first load
         * uses the DivideConfig2 style.
         */
        var enabled: Boolean = false
    }
}
