/*
 * Holds the refresh, prepend and append load states with the source and optional mediator states;
 * toString labels it CombinedLoadStates.
 */
package unnamed

data class CombinedLoadStateHolder(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates?
) {
    override fun toString(): String {
        return "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append, source=$source, mediator=$mediator)"
    }
}
