/*
 * A view wrapper base that can ask the shared live engine whether it is ready.
 */
package unnamed

abstract class BaseEngineItem(id: Int) : BaseViewWrapper(id){
    fun isEngineReady(): Boolean {
        return LiveVideoEngine.getInstance().isReady()
    }
}
