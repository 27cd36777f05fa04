// Stand-in for the Flutter engine's Android embedding and plugin API (io.flutter), which no registry serves:
// no Dart VM runs here; the classes carry the calls of the project's code so that it runs.
package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

public interface FlutterEngineConfigurator {
    void configureFlutterEngine(FlutterEngine flutterEngine);

    void cleanUpFlutterEngine(FlutterEngine flutterEngine);
}
