/*
 * Titled section entry whose equality and hash depend on the title alone.
 */
package unnamed

import android.view.View

class SectionInfo(var title: String = "") {
    var clickListener:View.OnClickListener?=null
    var sortOrder = 0
    val isNonClickable: Boolean
        get() = clickListener == null

    /**
     * clickListener and sortOrder are ignored, so two sections with the same title match in sets
     * and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionInfo) return false
        return title == other.title
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "SectionInfo(title=$title)"
    }

}
