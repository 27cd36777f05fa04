/*
 * Takes a safe-file attachment and prepares a permission-brief query keyed by that attachment's
 * file id.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.foundation.model.pb.FileSecurity
import com.tencent.wework.foundation.model.pb.FileSecurityRpcServiceGrpcKt
import com.tencent.wework.foundation.model.pb.WwOpenapi
import unnamed.LanguageCallChannel

// Builds the stub and the permission request; nothing is sent.
fun loadSecurityImageThumb1(it: WwOpenapi.SafeFileAttach) {
    // Each call wraps a new LanguageCallChannel in its own stub.
    val stub = FileSecurityRpcServiceGrpcKt.FileSecurityRpcServiceResultStub(LanguageCallChannel())
    val permissionReq = FileSecurity.BatchGetPermissionBriefReq().apply {
        // The request carries a one-element array holding only this attachment's file id.
        wwFileid = arrayOf(it.wwFileid)
    }
}
