package unnamed

/**
 * Every slot starts null, so readers must handle null until it is assigned.
 */
object ListenerRegistry4 {
    var stringCallback: StringCallback3? = null

    var activityNavigator: ActivityNavigator3? = null

    var departmentManagerProvider: DepartmentManagerProvider? = null

    var activityStackProvider: ActivityStackProvider? = null

    var currentUserInfo: CurrentUserInfo? = null

    var voipActivityChecker: VoipActivityChecker? = null

    var jsWebFragmentHost: JsWebFragmentHost? = null

    /** The message service (MessageManager's), whose pages the base activity and fragment open. */
    val emaListener: com.tencent.wework.msg.api.IMsg
        get() = MessageManager.get()
}
