/*
 * Function object that asks the held ProtectedBaseModel to create a ProtectedBaseListener through
 * createService on every invocation; it caches no result.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.ProtectedBaseModel

internal class TxdocServiceService2(private var base_protected: ProtectedBaseModel) :
    () -> ProtectedBaseModel.ProtectedBaseListener {
    override fun invoke(): ProtectedBaseModel.ProtectedBaseListener {
        return base_protected.createService(ProtectedBaseModel.ProtectedBaseListener::class.java)
    }
}
