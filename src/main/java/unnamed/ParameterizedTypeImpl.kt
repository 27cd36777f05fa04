/*
 * A minimal ParameterizedType for a raw class and its argument types, with no owner type; the args
 * array is returned as passed.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ParameterizedTypeImpl(private val raw: Class<*>, private val args: Array<Type>) :
    ParameterizedType {
    override fun getActualTypeArguments(): Array<out Type> {
        return args
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return raw
    }
}
