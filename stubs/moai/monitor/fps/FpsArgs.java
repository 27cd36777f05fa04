// Stand-in for the maker's performance monitor library (moai.monitor), which no registry serves:
// the settings of a frame-drop monitor, given through its Builder.
package moai.monitor.fps;

import android.content.Context;

public final class FpsArgs {
    private FpsArgs() {
    }

    public static final class Builder {
        final Context context;
        int dropStackSampleIntervalMs = 500;
        int minDropCountToLog = 30;
        boolean openOtherStackSample;

        public Builder(Context context) {
            this.context = context;
        }

        /** How often (ms) the main thread's stack is sampled. */
        public Builder setDropStackSampleIntervalMs(int intervalMs) {
            this.dropStackSampleIntervalMs = intervalMs;
            return this;
        }

        /** How many frames one stall must drop before it is logged. */
        public Builder setMinDropCountToLog(int count) {
            this.minDropCountToLog = count;
            return this;
        }

        /** Whether a logged stall also carries the stacks of the other threads. */
        public Builder setOpenOtherStackSample(boolean open) {
            this.openOtherStackSample = open;
            return this;
        }

        public int getDropStackSampleIntervalMs() {
            return dropStackSampleIntervalMs;
        }

        public int getMinDropCountToLog() {
            return minDropCountToLog;
        }

        public boolean isOpenOtherStackSample() {
            return openOtherStackSample;
        }
    }
}
