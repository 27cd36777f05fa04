package unnamed

object ApiRegistry {
    /**
     * Installs the app-side implementation of each hook; StateHolder gets its rule assigned
     * directly rather than through ListenerRegistry4.
     */
    fun registerHandlers() {
        ListenerRegistry4.setUserAbstractCacheNotifier(listener = UserAbstractCacheNotifier())

        ListenerRegistry4.setMsgApi(listener = MsgApiAdapter())

        ListenerRegistry4.setDepartmentManagerProvider(listener = DepartmentManagerProvider2())

        StateHolder.instance.currentRule = ApiReporter2()

        ListenerRegistry4.setLaunchDelegate(listener = LaunchDelegate())

        ListenerRegistry4.setAccountInfoProvider(listener = AccountInfoProvider())

        ListenerRegistry4.setVoipCallActivityChecker(listener = VoipCallActivityChecker())

        ListenerRegistry4.setWebFragmentBridge(listener = WebFragmentBridge())
    }
}
