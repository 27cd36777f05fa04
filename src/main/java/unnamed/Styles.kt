package unnamed

/**
 * Each instance gets its own ArrayList by default; equality compares list contents.
 */
data class Styles(
    val list: MutableList<StyleItem> = ArrayList()
) {
    companion object {
        /** The theme of a dialog that covers the whole screen (VoiceRecordWindow). */
        val FullScreenDialog: Int get() = R.style.FullScreenDialog
    }
}
