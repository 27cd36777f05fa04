package com.tencent.wework.msg.controller.conversation.factory.virtualcustomerservice

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.MultiPhotoAvatarBinder
import unnamed.TextViewConfig

/**
 * Every field starts as null or zero until it is set.
 */
class ConversationWithRedCellData protected constructor(): BaseCellData("") {
    var photoData : MultiPhotoAvatarBinder? = null
    var mid1Text : TextViewConfig? = null
    var mid2Text : TextViewConfig? = null
    var labelText : TextViewConfig? = null
    /**
     * A plain Int copied into the red point at bind time.
     */
    var unreadNumber = 0
    var photoDimen = 0
}
