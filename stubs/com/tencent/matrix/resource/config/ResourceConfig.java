package com.tencent.matrix.resource.config;

/**
 * Stand-in for the outside APM library's resource-canary configuration: only the heap dump modes
 * that the app's configuration names.
 */
public final class ResourceConfig {

    /** How a leaked heap is dumped and analysed. */
    public enum DumpMode {
        /** Dump and analyse in the background without telling the user. */
        SILENCE_ANALYSE,
        /** Dump only when the user asks for it. */
        MANUAL_DUMP,
        /** Dump in a forked process and analyse later. */
        LAZY_FORK_ANALYZE
    }

    private ResourceConfig() {
    }
}
