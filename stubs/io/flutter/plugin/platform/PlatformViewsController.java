// Stand-in for the Flutter engine's Android embedding and plugin API (io.flutter), which no registry serves:
// no Dart VM runs here; the classes carry the calls of the project's code so that it runs.
// Holds the view factories and the views made from them; channelHandler is read by the project's code by reflection.
package io.flutter.plugin.platform;

import android.util.SparseArray;

import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;

public final class PlatformViewsController {
    private final PlatformViewRegistry registry = new PlatformViewRegistry();
    private final SparseArray<PlatformView> views = new SparseArray<>();

    @SuppressWarnings("unused")
    private final PlatformViewsChannel.PlatformViewsHandler channelHandler = viewId -> {
        PlatformView view = views.get(viewId);
        if (view != null) {
            views.remove(viewId);
            view.dispose();
        }
    };

    public PlatformViewRegistry getRegistry() {
        return registry;
    }
}
