/*
 * A calendar create strategy whose title is read from a string resource each time it is accessed.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

class TitledStringItem : CalendarCreateStrategy() {
    override val title: String
        get() = R.string.fb_add_meeting_member.let(WwUtil::getString)
}
