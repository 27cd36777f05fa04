/*
 * Implements the AvTransportControl callbacks of a DLNA renderer on top of an optional
 * DlnaRenderController and a few cached UPnP model objects. URIs given to l and d are kept as
 * current, next and previous pairs, which next() and previous() rotate. Play, pause, stop and seek
 * are forwarded to the player attached through setPlayer. Transport and position info are built on
 * demand from the player's state and millisecond values, and fall back to empty defaults while no
 * player is attached.
 */
package unnamed

import android.content.Context
import com.android.cast.dlna.dmr.service.AvTransportControl
import org.fourthline.cling.model.ModelUtil
import org.fourthline.cling.support.avtransport.AVTransportException
import org.fourthline.cling.support.model.DeviceCapabilities
import org.fourthline.cling.support.model.MediaInfo
import org.fourthline.cling.support.model.PositionInfo
import org.fourthline.cling.support.model.StorageMedium
import org.fourthline.cling.support.model.TransportAction
import org.fourthline.cling.support.model.TransportInfo
import org.fourthline.cling.support.model.TransportSettings
import org.fourthline.cling.support.model.TransportState
import org.fourthline.cling.support.model.TransportStatus

class DlnaAvTransportController(
        private val applicationContext: Context
) : AvTransportControl {
    private val logger = TagLogger.create("AVTransportController")

    /**
     * Null until setPlayer supplies one. Until then, every player-backed method either returns a
     * default object or does nothing.
     */
    private var player: DlnaRenderController? = null
    private var currentUri: String? = null
    private var currentMetadata: String? = null
    private var nextUri: String? = null
    private var nextMetadata: String? = null
    private var previousUri: String? = null
    private var previousMetadata: String? = null

    init {
        PositionInfo()
    }

    private var mediaInfo: MediaInfo = MediaInfo()

    private val transportSettings = TransportSettings()

    private val deviceCapabilities = DeviceCapabilities(arrayOf(StorageMedium.UNKNOWN))

    override fun a(): TagLogger {
        return logger
    }

    /**
     * Maps the player's state to a TransportState, reports status OK and speed "1", and returns an
     * empty TransportInfo when no player is attached.
     */
    override fun b(): TransportInfo {
        return player?.let {
            TransportInfo(
                    it.state.toTransportState(),
                    TransportStatus.OK,
                    "1"
            )
        } ?: TransportInfo()
    }

    /**
     * Chooses the allowed actions from the state b() reports. For example, PLAYING gives Stop,
     * Pause and Seek. Any state other than PLAYING or PAUSED_PLAYBACK, including having no player,
     * offers only Play.
     */
    override fun c(): Array<TransportAction> {
        return with(b().currentTransportState) {
            when (this) {
                TransportState.PLAYING -> PLAYING_ACTIONS
                TransportState.PAUSED_PLAYBACK -> PAUSED_ACTIONS
                else -> IDLE_ACTIONS
            }
        }
    }

    override fun d(nextURI: String, metadata: String?) {
        super.d(nextURI, metadata)
        nextUri = nextURI
        nextMetadata = metadata
    }

    /**
     * The target is parsed as a time string into seconds and scaled to milliseconds, so "00:01:30"
     * becomes 90 and then 90000. Parse errors and player exceptions are logged and swallowed.
     */
    override fun e(unit: String?, target: String?) {
        super.e(unit, target)
        try {
            player?.seek(
                    ModelUtil.fromTimeString(target) * 1000
            )
        } catch (e: Exception) {
            logger.info("seek failed: $e")
        }
    }

    override fun f(): MediaInfo {
        return mediaInfo
    }

    override fun g(): Context {
        return applicationContext
    }

    override fun h(): TransportSettings {
        return transportSettings
    }

    /**
     * Converts the player's millisecond duration and position to seconds before formatting, so
     * 125000 ms becomes "00:02:05". The track number is 0, and the same string is used for both
     * relative and absolute time.
     */
    override fun i(): PositionInfo {
        return player?.let {
            val trackDuration = ModelUtil.toTimeString(it.duration / 1000)
            val position = ModelUtil.toTimeString(it.currentPosition / 1000)
            PositionInfo(
                    0,
                    trackDuration,
                    currentUri,
                    position,
                    position
            )
        } ?: PositionInfo()
    }

    override fun j(): DeviceCapabilities {
        return deviceCapabilities
    }

    override fun k(value: String?) {
        super.k(value)
    }

    /**
     * The URI and metadata are stored only after super.l returns, so an AVTransportException
     * leaves the previous current pair in place.
     */
    @Throws(AVTransportException::class)
    override fun l(currentURI: String, metadata: String?) {
        super.l(currentURI, metadata)
        currentUri = currentURI
        currentMetadata = metadata
    }

    @Throws(AVTransportException::class)
    override fun next() {
        super.next()
        // Advancing moves the current pair into previous and makes the queued next pair current
        // through l. The next slot is cleared either way, so a second call without a new d does
        // nothing.
        if (nextUri != null) {
            previousUri = currentUri
            previousMetadata = currentMetadata
            l(nextUri!!, nextMetadata)
        }
        nextUri = null
        nextMetadata = null
    }

    override fun pause() {
        super.pause()
        player?.pause()
    }

    override fun play(speed: String?) {
        super.play(speed)
        player?.play()
    }

    @Throws(AVTransportException::class)
    override fun previous() {
        super.previous()
        // Mirrors next(): the current pair becomes the next pair, the previous pair becomes
        // current, and the previous slot is emptied.
        if (previousUri != null) {
            nextUri = currentUri
            nextMetadata = currentMetadata
            l(previousUri!!, previousMetadata)
        }
        previousUri = null
        previousMetadata = null
    }

    /**
     * Resets mediaInfo to empty but keeps the stored URIs, so a later setPlayer can rebuild media
     * info from currentUri.
     */
    override fun stop() {
        super.stop()
        player?.stop()
        mediaInfo = MediaInfo()
        PositionInfo()
    }

    fun setPlayer(player: DlnaRenderController?) {
        // Attaching a player rebuilds mediaInfo from the current URI and metadata. Detaching stops
        // the old player first, which is why the field is reassigned last.
        if (player != null) {
            mediaInfo = MediaInfo(currentUri, currentMetadata)
            PositionInfo(0, currentMetadata, currentUri)
        } else {
            this.player?.stop()
            mediaInfo = MediaInfo()
            PositionInfo()
        }
        this.player = player
    }

    companion object {
        /**
         * Action sets that c() returns for the idle, playing and paused states.
         */
        private val IDLE_ACTIONS = arrayOf(
                TransportAction.Play
        )

        private val PLAYING_ACTIONS = arrayOf(
                TransportAction.Stop,
                TransportAction.Pause,
                TransportAction.Seek
        )

        private val PAUSED_ACTIONS = arrayOf(
                TransportAction.Play,
                TransportAction.Seek,
                TransportAction.Stop
        )
    }
}
