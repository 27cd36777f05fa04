/*
 * Mutable holder for the refresh, prepend and append load states, each starting as
 * NotLoading.COMPLETE. updateFrom and setState write them, and snapshot copies them into a new
 * LoadStates.
 */
package unnamed

import androidx.paging.LoadType

class MutableLoadStates {
        var refreshState: LoadState = LoadState.NotLoading.COMPLETE
        var prependState: LoadState = LoadState.NotLoading.COMPLETE
        var appendState: LoadState = LoadState.NotLoading.COMPLETE
        fun getState(loadType: LoadType): LoadState {
            // Covers all three LoadType values, so no else branch is needed.
            return when (loadType) {
                LoadType.REFRESH -> refreshState
                LoadType.APPEND -> appendState
                LoadType.PREPEND -> prependState
            }
        }

        fun updateFrom(states: LoadStates) {
            refreshState = states.refresh
            appendState = states.append
            prependState = states.prepend
        }

        fun setState(type: LoadType, state: LoadState) {
            when (type) {
                LoadType.REFRESH -> refreshState = state
                LoadType.APPEND -> appendState = state
                LoadType.PREPEND -> prependState = state
            }
        }

        fun snapshot(): LoadStates {
            // Arguments go in refresh, prepend, append order, unlike the append-before-prepend
            // order of the other methods.
            return LoadStates(refreshState, prependState, appendState)
        }
    }
