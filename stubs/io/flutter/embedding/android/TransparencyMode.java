// Stand-in for the Flutter engine's Android embedding and plugin API (io.flutter), which no registry serves:
// no Dart VM runs here; the classes carry the calls of the project's code so that it runs.
package io.flutter.embedding.android;

public enum TransparencyMode {
    opaque,
    transparent
}
