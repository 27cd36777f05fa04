package unnamed

import io.flutter.embedding.engine.loader.FlutterLoader

internal class FlutterLoaderChecker{
    /**
     * Always throws NullPointerException; it never returns true or false.
     */
    fun isLoaderReady(loader: FlutterLoader): Boolean {
        throw NullPointerException()
    }

}
