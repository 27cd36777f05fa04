// Stand-in for the maker's performance monitor library (moai.monitor), which no registry serves:
// creates and stops the monitors.
package moai.monitor;

import moai.monitor.fps.FpsArgs;

public final class MonitorService {
    private MonitorService() {
    }

    /** A frame-drop monitor with the given settings; it runs once started. */
    public static FpsMonitor getDropStackFpsMonitor(FpsArgs.Builder args) {
        return new FpsMonitor(args);
    }

    public static void stopMonitor(FpsMonitor monitor) {
        if (monitor != null) {
            monitor.stop();
        }
    }
}
