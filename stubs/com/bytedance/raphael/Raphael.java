// Stand-in for Raphael, a native memory-allocation hook library that no registry serves: a device-level
// tool that is not rebuilt here. It keeps the mode, output folder and library filter it was started with,
// hooks nothing, and print() writes what it holds (no allocations) into the output folder.
package com.bytedance.raphael;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class Raphael {
    /** Watches mmap of 64-bit processes. */
    public static final int MAP64_MODE = 1;
    /** Watches malloc-family allocations. */
    public static final int ALLOC_MODE = 2;

    private static int mode;
    private static String outputDir;
    private static String regex;

    private Raphael() {}

    public static synchronized void start(int configs, String space, String regex) {
        mode = configs;
        outputDir = space;
        Raphael.regex = regex;
    }

    public static synchronized void stop() {
        outputDir = null;
    }

    public static synchronized void print() {
        if (outputDir == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(outputDir, "report"))) {
            writer.write("mode=" + mode + " regex=" + regex + " allocations=0\n");
        } catch (IOException ignored) {
        }
    }
}
