package unnamed

/**
 * Each helper only fixes the value type of the key. The name is passed through unchanged.
 */
fun booleanKey(name: String): kt.a<Boolean> = kt.a(name)

fun doubleKey(name: String): kt.a<Double> = kt.a(name)

fun floatKey(name: String): kt.a<Float> = kt.a(name)

fun intKey(name: String): kt.a<Int> = kt.a(name)

fun longKey(name: String): kt.a<Long> = kt.a(name)

fun stringKey(name: String): kt.a<String> = kt.a(name)

fun stringSetKey(name: String): kt.a<Set<String>> = kt.a(name)
