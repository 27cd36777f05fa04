/*
 * Callback contract for reporting a corner position as integer coordinates and when a button entry
 * is shown or hidden.
 */
package unnamed

import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider

interface CornerButtonListener {
    fun onCornerMoved(cornerX: Int, cornerY: Int)
    fun onButtonShown(entry: InMeetingCornerButtonProvider.ButtonEntry)
    fun onButtonHidden(entry: InMeetingCornerButtonProvider.ButtonEntry)
}
