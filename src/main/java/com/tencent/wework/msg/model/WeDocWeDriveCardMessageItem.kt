/*
 * Shows a card message as one line of its row1Text and sets view type 259 on every content
 * refresh.
 */
package com.tencent.wework.msg.model

import unnamed.ContentResult
import unnamed.StringUtil3

class WeDocWeDriveCardMessageItem : QyDiskMessageItem() {

    override fun doRefreshContent(): ContentResult {
        setViewType(259)

        val result = ContentResult()
        result.add(StringUtil3.displayText(messageEntity?.row1Text))
        return result
    }

}
