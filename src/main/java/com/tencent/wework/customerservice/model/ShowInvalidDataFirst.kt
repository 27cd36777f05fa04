/*
 * Sets a text view configuration's text to the dashboard invalid-data string resource.
 */
package com.tencent.wework.customerservice.model

import com.tencent.wework.common.utils.WwUtil
import unnamed.StringRes8
import unnamed.TextViewConfig

val ShowInvalidDataFirst: TextViewConfig.() -> Unit = {
    text = WwUtil.getString(StringRes8.upstream_downstream_dashboard_invalid_data)
}
