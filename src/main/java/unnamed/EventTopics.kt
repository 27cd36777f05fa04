/*
 * Singleton holding three event topic strings as read-only properties.
 */
package unnamed

object EventTopics {
    val usbSendMsgTopic = "EVENT_TOPIC_USB_SEND_MSG"
    val callbackCostTopic = "update_jni_callback_cost"
    val callCostTopic = "update_jni_call_cost"
}
