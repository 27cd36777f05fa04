/*
 * Declares one method that reports a named event with an id and variables.
 */
package unnamed

interface EventReporter {
    fun reportEvent(sceneName: String?, id: Any?, variableMap: Map<String?, Any?>?)
}
