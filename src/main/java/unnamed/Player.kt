/*
 * Declares open, stop, pause and play controls, each reporting through an optional
 * ResultCallback21.
 */
package unnamed

public interface Player {
    public fun open(url: String, playerId: String, callback: ResultCallback21<Unit>?)

    public fun stop(callback: ResultCallback21<Unit>? = null)

    public fun pause(callback: ResultCallback21<Unit>? = null)

    public fun play(mode: String = "1", callback: ResultCallback21<Unit>? = null)
}
