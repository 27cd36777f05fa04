/*
 * Each invocation asks the owner given to the constructor to create a ModelMarkerBase.ModelMarker
 * service, and returns that result unchanged.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.ModelMarkerBase

internal class DiskloginServiceService2(private val owner: ModelMarkerBase) : () -> ModelMarkerBase.ModelMarker {
    override fun invoke(): ModelMarkerBase.ModelMarker {
        return owner.createService(ModelMarkerBase.ModelMarker::class.java)
    }
}
