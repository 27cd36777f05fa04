/*
 * Shows a two-cell settings list: a switch cell for the behavior-analysis top-rank setting, and a
 * tips cell whose trailing link expands or folds an example section. The starting switch state
 * arrives as the "isswitchon" extra written by start and is held in isSwitchOn, which refreshItems
 * turns into fresh cells on every call. Toggling the switch updates the list at once.
 * setRankSwitch then sends the new value to CustomerServiceToolService and, if the request fails,
 * restores the previous state unless the user has toggled again since.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.generateCallback.Common_string_arrayB_Callback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ConfigFactory
import unnamed.ColorRes9
import unnamed.DimenRes7
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.LinkMovementHelper
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

/**
 *
 * [CustomerServiceBehaviorAnalysisSettingFragment]
 * 客户行为日报设置页面
 *
 */
class CustomerServiceBehaviorAnalysisSettingFragment : CommonListFragment() {

    companion object {

        val TAG = "CustomerServiceBehaviorAnalysisSettingFragment"

        /**
         * Launches this fragment inside BaseContentActivity by class name; switchon is the status
         * the guide activity read from the server.
         */
        fun start(context: Activity, switchon : Boolean) {
            context.startActivity(
                BaseContentActivity
                    .obtainIntent(
                        context,
                        CustomerServiceBehaviorAnalysisSettingFragment::class.java.name
                    ) {
                        // read back in initData
                        putExtra("isswitchon", switchon)
                    }
            )
        }
    }

    /**
     * Holds the switch state: initData seeds it, the switch cell's click handler and
     * setRankSwitch's failure path change it, and refreshItems renders it.
     */
    var isSwitchOn = false

    override fun initData() {
        super.initData()
        activity?.apply {
            intent?.apply {
                // Without the extra, or when activity or intent is null, the switch starts off
                // (false).
                isSwitchOn = getBooleanExtra("isswitchon", false)
            }
        }
        SS.report(79505929, "exposure_ribao_set", 1)
        // Builds the cells right away from the extra; no server request is made here.
        onDataRefresh()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setNoneSearchMode()
        // Button 2 gets no icon (0) and shows the title string.
        topBarView.setButton(2, 0, WwUtil.getString(StringRes8.behavior_ana_setting_top_bar_title))
        topBarView.setButton(
            1,
            DrawableRes7.top_bar_back_icon,
            0
        )
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View?, buttonID: Int) {
                // button 1 carries the back icon set above
                if (buttonID == 1) {
                    onBackClick()
                }
            }
        })
    }

    override fun onBackClick() {
        super.onBackClick()
    }

    override fun onDataRefresh() {
        refreshItems(isSwitchOn)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
    }

    /**
     * Rebuilds both cells from scratch on every call, so an expanded example in the tips cell
     * folds again, because TipsData always starts with showExample false. If adapter is null,
     * nothing is shown.
     */
    fun refreshItems(isOn : Boolean) {
        val items = mutableListOf<BaseCell<*>>()
        items.add(SettingItemAdapter(SettingData(BaseStringUtil.getString(StringRes8.behavior_ana_setting_title), isOn)))
        items.add(TipsItemAdapter(TipsData(BaseStringUtil.getString(StringRes8.behavior_ana_setting_tip), false)))
        adapter?.setCells(items)
    }

    data class SettingData(val title : String , val checked : Boolean)

    inner class SettingItemAdapter(data : SettingData) : BaseCell<SettingData>(data) {
        override fun onBindViewHolder(holder: ViewCacheHolder) {
            (holder.itemView as? CommonItemView)?.apply {
                this.setContentInfo(data.title)
                this.setRightIconType(2)
                this.isChecked = data.checked
                this.setAccessoryChecked(data.checked, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Flips the view's own checked flag, not data.checked, and mirrors it into
                        // isSwitchOn. It then redraws and only afterwards sends the request, so
                        // the UI changes before the server answers.
                        this@apply.isChecked = !this@apply.isChecked
                        isSwitchOn = this@apply.isChecked
                        refreshItems(isSwitchOn)
                        setRankSwitch(isSwitchOn)
                        if (this@apply.isChecked) {
                            SS.report(79505994, "open_kehucard_switch", 1)
                        } else {
                            SS.report(79505994, "close_kehucard_switch", 1)
                        }
                    }
                })
            }
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            // Full-width row at the common item height, with a 10dp top gap and both dividers set
            // to 0.
            val itemView = CommonItemView(parent.context).apply {
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    WwUtil.getDimensionPixelSize(DimenRes7.common_item_height),
                )
                params.topMargin = WwUtil.dip2px(10f)
                this.setTopDivider(0)
                this.setBottomDivider(0)
                layoutParams = params
            }
            return ViewCacheHolder(itemView)
        }
    }

    data class TipsData(val tips : String, val showExample : Boolean)

    inner class TipsItemAdapter(data: TipsData) : BaseCell<TipsData>(data) {

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            // Clickable spans only respond to taps when the TextView has a link-handling movement
            // method, so it is set before bindTips adds the span.
            holder.itemView.findViewById<ConfigurableTextView>(IdRes6.tips).apply {
                setMovementMethod(LinkMovementHelper.getInstance())
            }
            bindTips(holder.itemView, data.showExample)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.behavior_analysis_setting_tips_item, parent)
        }

        /**
         * expand picks the link label and the example visibility: true shows the example with the
         * fold label, and false hides it with the expand label.
         */
        private fun bindTips(itemView : View, expand : Boolean) {
            var temp = ""
            if (expand) {
                temp = WwUtil.getString(StringRes8.behavior_ana_setting_fold_btn)
                ViewUtil.setVisibleOrGone(itemView.findViewById<RelativeLayout>(IdRes6.example_layout), true)
            } else {
                temp = WwUtil.getString(StringRes8.behavior_ana_setting_expand_btn)
                ViewUtil.setVisibleOrGone(itemView.findViewById<RelativeLayout>(IdRes6.example_layout), false)
            }
            // 添加超链接文本。
            val mTipsStr: String = data.tips
            val linkStr = temp
            // The link label is appended after the tip, and the span covers just that label: with
            // a 20-character tip and a 4-character label, it runs from 20 to 24.
            val totalStr = mTipsStr + linkStr
            val ss = SpannableString(totalStr)
            WwLinkify.setSpanWithAction(ss,
                mTipsStr.length,
                mTipsStr.length + linkStr.length,
                WwUtil.getColor(ColorRes9.tips_link_color),
                WwUtil.getColor(ColorRes9.tips_link_pressed_color),
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (expand) {
                            SS.report(79505929, "click_putaway_example", 1)
                        } else {
                            SS.report(79505929, "click_unfold_example", 1)
                        }
                        // The new state lives only in this closure: each click rebinds the same
                        // view with the opposite flag and a new span, while data.showExample stays
                        // unchanged.
                        bindTips(itemView, !expand)
                    }
                })
            itemView.findViewById<ConfigurableTextView>(IdRes6.tips).apply {
                text = ss
            }
        }
    }

    /**
     * Sends type 1, the same type the guide activity reads, with the new status.
     */
    private fun setRankSwitch(swi : Boolean) {
        val req = WwCustomer.SetStatisticsTopRankSwitchReq()
        req.type = 1
        req.status = swi
        CustomerServiceToolService.getService().SetStatisticsTopRankSwitch(req,object : Common_string_arrayB_Callback {
            override fun onResult(errorCode: Int, message: String?, data: ByteArray?) {
                Logger3.log(TAG, "SetStatisticsTopRankSwitch err", errorCode)
                if (errorCode != 0) {
                    // Rolls back only if no later toggle happened. Turning on (swi true) and
                    // failing while isSwitchOn is still true sets it to false and redraws. If the
                    // user has already toggled back to false, the rollback is skipped.
                    if (isSwitchOn == swi) {
                        isSwitchOn = !swi
                        refreshItems(isSwitchOn)
                    }
                    return
                }
                // After a successful turn-on, the customer-analysis guide-hide flag is set to true
                // for the current account's gid; turning off leaves the flag as it is.
                if (swi) {
                    val account : IAccount = AccountProvider.get()
                    ConfigFactory.setCustomerAnalysisGuideHide(account.getGid(), true)
                }
            }
        })
    }
}
