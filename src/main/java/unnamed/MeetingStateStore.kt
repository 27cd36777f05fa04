/*
 * Holds five meeting-lifecycle flags. Each setter always writes its in-memory field, and when
 * MeetingInitParamsStore reports rebind support it also stores the value under a fixed key. Each
 * getter then reads that stored value, defaulting to false, instead of the field. The rebind check
 * runs on every call, so which source answers depends on the store's state at that moment.
 */
package unnamed

object MeetingStateStore {
    private var initializing = false
    private var initialized = false
    private var authorized = false
    private var inMeeting = false
    private var joiningMeeting = false

    fun isInitializing(): Boolean {
        if (MeetingInitParamsStore.isRebindSupported()) {
            // This key must match the one the setter writes, or the getter always returns the
            // default false.
            return MeetingInitParamsStore.getBoolean("is_initializing", false)
        }
        return initializing
    }

    fun setInitializing(initializing: Boolean) {
        if (MeetingInitParamsStore.isRebindSupported()) {
            MeetingInitParamsStore.putBoolean("is_initializing", initializing)
        }
        // The field is updated in both modes, so it holds the latest value even if rebind support
        // later turns off.
        this.initializing = initializing
    }

    fun isInitialized(): Boolean {
        if (MeetingInitParamsStore.isRebindSupported()) {
            return MeetingInitParamsStore.getBoolean("is_initialized", false)
        }
        return initialized
    }

    fun setInitialized(initialized: Boolean) {
        if (MeetingInitParamsStore.isRebindSupported()) {
            MeetingInitParamsStore.putBoolean("is_initialized", initialized)
        }
        this.initialized = initialized
    }

    fun isAuthorized(): Boolean {
        if (MeetingInitParamsStore.isRebindSupported()) {
            return MeetingInitParamsStore.getBoolean("is_authorized", false)
        }
        return authorized
    }

    fun setAuthorized(authorized: Boolean) {
        if (MeetingInitParamsStore.isRebindSupported()) {
            MeetingInitParamsStore.putBoolean("is_authorized", authorized)
        }
        this.authorized = authorized
    }

    fun isInMeeting(): Boolean {
        if (MeetingInitParamsStore.isRebindSupported()) {
            return MeetingInitParamsStore.getBoolean("is_in_meeting", false)
        }
        return inMeeting
    }

    fun setInMeeting(inMeeting: Boolean) {
        if (MeetingInitParamsStore.isRebindSupported()) {
            MeetingInitParamsStore.putBoolean("is_in_meeting", inMeeting)
        }
        this.inMeeting = inMeeting
    }

    fun isJoiningMeeting(): Boolean {
        if (MeetingInitParamsStore.isRebindSupported()) {
            return MeetingInitParamsStore.getBoolean("is_joining_meeting", false)
        }
        return joiningMeeting
    }

    fun setJoiningMeeting(joiningMeeting: Boolean) {
        if (MeetingInitParamsStore.isRebindSupported()) {
            MeetingInitParamsStore.putBoolean("is_joining_meeting", joiningMeeting)
        }
        this.joiningMeeting = joiningMeeting
    }

    /**
     * Each flag is cleared through its setter, so both the field and any stored copy reset. The
     * stored init params are cleared afterwards, only in rebind mode.
     */
    fun reset() {
        setInMeeting(false)
        setAuthorized(false)
        setInitialized(false)
        setInitializing(false)
        setJoiningMeeting(false)
        if (MeetingInitParamsStore.isRebindSupported()) {
            MeetingInitParamsStore.clearInitParams()
        }
    }
}
