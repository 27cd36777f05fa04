package unnamed

import java.util.HashMap

/**
 * Process-wide mutable Int-to-Int map; getValue returns 0 for keys that are absent.
 */
object IntMapCache {
    var cache = HashMap<Int, Int>()

    fun getValue(key: Int):Int{
        return cache[key]?:0
    }

    fun putValue(key: Int, value: Int){
        cache[key] = value
    }
}
