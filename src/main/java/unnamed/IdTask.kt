/*
 * Click item that carries a task ID, passed straight to NoOpClickItem.
 */
package unnamed

/**
 * 带有ID的任务
 */
class IdTask(
    /**
     * 任务ID
     */
    id: Int
) : NoOpClickItem(id) {

    override fun onLayoutReady() {
        super.onLayoutReady()
    }
}
