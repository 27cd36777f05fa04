package unnamed

/**
 * The internal constructor means only this module creates results.
 */
class DiffResult internal constructor(
    val diff: t20.e,
    val changed: Boolean
)
