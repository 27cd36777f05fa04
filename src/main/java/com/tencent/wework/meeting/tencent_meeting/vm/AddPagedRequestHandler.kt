/*
 * Wraps one paged request handler as a function that appends it to any mutable handler list it is
 * given.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import unnamed.PagedRequestHandler

class AddPagedRequestHandler(private val handler: PagedRequestHandler<Any, Any>) : Function1<MutableList<PagedRequestHandler<Any, Any>>, Unit> {
  override fun invoke(handlers: MutableList<PagedRequestHandler<Any, Any>>) {
    handlers.add(handler)
  }
}
