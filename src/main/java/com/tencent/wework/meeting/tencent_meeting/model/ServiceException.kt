/*
 * Unchecked exception that carries a numeric error code and an optional message.
 */
package com.tencent.wework.meeting.tencent_meeting.model

class ServiceException(val errorCode: Int, val errorMsg: String?) : RuntimeException()
