package com.tencent.youtu.sdkkitframework.common;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/* Stand-in for the face liveness SDK (not in the tree, the maker's): called members only. */

/** The SDK's file helpers: text of a file or an asset, and its native library. */
public final class FileUtils {

    private FileUtils() {
    }

    /** Loads the native library; throws UnsatisfiedLinkError where the app does not carry it. */
    public static void loadLibrary(String name) {
        System.loadLibrary(name);
    }

    /** The file's text; null when it can't be read. */
    public static StringBuilder readFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The asset's text; empty when the app has no such asset. */
    public static StringBuilder readAssetFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return read(in);
        } catch (IOException e) {
            return new StringBuilder();
        }
    }

    private static StringBuilder read(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            text.append(line).append('\n');
        }
        return text;
    }
}
