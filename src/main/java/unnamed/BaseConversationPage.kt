/*
 * Declares an abstract ViewTypeItem subtype that adds no members.
 */
package unnamed

abstract class BaseConversationPage : ViewTypeItem()
