/*
 * Pairs of nullable extension functions over protobuf message types: getNeedIds gathers the Long
 * ids held in a message tree, and updateIds writes replacement ids from a converted map back into
 * the same tree in place. Each outer message delegates to overloads for its nested messages and
 * arrays, so one call on the top message walks the whole tree, and a null receiver yields an empty
 * list or does nothing at every level. The expected order is getNeedIds first, then updateIds once
 * a map for those ids has been built; for most types the two functions visit the same fields, so
 * each collected id gets rewritten. Collected lists keep duplicates and field order, and every
 * replacement comes from VidConverter.safeGetResultId or, for one array,
 * VidConverter.getSortedArray.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.foundation.model.pb.Wxtimeline

/**
 * The creator id comes first, then every member vid in array order, without de-duplication; e.g.
 * createid 10 with member vids 20 and 10 gives [10, 20, 10].
 */
fun WwCrmRoom.RoomDeduplicationItem?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().apply {
        add(this@getNeedIds.createid)
        addAll(this@getNeedIds.memberlist.getNeedIds())
    }
}

fun Array<out WwCrmRoom.RepetitionMemberItem?>?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().apply {
        // Array elements may be null; each one goes to the nullable-receiver overload, so a null
        // element adds nothing rather than throwing.
        this@getNeedIds.forEach {
            addAll(it.getNeedIds())
        }
    }
}

fun WwCrmRoom.RepetitionMember?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().apply {
        // Ids from list come before ids from removeList, so the result holds current and removed
        // members alike.
        addAll(this@getNeedIds.list.getNeedIds())
        addAll(this@getNeedIds.removeList.getNeedIds())
    }
}

fun Array<out WwCrmRoom.RepetitionMember?>?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().apply {
        this@getNeedIds.forEach {
            addAll(it.getNeedIds())
        }
    }
}

fun WwCrmRoom.RepetitionMemberItem?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    // A single-element list, even when vid is 0, because no value is filtered here.
    return listOf(vid)
}

fun WwCrmRoom.RoomDeduplicationItem?.updateIds(convertedMap: Map<Long, Long>) {
    this ?: return
    //创建人
    createid = VidConverter.safeGetResultId(convertedMap, createid)

    //更新群成员ID
    memberlist.updateIds(convertedMap)
}

/**
 * Mutates each element in place; the array reference itself is never replaced.
 */
fun Array<out WwCrmRoom.RepetitionMemberItem?>?.updateIds(convertedMap: Map<Long, Long>) {
    this?.forEach {
        it.updateIds(convertedMap)
    }
}

fun WwCrmRoom.RepetitionMemberItem?.updateIds(convertedMap: Map<Long, Long>) {
    this ?: return
    //用户当前vid
    vid = VidConverter.safeGetResultId(convertedMap, this.vid)
}

fun Array<out WwCrmRoom.RepetitionMember?>?.updateIds(convertedMap: Map<Long, Long>) {
    this?.forEach {
        it.updateIds(convertedMap)
    }
}

fun WwCrmRoom.RepetitionMember?.updateIds(convertedMap: Map<Long, Long>) {
    this ?: return
    // Walks the same two arrays in the same order as getNeedIds, so every collected vid is
    // rewritten.
    list.updateIds(convertedMap)
    removeList.updateIds(convertedMap)
}

/**
 * Concatenates each item's creator-then-members list in array order; a null array or null items
 * contribute nothing.
 */
fun Array<out WwCrmRoom.RoomDeduplicationItem?>?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    val vids = mutableListOf<Long>()
    this.forEach {
        vids.addAll(it.getNeedIds())
    }
    return vids
}

fun Array<out WwCrmRoom.RoomDeduplicationItem?>?.updateIds(convertedMap: Map<Long, Long>) {
    this?.forEach { item ->
        item.updateIds(convertedMap)
    }
}

//会议组件-> Start

fun TencentMeetingProtocol.TmMeetingAttendees?.getNeedIds(): List<Long> {
    // Attendees contribute only their vid.
    this ?: return emptyList()
    return listOf(vid)
}

fun Array<out TencentMeetingProtocol.TmMeetingAttendees?>?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().apply {
        this@getNeedIds.forEach {
            addAll(it.getNeedIds())
        }
    }
}

fun TencentMeetingProtocol.TmMeetingAttendees?.updateIds(convertedMap: Map<Long, Long>) {
    this ?: return
    vid = VidConverter.safeGetResultId(convertedMap, this.vid)
}

fun Array<out TencentMeetingProtocol.TmMeetingAttendees?>?.updateIds(convertedMap: Map<Long, Long>) {
    this?.forEach {
        it.updateIds(convertedMap)
    }
}

/**
 * Fully qualified because this TencentMeetingProtocol is a different class from the imported one
 * with the same simple name; the overloads for this member type are declared separately from those
 * for the imported types.
 */
fun Array<out com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMember?>?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().apply {
        this@getNeedIds.forEach {
            addAll(it.getNeedIds())
        }
    }
}

fun TencentMeetingProtocol.SimpleMeetingRecordItem?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    // creatorVid is always added first, followed by the ids from inviteList and then
    // inprogressList, with the element overload chosen by each array's element type.
    return mutableListOf<Long>().also {
        it.add(creatorVid)
        it.addAll(inviteList.getNeedIds())
        it.addAll(inprogressList.getNeedIds())
    }
}

fun TencentMeetingProtocol.TmMeetingRecordUpdate?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().apply {
        // The update wrapper contributes only the ids of its nested meeting record.
        addAll(this@getNeedIds.meetingRecord.getNeedIds())
    }
}

/**
 * Like SimpleMeetingRecordItem but also walks inprogressListHis and instanceType, using whichever
 * getNeedIds overload matches each field's type.
 */
fun TencentMeetingProtocol.TmMeetingRecordItem?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().apply {
        add(this@getNeedIds.creatorVid)
        addAll(this@getNeedIds.inviteList.getNeedIds())
        addAll(this@getNeedIds.inprogressList.getNeedIds())
        addAll(this@getNeedIds.inprogressListHis.getNeedIds())
        addAll(this@getNeedIds.instanceType.getNeedIds())
    }
}

fun com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMember?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return listOf(vid)
}

fun TencentMeetingProtocol.AttendInstance?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    // An attend instance contributes only its reporter vid.
    return listOf(reporterVid)
}

fun Array<out com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMember?>?.updateIds(convertedMap: Map<Long, Long>, ) {
    this@updateIds?.forEach {
        it.updateIds(convertedMap)
    }
}

/**
 * A member present in several of the three lists is collected once per list, since nothing removes
 * repeats.
 */
fun com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMemberInfo?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().apply {
        addAll(this@getNeedIds.memberList.getNeedIds())
        addAll(this@getNeedIds.waitingList.getNeedIds())
        addAll(this@getNeedIds.allMemberList.getNeedIds())
    }
}

fun com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return listOf(creatorVid)
}

/**
 * Order is the meeting creator, then the member-info lists, then the instance's ids.
 */
fun TencentMeetingProtocol.TxhyMeetingNativeCard?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().apply {
        addAll(this@getNeedIds.meetingInfo.getNeedIds())
        addAll(this@getNeedIds.memberInfo.getNeedIds())
        addAll(this@getNeedIds.instance.getNeedIds())
    }
}

/**
 * Rewrites the same three fields that getNeedIds reads.
 */
fun TencentMeetingProtocol.SimpleMeetingRecordItem?.updateIds(convertedMap: Map<Long, Long>, ) {
    this ?: return
    creatorVid = VidConverter.safeGetResultId(convertedMap, creatorVid)
    inviteList.updateIds(convertedMap)
    inprogressList.updateIds(convertedMap)
}

fun TencentMeetingProtocol.TmMeetingRecordUpdate?.updateIds(convertedMap: Map<Long, Long>, ) {
    // If the receiver is null, the safe call hands null to the record overload, which then returns
    // without change.
    this@updateIds?.meetingRecord.updateIds(convertedMap)
}

fun TencentMeetingProtocol.TmMeetingRecordItem?.updateIds(convertedMap: Map<Long, Long>, ) {
    this ?: return
    creatorVid = VidConverter.safeGetResultId(convertedMap, creatorVid)
    inviteList.updateIds(convertedMap)
    inprogressList.updateIds(convertedMap)
    inprogressListHis.updateIds(convertedMap)
    // instanceType is rewritten as well, matching the extra fields read by getNeedIds.
    instanceType.updateIds(convertedMap)
}

fun TencentMeetingProtocol.AttendInstance?.updateIds(convertedMap: Map<Long, Long>, ) {
    this ?: return
    reporterVid = VidConverter.safeGetResultId(convertedMap, reporterVid)
}

fun com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMemberInfo?.updateIds(convertedMap: Map<Long, Long>, ) {
    this ?: return
    memberList.updateIds(convertedMap)
    waitingList.updateIds(convertedMap)
    allMemberList.updateIds(convertedMap)
}

fun com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo?.updateIds(convertedMap: Map<Long, Long>, ) {
    this ?: return
    creatorVid = VidConverter.safeGetResultId(convertedMap, creatorVid)
}

fun com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMember?.updateIds(convertedMap: Map<Long, Long>, ) {
    this ?: return
    vid = VidConverter.safeGetResultId(convertedMap, vid)
}

fun TencentMeetingProtocol.TxhyMeetingNativeCard?.updateIds(convertedMap: Map<Long, Long>, ) {
    this ?: return
    meetingInfo.updateIds(convertedMap)
    memberInfo.updateIds(convertedMap)
    instance.updateIds(convertedMap)
}


//会议组件-> End

//CrmRoom

fun WwCrmRoom.GetServiceRoomByPageRsp?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    // The let block returns the list it filled, which has the same effect as apply.
    return mutableListOf<Long>().let {
        it.addAll(roomdata.getNeedIds())
        it
    }
}

fun Array<out WwCrmRoom.ServiceRoomData?>?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    // Flattens each ServiceRoomData's owner pair in array order.
    return mutableListOf<Long>().let {r->
        this.forEach {
            r.addAll(it.getNeedIds())
        }
        r
    }
}

fun WwCrmRoom.ServiceRoomDataList?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().let {
        it.addAll(datas.getNeedIds())
        it
    }
}

fun WwCrmRoom.ServiceRoomData?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    // Both the current and old owner vids are added, even when they are equal or zero.
    return mutableListOf<Long>().also {
        it.add(ownerVid)
        it.add(oldOwnerVid)
    }
}

fun WwCrmRoom.RoomData?.getNeedIds(): List<Long> {
    // A null receiver, or a null roomOwner, gives an empty list; otherwise the owner forms a
    // one-element list.
    return this?.roomOwner?.let {
        listOf(it)
    }?:emptyList()
}

fun Array<out WwCrmRoom.RoomData?>?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().let { r ->
        this.forEach {
            r.addAll(it.getNeedIds())
        }
        r
    }
}

fun WwCrmRoom.DeduplicationRoomCustomer?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().let {
        // A customer entry contributes only the ids of its nested datalist.
        it.addAll(datalist.getNeedIds())
        it
    }
}

fun Array<out WwCrmRoom.DeduplicationRoomCustomer?>?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().let { r ->
        this.forEach {
            r.addAll(it.getNeedIds())
        }
        r
    }
}

fun WwCrmRoom.DeduplicationRoomData?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().let {
        // The staff vid array comes first, then customer ids, then the real room's owner ids.
        it.addAll(staffVid.toList())
        it.addAll(customerlist.getNeedIds())
        it.addAll(realRoomdata.getNeedIds())
        it
    }
}

fun WwCrmRoom.DeduplicationRoomCustomer?.updateIds(convertedMap: Map<Long, Long>)  {
    // A null receiver passes null to the array overload, which does nothing.
    this?.datalist.updateIds(convertedMap)
}

fun Array<out WwCrmRoom.DeduplicationRoomCustomer?>?.updateIds(convertedMap: Map<Long, Long>) {
    this?.forEach {
        it.updateIds(convertedMap)
    }
}

fun WwCrmRoom.DeduplicationRoomData?.updateIds(convertedMap: Map<Long, Long>) {
    this ?: return
    // The whole staffVid array is swapped for the one VidConverter.getSortedArray builds from the
    // old array and the map, instead of being mapped element by element like the other array
    // fields.
    staffVid = VidConverter.getSortedArray(staffVid, convertedMap)
    customerlist.updateIds(convertedMap)
    realRoomdata.updateIds(convertedMap)
}

fun WwCrmRoom.ServiceRoomData?.updateIds(convertedMap: Map<Long, Long>) {
    this ?: return
    // Both owner fields go through the map, mirroring the two ids collected by getNeedIds.
    ownerVid = VidConverter.safeGetResultId(convertedMap, ownerVid)
    oldOwnerVid = VidConverter.safeGetResultId(convertedMap, oldOwnerVid)
}

fun WwCrmRoom.ServiceRoomDataList?.updateIds(convertedMap: Map<Long, Long>) {
    this?.datas.updateIds(convertedMap)
}

fun Array<out WwCrmRoom.ServiceRoomData?>?.updateIds(convertedMap: Map<Long, Long>) {
    this@updateIds?.forEach {
        it.updateIds(convertedMap)
    }
}

fun WwCrmRoom.GetServiceRoomByPageRsp?.updateIds(convertedMap: Map<Long, Long>) {
    // Only roomdata is rewritten; it is the only field getNeedIds reads for this response.
    this@updateIds?.roomdata.updateIds(convertedMap)
}

fun WwCrmRoom.RoomData?.updateIds(convertedMap: Map<Long, Long>) {
    this ?: return
    // Replaced through safeGetResultId like the other scalar fields.
    roomOwner = VidConverter.safeGetResultId(convertedMap, roomOwner)
}

fun Array<out WwCrmRoom.RoomData?>?.updateIds(convertedMap: Map<Long, Long>) {
    this?.forEach {
        it.updateIds(convertedMap)
    }
}

//CrmRoom end

//客户服务 start


fun WwCustomer.KFMemInfo?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    // Returns a list of the vid array's elements in their original order.
    return vids.toList()
}

fun WwCustomer.CustomerRelationInfo?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().let {
        // Only the follow vid is collected for a relation.
        it.add(followVid)
        it
    }
}

fun WwCustomer.KFMemInfo?.updateIds(convertedMap:Map<Long, Long>) {
    this ?: return
    // map keeps length and order, so a new LongArray of the same size replaces vids; e.g. [3, 7]
    // becomes the results of safeGetResultId for 3 and for 7.
    vids = vids.map {
        VidConverter.safeGetResultId(convertedMap, it)
    }.toLongArray()
}

fun WwCustomer.CustomerRelationInfo?.updateIds(convertedMap: Map<Long, Long>) {
    this ?: return
    followVid = VidConverter.safeGetResultId(convertedMap, followVid)
}

//客户服务end

//互通record
fun WwOpenapi.SelectedItem?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().let {
        // Only items whose type is 1 contribute their id; items of any other type add nothing.
        if(type == 1) {
            it.add(id)
        }
        it
    }
}

fun WwOpenapi.GetSelectedContactTicketReq?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().let {
        it.addAll(selectedItem.getNeedIds())
        it
    }
}

fun WwOpenapi.SelectedItem?.updateIds(convertedMap: Map<Long, Long>) {
    this@updateIds?.let {
        // Same type check as getNeedIds, so ids of other item types are left as they are and the
        // collect and update passes stay in step.
        if(it.type == 1) {
            it.id = VidConverter.safeGetResultId(convertedMap, it.id)
        }
    }
}

fun WwOpenapi.GetSelectedContactTicketReq?.updateIds(convertedMap: Map<Long, Long>) {
    // Rewrites only selectedItem, the one field read by getNeedIds.
    this@updateIds?.selectedItem.updateIds(convertedMap)
}

fun Array<out WwOpenapi.SelectedItem?>?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().let { m ->
        this@getNeedIds.forEach {
            // A null element adds an empty list.
            m.addAll(it?.getNeedIds() ?: listOf())
        }
        m
    }
}

fun Array<out WwOpenapi.SelectedItem?>?.updateIds(convertedMap: Map<Long, Long>) {
    this@updateIds?.forEach {
        it?.updateIds(convertedMap)
    }
}
//end 互通record

//discuss

fun CrmRoomCgi.CorpDeduplicationNoticeStaffReq?.getNeedIds(): List<Long> {
    // Both corp deduplication requests collect only from customerlist.
    this ?: return emptyList()
    return mutableListOf<Long>().also {
        it.addAll(customerlist.getNeedIds())
    }
}

fun CrmRoomCgi.CorpDeduplicationNoticeStaffReq?.updateIds(convertedMap: Map<Long, Long>) {
    this?.customerlist.updateIds(convertedMap)
}

fun CrmRoomCgi.CorpDeduplicationRemoveReq?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().also {
        it.addAll(customerlist.getNeedIds())
    }
}

fun CrmRoomCgi.CorpDeduplicationRemoveReq?.updateIds(convertedMap: Map<Long, Long>) {
    this?.customerlist.updateIds(convertedMap)
}

fun CrmRoomCgi.GetDeduplicationDataByPageRsp?.getNeedIds(): List<Long> {
    // The array overload turns a null datalist into an empty list, so the result is never null.
    return this?.datalist.getNeedIds()
}

fun CrmRoomCgi.GetDeduplicationDataByPageRsp?.updateIds(convertedMap: Map<Long, Long>) {
    this?.datalist.updateIds(convertedMap)
}
//new discuss end

//dismiss

fun CustomerCgi.DismissionUser?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().let {
        // A dismissed user contributes only its vid.
        it.add(vid)
        it
    }
}


fun CustomerCgi.DismissionUserList?.getNeedIds(): List<Long> {
    // Delegates to the user-array overload, which returns an empty list for a null receiver or
    // users.
    return this?.users.getNeedIds()
}

fun CustomerCgi.GetDismissUserDataRsp?.getNeedIds(): List<Long> {
    return this?.list.getNeedIds()
}

fun Array<out CustomerCgi.DismissionUser?>?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    return mutableListOf<Long>().let { m ->
        this@getNeedIds.forEach {
            m.addAll(it.getNeedIds())
        }
        m
    }
}

fun CustomerCgi.DismissionUser?.updateIds(convertedMap: Map<Long, Long>) {
    this ?: return
    vid = VidConverter.safeGetResultId(convertedMap, vid)
}

fun CustomerCgi.DismissionUserList?.updateIds(convertedMap: Map<Long, Long>) {
    // A null receiver or null users array leaves nothing to update.
    this@updateIds?.users.updateIds(convertedMap)
}

fun CustomerCgi.GetDismissUserDataRsp?.updateIds(convertedMap: Map<Long, Long>) {
    this@updateIds?.list.updateIds(convertedMap)
}

fun Array<out CustomerCgi.DismissionUser?>?.updateIds(convertedMap: Map<Long, Long>) {
    this@updateIds?.forEach{
        it.updateIds(convertedMap)
    }
}
//end dismiss

//会话存档
fun Wxtimeline.MemberData?.getNeedIds(): List<Long> {
    // A null receiver or null memVid gives an empty list; otherwise a one-element list.
    return this?.memVid?.let {
        listOf(it)
    } ?:emptyList()
}

/**
 * Elements here are non-null, whereas the updateIds list overload accepts null elements.
 */
fun List<Wxtimeline.MemberData>?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    var array: MutableList<Long> = mutableListOf()
    for(item in this) {
        array.addAll(item.getNeedIds())
    }

    return array
}

fun Wxtimeline.SetSnsPermitReq?.updateIds(convertedMap: Map<Long, Long>) {
    this ?: return
    // Only updateIds is declared for this request; its vid array is replaced by a mapped copy of
    // the same length and order.
    vid = vid.map {
        VidConverter.safeGetResultId(convertedMap, it)
    }.toLongArray()
}

fun Wxtimeline.GroupSendData?.updateIds(convertedMap: Map<Long, Long>) {
    this ?: return
    // Same element-wise mapping as SetSnsPermitReq, applied to memberVid.
    memberVid = memberVid.map {
        VidConverter.safeGetResultId(convertedMap, it)
    }.toLongArray()
}

fun Wxtimeline.MemberData?.updateIds(convertedMap: Map<Long, Long>) {
    this ?: return
    memVid = VidConverter.safeGetResultId(convertedMap, memVid)
}

fun List<Wxtimeline.MemberData?>?.updateIds(convertedMap: Map<Long, Long>)  {
    // Null elements are skipped by the nullable-receiver overload.
    this?.forEach {
        it.updateIds(convertedMap)
    }
}
//end 会话存档

/** The bound owner room ids of the rooms (only those set, > 0), for one batch conversion. */
fun Array<out WwCrmRoom.RoomInfoBrief?>?.getNeedIds(): List<Long> {
    this ?: return emptyList()
    // For example, rooms with ids 5 and 0 plus a null entry give [5]: null rooms and non-positive
    // ids are both dropped.
    return mapNotNull { room -> room?.bindOwnerRoomid?.takeIf { it > 0L } }
}

/** Rewrites each room's bound owner room id from the converted map (safeGetResultId). */
fun Array<out WwCrmRoom.RoomInfoBrief?>?.updateIds(convertedMap: Map<Long, Long>) {
    this?.forEach { room ->
        if (room != null && room.bindOwnerRoomid > 0L) {
            // The same greater-than-zero guard as getNeedIds, so ids that were never collected are
            // never looked up in the map.
            room.bindOwnerRoomid = VidConverter.safeGetResultId(convertedMap, room.bindOwnerRoomid)
        }
    }
}
