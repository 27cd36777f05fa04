// Stand-in for the Flutter engine's Android embedding and plugin API (io.flutter), which no registry serves:
// no Dart VM runs here; the classes carry the calls of the project's code so that it runs.
package io.flutter.embedding.engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngineGroup {
    private final List<FlutterEngine> activeEngines = new ArrayList<>();
    private final String[] dartVmArgs;

    public FlutterEngineGroup(Context context, String[] dartVmArgs) {
        this.dartVmArgs = dartVmArgs == null ? new String[0] : dartVmArgs.clone();
    }

    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint) {
        FlutterEngine engine = new FlutterEngine(context);
        engine.getDartExecutor().executeDartEntrypoint(dartEntrypoint);
        activeEngines.add(engine);
        return engine;
    }
}
