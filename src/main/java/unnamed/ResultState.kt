/*
 * Sealed result type; its only case here carries a DocConversationItem as the success payload.
 */
package unnamed

sealed class ResultState {
    class SuccessState(val payload: DocConversationItem) : ResultState()
}
