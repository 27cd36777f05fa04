package unnamed

/**
 * Implementations get both the whole model and the item that fired the event.
 */
interface ResultHandler {
    /**
     * 触发事件，并处理结果
     * @param model Model
     * @param item ItemModel
     */
    fun handle(model: NotifyModel, item: NotifyItemModel)
}
