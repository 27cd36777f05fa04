/*
 * Lays out the cross-day row of a calendar page for each adapter position. Binding a position
 * collects the occurrences of seven consecutive day indices from two day-indexed maps, primary and
 * secondary. Each map is deduplicated separately, using a key built from source id, schedule id,
 * start and end. Only occurrences that are all-day or span several days are kept. They are sent as
 * a proto list to CalendarService, which returns layout blocks as bytes. These are parsed and
 * handed to the view holder. The maps are set from outside and are read again on every bind.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.enterprise.todo.trid.view.TridCrossDayLayout
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.logic.CalendarService

class TridCrossDayAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val logTag:String = "TridCrossAdapter"

    /**
     * Map from day index to that day's occurrences; null means that source has nothing to show.
     */
    private var primaryDayMap : HashMap<Int , ArrayList<WrapCalOccurrence>>? = null
    private var secondaryDayMap : HashMap<Int , ArrayList<WrapCalOccurrence>>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val crossDayLayout = TridCrossDayLayout(parent.context)
        return CrossDayViewHolder(crossDayLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val resultTotalList = arrayListOf<WrapCalOccurrence>()

        // First of the seven day indices read for this position.
        val dayIndex = CalendarTimeUtil.getWeekDayIndex(position)
        Logger3.log(logTag, "*****************************")

        val secondKeys = HashSet<String>()
        val primaryKeys = HashSet<String>()

        // The range is inclusive: dayIndex through dayIndex+6 is seven days.
        for (i in dayIndex..dayIndex+6){
            Logger3.log(logTag, "##### load index",i,  CalendarTimeUtil.getDayInfo(i))
            val primaryList = primaryDayMap?.get(i)
            if(primaryList != null){
                for (item in primaryList){
                    // An occurrence listed under several days gives the same key each time, so it
                    // is added once.
                    val key =  item.occurrence.event.sourceId.toUtf8String() +" - " + item.occurrence.event.scheduleId.toUtf8String() + " - " + item.occurrence.starttime.toString() +" - " + item.occurrence.endtime.toString()

                    Logger3.log(logTag, item.occurrence.event.subject.toUtf8String()+ "  key: " ,
                        key, item.occurrence.event.idxinfo.starttime,
                        key, item.occurrence.event.idxinfo.endtime)


                    if(!primaryKeys.contains(key)){
                        resultTotalList.add(item)
                        primaryKeys.add(key)
                    }
                }
            }
            val secondList = secondaryDayMap?.get(i)
            if(secondList != null){
                for (item in secondList){
                    // This set is separate from primaryKeys, so deduplication happens only within
                    // each map.
                    val key = item.occurrence.event.sourceId.toUtf8String() +" - " + item.occurrence.event.scheduleId.toUtf8String() + " - " + item.occurrence.starttime.toString() +" - " + item.occurrence.endtime.toString()

                    if(!secondKeys.contains(key)){
                        resultTotalList.add(item)
                        secondKeys.add(key)
                    }
                }
            }

        }
        Logger3.log(logTag, "*****************************")
        Logger3.log(logTag, resultTotalList.size)

        val calOccurrenceList = ArrayList<WwCalendar.CalOccurrence>()
        for (item in resultTotalList.asSequence()){
            // Only items for which shouldShowInContentRv is false are sent for layout.
            if(!item.shouldShowInContentRv){
                // Timed occurrences within one day stay out of this list; the cross-day layout
                // gets only the rest.
                calOccurrenceList.add(item.occurrence)
            }
        }
        val calList = WwCalendar.CalOccurrenceList().apply {
            calOccurrence = calOccurrenceList.toTypedArray()
        }
        // The service returns serialized CalOneDayLayoutBlocks for the given occurrences.
        val layoutBlockByte = CalendarService.getService().GetCalWholeDayLayoutBlock(calList)
        try {
            val occurrenceList = WwCalendar.CalOneDayLayoutBlocks.parseFrom(layoutBlockByte)
            if(holder is CrossDayViewHolder){
                holder.bindData(position, occurrenceList)
            }
        }catch (e: Exception){
            // If parsing fails the error is only logged and the holder keeps whatever it showed
            // before.
            Logger3.log(logTag, "onBindViewHolder ", e.message)
        }
    }

    fun setSecondaryData(dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>?) {
        secondaryDayMap = dayMap
    }

    fun setPrimaryData(dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>?) {
        primaryDayMap = dayMap
    }

    /** setSecondaryData under the name the three-day layout calls: the device calendar's days. */
    fun setSysDayMap(dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>?) = setSecondaryData(dayMap)

    /** setPrimaryData under the name the three-day layout calls: the server calendar's days. */
    fun setServerDayMap(dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>?) = setPrimaryData(dayMap)

    override fun getItemCount(): Int {
        // The count is fixed and does not depend on the maps; each position is turned into days
        // through getWeekDayIndex.
        return 65534
    }

}

/**
 * Whether the occurrence goes to the day columns of the three-day view (timed, within one day)
 * rather than to the cross-day row (all-day or spanning several days). An end at midnight still
 * belongs to the start's day.
 */
val WrapCalOccurrence.shouldShowInContentRv: Boolean
    get() {
        if (isRealAllDay) {
            return false
        }
        // Times are in seconds; they are multiplied by 1000 below to get milliseconds.
        val start = occurrence.starttime
        // The end is treated as exclusive, so a 10:00–24:00 occurrence ends at 23:59:59 and stays
        // on its start day. An end at or before the start falls back to the start.
        val lastSecond = if (occurrence.endtime > start) occurrence.endtime - 1 else start
        return CalendarTimeUtil.getDayIndexOfMillis(start * 1000) == CalendarTimeUtil.getDayIndexOfMillis(lastSecond * 1000)
    }
