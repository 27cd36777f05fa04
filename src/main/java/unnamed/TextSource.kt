package unnamed

class TextSource {
    fun getText(): CharSequence = throw NullPointerException()
}
