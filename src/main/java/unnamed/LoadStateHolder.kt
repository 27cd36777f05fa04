/*
 * Merges source and remote paging load states into one combined state and publishes it to a
 * StateFlow and to registered listeners. Either update method sets the stored states, marks that
 * an update happened and calls dispatchState. dispatchState resolves the refresh, prepend and
 * append values and then publishes a snapshot. Nothing is published, to the flow or to a listener,
 * until the first update.
 */
package unnamed

import androidx.paging.LoadType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class LoadStateHolder() {
    /**
     * Stays false until updateStates or updateLoadState runs; snapshot returns null until then.
     */
    private var hasUpdate = false

    var remoteStates: LoadStates? = null
        private set
    /**
     * A copy-on-write list lets a listener add or remove listeners during dispatch without
     * disturbing the loop in progress.
     */
    private val stateListeners = CopyOnWriteArrayList<(CombinedLoadStateHolder) -> Unit>()
    private val mutableState = MutableStateFlow<CombinedLoadStateHolder?>(null)
    /**
     * filterNotNull hides the initial null, so collectors receive nothing before the first update.
     */
    val state: Flow<CombinedLoadStateHolder> = mutableState.filterNotNull()
    private var refreshState: LoadState = LoadState.NotLoading.INCOMPLETE
    private var prependState: LoadState = LoadState.NotLoading.INCOMPLETE
    private var appendState: LoadState = LoadState.NotLoading.INCOMPLETE
    var sourceStates: LoadStates = LoadStates.IDLE
        private set

    fun snapshot(): CombinedLoadStateHolder? = if (!hasUpdate) {
        // Nothing is published before the first update.
        null
    } else {
        CombinedLoadStateHolder(
            refresh = refreshState,
            prepend = prependState,
            append = appendState,
            source = sourceStates,
            mediator = remoteStates
        )
    }
    fun addListener(listener: (CombinedLoadStateHolder) -> Unit) {
        stateListeners.add(listener)

        // register and get notified immediately if there's a current
        snapshot()?.let { listener(it) }
    }

    fun removeListener(listener: (CombinedLoadStateHolder) -> Unit) {
        stateListeners.remove(listener)
    }

    fun updateStates(
            sourceLoadStates: LoadStates,
            remote: LoadStates?
    ) {
        hasUpdate = true
        sourceStates = sourceLoadStates
        remoteStates = remote
        // Both stored states are replaced together, and remote may become null, which makes each
        // resolved value fall back to the passed source value.
        dispatchState()
    }

    fun updateLoadState(
            type: LoadType,
            fromRemote: Boolean,
            loadState: LoadState
    ) : Boolean {
        var modified = true
        hasUpdate = true
        if (fromRemote) {
            // Without remote states the change is applied to IDLE, so the first remote update
            // creates them.
            remoteStates = (remoteStates ?: LoadStates.IDLE).modifyState(type, loadState).apply {
                // Inside apply remoteStates still holds the old value, so modified is false when
                // the change leaves the states equal.
                if (this == remoteStates) modified = false
            }
        } else {
            sourceStates = sourceStates.modifyState(type, loadState).apply {
                if (this == sourceStates) modified = false
            }
        }
        // Dispatch runs even when nothing changed, so listeners are called again with an equal
        // snapshot.
        dispatchState()
        return modified
    }

    fun getLoadState(type: LoadType, fromRemote: Boolean) : LoadState? {
        // Returns null when remote states are asked for but none have been set.
        val states = if (fromRemote) remoteStates else sourceStates
        return states?.get(type)
    }

    fun dispatchState() {
        refreshState = resolveState(
            previous = refreshState,
            source = sourceStates.refresh,
            mediator = sourceStates.refresh,
            remoteValue = remoteStates?.refresh
        )
        prependState = resolveState(
            previous = prependState,
            source = sourceStates.refresh,
            mediator = sourceStates.prepend,
            remoteValue = remoteStates?.prepend
        )
        appendState = resolveState(
            previous = appendState,
            source = sourceStates.refresh,
            mediator = sourceStates.append,
            remoteValue = remoteStates?.append
        )

        snapshot()?.let { newState ->
            mutableState.value = newState
            stateListeners.forEach { it.invoke(newState) }
        }
    }

    private fun resolveState(
            previous: LoadState,
            source: LoadState,
            mediator: LoadState,
            remoteValue: LoadState?
    ): LoadState {
        // With no remote value, the passed source value is used as is.
        if (remoteValue == null) return mediator
        // A previous Loading state is kept unless source and remote are both NotLoading or remote is an Error.
        return if (previous is LoadState.Loading &&
                 !((source is LoadState.NotLoading && remoteValue is LoadState.NotLoading) || remoteValue is LoadState.Error)) {
            // For example, previous Loading, source Loading and remote NotLoading keeps Loading.
            previous
        } else {
            // For example, previous Loading with remote Error gives Error, even while the source
            // is still Loading.
            remoteValue
        }
    }
}
