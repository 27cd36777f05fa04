package unnamed

import io.flutter.embedding.engine.loader.FlutterLoader

internal class FlutterLoaderChecker{
    /**
     * Whether the Flutter loader has finished initializing.
     */
    fun isLoaderReady(loader: FlutterLoader): Boolean {
        return loader.isInitialized()
    }

}
