package unnamed

object TestLoadMailConsumer : Consumer<Boolean?> {
    override fun accept(ret: Boolean?) {
        AppLog.log(4, MailTestHelper.TAG, "testLoadMail ret: ${ret}")
    }
}
