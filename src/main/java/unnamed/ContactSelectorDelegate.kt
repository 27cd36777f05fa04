/*
 * Interface for the pluggable behaviour of a calendar contact selector. It exposes display and
 * mode flags, builds the adapter parameter and the select-fragment parameters, and starts
 * selection for an event's calendar, time range and existing contacts, reporting through an
 * AbstractFreeBusyCallback. It also declares selection bookkeeping keyed by id lists, plus
 * filtering and sorting helpers.
 */
package unnamed

import android.content.Context
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.model.User

interface ContactSelectorDelegate {
    val isLoading: Boolean
    val title: String
    val subtitle: String
    val isSearchable: Boolean
    val isEnabled: Boolean
    val isMultiSelect: Boolean
    fun createAdapter(
        value: Long,
        users: List<User?>?,
        mode: Int,
        enabled: Boolean
    ): ChooseUserParam

    /**
     * Both isCreate and isEdit are passed along with the attendee source list, so implementations
     * receive the event's mode as two separate flags.
     */
    fun startSelect(
        context: Context,
        vid: Long,
        calendarId: Long,
        eventId: Long,
        startTime: Long,
        endTime: Long,
        contacts: List<IContactItem>,
        callback: AbstractFreeBusyCallback,
        isCreate: Boolean,
        isEdit: Boolean,
        sourceList: CalendarCgi.AttendeeSourceList
    )

    fun buildSelectParams(
        selected: Array<IContactItem>,
        disabled: Array<IContactItem>,
        id: Long
    ): CommonSelectFragment_CommonSelectParams

    fun checkPermission(ids: LongArray, id: Long, names: Array<String>): Boolean
    fun clearSelection()
    fun updateSelection(vid: Long, calendarId: Long, ids: List<Long>)
    fun getUserSceneType(vid: Long): UserSceneType
    fun containsItem(ids: List<Long>, id: Long): Boolean
    fun getSelectedCount(ids: List<Long>, id: Long): Long
    /**
     * The input list, its elements and the result are all nullable, so callers must handle a null
     * return.
     */
    fun filterItems(
        events: List<IndividualOneDayEvents?>?,
        id: Long,
        ids: Set<Long>
    ): List<IndividualOneDayEvents?>?

    fun sortItems(items: Array<IContactItem>): Array<IContactItem>
}
