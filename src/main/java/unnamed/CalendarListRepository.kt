/*
 * Builds one shared list of wrapped calendar details from two sources: the calendar service and
 * the accounts loaded by CalendarBookManager. requestData empties the shared list and then starts
 * both loads. Each callback appends its entries to calendarList and passes the whole list to the
 * caller's callback, so the caller is called once per source, in whichever order the sources
 * finish. The same list instance is handed out each time, so a caller holding it also sees entries
 * appended later.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.logic.CalendarService

object CalendarListRepository : DataRepository<String, ArrayList<WrapCalendarDetail>>() {

    /**
     * Shared by both callbacks and handed to callers; only requestData clears it.
     */
    val calendarList = ArrayList<WrapCalendarDetail>()

    override fun loadMoreData(param: String?, extra: Any?, callback: (ArrayList<WrapCalendarDetail>) -> Unit, errorCallback: (Int, Any?) -> Unit) {

    }

    override fun requestData(param: String, callback: (ArrayList<WrapCalendarDetail>) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // Emptied before either load starts, so both callbacks of this request fill the list from
        // empty.
        calendarList.clear()
        CalendarService.getService().GetCalendarList(CalendarFetchCallback(callback))
        CalendarBookManager.loadAllAccounts(ListLoadCallback(callback))
    }

    class CalendarFetchCallback(private val callback: (ArrayList<WrapCalendarDetail>) -> Unit): CalendarService.ICalendarListCallback {
        override fun onGetCalendar(details: Array<out CalendarCgi.CalendarDetail>?) {
            Logger3.info(CalendarBookDetailRepository2.TAG, "requestData", details?.size)
            // Groups third-party calendars by account so calendars of one account end up next to
            // each other. For example, the order A, B, A gives the groups [A1, A2] and [B1]. The
            // order of the groups follows HashMap iteration, not the service order.
            val thirdList = HashMap<String, ArrayList<WrapCalendarDetail>>()
            details?.forEach { item ->
                if (item.thirdCalendarInfo == null) {
                    // Calendars without third-party info go straight into the list in service
                    // order, ahead of every third-party group from this response.
                    CalendarListRepository.calendarList.add(WrapCalendarDetail(item, WrapCalendarDetail.defaultMode()))
                } else {
                    item.thirdCalendarInfo?.apply {
                        // The grouping key is emailAccount converted to a string.
                        val email = StringUtils3.toUtf8StringAlt(emailAccount)
                        if (thirdList.containsKey(email)) {
                            thirdList[email]?.add(WrapCalendarDetail(item, WrapCalendarDetail.thirdPartyMode()))
                        } else {
                            thirdList[email] = arrayListOf(WrapCalendarDetail(item, WrapCalendarDetail.thirdPartyMode()))
                        }
                    }
                }
            }

            thirdList.forEach { (_, ozcs) ->
                CalendarListRepository.calendarList.addAll(ozcs)
            }

            // The list may already hold the entries from ListLoadCallback if that load finished
            // first.
            callback.invoke(CalendarListRepository.calendarList)
        }
    }

    class ListLoadCallback(private val callback: (ArrayList<WrapCalendarDetail>) -> Unit): CalendarBookManager.Companion.CalendarListCallback {
        override fun onList(list: ArrayList<WrapCalendarDetail>) {
            // Entries are appended as received, with no check against entries already added from
            // the calendar service.
            list.forEach {
                CalendarListRepository.calendarList.add(it)
            }
            callback.invoke(CalendarListRepository.calendarList)
        }
    }

}
