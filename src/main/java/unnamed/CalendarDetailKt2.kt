/*
 * Works out the display title of a calendar and hands it to a callback, and adds flag, sharing and
 * validity checks on calendar details. The title is chosen in this order. A personal calendar uses
 * its own title, or a personal-calendar string built from the current personal work info. A shared
 * calendar whose id matches its creator uses the creator's display name, fetched asynchronously.
 * The user's own calendar with an empty title uses the login user name. In every other case the
 * raw title bytes are decoded.
 */
package unnamed

import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount

/**
 * Every branch reports once; only the creator-lookup branch reports later, from the user lookup
 * callback, while the others report before returning.
 */
fun CalendarCgi.CalendarDetail.deliverTitle(listener: Callback4) {
    if (CalendarBookManager.helper.isPersonalType(this)) {
        var title = title?.toUtf8StringAlt()
        if (title.isNullOrEmpty()) {
            title =
                    WwUtil.getString(StringRes9.personal_calendar_title, EnterpriseMgrProvider.get().getCurrentPersonalWorkInfo())
        }
        listener.onResult(title)
        return
    }

    if (isShareCalendar) {
        // The calendar id bytes are decoded and compared with the creator vid as text, so both
        // sides must have the same string form.
        if (createVid.toString() == calId.toUtf8StringAlt()) {
            UserManagerProvider.getUserManager()
                    .getUserByIdWithScene(
                            createVid, 4,
                            0L
                    ) { _, user ->
                        val accountName = if (user?.displayName.isNullOrBlank()) {
                            title.toUtf8StringAlt()
                        } else {
                            WwUtil.getString(
                                    StringRes9.user_calendar_title,
                                    user!!.getDisplayName(
                                            "", true, StringRes9.display_name_format
                                    )
                            )
                        }
                        listener.onResult(accountName)
                    }
        } else {
            listener.onResult(title.toUtf8StringAlt())
        }
    } else {
        // Both conditions must hold: the calendar id equals the current account vid and the stored
        // title is empty.
        if (calId.toUtf8StringAlt() == AccountProvider.get()
                        .vid.toString()
                && WwUtil.isEmpty(
                        title
                )
        ) {
            val displayName =
                    AccountProvider.get().loginUserNameFromUser
            val accountName = if (displayName.isNullOrEmpty()) {
                title.toUtf8StringAlt()
            } else {
                WwUtil.getString(StringRes9.user_calendar_title, displayName)
            }
            listener.onResult(accountName)
        } else {
            listener.onResult(title.toUtf8StringAlt())
        }
    }
}

/**
 * Read-only exactly when bit 8192 is set in flag, whatever the other bits are.
 */
val CalendarCgi.CalendarDetail.isReadOnly
    get() = WwUtil.hasFlag(flag, 8192)

/**
 * 是否为共享日历
 */
val CalendarCgi.CalendarDetail.isShareCalendar
    get() = (MK.service(IAccount::class.java) as IAccount).currentVid != createVid

/**
 * Valid only when calId is non-empty; the title logic above does not check this.
 */
val CalendarCgi.CalendarDetail.isValid
    get() = !WwUtil.isEmpty(calId)
