package unnamed

object VoipInjector {
    /**
     * The getter is a static method for Java callers. The no-op value stays until it is replaced.
     */
    @get:JvmStatic
    var voipInterface: ImServiceBridge = NoOpWeWorkCallbacks()

    @JvmStatic
    fun getInstance(): VoipInjector = this

    /** Whether a VoIP call is going on (IVoip.isVoipWorking). */
    fun isVoipRunning(): Boolean = VoipManager.getInstance().isVoipWorking()
}
