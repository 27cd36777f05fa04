/*
 * Holds a title as a mute-manager entry of type TITLE.
 */
package unnamed

import com.tencent.qqmail.activity.mutemanager.Type

data class TitleData(val title: String) : MuteTypeHolder(Type.TITLE)
