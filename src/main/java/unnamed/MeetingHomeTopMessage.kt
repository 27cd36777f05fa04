/*
 * Data for the meeting home top message cell: title, button text, jump type and URL, the source
 * Message, and a mutable read-tip flag.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.Message

data class MeetingHomeTopMessage(var isShowReadTip:Boolean = false,
                                 val title:String,
                                 val buttonText:String,
                                 val jumpType:Int,
                                 val jumpUrl:String,
                                 val message: Message){
    /**
     * This replaces the generated toString, and its label reads MeetingHomeTopMessageCellData
     * rather than the class name.
     */
    override fun toString(): String {
        return "MeetingHomeTopMessageCellData(isShowReadTip=$isShowReadTip, title=$title, buttonText=$buttonText, jumpType=$jumpType, jumpUrl=$jumpUrl, message=$message)"
    }

}
