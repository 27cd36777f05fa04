package unnamed

object LoginSequenceMapper : Function<Long, ObservableSource<out Boolean>> {
    override fun apply(aLong: Long): ObservableSource<out Boolean> {
        // resetState runs before checkLoginSequence is built; the tick value is unused.
        MailTestHelper.resetState()
        return MailTestHelper.checkLoginSequence()
    }
}
