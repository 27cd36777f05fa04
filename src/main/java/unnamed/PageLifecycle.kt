/*
 * Lifecycle hooks for a page that hosts a Flutter DartExecutor; each method has an empty default
 * body, so an implementer overrides only the events it handles, such as view creation, new
 * intents, resume, pause or finish.
 */
package unnamed

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import io.flutter.embedding.engine.dart.DartExecutor

interface PageLifecycle {

    fun onRootViewCreated(rootView: View) {}
    fun onNewIntent(intent: Intent) {}
    fun onDartExecutorAttached(dartExecutor: DartExecutor) {}
    fun onViewAttached(rootView: View) {}
    fun onRootViewDestroyed(rootView: View) {}
    fun onConfigurationChanged(newConfig: Configuration) {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}

    /**
     * Activity.finish
     */
    fun finish() {}

}
