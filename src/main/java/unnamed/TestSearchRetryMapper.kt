package unnamed

object TestSearchRetryMapper : j8h<Long, e7h<out Boolean>> {
    /**
     * The incoming Long is ignored; each value starts a fresh testSearch.
     */
    fun mapToTestSearch(it: Long): e7h<out Boolean> = MailTestRunner.testSearch()

    override fun apply(value: Long): e7h<out Boolean> = mapToTestSearch(value)
}
