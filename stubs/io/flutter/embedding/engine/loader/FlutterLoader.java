// Stand-in for the Flutter engine's Android embedding and plugin API (io.flutter), which no registry serves:
// no Dart VM runs here; the classes carry the calls of the project's code so that it runs.
// The project's code reads the private field "initialized" by reflection.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    private boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }
}
