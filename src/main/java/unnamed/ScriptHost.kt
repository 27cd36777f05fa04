/*
 * Lets script modules check, show and message the Flutter fragment; sending a message may throw
 * DecoratorException.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException

interface ScriptHost {
    fun isFlutterFragmentShown(): Boolean

    @Throws(DecoratorException::class)
    fun sendMessageToFlutter(json: String)

    fun showFlutterFragment()
}
