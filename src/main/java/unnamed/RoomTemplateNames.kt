package unnamed

import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.ConversationTemplate.RoomTemplate

/**
 * Returns "" when there is no value or no operRoomname, when isExist is false, or when the name is
 * null.
 */
fun MutableLiveData<RoomTemplate>.roomName(): String {
    return this.value?.operRoomname?.let { m ->
        if (m.isExist) {
            m.roomName?.toUtf8String() ?: ""
        } else {
            ""
        }
    } ?: ""
}

fun MutableLiveData<RoomTemplate>.templateName(): String {
    return this.value?.templateName?.toUtf8String() ?: ""
}

/** roomName() in the call form the template form page uses. */
fun getRoomName(template: MutableLiveData<RoomTemplate>): String = template.roomName()

/** templateName() in the call form the template form page uses. */
fun getTemplateName(template: MutableLiveData<RoomTemplate>): String = template.templateName()
