/*
 * A Command whose getCommand returns the string given at construction.
 */
package unnamed

class StringCommand(private val command: String) : Command {
    override fun getCommand(): String {
        return command
    }

}
