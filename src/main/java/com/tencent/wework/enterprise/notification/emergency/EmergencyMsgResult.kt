/*
 * Holds one emergency message with its read and unread recipient lists, and derives counts and
 * sender info from it. Author name and description are fetched lazily: the first getAuthor or
 * getAuthorDesc call starts one lookup, and later calls return the same deferred. body must be
 * assigned before any lazy value or getter is read.
 */
package com.tencent.wework.enterprise.notification.emergency

import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.model.pb.WwEmergency
import java.util.LinkedList
import org.jdeferred.impl.DeferredObject
import unnamed.StringRes9
import unnamed.UserManagerProvider
import unnamed.resolveSafely

class EmergencyMsgResult {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, and so does the
     * first access of any lazy value below.
     */
    lateinit var body: WwEmergency.EmergencyMsg
    val readUsers: LinkedList<WwEmergency.UserStatus> = LinkedList()
    val unreadUsers: LinkedList<WwEmergency.UserStatus> = LinkedList()

    private val authorLazy = lazy<DeferredObject<String, Void, Void>> {
        val deferred = DeferredObject<String, Void, Void>()
        val userManager = UserManagerProvider.getUserManager()
        userManager.getUserByIdWithScene(
            body.sendvid, 4, 0,
            AuthorNameCallback(deferred)
        )
        deferred
    }

    private val authorDescLazy = lazy<DeferredObject<String, Void, Void>> {
        val deferred = DeferredObject<String, Void, Void>()
        // If the current account sent the message, the "me" string resolves at once and no user
        // lookup is made.
        if (body.sendvid == MK.service(IAccount::class.java).getVid()) {
            val desc = WwUtil.getString(StringRes9.authorInfoMe)
            deferred.resolveSafely(desc)
        } else {
            val userManager = UserManagerProvider.getUserManager()
            userManager.getUserByIdWithScene(
                body.sendvid, 4, 0,
                AuthorDescCallback(deferred)
            )
        }
        deferred
    }

    private val isSenderLazy = lazy {
        body.sendvid == MK.service(IAccount::class.java).getVid()
    }

    fun getAuthor(): DeferredObject<String, Void, Void> {
        return authorLazy.value
    }

    fun getAuthorDesc(): DeferredObject<String, Void, Void> {
        return authorDescLazy.value
    }

    val isSender: Boolean
        get() = isSenderLazy.value

    val isAllRead: Boolean
        get() = 0L == body.unreadnums

    val hasFiles: Boolean
        get() = null != body.files && body.files.size > 0

    /**
     * For example, totalcnt 10 and unreadnums 3 give 7.
     */
    val readCount: Long
        get() = body.totalcnt - body.unreadnums

    val unreadCount: Long
        get() = body.unreadnums

    /**
     * Counts the entries loaded into the two lists, which can differ from body.totalcnt.
     */
    val totalUserCount: Long
        get() = (readUsers.size + unreadUsers.size).toLong()

}
