package unnamed

class IntPairProvider {
    fun getSize():Pair<Int,Int>{
        throw NullPointerException()
    }
    fun getOffset():Pair<Int,Int>{
        throw NullPointerException()
    }
}
