/*
 * Holds one shared logger tagged for action-callback messages.
 */
package unnamed

val actionCallback = TagLogger.create("ActionCallback")
