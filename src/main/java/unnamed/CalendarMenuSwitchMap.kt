package unnamed

import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailState

object CalendarMenuSwitchMap {
    @JvmField
    val `$SwitchMap$com$tencent$wework$enterprise$todo$detail$CalendarBookDetailState$MenuType` =
        IntArray(CalendarBookDetailState.MenuType.values().size)

    @JvmField
    val `$SwitchMap$com$tencent$wework$enterprise$todo$detail$CalendarBookDetailState$MenuType$`: IntArray

    init {
        val type = CalendarBookDetailState.MenuType.NONE
        `$SwitchMap$com$tencent$wework$enterprise$todo$detail$CalendarBookDetailState$MenuType`[type.ordinal] = 1
        val type1 = CalendarBookDetailState.MenuType.MORE
        `$SwitchMap$com$tencent$wework$enterprise$todo$detail$CalendarBookDetailState$MenuType`[type1.ordinal] = 2
        val type2 = CalendarBookDetailState.MenuType.SHARE
        `$SwitchMap$com$tencent$wework$enterprise$todo$detail$CalendarBookDetailState$MenuType`[type2.ordinal] = 3
        `$SwitchMap$com$tencent$wework$enterprise$todo$detail$CalendarBookDetailState$MenuType$` =
            IntArray(CalendarBookDetailState.MenuType.values().size)
        `$SwitchMap$com$tencent$wework$enterprise$todo$detail$CalendarBookDetailState$MenuType$`[type1.ordinal] = 1
        `$SwitchMap$com$tencent$wework$enterprise$todo$detail$CalendarBookDetailState$MenuType$`[type2.ordinal] = 2
        `$SwitchMap$com$tencent$wework$enterprise$todo$detail$CalendarBookDetailState$MenuType$`[type.ordinal] = 3
    }
}
