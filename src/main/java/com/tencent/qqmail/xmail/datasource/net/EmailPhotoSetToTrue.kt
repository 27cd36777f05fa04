/*
 * Maps any email-photo reply to true, dropping every field of the reply.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailPhotoSetRsp
import io.reactivex.functions.Function

object EmailPhotoSetToTrue : Function<EmailPhotoSetRsp, Boolean> {

    override fun apply(it: EmailPhotoSetRsp): Boolean {
        return true
    }
}
