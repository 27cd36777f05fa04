/*
 * Callable that builds an EmptyBase.Api service from its owner each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.EmptyBase

class WedocServiceService2(val owner: EmptyBase) : Function0<EmptyBase.Api> {
    override fun invoke(): EmptyBase.Api {
        return owner.createService(EmptyBase.Api::class.java)
    }
}
