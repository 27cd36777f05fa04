/*
 * Shows a completion screen after customers are distributed, configured by a Param that
 * createIntent writes into the Intent and initData reads back into mParam before initView uses it.
 * In the import scene, initView shows a tip with the count of dismissed items, taken from Param or
 * fetched from the service, and hides the done button. The tip carries a link that opens the
 * entrance screen and closes this one. Other scenes show a done button that closes the screen with
 * an exit animation.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.resignationInheritance.controller.ResignationInheritanceCustomerDistributionActivity.InheritCustomerSencetype
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.msg.views.MessageItemTextView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

import unnamed.BaseStringUtil
import unnamed.BrowserUtil as GroupUtil
import unnamed.IntentExtrasReader
import unnamed.MessageIntentSpanListener
import unnamed.R
import unnamed.UiConstants
import unnamed.ViewUtil

class ResignationInheritanceDistributionSuccessActivity() : WhiteTopBarSuperActivity() {

    /**
     * The Parcel constructor must read title, scene and dismissCnt in the same order writeToParcel
     * writes them, so a field change must touch both.
     */
    class Param() : AbsIntentParam() {
        var title: String = ""
        var scene: Int = InheritCustomerSencetype.ImportCustomer.getDefaultScene()
        /**
         * -1 marks the count as not supplied, which makes loadDismissCount ask the service
         * instead.
         */
        var dismissCnt: Int = -1

        constructor(parcel: Parcel) : this() {
            title = parcel.readString() ?: ""
            scene = parcel.readInt()
            dismissCnt = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(scene)
            parcel.writeInt(dismissCnt)
        }

        override fun describeContents(): Int = 0

        /**
         * Parcelable requires the companion to be named CREATOR so the framework can rebuild Param
         * from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param = Param(parcel)

            override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
        }
    }

    /**
     * Assigned only when the activity has an intent; if it is never assigned, the first read in
     * initView throws.
     */
    private lateinit var mParam: Param

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        intent?.let {
            // The cast succeeds only for intents built with a Param, as createIntent does.
            mParam = AbsIntentParam.parse(it) as Param
        }
    }

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        // Returning null is paired with setting the content view here; getTopBar and every
        // findViewById depend on this layout.
        setContentView(R.layout.resignation_inheritance_distribution_success_layout)
        return null
    }

    fun loadDismissCount() {
        // a negative count means it was not passed in and has to be fetched
        if (mParam.dismissCnt >= 0) {
            showDismissTips(mParam.dismissCnt)
        } else {
            // The request carries only the group id; on a nonzero error code or a null response
            // nothing happens, so the tips row keeps its layout default.
            val req = CustomerCgi.SucceedHomePageReq()
            req.groupId = GroupUtil.getGroupId()
            CustomerServiceToolService.getService().GetLZJCSucceedHomePageInfo(req, object : CustomerServiceToolService.GetLZJCSucceedHomePageInfoCallback {
                override fun onResult(errorCode: Int, errorMsg: String?, rsp: CustomerCgi.SucceedHomePageRsp?) {
                    if (errorCode == 0 && rsp != null) {
                        showDismissTips(rsp.dismissCnt)
                    }
                }
            })
        }
    }

    fun showDismissTips(dismissCount: Int) {
        // Only a positive count shows the row: 3 produces the formatted tip, while 0 or a
        // passed-in 0 hides it without any request.
        if (dismissCount > 0) {
            ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(R.id.ll_dismiss_count_tips), true)
            findViewById<MessageItemTextView>(R.id.tips_text).run {
                setAutoLinkMaskCompat(256)
                setLinkColor(WwUtil.getColor(R.color.s_link), UiConstants.LINK_PRESSED_BG_COLOR)
                // The link text is appended after the formatted count message, and clicks on it
                // reach the listener set below.
                text = BaseStringUtil.getString(R.string.resignation_inheritance_dismiss_count_tips, dismissCount) +
                        IntentExtrasReader.buildLinkText(getStringRes(R.string.resignation_inheritance_continue_distribute))
                setOnMessageIntentSpanLisener(object : MessageIntentSpanListener {
                    override fun onMessageIntentSpanClick(intent: Intent?, data: String?): Boolean {
                        SS.reporter.report("independent_quit_corp_push2admin_distribution_done_goon")
                        // The entrance screen is started before finish so this screen leaves the
                        // back stack; returning true marks the click as handled.
                        ResignationInheritanceEntranceActivity.start(this@ResignationInheritanceDistributionSuccessActivity, 0)
                        finish()
                        return true
                    }
                })
            }
        } else {
            ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(R.id.ll_dismiss_count_tips), false)
        }
    }

    override fun initView() {
        super.initView()
        // Only the import scene shows dismiss tips; every other scene gets the done button
        // instead.
        if (mParam.scene == InheritCustomerSencetype.ImportCustomer.getValue()) {
            loadDismissCount()
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(R.id.btn_done), false)
        } else {
            findViewById<ConfigurableTextView>(R.id.btn_done).apply {
                ViewUtil.setVisibleOrGone(this, true)
                topBar.setButton(1, 0, 0)
                setOnClickListener {
                    finish()
                    // Applied right after finish so the closing transition uses exit_anim.
                    overrideExitAnim(R.anim.exit_anim)
                }
            }
        }

        topBar.setBackgroundColor(WwUtil.getThemeColor(this, R.attr.resignationinheritance_05))
        findViewById<ConfigurableTextView>(R.id.sub_title_text).text =
                BaseStringUtil.getString(R.string.resignation_inheritance_distribution_success_sub_title)
    }

    /**
     * Valid only after initLayout has set the content view.
     */
    override fun getTopBar(): TopBarView = findViewById(R.id.top_bar_view)

    companion object {
        private const val TAG = "ResignationInheritanceDistributionSuccessActivity"

        @JvmStatic
        fun createIntent(context: Context?, param: Param): Intent {
            val intent = Intent(context, ResignationInheritanceDistributionSuccessActivity::class.java)
            param.writeToIntent(intent)
            return intent
        }
    }
}
