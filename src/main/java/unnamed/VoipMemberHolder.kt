/*
 * Keeps at most one member object per VoIP member type, filed by the runtime class of each object
 * passed in. Constructor arguments and later addMember calls look the class up in a shared
 * class-to-type table and store the object under that type through notifyMember. The two typed
 * properties read that same map through a delegate, and getDisplayName combines them.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.LocalJNI.ConversationKey
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.foundation.model.pb.WwPvmerge
import com.tencent.wework.foundation.model.pb.Wxvoip
import com.tencent.wework.multitalk.model.VoipMemberAbstract
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class VoipMemberHolder(vararg datas: Any) : VoipMemberAbstract {
    /**
     * Reads and writes the map entry for one fixed type; a stored value that is not a T reads back
     * as null rather than throwing.
     */
    private class MemberDelegate<T>(private val memberType: VoipMemberAbstract.MemberType) : ReadWriteProperty<VoipMemberHolder, T?> {
        override fun getValue(thisRef: VoipMemberHolder, property: KProperty<*>): T? {
            return thisRef.membersByType[memberType] as? T
        }

        override fun setValue(thisRef: VoipMemberHolder, property: KProperty<*>, value: T?) {
            thisRef.membersByType[memberType] = value
        }
    }

    /**
     * Declared before the init block so it already exists when constructor data is added; a second
     * member of the same type overwrites the first.
     */
    private val membersByType = mutableMapOf<VoipMemberAbstract.MemberType, Any?>()

    private val voiceGroupMemDelegate = MemberDelegate<MailTipItem>(VoipMemberAbstract.MemberType.VoiceGroupMem)
    val voiceGroupMem: MailTipItem? by voiceGroupMemDelegate

    private val meetingMemberDelegate = MemberDelegate<VoipConference.MeetingMember>(VoipMemberAbstract.MemberType.MeetingMember)
    val meetingMember: VoipConference.MeetingMember? by meetingMemberDelegate

    init {
        // Delegates for the member types that have no accessor here
        MemberDelegate<TalkRoomMember>(VoipMemberAbstract.MemberType.TalkRoomMember)
        MemberDelegate<CallMember>(VoipMemberAbstract.MemberType.MultiTalkMember)
        MemberDelegate<ConversationKey>(VoipMemberAbstract.MemberType.PVMergeWWMember)
        MemberDelegate<WwPvmerge.PVMergeMember>(VoipMemberAbstract.MemberType.PVMergeMember)
        MemberDelegate<Wxvoip.WXVoipMember>(VoipMemberAbstract.MemberType.WXVoipMember)
        datas.forEach { addMember(it) }
    }

    override fun notifyMember(type: VoipMemberAbstract.MemberType, data: Any) {
        membersByType[type] = data
    }

    fun addMember(data: Any) {
        // Matches the exact runtime class only, so an object whose class is not a key, including a
        // subclass, is dropped silently.
        val memberType = memberTypeByClass[data.javaClass]
        if (null != memberType) {
            notifyMember(memberType, data)
        }
    }

    fun getDisplayName(): String {
        val member = meetingMember
        // A meeting member's alias wins; otherwise the voice group member's name is used, and an
        // empty string when neither is present.
        if (member != null && member.hasXcxAlias()) {
            return member.decodeXcxAlias()
        }
        return voiceGroupMem?.name ?: ""
    }

    companion object {
        private val memberTypeByClass = mutableMapOf<Class<*>, VoipMemberAbstract.MemberType>().apply {
            put(MailTipItem::class.java, VoipMemberAbstract.MemberType.VoiceGroupMem)
            put(TalkRoomMember::class.java, VoipMemberAbstract.MemberType.TalkRoomMember)
            put(CallMember::class.java, VoipMemberAbstract.MemberType.MultiTalkMember)
            put(ConversationKey::class.java, VoipMemberAbstract.MemberType.PVMergeWWMember)
            put(WwPvmerge.PVMergeMember::class.java, VoipMemberAbstract.MemberType.PVMergeMember)
            put(Wxvoip.WXVoipMember::class.java, VoipMemberAbstract.MemberType.WXVoipMember)
            put(VoipConference.MeetingMember::class.java, VoipMemberAbstract.MemberType.MeetingMember)
        }
    }
}
