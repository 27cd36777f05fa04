/*
 * Every one of its four Pair getters throws NullPointerException when called, so none of them
 * returns a pair.
 */
package unnamed

class IntPairProvider {
    fun getSize():Pair<Int,Int>{
        throw NullPointerException()
    }
    fun getOffset():Pair<Int,Int>{
        throw NullPointerException()
    }
    fun getButtonColor():Pair<Int,Int>{
        throw NullPointerException()
    }
    fun getBackgroundColor():Pair<Int,Int>{
        throw NullPointerException()
    }
}
