/*
 * Sets a text view configuration's text to the summary data's title.
 */
package com.tencent.wework.customerservice.model

import unnamed.TextKeys
import unnamed.TextViewConfig

class SummaryTitleConfig(private val summaryData: TextKeys) : (TextViewConfig) -> Unit {
    override fun invoke(config: TextViewConfig) {
        config.text = summaryData.title
    }
}
