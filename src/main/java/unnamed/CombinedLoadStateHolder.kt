package unnamed

data class CombinedLoadStateHolder(
    val refresh: yy,
    val prepend: yy,
    val append: yy,
    val source: az,
    val mediator: az?
) {
    override fun toString(): String {
        // The printed name is CombinedLoadStates, not the class name.
        return "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append, source=$source, mediator=$mediator)"
    }
}
