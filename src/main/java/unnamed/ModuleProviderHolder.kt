/*
 * Always returns the one no-op web view initializer it holds.
 */
package unnamed

object ModuleProviderHolder {

    private val provider: WebViewInitializer = NoOpWebViewInitializer

    fun getProvider(): WebViewInitializer {
        return provider
    }

}
