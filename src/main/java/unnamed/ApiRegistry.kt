/*
 * Fills the static handler slots of ListenerRegistry4 and StateHolder with new implementation
 * instances. Each registerHandlers call creates fresh objects and overwrites whatever those slots
 * held.
 */
package unnamed

object ApiRegistry {
    fun registerHandlers() {
        ListenerRegistry4.stringCallback = UserAbstractCacheNotifier()

        ListenerRegistry4.activityNavigator = MsgApiAdapter()

        ListenerRegistry4.departmentManagerProvider = DepartmentManagerProvider2()

        StateHolder.currentRule = ApiReporter2()

        ListenerRegistry4.activityStackProvider = LaunchDelegate()

        ListenerRegistry4.currentUserInfo = AccountInfoProvider()

        ListenerRegistry4.voipActivityChecker = VoipCallActivityChecker()

        ListenerRegistry4.jsWebFragmentHost = WebFragmentBridge()
    }
}
