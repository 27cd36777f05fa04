/*
 * Folds a stream of paging events into one current state and replays it as a single event. accept
 * routes inserts, drops and load-state updates to handlers that edit the page deque, the
 * placeholder counts on each side, a source load-state tracker and the last mediator states.
 * snapshotEvents then emits either one Refresh insert holding all pages, or just a load-state
 * update when no pages are held.
 */
package unnamed

import androidx.annotation.VisibleForTesting
import androidx.paging.LoadType
import androidx.paging.PageEvent

/** An internal utility class for combining PageEvents into a single event with a snapshot list of
 * pages, and a snapshot representing loadState at the time the merged event is emitted. */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal class PageEventAccumulator<T : Any> {
    /**
     * Tells "nothing accepted yet" apart from an accepted stream that currently holds no pages.
     */
    private var hasEvents: Boolean = false

    private val pages = ArrayDeque<LoadedPage<T>>()
    private var placeholdersBefore: Int = 0
    private val loadStateTracker = LoadStateTracker()
    private var placeholdersAfter: Int = 0

    private var sourceStates: LoadStates? = null

    /**
     * Add the event to state tracked by this class.
     */
    fun accept(event: PageEvent<T>) {
        hasEvents = true
        when (event) {
            is PageEvent.Insert -> applyInsert(event)
            is PageEvent.Drop -> applyDrop(event)
            is PageEvent.LoadStateUpdate -> applyLoadStateUpdate(event)
        }
    }

    /**
     * Snapshot the state of this class into a `List<PageEvent<T>`, or an empty list if no
     * event has been accepted.
     */
    fun snapshotEvents(): List<PageEvent<T>> {
        if (!hasEvents) return emptyList()

        val events = mutableListOf<PageEvent<T>>()

        val loadStates = loadStateTracker.snapshot()

        if (pages.isNotEmpty()) {
            events += PageEvent.Insert.Refresh(
                pages.toList(),
                placeholdersBefore,
                placeholdersAfter,
                loadStates,
                sourceStates
            )
        } else {
            events += PageEvent.LoadStateUpdate(loadStates, sourceStates)
        }

        return events
    }

    private fun applyInsert(event: PageEvent.Insert<T>) {
        loadStateTracker.updateFrom(event.sourceLoadStates)
        // The mediator states are overwritten by each insert, not merged.
        sourceStates = event.mediatorLoadStates
        when (event.loadType) {
            LoadType.REFRESH -> {
                // A refresh discards all earlier pages and replaces both placeholder counts.
                pages.clear()
                this.placeholdersAfter = event.placeholdersAfter
                this.placeholdersBefore = event.placeholdersBefore
                pages += event.pages
            }
            LoadType.PREPEND -> {
                this.placeholdersBefore = event.placeholdersBefore
                // Walks the new pages backwards so that repeated addFirst keeps their order.
                // Example: prepending [p1, p2] before [p3] gives [p1, p2, p3].
                for (i in event.pages.size - 1 downTo 0) {
                    pages.addFirst(event.pages[i])
                }
            }
            LoadType.APPEND -> {
                // An append only updates the trailing placeholder count.
                this.placeholdersAfter = event.placeholdersAfter
                pages += event.pages
            }
        }
    }

    private fun applyLoadStateUpdate(event: PageEvent.LoadStateUpdate<T>) {
        loadStateTracker.updateFrom(event.source)
        sourceStates = event.mediator
    }

    private fun applyDrop(event: PageEvent.Drop<T>) {
        // The dropped side is set to NotLoading.Incomplete before the type is checked, so a
        // REFRESH drop changes the tracker and then throws.
        loadStateTracker.setState(event.loadType, LoadState.NotLoading.Incomplete)
        when (event.loadType) {
            LoadType.REFRESH -> {
                throw IllegalArgumentException("Page drop type must be prepend or append")
            }
            LoadType.PREPEND -> {
                placeholdersBefore = event.placeholdersRemaining
                // Removes pageCount pages from the front. If fewer pages are held,
                // ArrayDeque.removeFirst throws NoSuchElementException.
                repeat(event.pageCount) {
                    pages.removeFirst()
                }
            }
            LoadType.APPEND -> {
                placeholdersAfter = event.placeholdersRemaining
                repeat(event.pageCount) {
                    pages.removeLast()
                }
            }
        }
    }
}
