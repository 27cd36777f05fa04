/*
 * Copies the user's avatar URL from its info onto an avatar cell when invoked as a function.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.weworklocal.foundation.model.User
import unnamed.AvatarCell

class AvatarUrlApplier(private val user: User): Function1<AvatarCell, Unit> {

    override fun invoke(avatar: AvatarCell) {
        avatar.url = user.info.avatorUrl
    }

}
