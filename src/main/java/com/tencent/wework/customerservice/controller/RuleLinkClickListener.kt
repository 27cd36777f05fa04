/*
 * Click listener for the rule guide text. It reads the rule URL from a response held in a shared
 * reference, logs it and reports a click statistic. It then opens the URL in a web page, or a
 * fixed rule page when the URL is missing or empty.
 */
package com.tencent.wework.customerservice.controller

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.statistics.SS
import kotlin.jvm.internal.Ref
import unnamed.Logger3
import unnamed.WebNavigator
import unnamed.toUtf8StringAlt

class RuleLinkClickListener(
    private val ref: Ref.ObjectRef<CustomerCgi.GetPerformanceDataMainPageRsp>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The reference is read at click time, so a response stored after the listener was made is
        // still used; a null element gives a null URL.
        val ruleUrl: String? = ref.element?.run {
            ruleText?.url
        }?.run {
            toUtf8StringAlt()
        }
        Logger3.log("CustomerAttributionBoardStatisticMineViewModel", "goModifyChannelPage url", ruleUrl)

        SS.report(79506293, "click_yindaoyu", 1)

        // Both null and empty URLs fall to the default page below.
        if (ruleUrl != null && ruleUrl.isNotEmpty()) {
            WebNavigator.instance().startWebActivityForCommon(WwUtil.appContext, "", ruleUrl, 0)
        } else {
            // No rule link in the response: open the default rule page
            WebNavigator.instance().startWebActivityForCommon(WwUtil.appContext,
                "", "https://app.example/webapp/performance/rule?for_native=true&bar_style_type=3&hide_more_btn=true", 0);
        }
    }

}
