/*
 * After base handling, tells MessageManager the app went to background.
 */
package unnamed

class AppBackgroundHandler : AppStateObserver() {
    override fun onBackground() {
        super.onBackground()
        MessageManager.get().onAppEnterBackground()
    }
}
