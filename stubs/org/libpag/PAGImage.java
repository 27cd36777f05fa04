// Stand-in for the PAG animation library's image (org.libpag, the maker's renderer, not rebuilt): an image that
// a PAG file's layer can show, decoded from a file or from the app's assets; null when it can't be decoded.
package org.libpag;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class PAGImage {
    private final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromPath(String path) {
        return of(BitmapFactory.decodeFile(path));
    }

    public static PAGImage FromAssets(AssetManager manager, String fileName) {
        try (InputStream in = manager.open(fileName)) {
            return of(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            return null;
        }
    }

    private static PAGImage of(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap);
    }
}
