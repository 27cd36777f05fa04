package unnamed

object ModuleProviderHolder {

    /**
     * Set once at load; getProvider always returns this same object.
     */
    private val provider: DownloadManager = NoOpWebViewInitializer

    fun getProvider(): DownloadManager {
        return provider
    }

}
