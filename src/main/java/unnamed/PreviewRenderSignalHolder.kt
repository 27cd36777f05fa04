package unnamed

/**
 * Holds the shared preview render signal and updates it under its own lock.
 */
object PreviewRenderSignalHolder {

    private val signal = RenderSignal()
    fun markRendering(rendering: Boolean){
        // Locking on the signal serialises start and end calls; any exception is logged and never
        // reaches the caller.
        synchronized(signal){
            try{
                if(rendering){
                    signal.onRenderStart()
                }else{
                    signal.onRenderEnd()
                }
            }catch (e: Exception){
                LogUtil.error("MicroMsg.PreviewRenderSignal", e, "markRendering error")
            }
        }
    }
}
