/*
 * Drives the calendar book detail screen with a small action dispatcher. dispatch sends each
 * CalendarAction either to a middleware, which runs side effects such as loading or further
 * dispatches, or to a reducer, whose returned CalendarBookDetailState is stored in state. The
 * fragment-created action seeds calendarDetail and starts loadCalendar, and the load result comes
 * back as a network-request action. The submit, delete, leave and subscribe methods read
 * calendarDetail through nonNullValue, so it must be set first.
 */
package com.tencent.wework.enterprise.todo.detail

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.arch.BaseViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookDetailNewFragment
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount
import kotlinx.coroutines.Job
import unnamed.Action2
import unnamed.ApiResult
import unnamed.BaseDialogUtil
import unnamed.CalendarSubscribeViewModel
import unnamed.ColorAlphaUtil
import unnamed.ColorRes
import unnamed.ConfigFactory
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.Logger
import unnamed.PublicRangeState
import unnamed.StringRes
import unnamed.isCalendarNotExist
import unnamed.toUtf8String
import kotlin.coroutines.suspendCoroutine

class CalendarBookDetailViewModel : BaseViewModel() {

    private val repository = CalendarBookDetailRepository()

    /**
     * Each action has at most one reducer and one middleware. Registering an action again replaces
     * the earlier entry, and in dispatch a middleware wins over a reducer.
     */
    private val reducers = HashMap<CalendarAction, CalendarReducer<*>>()
    private val middlewares = HashMap<CalendarAction, CalendarMiddleware<*>>()

    /**
     * The calendar being shown and edited. It is filled from the fragment params first, then
     * replaced by the server copy when a load returns a detail with a non-empty calId.
     */
    val calendarDetail = MutableLiveData<CalendarCgi.CalendarDetail?>()
    /**
     * Set only when the server returns a non-empty first share URL, so otherwise it keeps its last
     * value.
     */
    val shareUrl = MutableLiveData<String>()

    /**
     * Starts with a default state; dispatch does nothing while this holds null.
     */
    val state = MutableLiveData<CalendarBookDetailState?>(CalendarBookDetailState())

    init {
        // Most reducers here pass an update object to copyAndModify on the current state and
        // return the result, which dispatch then stores.
        registerReducer<CalendarCgi.CalendarDetail>(CalendarAction.ACTION_CALENDAR_BOOK_CHANGED) { state, calendar ->
            state.copyAndModify(CalendarBookChangedStateUpdate(this, calendar, state))
        }
        registerReducer<Unit>(CalendarAction.ACTION_CALENDAR_NOT_EXISTED) { state, _ ->
            state.copyAndModify(CalendarNotExistedUpdate)
        }
        registerReducer<Int>(CalendarAction.ACTION_CALENDAR_FROM_TYPE_CHANGED) { state, fromType ->
            state.copyAndModify(CalendarFromTypeUpdate(fromType))
        }
        registerReducer(CalendarAction.ACTION_ACCOUNT_INFO_CHANGED, AccountInfoReducer)
        registerReducer(CalendarAction.ACTION_NETWORK_REQUEST, CalendarResponseReducer)
        registerReducer<Unit>(CalendarAction.ACTION_GUIDE_STATUS_CHANGED) { state, _ ->
            state.copyAndModify(ColorGuideUpdate)
        }

        registerReducer(CalendarAction.ACTION_CALENDAR_MODIFIED, CalendarModifiedReducer)

        registerReducer(CalendarAction.ACTION_SUBSCRIPTION_RANGE_CHANGED, SubscriptionRangeReducer)

        // Seeds calendarDetail from the params before loading, so nonNullValue() works while the
        // request is still running.
        registerMiddleware<CalendarBookDetailFragment.Params>(CalendarAction.ACTION_FRAGMENT_CREATED) { params ->
            calendarDetail.value = params.calendar

            loadCalendar(params.calendarID)

            dispatch(CalendarAction.ACTION_GUIDE_STATUS_CHANGED, Unit)
            dispatch(CalendarAction.ACTION_CALENDAR_FROM_TYPE_CHANGED, params.fromType)
            dispatch(CalendarAction.ACTION_ACCOUNT_INFO_CHANGED, params.accountName)

            Logger.info(TAG, CalendarAction.ACTION_FRAGMENT_CREATED, params.calendarID, params.calendar.calId.toUtf8String(), params.fromType)
        }

        // After a subscribe or unsubscribe, reloads the calendar from the server by its current
        // calId.
        registerMiddleware<Unit>(CalendarAction.ACTION_SUBSCRIPTION_STATUS_CHANGED) {
            loadCalendar(calendarDetail.nonNullValue().calId.toUtf8String())
        }

        registerMiddleware<Unit>(CalendarAction.ACTION_COLOR_SELECTION) {
            val config = ConfigFactory.getInstance()
            // Writing the flag before the dispatch lets ColorGuideUpdate read true and turn
            // colorModificationGuide off.
            config.getCommonConfig().putBoolean("preference_color_selection_guide", true)

            // 颜色引导图
            dispatch(CalendarAction.ACTION_GUIDE_STATUS_CHANGED, Unit)
        }

        // The range check runs in a coroutine and reports back through
        // ACTION_SUBSCRIPTION_RANGE_CHANGED, which SubscriptionRangeReducer turns into
        // inPublicRange.
        registerMiddleware<CalendarCgi.PublicRangeInfo?>(CalendarAction.ACTION_CALENDAR_PUBLIC_INFO_CHANGED) { publicRange ->
            launch2 {
                SubscriptionRangeCheck(publicRange).run()
            }
        }
    }

    /**
     * Runs on the caller's thread. A middleware only performs its side effect, while a reducer's
     * result replaces state.value; an action with neither is only logged. Because state.value is
     * set directly, callers must be on the main thread, as MutableLiveData requires.
     */
    fun <T> dispatch(action: CalendarAction, payload: T) {
        val currentState = state.value?:return

        Logger.info(TAG,"dispatch", action)

        if (middlewares.containsKey(action)) {
            val middleware = middlewares[action] as CalendarMiddleware<T>
            middleware.invoke(payload)

            return
        }

        if (reducers.containsKey(action)) {
            val reducer = reducers[action] as CalendarReducer<T>

            val newState = reducer.invoke(currentState, payload)
            state.value = newState

            return
        }

        Logger.error(TAG,"unknown action: $action")
    }

    fun <T> registerReducer(action: CalendarAction, reducer: CalendarReducer<T>) {
        reducers.put(action, reducer)
    }

    fun <T> registerMiddleware(action: CalendarAction, middleware: CalendarMiddleware<T>) {
        middlewares.put(action, middleware)
    }

    /**
     * Requests the calendar by ID. On success it either dispatches the not-existed action or
     * stores the first returned detail and share URL. In every case, failure included, it then
     * dispatches ACTION_NETWORK_REQUEST with the raw result so CalendarResponseReducer marks the
     * state initialized.
     */
    fun loadCalendar(calendarID: String): Job = launch2 {
        val result: ApiResult<CalendarCgi.GetCalendarDetailListRsp?> = repository.requestCalendarBook(calendarID)

        if (result.isSuccess) {
            if (result.isCalendarNotExist()) {
                // 日程本不存在
                dispatch(CalendarAction.ACTION_CALENDAR_NOT_EXISTED, Unit)
            } else {
                val calendarDetail = result.data?.details?.firstOrNull()
                // A first detail with an empty calId is ignored, which leaves the seeded
                // calendarDetail in place.
                if (calendarDetail != null && calendarDetail.calId.isNotEmpty()) {
                    this@CalendarBookDetailViewModel.calendarDetail.value = calendarDetail

                    val shareUrl = result.data?.shareUrls?.firstOrNull()
                    if (!shareUrl.isNullOrEmpty()) {
                        this@CalendarBookDetailViewModel.shareUrl.value = shareUrl
                    }
                }
            }
        }

        dispatch(CalendarAction.ACTION_NETWORK_REQUEST, result)
    }

    /**
     * Uses the repository's cached response instead of a request. It returns without change when
     * that response failed or holds no detail, and it never reassigns calendarDetail.
     */
    fun applyCalendarDetailFromRepository() {
        val result = repository.getCachedDetails()
        if (!result.isSuccess)
            return

        val calendar = result.data?.details?.firstOrNull()?:return

        // 改变日程本
        calendarDetail.nonNullValue().sharesDiffTo(calendar)
    }

    /**
     * Only a manager's edits are sent; the finish action is posted for every user once the update
     * call has returned.
     */
    fun submitCalendar(): Job = launch2 {
        if (state.nonNullValue().isManager) {
            SubmitCalendarTask().run()
        }

        post(Action2.create("action_id_finish"))
    }

    private inner class SubmitCalendarTask {
        suspend fun run() {
            loading {
                // The coroutine waits here until CalendarDetailCallback resumes it, and loading
                // wraps that wait.
                suspendCoroutine<CalendarCgi.CalendarDetail?> { continuation ->
                    repository.updateCalendar(calendarDetail.nonNullValue(), CalendarDetailCallback(continuation))
                }
            }
        }
    }

    /**
     * Changes only the local calendarDetail; submitCalendar is the method here that sends it.
     */
    fun switchCalendar(isPublic: Boolean, contactList: List<ContactChooseItemData>) {
        calendarDetail.modify(SwitchCalendarUpdate(isPublic, contactList))
    }

    fun switchThemeColor(color: Int) {
        calendarDetail.modify { this.color = color }
    }

    /**
     * Asks for confirmation first. Only the positive button unsubscribes, and when that finishes
     * it dispatches the subscription-changed action, which reloads the calendar.
     */
    fun unsubscribeCalendar(context: Context) {
        BaseDialogUtil.showMessageDialog(context, null,
                WwUtil.getString(StringRes.calendar_unsubscribe_tip),
                WwUtil.getString(StringRes.comui_pub_confirm),
                WwUtil.getString(StringRes.comui_pub_cancel),
                { _, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            CalendarSubscribeViewModel().unsubscribeCalendar(context, calendarDetail.nonNullValue().calId ?: ByteArray(0)) {
                                dispatch(CalendarAction.ACTION_SUBSCRIPTION_STATUS_CHANGED, Unit)
                            }
                        }
                    }
                })
    }

    fun subscribeCalendar(context: Context) {
        CalendarSubscribeViewModel().subscribeCalendar(context, calendarDetail.nonNullValue().calId ?: ByteArray(0), {
            dispatch(CalendarAction.ACTION_SUBSCRIPTION_STATUS_CHANGED, Unit)
        })
    }

    companion object {
        internal const val TAG = "CalendarBookDetailViewModel"
    }

    /**
     * Returns the calendar's ARGB colour, made opaque when its alpha byte is zero. In dark mode it
     * is blended with the mask colour at alpha 127 (255 * 0.5 truncated).
     */
    fun calculateColor(calendar: CalendarCgi.CalendarDetail): Int {
        var color = calendar.color

        // 没有 alpha 通道时补为不透明
        if (color and 0xFF000000L.toInt() == 0) {
            color = color or 0xFF000000L.toInt()
        }

        if (WwUtil.isDarkMode()) {
            val leftColor = ColorAlphaUtil.withAlpha(color,
                    ((255 * 0.5).toInt()))
            val rightColor = WwUtil.getColor(ColorRes.calendar_color_mask)

            return ColorAlphaUtil.blend(leftColor, rightColor)
        }

        return color
    }

    /**
     * Returns the permission of the current account's share entry, or 0 when there are no shares
     * or none matches the current vid.
     */
    fun calculateUserPermission(calendarDetail: CalendarCgi.CalendarDetail): Int {
        val shares = calendarDetail.shares ?: return 0

        val myselfShareInfo = shares.firstOrNull { it.vid == IAccount.get().currentVid } ?: return 0

        return myselfShareInfo.permission
    }

    fun calculateCalendarRole(calendarDetail: CalendarCgi.CalendarDetail): CalendarBookRole {
        return calendarDetail.mapRole()
    }

    /**
     * The caller passes in the state, and after confirmation it decides which repository call
     * removes the calendar.
     */
    fun deleteCalendar(context: Context, calendarState: CalendarBookDetailState) {
        BaseDialogUtil.showMessageDialog(context, null,
                WwUtil.getString(StringRes.calendar_delete_tip),
                WwUtil.getString(StringRes.comui_pub_confirm),
                WwUtil.getString(StringRes.comui_pub_cancel)) { _: DialogInterface, i: Int ->
            when (i) {
                DialogInterface.BUTTON_POSITIVE -> {
                    launch2 { DeleteCalendarTask(calendarState).run() }
                }
            }
        }
    }

    private inner class DeleteCalendarTask(private val state: CalendarBookDetailState) {
        suspend fun run() {
            loading {
                // A sharer with full access deletes the calendar through the manager call; anyone
                // else only removes it with removeCalendar, the same call LeaveCalendarTask uses.
                if (state.isSharerWithFullAccess)
                    repository.managerDeleteCalendar(calendarDetail.nonNullValue())
                else
                    repository.removeCalendar(calendarDetail.nonNullValue())
            }

            // Posted after loading returns, whatever the repository call did.
            post(Action2.create("action_id_finish"))
        }
    }

    fun leaveCalendar(context: Context) {
        BaseDialogUtil.showMessageDialog(context, null,
                WwUtil.getString(StringRes.calendar_leave_tip),
                WwUtil.getString(StringRes.comui_pub_confirm),
                WwUtil.getString(StringRes.comui_pub_cancel)) { _: DialogInterface, which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE)
                launch2 { LeaveCalendarTask().run() }
        }
    }

    private inner class LeaveCalendarTask {
        suspend fun run() {
            loading {
                val calendar = calendarDetail.nonNullValue()

                repository.removeCalendar(calendar)
            }

            post(Action2.create("action_id_finish"))
        }
    }

    private inner class SubscriptionRangeCheck(private val publicRange: CalendarCgi.PublicRangeInfo?) {
        suspend fun run() {
            // The containsSelf result is wrapped in PublicRangeState and becomes inPublicRange
            // through SubscriptionRangeReducer.
            val result = publicRange.containsSelf()

            dispatch(CalendarAction.ACTION_SUBSCRIPTION_RANGE_CHANGED, PublicRangeState(result))
        }
    }
}
