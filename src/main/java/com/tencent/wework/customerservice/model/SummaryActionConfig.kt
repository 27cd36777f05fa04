/*
 * Sets a text view's text from summary data: the action text for managers, the subtitle for
 * everyone else.
 */
package com.tencent.wework.customerservice.model

import unnamed.TextKeys
import unnamed.TextViewConfig

class SummaryActionConfig(private val isManager: Boolean, private val summaryData: TextKeys) :
    (TextViewConfig) -> Unit {
    override fun invoke(config: TextViewConfig) {
        if (isManager) {
            config.text = summaryData.actionText
        } else {
            config.text = summaryData.subtitle
        }
    }

}
