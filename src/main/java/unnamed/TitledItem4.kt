package unnamed

/**
 * 带标题Item
 */
abstract class TitledItem4 : JsResponseHelper() {
    /**
     * item标题
     */
    abstract val title: String
}
