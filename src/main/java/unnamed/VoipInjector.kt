package unnamed

object VoipInjector {
    /**
     * The getter is a static method for Java callers. The no-op value stays until it is replaced.
     */
    @get:JvmStatic
    var voipInterface: ImServiceBridge = NoOpWeWorkCallbacks()
}
