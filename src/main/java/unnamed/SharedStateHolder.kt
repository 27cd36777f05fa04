package unnamed

import java.util.HashSet

object SharedStateHolder {

    /**
     * Shared process-wide and starts null, so readers must handle it unset.
     */
    var currentHandler: InfoDbDirProvider? = null

    init {
        // Allocated but never stored
        HashSet<Any>()
    }

}
