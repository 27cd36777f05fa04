/*
 * Receives a loaded user name, highlights the search item's keywords in it with the search
 * highlight colour, and passes the result to the supplied function; URL loads are ignored.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.model.User
import unnamed.CalendarSearchItemData
import unnamed.ColorIds
import unnamed.Logger
import unnamed.StringUtils
import unnamed.UserSessionListener

class NameResultCallback(
    private val searchItemData: CalendarSearchItemData?,
    private val function: (CharSequence?) -> Unit
) : UserSessionListener {
    override fun onNameLoaded(name: String, user: User?) {
        Logger.debug(
            "CalendarSearchItemLayou", "setDataIntoView", "name: ${name}"
        )
        val color = WwUtil.getColor(ColorIds.searchHighlight)
        // A null searchItemData passes null keywords to highlightAll.
        val spname = StringUtils.highlightAll(
            color,
            name,
            searchItemData?.keyWords
        )
        function(spname)
    }

    override fun onUrlLoaded(url: String) {

    }
}
