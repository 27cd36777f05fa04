/*
 * Shows the DLNA render devices found on the network in a list and opens a control page for the
 * device the user taps. onCreate checks Wi-Fi first. Without it, the page shows a prompt and a
 * Wi-Fi settings button, then returns before it builds the adapter or registers with DlnaManager.
 * Otherwise the adapter wraps mRenderDeviceList, which the DeviceListener callbacks fill and
 * clear, and each adapter refresh is posted to the UI thread. Search runs from onStart to onStop,
 * and a network-change topic clears the list and restarts the search when Wi-Fi is connected.
 */
package com.tencent.weworklocal.dlna.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.dlna.core.DlnaActivity
import com.tencent.weworklocal.dlna.core.JumperParam

import org.fourthline.cling.model.meta.Device

import unnamed.AnimRes
import unnamed.ColorRes6
import unnamed.DeviceListAdapter
import unnamed.DeviceListener
import unnamed.DlnaManager
import unnamed.DlnaNavigator
import unnamed.HomeSchoolLayouts
import unnamed.HomeSchoolResIds
import unnamed.Logger6
import unnamed.PopupViewIdRes
import unnamed.ViewUtil
import unnamed.WindowHelper

import kotlin.math.abs

class DMRSearchListActivity : DlnaActivity(), DeviceListener {
    private val TAG = "DMRSearchListActivity"
    /**
     * Set only when Wi-Fi is connected in onCreate, so code reached after the no-Wi-Fi path must
     * check isInitialized before using it.
     */
    private lateinit var mDmrSearchListAdapter: DeviceListAdapter
    /**
     * The adapter receives this same list instance, so changes made here appear after a
     * notifyDataSetChanged call.
     */
    private val mRenderDeviceList: ArrayList<Device<*, *, *>> = ArrayList()
    /**
     * Comes from the "param" intent extra, or is a fresh JumperParam if that is absent;
     * chooseRender writes the chosen renderer into it before navigating.
     */
    private lateinit var jumperParam: JumperParam
    private lateinit var mContext: Context

    @SuppressLint("NotifyDataSetChanged")
    override fun onDeviceAdded(device: Device<*, *, *>) {
        Logger6.d(TAG, "onDeviceAdded: device name = ${device.details.friendlyName}")
        Logger6.d(TAG, "onDeviceAdded: device udn = ${device.identity.udn.toString()}")
        // Duplicate reports are skipped by List.contains, which uses Device equality. The add
        // happens on the callback's thread, and only the refresh is posted to the UI thread.
        if (!this.mRenderDeviceList.contains(device)) {
            this.mRenderDeviceList.add(device)
            runOnUiThread {
                this.mDmrSearchListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * position is an index into mRenderDeviceList, the list the adapter displays.
     */
    private fun chooseRender(position: Int) {
        val device = mRenderDeviceList[position]
        Logger6.info(TAG, "render choose name: ${device.details.friendlyName} uuid: ${device.identity.udn}")
        jumperParam.renderName = device.details.friendlyName
        jumperParam.renderUuid = device.identity.udn.toString()
        DlnaNavigator.openControlPage(mContext, jumperParam)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDeviceRemoved(device: Device<*, *, *>) {
        Logger6.d(TAG, "onDeviceRemoved: device name = ${device.details.friendlyName}")
        runOnUiThread {
            // Removing any one device empties the whole list. Devices that are still present
            // return only when onDeviceAdded reports them again.
            this.mRenderDeviceList.clear()
            this.mDmrSearchListAdapter.notifyDataSetChanged()
        }
    }

    override fun finish() {
        super.finish()
        //设置 this 页面 出现/消失 动画效果
        this.overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mContext = this

        //调整状态栏颜色
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes6.statusBarColor), true)

        WindowHelper.setWindowFlags(this.window)

        //订阅网络变化,相应 onTPFEvent 函数里的响应
        WwUtil.getTopicCenter().subscribe(this, *arrayOf("topic_network_change"))

        //加载布局
        this.setContentView(HomeSchoolLayouts.activityDmrSearchList)

        //数据获取
        this.jumperParam = this.intent.extras?.getParcelable<JumperParam>("param") ?: JumperParam()
        //关闭按钮
        this.findViewById<ImageView>(PopupViewIdRes.closeButton).setOnClickListener { this.finish() }

        // 设置页面提示文案

        if (!NetworkUtil.isWifiConnected()) {

            // No-Wi-Fi path: swaps the title and tip text, hides the list and the loading views,
            // and shows the settings button.
            this.findViewById<TextView>(PopupViewIdRes.titleText).setText(HomeSchoolResIds.noWifiTitle)
            this.findViewById<TextView>(PopupViewIdRes.tipText).setText(HomeSchoolResIds.noWifiTip)

            this.findViewById<FrameLayout>(PopupViewIdRes.renderListRoot).visibility = View.GONE
            this.findViewById<FrameLayout>(PopupViewIdRes.dlnaLoadingRoot).visibility = View.GONE
            this.findViewById<TextView>(PopupViewIdRes.dmrGotoSettingButton).visibility = View.VISIBLE

            this.findViewById<TextView>(PopupViewIdRes.dmrGotoSettingButton).setOnClickListener { this.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }

            // Returning here skips the adapter setup and DlnaManager.registerListener, so no
            // device callbacks are registered from this page.
            return
        }

        //adapter init
        this.mDmrSearchListAdapter = DeviceListAdapter(this.mContext, this.mRenderDeviceList)
        this.mDmrSearchListAdapter.setOnItemClickListener(object : DeviceListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                /**
                 *  重复点击校验,使用 view 上记录的最后一次点击时间进行校验
                 */
                val lastClickTime = view.getTag(PopupViewIdRes.lastClickTimeTag)
                // Guards against repeat taps using the time stored in the view's tag. For example,
                // with an interval of 500 ms, taps at 1000 and 1300 differ by 300, so the second
                // tap is only logged. abs also treats a clock that moved backward as a time gap.
                if (lastClickTime is Long) {
                    if (abs(lastClickTime - System.currentTimeMillis()) > ViewUtil.singleClickInterval) {
                        chooseRender(position)
                        view.setTag(PopupViewIdRes.lastClickTimeTag, System.currentTimeMillis())
                    } else {
                        Logger6.d(TAG, "setOnItemClickListener repeat click")
                    }
                } else {
                    // A view with no stored time has not been tapped yet, so the tap is accepted
                    // at once and the time is recorded.
                    chooseRender(position)
                    view.setTag(PopupViewIdRes.lastClickTimeTag, System.currentTimeMillis())
                }
            }
        })

        //list init
        this.findViewById<RecyclerView>(PopupViewIdRes.renderRecyclerView).let {
            it.layoutManager = LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false)
            it.adapter = this.mDmrSearchListAdapter
        }
        //注册回调函数
        DlnaManager.registerListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the subscribe call in onCreate.
        WwUtil.getTopicCenter().unsubscribe(this, *arrayOf("topic_network_change"))
        DlnaManager.unregisterListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Ties the device search to the time the page is visible. onStop stops it.
        DlnaManager.startSearch(this)
    }

    override fun onStop() {
        super.onStop()
        DlnaManager.stopSearch(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onTPFEvent(topic: String, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        when (topic) {
            "topic_network_change" -> {
                Logger6.d(TAG, "onTPFEvent(): TOPIC_NETWORK_CHANGE")
                // The list is cleared on the UI thread because the adapter reads it there.
                runOnUiThread {
                    this.mRenderDeviceList.clear()
                    // 无 Wi-Fi 打开页面时列表未初始化
                    if (this::mDmrSearchListAdapter.isInitialized) {
                        this.mDmrSearchListAdapter.notifyDataSetChanged()
                    }
                }
                // The search restarts only when Wi-Fi is connected; otherwise the list stays
                // empty.
                if (NetworkUtil.isWifiConnected()) {
                    DlnaManager.restartSearch()
                }
            }
        }
    }
}
