/*
 * Resets default-mail state: it cancels any running fetch, clears the cached defaults, then
 * fetches the default mail again.
 */
package unnamed

internal object ClearSessionTask : Runnable {
    override fun run() {
        with(MailPluginManager2.instance) {
            fetchDisposable?.dispose()
            MailPluginDefaultInfo.clearDefaults()
            fetchDefaultMail()
        }
    }
}
