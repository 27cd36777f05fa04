/*
 * Holds the view state of a calendar book detail screen as a mutable data class, and derives what
 * the screen shows through computed properties: the title with an optional manager icon, the
 * subscription hint, the menu, the bottom button and the creator section. Most derivations branch
 * on role, and many pass through isManager or getSharePermission, so a change to either of those
 * affects several outputs. New states are made with copyAndModify, which applies a block to a copy
 * and leaves the receiver unchanged.
 */
package com.tencent.wework.enterprise.todo.detail

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import unnamed.AlignedIconSpan
import unnamed.CalendarPermissionHelper
import unnamed.Drawables
import unnamed.Strings
import unnamed.WwSpan

data class CalendarBookDetailState(
        var initialized: Boolean = false,
        var networkException: Boolean = false,
        var networkExceptionMessage: String = "",
        var role: CalendarBookRole = CalendarBookRole.SUBSCRIBER,
        var color: Int = 0,
        var title: CharSequence = "",
        var description: CharSequence = "",
        var sharedPermission: Int = 1,
        var calendarPublic: Boolean = false,
        var corpPublic: Boolean = false,
        var subscribeNumber: Int = 0,
        var creatorVID: Long = 0L,
        var subscribed: Boolean = false,
        var colorModificationGuide: Boolean = false,
        var inPublicRange: Boolean = false,
        var initialCalendarBook: Boolean = false,
        var syncedCalendarBook: Boolean = false,
        var calendarBookFromType: Int = 2,
        var modified: Boolean = false,
        var accountName: String = "",
        var scheduleEventNumber: Int = 0,
        var calendarNotExisted: Boolean = false,
) {

    /**
     * Returns the same text as subscribeHintText.
     */
    val subscribeHint: CharSequence
        get() = subscribeHintText

    val creatorViewType: CreatorViewType
        get() = when {
            // The manager check comes before the role check. A creator, who is always a manager,
            // therefore gets NONE, and this branch is reached only by a sharer without permission
            // 4.
            isManager -> CreatorViewType.NONE
            role == CalendarBookRole.CREATOR || role == CalendarBookRole.SHARER -> CreatorViewType.CREATOR_AND_PERMISSION
            else -> CreatorViewType.CREATOR
        }

    val menuType: MenuType
        get() = if (isDeletedFromType) {
            MenuType.NONE
        } else if (isManager) {
            if (isSharer || isPendingInitialSetup)
                MenuType.MORE
            else
                MenuType.NONE
        } else {
            // Among non-managers, only subscribers get SHARE; a sharer below full access gets
            // NONE.
            if (role == CalendarBookRole.SUBSCRIBER)
                MenuType.SHARE
            else
                MenuType.NONE
        }

    val buttonAction: ButtonAction
        get() = when (role) {
            CalendarBookRole.CREATOR -> ButtonAction.NONE
            CalendarBookRole.SHARER -> ButtonAction.EXIT
            // A subscriber who is neither subscribed nor in the public range gets no button. One
            // who is only in range gets SUBSCRIBE, and one who is subscribed gets UN_SUBSCRIBE.
            CalendarBookRole.SUBSCRIBER -> when {
                !isSubscribedOrPublic -> ButtonAction.NONE
                subscribed -> ButtonAction.UN_SUBSCRIBE
                else -> ButtonAction.SUBSCRIBE
            }
        }

    val canBeShared: Boolean
        get() = if (!calendarPublic) {
            false
        } else when {
            role == CalendarBookRole.SUBSCRIBER -> false
            // A sharer may share only when the effective permission, not the raw field, counts as
            // write.
            role == CalendarBookRole.SHARER -> CalendarPermissionHelper.isWritePermission(getSharePermission())
            else -> role == CalendarBookRole.CREATOR
        }

    val displayTitle: CharSequence
        get() {
            // The title falls back to the account name, then to the default string.
            var text = title
            if (text.isEmpty()) {
                text = accountName
            }
            if (text.isEmpty()) {
                text = WwUtil.getString(Strings.defaultTitle)
            }
            if (!isManager) {
                return text
            }
            val drawable = WwUtil.getDrawable(Drawables.manageIcon)
            drawable.setBounds(0, 0, dpToPx(16), dpToPx(16))
            // icon appended after the title, vertically centred
            val ws = WwSpan(text)
            // The icon rides on empty appended text, so the visible title text itself is
            // unchanged. The drawable is first sized to 16dp square.
            ws.append("", AlignedIconSpan(drawable, -100, 8, 8))
            return ws
        }

    val subscribeHintText: CharSequence
        get() = if (corpPublic) {
            WwUtil.getString(Strings.allCompanyHaveSubscribed)
        } else if (subscribeNumber > 0) {
            WwUtil.getString(Strings.subscribeCount, subscribeNumber)
        } else {
            WwUtil.getString(Strings.noColleagueSubscription)
        }

    val sharedPermissionLabel: CharSequence
        get() = CalendarPermissionHelper.getPermissionText(getSharePermission())

    val isManager: Boolean
        get() {
            if (role == CalendarBookRole.CREATOR) {
                return true
            }
            // A creator is always a manager; a sharer counts only when the effective permission is
            // 4.
            return isSharerWithFullAccess
        }

    val isSharer: Boolean
        get() = role == CalendarBookRole.SHARER

    val isSharerWithFullAccess: Boolean
        get() = role == CalendarBookRole.SHARER && getSharePermission() == 4

    val isDeletedFromType: Boolean
        get() = calendarBookFromType == 3

    /**
     * For example, a creator with both initialCalendarBook and syncedCalendarBook false is pending
     * setup, which gives the MORE menu.
     */
    val isPendingInitialSetup: Boolean
        get() = isManager && !initialCalendarBook && !syncedCalendarBook

    val hasDescription: Boolean
        get() = description.isNotEmpty()

    val isPublicAndManager: Boolean
        get() = if (!calendarPublic) {
            false
        } else isManager

    val isSubscriberWithoutAccess: Boolean
        get() = role == CalendarBookRole.SUBSCRIBER && !isSubscribedOrPublic

    val isPublicForEditor: Boolean
        get() = if (role == CalendarBookRole.SUBSCRIBER) {
            false
        } else calendarPublic

    val isSubscribeAction: Boolean
        get() = buttonAction == ButtonAction.SUBSCRIBE

    val isSubscribedOrPublic: Boolean
        get() = subscribed || inPublicRange

    fun copyAndModify(block: CalendarBookDetailState.() -> Unit): CalendarBookDetailState {
        // The block mutates only the copy, so a caller holding the old state keeps seeing the old
        // values.
        val newState = this.copy()
        block.invoke(newState)
        return newState
    }

    // subscribed or in-range users get at least permission level 1
    fun getSharePermission(): Int {
        // When the user is neither subscribed nor in range, the raw sharedPermission is returned
        // as is. isSharerWithFullAccess, canBeShared and sharedPermissionLabel all read this
        // effective value.
        return if (!isSubscribedOrPublic) sharedPermission else CalendarPermissionHelper.higherPermission(sharedPermission, 1)
    }

    enum class MenuType {
        NONE, MORE, SHARE
    }

    enum class CreatorViewType {
        NONE, CREATOR, CREATOR_AND_PERMISSION
    }

    enum class ButtonAction {
        NONE, EXIT, SUBSCRIBE, UN_SUBSCRIBE
    }
}
