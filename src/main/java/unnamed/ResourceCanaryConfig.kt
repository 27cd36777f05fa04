/*
 * Holds resource-monitoring options assembled through a nested fluent Builder. Each setter stores
 * one value and returns the Builder. build passes the Builder to the constructor, whose init
 * copies values into the config's own mutable properties. A companion flag acts as a global switch
 * held outside any instance.
 */
package unnamed

import com.tencent.matrix.resource.config.ResourceConfig.DumpMode

/**
 * Only built from a Builder, whose reference is kept as a private property.
 */
class ResourceCanaryConfig(private val builder: ResourceCanaryConfig.Builder) {

    /**
     * Each property starts at the default written here; the init block then overwrites only the
     * properties it assigns.
     */
    var scanBlockMs: Long = 4000L
    var trackActivity: Boolean = false
    var trackNative: Boolean = false
    var trackAnimation: Boolean = false
    var trackLooper: Boolean = false
    var trackWindow: Boolean = false
    var trackFragments: Boolean = false
    var trackThreads: Boolean = false
    var analyseOnStart: Boolean = true
    var ignoreSystem: Boolean = false
    var idleDelayMs: Long = 0
    var trackSwitch: Boolean = false
    var analyseIntervalMs: Long = 300L
    var maxRefCount: Int = 350
    /**
     * Counted in seconds: 7200 is two hours.
     */
    var dumpIntervalSec: Int = 7200
    var trackSystem: Boolean = false
    var trackProvider: Boolean = false
    var trackBinder: Boolean = false
    /**
     * One minute, in milliseconds.
     */
    var fileTimeoutMs: Long = 60000L
    var dumpEnabled: Boolean = true
    /**
     * 20,000 ms is twenty seconds.
     */
    var gcWaitMs: Long = 20000L
    var trackJni: Boolean = false
    var ignoreDebugger: Boolean = false
    var trackService: Boolean = false
    var trackDialog: Boolean = false
    var dumpFolder: String = ""
    /**
     * 40,000 ms is forty seconds.
     */
    var analyseTimeoutMs: Long = 40000L
    var hprofPrefix: String = ""
    /**
     * Uses the DumpMode enum from Matrix ResourceConfig.
     */
    var dumpMode: DumpMode = DumpMode.SILENCE_ANALYSE
    var reportPath: String = ""
    var trackProcess: Boolean = false
    var trackReceiver: Boolean = false
    /**
     * 30,000 ms is thirty seconds.
     */
    var dumpTimeoutMs: Long = 30000L

    /**
     * Runs after the property initialisers above, so each line replaces a default with the
     * Builder's value. Properties with no line here keep their defaults whatever the Builder
     * holds. Primitive values are copied, so later changes to the Builder leave this config as it
     * was.
     */
    init {
        trackActivity = builder.trackActivity
        trackNative = builder.trackNative
        trackAnimation = builder.trackAnimation
        trackLooper = builder.trackLooper
        trackWindow = builder.trackWindow
        trackFragments = builder.trackFragments
        trackThreads = builder.trackThreads
        analyseOnStart = builder.analyseOnStart
        ignoreSystem = builder.ignoreSystem
        analyseIntervalMs = builder.analyseIntervalMs
        maxRefCount = builder.maxRefCount
        dumpIntervalSec = builder.dumpIntervalSec
        trackSwitch = builder.trackSwitch
        trackSystem = builder.trackSystem
        trackProvider = builder.trackProvider
        trackBinder = builder.trackBinder
        trackReceiver = builder.trackReceiver
        trackProcess = builder.trackProcess
        trackJni = builder.trackJni
        ignoreDebugger = builder.ignoreDebugger
        dumpEnabled = builder.dumpEnabled
        trackService = builder.trackService
        trackDialog = builder.trackDialog
        dumpFolder = builder.dumpFolder
        hprofPrefix = builder.hprofPrefix
        fileTimeoutMs = builder.fileTimeoutMs
        idleDelayMs = builder.idleDelayMs
        dumpMode = builder.dumpMode
        reportPath = builder.reportPath
    }

    /**
     * Mutable staging object whose fields are public vars. Callers may set them directly or
     * through the chained setters before calling build.
     */
    class Builder {
        var scanBlockMs: Long = 1
        var trackActivity: Boolean = false
        var trackNative: Boolean = false
        var trackAnimation: Boolean = false
        var trackLooper: Boolean = false
        var trackWindow: Boolean = false
        var trackFragments: Boolean = false
        var trackThreads: Boolean = false
        var analyseOnStart: Boolean = true
        var ignoreSystem: Boolean = false
        var idleDelayMs: Long = 0
        var trackSwitch: Boolean = false
        var analyseIntervalMs: Long = 300L
        var maxRefCount: Int = 350
        var dumpIntervalSec: Int = 7200
        var trackSystem: Boolean = false
        var trackProvider: Boolean = false
        var trackBinder: Boolean = false
        var fileTimeoutMs: Long = 60000L
        var hprofSizeLimit: Long = 2304L
        var dumpEnabled: Boolean = true
        var trackJni: Boolean = false
        var ignoreDebugger: Boolean = false
        var trackService: Boolean = false
        var trackDialog: Boolean = false
        var dumpFolder: String = ""
        var hprofPrefix: String = ""
        var dumpMode: DumpMode = DumpMode.SILENCE_ANALYSE
        var ignoreAnalysis: Boolean = false
        var reportPath = ""
        var trackProcess: Boolean = false
        var trackReceiver: Boolean = false
        var trackTimer: Boolean = false

        /**
         * Every setter assigns one field and returns this, so calls chain, e.g.
         * Builder().setTrackReceiver(true).setDumpIntervalSec(3600).build().
         */
        fun setTrackReceiver(enabled: Boolean): Builder {
            this.trackReceiver = enabled
            return this
        }

        fun setReportPath(path: String): Builder {
            this.reportPath = path
            return this
        }

        /**
         * Stored as given with no range check, so zero or negative values pass straight through to
         * the config.
         */
        fun setDumpIntervalSec(seconds: Int): Builder {
            this.dumpIntervalSec = seconds
            return this
        }

        fun setTrackSwitch(enabled: Boolean): Builder {
            this.trackSwitch = enabled
            return this
        }

        /**
         * No validation: the value is stored as given, in milliseconds.
         */
        fun setAnalyseIntervalMs(intervalMs: Long): Builder {
            this.analyseIntervalMs = intervalMs
            return this
        }

        fun setTrackSystem(enabled: Boolean): Builder {
            this.trackSystem = enabled
            return this
        }

        fun setIgnoreSystem(enabled: Boolean): Builder {
            this.ignoreSystem = enabled
            return this
        }

        fun setTrackAnimation(enabled: Boolean): Builder {
            this.trackAnimation = enabled
            return this
        }

        /**
         * Stored as given, in milliseconds; the default is 0.
         */
        fun setIdleDelayMs(delayMs: Long): Builder {
            this.idleDelayMs = delayMs
            return this
        }

        fun setIgnoreDebugger(enabled: Boolean): Builder {
            this.ignoreDebugger = enabled
            return this
        }

        fun setTrackJni(enabled: Boolean): Builder {
            this.trackJni = enabled
            return this
        }

        fun setTrackBinder(enabled: Boolean): Builder {
            this.trackBinder = enabled
            return this
        }

        fun setDumpEnabled(enabled: Boolean): Builder {
            this.dumpEnabled = enabled
            return this
        }

        fun setAnalyseOnStart(enabled: Boolean): Builder {
            this.analyseOnStart = enabled
            return this
        }

        fun setTrackNative(enabled: Boolean): Builder {
            this.trackNative = enabled
            return this
        }

        /**
         * Replaces the default SILENCE_ANALYSE mode.
         */
        fun setDumpMode(mode: DumpMode): Builder {
            this.dumpMode = mode
            return this
        }

        fun setTrackLooper(enabled: Boolean): Builder {
            this.trackLooper = enabled
            return this
        }

        fun setTrackWindow(enabled: Boolean): Builder {
            this.trackWindow = enabled
            return this
        }

        fun setTrackFragments(enabled: Boolean): Builder {
            this.trackFragments = enabled
            return this
        }

        fun setIgnoreAnalysis(enabled: Boolean): Builder {
            this.ignoreAnalysis = enabled
            return this
        }

        fun setTrackThreads(enabled: Boolean): Builder {
            this.trackThreads = enabled
            return this
        }

        fun setTrackActivity(enabled: Boolean): Builder {
            this.trackActivity = enabled
            return this
        }

        fun setTrackService(enabled: Boolean): Builder {
            this.trackService = enabled
            return this
        }

        fun setTrackProcess(enabled: Boolean): Builder {
            this.trackProcess = enabled
            return this
        }

        fun setTrackProvider(enabled: Boolean): Builder {
            this.trackProvider = enabled
            return this
        }

        /**
         * No bounds check; the default is 350.
         */
        fun setMaxRefCount(count: Int): Builder {
            this.maxRefCount = count
            return this
        }

        /**
         * Stored unchecked, in milliseconds; the default of 60,000 is one minute.
         */
        fun setFileTimeoutMs(timeoutMs: Long): Builder {
            this.fileTimeoutMs = timeoutMs
            return this
        }

        /**
         * Each call makes a new config from the Builder's current values, so one Builder can
         * produce several configs with different settings.
         */
        fun build(): ResourceCanaryConfig { return ResourceCanaryConfig(this) }
    }

    companion object {
        @JvmField
        var enabled = false
    }
}
