/*
 * Shows the outcome of a network check, chosen by the integer passed under CHECK_RESULT. onCreate
 * inflates the layout, sets up the top bar, reads the code, wires the bottom button and then fills
 * in the result views. Code 0 uses the normal texts and icon, code 2 uses the abnormal ones, and
 * code 1 hands over to NoNetworkTipsActivity and closes this screen. Any other value leaves the
 * layout as inflated.
 */
package com.tencent.wework.msg.controller

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import unnamed.DrawableRes
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.ResourceIds
import unnamed.ViewIds

/**
 * 这是一个检测网络有结果后展示的界面
 */
class CheckNetworkResultActivity :  SuperActivity(), TopBarView.OnButtonClickListener {

    companion object {
        /**
         * Intent extra key for the result code; a missing extra is read as 0.
         */
        const val CHECK_RESULT = "CHECK_RESULT"
    }


    /**
     * Result code copied from the intent in onCreate; bindBottomButton and updateResultViews both
     * branch on it, so it must be set before they run.
     */
    private var mNetworkStatusRet = 0
    private val LOG_TAG = "CheckNetworkResultActivity"

    /**
     * Codes 0 and 2 both make the bottom button close the screen. For any other code the button
     * gets no listener.
     */
    fun bindBottomButton() {
        when (mNetworkStatusRet) {
            0 -> findViewById<Button>(ViewIds.bottom_btn).setOnClickListener { finish() }
            2 -> findViewById<Button>(ViewIds.bottom_btn).setOnClickListener { finish() }
        }
    }

    /**
     * For code 1 nothing is drawn: the tips screen is started and this one finishes. For codes 0
     * and 2 the bottom button is made visible and the title is replaced, so the result title wins
     * over the default title set in initTopView.
     */
    fun updateResultViews() {
        Logger.log(LOG_TAG, "mNetworkStatusRet", mNetworkStatusRet)
        when (mNetworkStatusRet) {
            0 -> {
                findViewById<ConfigurableTextView>(ViewIds.main_text).text = WwUtil.getString(ResourceIds.network_normal_main_text)
                findViewById<ConfigurableTextView>(ViewIds.tips).text = WwUtil.getString(ResourceIds.network_normal_tips)
                findViewById<Button>(ViewIds.bottom_btn).visibility = View.VISIBLE
                findViewById<Button>(ViewIds.bottom_btn).text = WwUtil.getString(ResourceIds.bottom_btn_text)
                findViewById<ImageView>(ViewIds.icon).background = WwUtil.getDrawable(DrawableRes.network_normal_icon)
                findViewById<TopBarView>(ViewIds.top_bar).setButton(2, 0,  ResourceIds.check_network_title)
            }
            1 -> {
                startActivity(Intent(this, NoNetworkTipsActivity::class.java))
                finish()
            }
            2 -> {
                findViewById<ConfigurableTextView>(ViewIds.main_text).text = WwUtil.getString(ResourceIds.network_abnormal_main_text)
                findViewById<ConfigurableTextView>(ViewIds.tips).text = WwUtil.getString(ResourceIds.network_abnormal_tips)
                findViewById<Button>(ViewIds.bottom_btn).visibility = View.VISIBLE
                findViewById<Button>(ViewIds.bottom_btn).text = WwUtil.getString(ResourceIds.bottom_btn_text)
                findViewById<ImageView>(ViewIds.icon).background = WwUtil.getDrawable(DrawableRes.network_abnormal_icon)
                findViewById<TopBarView>(ViewIds.top_bar).setButton(2,0, ResourceIds.network_abnormal_title)
            }
        }
    }

    fun initTopView() {
        // Button 1 gets the back icon, which onTopBarViewButtonClicked treats as close. Button 2
        // starts with the generic check title.
        findViewById<TopBarView>(ViewIds.top_bar).setButton(1, DrawableRes.top_bar_back, 0)
        findViewById<TopBarView>(ViewIds.top_bar).setButton(2, 0,  ResourceIds.check_network_title)
        findViewById<TopBarView>(ViewIds.top_bar).setOnButtonClickedListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be in place before initTopView and updateResultViews look up views.
        setContentView(LayoutIds.check_network)
        initTopView()
        mNetworkStatusRet = intent.getIntExtra(CHECK_RESULT, 0)
        bindBottomButton()
        updateResultViews()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Only button 1 (back) reacts; other ids are ignored.
        when (buttonID) {
            1 -> {
                finish()
            }
        }
    }
}
