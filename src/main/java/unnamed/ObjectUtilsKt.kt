/*
 * Adds helpers that label an object by its class name with an optional hash suffix, and test its
 * type by class name, giving false for unknown classes.
 */
@file:JvmName("ObjectUtilsKt")

package unnamed

// region Object

fun Any.describe(hashCode: Int? = null) = when (hashCode) {
    null -> this::class.java.name
    else -> "${this::class.java.name}[${hashCode}]"
}

fun Any?.isInstanceOf(clazz: String) = try {
    this != null && Class.forName(clazz).isInstance(this)
} catch (e: ClassNotFoundException) {
    false
}

// endregion
