/*
 * Shows a transparent floating guide with two buttons. The close button simply finishes it. The
 * go-to-open button first asks CustomerServiceToolService for the current top-rank switch status,
 * using request type 1. Only a zero error code with a response that parses opens
 * CustomerServiceBehaviorAnalysisSettingFragment with that status and then finishes the guide. Any
 * other outcome, at most, writes a log line, and the guide stays on screen.
 */
package com.tencent.wework.customerservice.controller

import android.view.View
import android.widget.ImageView
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.generateCallback.Common_string_arrayB_Callback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseStringUtil
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.StringRes8

class CustomerServiceBehaviorAnalysisGuideActivity : CommonFloatActivity() {


    companion object {
        const val TAG = "CustomerServiceBehaviorAnalysisGuideActivity"
    }

    override fun getDecorationLayoutId(): Int {
        return ResourceIds13.behavior_analysis_guide_decoration
    }

    override fun getCustomTopBarLayoutId(): Int {
        return ResourceIds13.behavior_analysis_guide_top_bar
    }

    /**
     * Returning true selects CommonFloatActivity's transparent style, which is used together with
     * the custom decoration and top-bar layouts returned above.
     */
    override fun isTransparentStyle(): Boolean = true
    override fun initView() {
        super.initView()
        SS.report(79505929, "open_ribao_guide", 1)
        findViewById<ConfigurableTextView>(IdRes6.title_text).text = BaseStringUtil.getString(StringRes8.behavior_analysis_guide_title)
        findViewById<ImageView>(IdRes6.close_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SS.report(79505929, "close_guide", 1)
                finish()
            }
        })
        findViewById<ConfigurableTextView>(IdRes6.go_to_open_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SS.report(79505929, "click_gotoopen", 1)

                val req = WwCustomer.GetStatisticsTopRankSwitchReq()
                // Type 1 is the same value setRankSwitch in the settings fragment sends, so the
                // status read here belongs to the switch that screen writes.
                req.type = 1
                CustomerServiceToolService.getService().GetStatisticsTopRankSwitch(req,object : Common_string_arrayB_Callback {
                    override fun onResult(errorCode: Int, message: String?, data: ByteArray?) {
                        Logger3.log(TAG,"GetStatisticsTopRankSwitch rsp", errorCode)
                        if (errorCode == 0) {
                            try {
                                // parseFrom runs inside the try, so a payload that fails to parse
                                // is only logged and finish() is skipped, leaving the guide open.
                                val rsp = WwCustomer.GetStatisticsTopRankSwitchRsp.parseFrom(data)
                                // The settings screen is started from this activity's context
                                // before finish() closes the guide.
                                CustomerServiceBehaviorAnalysisSettingFragment.start(this@CustomerServiceBehaviorAnalysisGuideActivity, rsp.status)
                                finish()
                            } catch (t: Throwable) {
                                Logger3.log(TAG,"GetStatisticsTopRankSwitch err", t.message)
                            }

                        }
                    }
                })
            }
        })
    }
}
