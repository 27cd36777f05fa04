package unnamed

interface ResultCallback17 {
    /**
     * actionData may be null; implementations must accept a result without data.
     */
    fun onResult(actionData: ActionData?)
}
