package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailPhotoSetRsp
import io.reactivex.functions.Function as j8h

/**
 * The response content is ignored, so this always returns true.
 */
object EmailPhotoSetToTrue : j8h<EmailPhotoSetRsp, Boolean> {

    override fun apply(it: EmailPhotoSetRsp): Boolean {
        return true
    }
}
