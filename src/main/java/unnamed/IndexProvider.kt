package unnamed

/**
 * Reports a list's item count, selected count and current index.
 */
interface IndexProvider {
    fun getItemCount(): Int

    fun getSelectedCount(): Int

    fun getCurrentIndex(): Int
}
