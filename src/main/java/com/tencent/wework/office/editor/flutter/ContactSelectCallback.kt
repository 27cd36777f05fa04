/*
 * Carries a native contact picker's result back into a coroutine that is suspended waiting for a
 * contact selection. If the pick is cancelled, the continuation resumes at once with an
 * unsuccessful result. Otherwise the picked item ids are looked up as full user records through
 * the user manager, and the continuation resumes inside that asynchronous callback with either the
 * mapped contacts or a failure flag. Each branch resumes the continuation at most once and logs
 * any exception thrown by resuming instead of rethrowing it.
 */
package com.tencent.wework.office.editor.flutter

import android.app.Activity
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContactSelectCallback2
import unnamed.Logger
import unnamed.UserManagerProvider
import kotlin.coroutines.Continuation
import kotlin.Result

/**
 * Each instance wraps one caller's continuation. A continuation from suspendCoroutine throws
 * IllegalStateException when resumed a second time, and the try/catch blocks below turn such a
 * throw into a log entry.
 */
class ContactSelectCallback(private val continuation: Continuation<EnterpriseDiskAndDocBridgeApi.SelectContactsResult>) : ContactSelectCallback2 {

    override fun onSelectReulst(activity: Activity, canceled: Boolean, contactItems: Array<out IContactItem>?) {
        // A cancel completes normally with successOrNot false, not with an exception, so the
        // awaiting caller sees it as a plain unsuccessful result and the contact array is never
        // read.
        if (canceled) {
            try {
                continuation.resumeWith(
                        Result.success(
                                EnterpriseDiskAndDocBridgeApi.SelectContactsResult().apply {
                                    this.successOrNot = false
                                }
                        )
                )
            } catch (e: Exception) {
                Logger.error("TencentOfficeApiImpl", e)
            }

            return
        }

        // When the pick is not cancelled, contactItems must be non-null, because a null array
        // throws NullPointerException here before any lookup starts. For example, three picked
        // items give a LongArray of size 3 holding their itemId values in picker order.
        val ls = LongArray(contactItems!!.size)
        contactItems.indices.forEach {
            ls[it] = contactItems[it].itemId
        }

        // Resolve the selected contact ids to full user records before resuming
        UserManagerProvider.getUserManager().getUserByIdWithScene(ls, 4, 0, object : IGetUserByIdCallback {
            override fun onResult(errorCode: Int, users: Array<out User>) {
                // Only errorCode 0 builds contacts; any other code resumes with successOrNot false
                // and leaves selectedContacts unset.
                if (errorCode == 0) {
                    try {
                        val list = mutableListOf<EnterpriseDiskAndDocBridgeApi.ContactPerson>()
                        // Each returned User becomes one ContactPerson, in the order of the users
                        // array, so an empty users array still yields a successful result whose
                        // selectedContacts array is empty.
                        users.forEach {
                            val person = EnterpriseDiskAndDocBridgeApi.ContactPerson()
                            person.enName = it.englishName
                            person.name = it.getDisplayName("", false, 0, false, false)
                            person.vid = it.remoteId
                            person.avatarUrl = it.headUrl
                            list.add(person)
                        }
                        continuation.resumeWith(
                                Result.success(
                                        EnterpriseDiskAndDocBridgeApi.SelectContactsResult().apply {
                                            this.successOrNot = true
                                            this.selectedContacts = list.toTypedArray()
                                        }
                                )
                        )
                    } catch (e: java.lang.Exception) {
                        Logger.error("TencentOfficeApiImpl", e)
                    }
                } else {
                    try {
                        continuation.resumeWith(
                                Result.success(
                                        EnterpriseDiskAndDocBridgeApi.SelectContactsResult().apply {
                                            this.successOrNot = false
                                        }
                                )
                        )
                    } catch (e: java.lang.Exception) {
                        Logger.error("TencentOfficeApiImpl", e)
                    }
                }
            }
        })
    }
}
