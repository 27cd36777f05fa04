package unnamed

object LoginStateMapper : Function<Long, ObservableSource<out Boolean>> {
    override fun apply(aLong: Long): ObservableSource<out Boolean> {
        // resetState runs before checkLoginError is built; the tick value is unused.
        MailTestHelper.resetState()
        return MailTestHelper.checkLoginError()
    }
}
