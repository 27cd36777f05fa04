/*
 * Each invocation asks the owner given to the constructor to create a
 * MessageBaseModel.EmptyListener service, and returns that result unchanged.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MessageBaseModel

internal class DocServiceService2(private val owner: MessageBaseModel) :
    () -> MessageBaseModel.EmptyListener {

    override fun invoke(): MessageBaseModel.EmptyListener {
        return owner.createService(MessageBaseModel.EmptyListener::class.java)
    }
}
