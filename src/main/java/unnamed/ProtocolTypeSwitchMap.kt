package unnamed

import com.tencent.qqmail.account.activity.ProtocolType

object ProtocolTypeSwitchMap {
    @JvmField
    val `$SwitchMap$com$tencent$qqmail$account$activity$ProtocolType` = IntArray(ProtocolType.values().size)

    @JvmField
    val `$SwitchMap$com$tencent$qqmail$account$activity$ProtocolType$`: IntArray

    init {
        val type = ProtocolType.IMAP
        `$SwitchMap$com$tencent$qqmail$account$activity$ProtocolType`[type.ordinal] = 1
        val type1 = ProtocolType.POP
        `$SwitchMap$com$tencent$qqmail$account$activity$ProtocolType`[type1.ordinal] = 2
        val type2 = ProtocolType.EAS
        `$SwitchMap$com$tencent$qqmail$account$activity$ProtocolType`[type2.ordinal] = 3
        val type3 = ProtocolType.EWS
        `$SwitchMap$com$tencent$qqmail$account$activity$ProtocolType`[type3.ordinal] = 4
        `$SwitchMap$com$tencent$qqmail$account$activity$ProtocolType$` = IntArray(ProtocolType.values().size)
        `$SwitchMap$com$tencent$qqmail$account$activity$ProtocolType$`[type.ordinal] = 1
        `$SwitchMap$com$tencent$qqmail$account$activity$ProtocolType$`[type1.ordinal] = 2
        `$SwitchMap$com$tencent$qqmail$account$activity$ProtocolType$`[type2.ordinal] = 3
        `$SwitchMap$com$tencent$qqmail$account$activity$ProtocolType$`[type3.ordinal] = 4
    }
}
